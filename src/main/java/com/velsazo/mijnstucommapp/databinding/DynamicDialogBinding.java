/*
 * Abstract binding for a dynamic dialog layout. It holds final references to the dialog's three
 * buttons, card, input field and input layout, image view, header, footer and root containers, and
 * its title, message and hint text views. It also holds two bound variables. A concrete subclass
 * supplies every view to the constructor and implements setDialog to accept a DialogMessage.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.mijnstucommapp.views.dynamic_dialog.DynamicDialogViewModel;

public abstract class DynamicDialogBinding extends ViewDataBinding {
    public final Button positiveButton;

    public final Button negativeButton;

    public final Button neutralButton;

    public final CardView card;

    public final TextInputEditText inputField;

    public final ImageView imageView;

    public final LinearLayout headerLayout;

    public final LinearLayout footerLayout;

    public final RelativeLayout rootLayout;

    public final TextInputLayout inputLayout;

    public final TextView titleView;

    public final TextView messageView;

    public final TextView hintView;

    /**
     * Bound DialogMessage; this class never writes it, so its value comes from the subclass's
     * setDialog.
     */
    protected DialogMessage dialog;

    /**
     * No setter for viewModel is declared in this type; it stays null unless subclass or
     * same-package code assigns it.
     */
    protected DynamicDialogViewModel viewModel;

    protected DynamicDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button positiveButton, Button negativeButton, Button neutralButton,
                                   CardView card, TextInputEditText inputField, ImageView imageView,
                                   LinearLayout headerLayout, LinearLayout footerLayout,
                                   RelativeLayout rootLayout, TextInputLayout inputLayout,
                                   TextView titleView, TextView messageView, TextView hintView) {

        // The first three arguments go to ViewDataBinding; every view argument after them is
        // stored unchanged in the field of the same name.
        super(_bindingComponent, _root, _localFieldCount);

        this.positiveButton = positiveButton;

        this.negativeButton = negativeButton;

        this.neutralButton = neutralButton;

        this.card = card;

        this.inputField = inputField;

        this.imageView = imageView;

        this.headerLayout = headerLayout;

        this.footerLayout = footerLayout;

        this.rootLayout = rootLayout;

        this.inputLayout = inputLayout;

        this.titleView = titleView;

        this.messageView = messageView;

        this.hintView = hintView;
    }

    public abstract void setDialog(DialogMessage dialog);
}
