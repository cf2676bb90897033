/*
 * Turns the dialog's two button presses into events: dismissDialog fires dismissEvent2 and
 * confirmDialog fires clickEvent, which ExamRegistrationDialogFragment observes to close itself or
 * to run its click action.
 */
package com.velsazo.mijnstucommapp.controller.screens.examregistration;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;

/**
 * View Model for the exam registration dialog.
 *
 */

public class ExamRegistrationDialogViewModel extends BaseViewModel {

    public final SingleLiveEvent<Object> dismissEvent2 = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> clickEvent = new SingleLiveEvent<>();

    public void dismissDialog() {
        dismissEvent2.call();
    }

    public void confirmDialog() {
        clickEvent.call();
    }

}
