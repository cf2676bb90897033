/*
 * Holds the registration and the kind of request the view model last saw fail, so that it can be
 * repeated. The type stays VALUES_NOT_SET until set is first called.
 */
package com.velsazo.mijnstucommapp.controller.screens.examregistration.overview;

import com.velsazo.mijnstucommapp.models.examregistration.ExamRegistration;

class ExamRegistrationRetryValues {

    private ExamRegistration registration;
    private RetryType type = RetryType.VALUES_NOT_SET;

    public ExamRegistration getRegistration() {
        return registration;
    }

    public RetryType getType() {
        return type;
    }

    public void set(ExamRegistration registration, RetryType type) {
        this.registration = registration;
        this.type = type;
    }

    enum RetryType {
        REGISTER, UNREGISTER, VALUES_NOT_SET
    }

}
