package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.student_support.overview.StudentSupportOverviewViewModel;

/**
 * Base class for inflated layouts. It contains all the ids that will be used by the
 * DataBinding library and the variables with use of which you can access all the views in your
 * layout.
 */
public abstract class StudentSupportOverviewHeaderItemBaseBinding extends ViewDataBinding {

    // views
    /**
     * The {@link androidx.cardview.widget.CardView} you can bind to.
     */
    @NonNull
    public final CardView card;
    // endregion

    // region Protected fields
    /**
     * The 'viewModel' {@link StudentSupportOverviewViewModel} variable you can set.
     */
    @Nullable
    protected StudentSupportOverviewViewModel viewModel;

    /**
     * Base class for inflated layouts. It contains all the ids that will be used by the
     * DataBindingLibrary and the variables with use of which you can access all the views in your
     * layout.
     *
     * @param localFieldCount The number of custom fields that will be used in your binding.
     * @param root            The root view for your layout.
     * @param component       The DataBindingComponent that will be used to bind the
     *                        view with data from the ViewModel when in use.
     * @param card            The {@link androidx.cardview.widget.CardView} you can bind to.
     */
    protected StudentSupportOverviewHeaderItemBaseBinding(Object component
            , View root
            , int localFieldCount
            , CardView card) {
        // Exposes only the card, plus a viewModel variable for a subclass to bind. localFieldCount
        // must cover every LiveData slot the subclass registers.
        super(component, root, localFieldCount);
        // The card field is final, so it can only be set here.
        this.card = card;
    }
}
