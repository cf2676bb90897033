package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for inflated layouts. It contains all the ids that will be used by the
 * DataBinding library and the variables with use of which you can access all the views in your
 * layout.
 */
public abstract class CardBinding extends ViewDataBinding {

    // views
    /**
     * The {@link androidx.cardview.widget.CardView} you can bind to.
     */
    @NonNull
    public final CardView card;
    // endregion

    // region Protected constructor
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
     * @param container       The {@link android.widget.LinearLayout} of the layout.
     */
    protected CardBinding(Object component
            , View root
            , int localFieldCount
            , CardView card
            , LinearLayout container) {
        // Exposes only the card. The container argument is accepted but stored in no field.
        super(component, root, localFieldCount);
        // The card field is final, so it can only be set here.
        this.card = card;
    }
}
