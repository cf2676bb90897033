package com.velsazo.mijnstucommapp.controller.screens.examregistration;

/**
 * The possible actions you can perform on exam registrations's.
 *
 */

public enum ExamRegistrationAction {
    /**
     * Selects the result dialog texts. Anything other than REGISTER gets the deregistration texts.
     */
    REGISTER, UNREGISTER
}
