/*
 * Abstract base holding the pass code screen's four views and its two view models. A concrete
 * binding fills the views, and callers set the view models through the two abstract setters.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.bindingadapters.settings.SharedPassCodeViewModel;
import com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud.PassCodeViewModel;

/**
 * Views of the screen that sets, changes or removes the pass code (passcode_fragment): the prompt,
 * four circles, the error line and the hidden input.
 */
public abstract class PassCodeBinding extends ViewDataBinding {

    public final TextView feedbackText;
    public final LinearLayout passCodeCircles;
    public final TextView highlightText;
    public final EditText passCodeInput;
    /**
     * Protected so the concrete binding can read them during its bind pass.
     */
    protected PassCodeViewModel viewModel;
    protected SharedPassCodeViewModel sharedViewModel;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observed slots the subclass
     * may register; the four views come from the subclass's mapped bindings.
     */
    protected PassCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView feedbackText,
            LinearLayout passCodeCircles, TextView highlightText, EditText passCodeInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackText = feedbackText;
        this.passCodeCircles = passCodeCircles;
        this.highlightText = highlightText;
        this.passCodeInput = passCodeInput;
    }

    public abstract void setViewModel(PassCodeViewModel viewModel);

    public abstract void setSharedViewModel(SharedPassCodeViewModel sharedViewModel);
}
