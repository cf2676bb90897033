/*
 * Declares a student card layout's views as public final fields, plus the card and view-model
 * variables, for a concrete binding to fill. A subclass finds the views, passes them to the
 * constructor, and implements setStudentCard to store the card and bind it.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardViewModel;
import com.velsazo.mijnstucommapp.models.user.StudentCard;

public abstract class StudentCardCardContainerBinding extends ViewDataBinding {
    public final ImageView cardPhoto;

    public final ImageView cardLogo;

    public final LinearLayout detailsContainer;

    public final LinearLayout footerContainer;

    public final TextView cardNumber;

    public final ImageView cardStatusIcon;

    public final TextView cardName;

    public final TextView cardValidity;

    public final TextView cardType;

    public final TextView cardId;

    /**
     * The card and the view model each have two protected fields, one with the m prefix and one
     * without; the shown code assigns none of them.
     */
    protected com.velsazo.mijnstucommapp.models.user.StudentCard mStudentCard;
    protected com.velsazo.mijnstucommapp.models.user.StudentCard studentCard;

    protected StudentCardViewModel mViewModel;
    protected StudentCardViewModel viewModel;

    protected StudentCardCardContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView cardPhoto, ImageView cardLogo, LinearLayout detailsContainer,
        LinearLayout footerContainer, LinearLayout outerContainer, TextView cardNumber,
        ImageView cardStatusIcon, TextView cardName, TextView cardValidity, TextView cardType,
        TextView cardId) {
        // The local field count fixes how many observable slots the base class reserves for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardPhoto = cardPhoto;
        this.cardLogo = cardLogo;
        this.detailsContainer = detailsContainer;
        this.footerContainer = footerContainer;
        this.cardNumber = cardNumber;
        this.cardStatusIcon = cardStatusIcon;
        this.cardName = cardName;
        this.cardValidity = cardValidity;
        this.cardType = cardType;
        this.cardId = cardId;
    }

    /**
     * Implementations take a card, possibly null, to show on these views.
     */
    public abstract void setStudentCard(StudentCard StudentCard);
}
