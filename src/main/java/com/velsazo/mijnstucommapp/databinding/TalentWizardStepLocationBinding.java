package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.location.TalentWizardStepLocationViewModel;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

/**
 * Base class for inflated layouts. It contains all the ids that will be used by the
 * DataBinding library and the variables with use of which you can access all the views in your
 * layout.
 */
public abstract class TalentWizardStepLocationBinding extends ViewDataBinding {

    // views
    /**
     * The {@link androidx.cardview.widget.CardView} you can bind to.
     */
    @NonNull
    public final CardView card;
    public final CardView searchCard;
    /**
     * The {@link android.widget.EditText} you can bind to.
     */
    @NonNull
    public final EditText inputField;
    public final EditText searchInput;
    /**
     * The {@link android.widget.ImageView} you can bind to.
     */
    @NonNull
    public final ImageView iconView;
    public final ImageView clearLocationIcon;
    /**
     * The {@link android.widget.RelativeLayout} you can bind to.
     */
    @NonNull
    public final RelativeLayout mapContainer;
    public final RelativeLayout rootLayout;
    /**
     * The {@link android.widget.LinearLayout} you can bind to.
     */
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * The {@link android.widget.LinearLayout} you can bind to.
     */
    @NonNull
    public final LinearLayout summaryLayout;
    public final LinearLayout bottomBar;
    /**
     * The {@link androidx.recyclerview.widget.RecyclerView} you can bind to.
     */
    @NonNull
    public final RecyclerView locationList;
    public final RecyclerView answerList;
    /**
     * The included {@link com.velsazo.mijnstucommapp.databinding.ItemBinding} you can bind to.
     */
    @NonNull
    public final ItemBinding toolbarInclude;
    public final ItemBinding nextButton;
    /**
     * The {@link android.widget.TextView} you can bind to.
     */
    @NonNull
    public final TextView statusText;
    public final TextView placeholderText;
    // endregion

    // region Protected fields
    /**
     * The 'step' {@link Step} variable you can set.
     */
    @Nullable
    protected Step step;
    /**
     * The 'viewModel' {@link TalentWizardStepLocationViewModel} variable you can set.
     */
    @Nullable
    protected TalentWizardStepLocationViewModel viewModel;

    /**
     * Base class for inflated layouts. It contains all the ids that will be used by the
     * DataBindingLibrary and the variables with use of which you can access all the views in your
     * layout.
     *
     * @param localFieldCount The number of custom fields that will be used in your binding.
     * @param root            The root view for your layout.
     * @param component       The DataBindingComponent that will be used to bind the
     *                        view with data from the ViewModel when in use.
     * @param toolbarInclude  The included {@link com.velsazo.mijnstucommapp.databinding.ItemBinding}
     *                        you can bind to.
     * @param card            The {@link androidx.cardview.widget.CardView} you can bind to.
     * @param inputField      The {@link android.widget.EditText} you can bind to.
     * @param iconView        The {@link android.widget.ImageView} you can bind to.
     * @param summaryLayout   The {@link android.widget.LinearLayout} you can bind to.
     * @param contentLayout   The {@link android.widget.LinearLayout} you can bind to.
     * @param calendarLayout  The {@link com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader}
     *                        of the layout; not kept.
     * @param eventsLayout    The {@link android.widget.RelativeLayout} of the layout; not kept.
     * @param mapContainer    The {@link android.widget.RelativeLayout} you can bind to.
     * @param locationList    The {@link androidx.recyclerview.widget.RecyclerView} you can bind to.
     * @param statusText      The {@link android.widget.TextView} you can bind to.
     */
    protected TalentWizardStepLocationBinding(Object component
            , View root
            , int localFieldCount
            , ItemBinding toolbarInclude
            , CardView card
            , EditText inputField
            , ImageView iconView
            , LinearLayout summaryLayout
            , LinearLayout contentLayout
            , NestedScrollViewWithTransparentHeader calendarLayout
            , RelativeLayout eventsLayout
            , RelativeLayout mapContainer
            , RecyclerView locationList
            , TextView statusText) {
        // Exposes the step screen's card, input, icon, layouts, list, status text and included
        // toolbar, and holds step and viewModel variables. Only setStep is declared abstract here.
        super(component, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.nextButton = toolbarInclude;
        // Registers the included toolbar binding so it is rebound and given a lifecycle owner
        // together with this one. It has to follow the assignment because it passes the field.
        this.setContainedBinding(this.toolbarInclude);
        // calendarLayout and eventsLayout are accepted but stored in no field, so this class
        // exposes nine views out of the eleven passed.
        this.card = card;
        this.searchCard = card;
        this.inputField = inputField;
        this.searchInput = inputField;
        this.iconView = iconView;
        this.clearLocationIcon = iconView;
        this.summaryLayout = summaryLayout;
        this.bottomBar = summaryLayout;
        this.contentLayout = contentLayout;
        this.mapContainer = mapContainer;
        this.rootLayout = mapContainer;
        this.locationList = locationList;
        this.answerList = locationList;
        this.statusText = statusText;
        this.placeholderText = statusText;
    }

    // region Setters
    /**
     * The 'step' {@link Step} variable setter.
     *
     * @param step The 'step' {@link Step} variable.
     */
    public abstract void setStep(@Nullable Step step);
}
