/*
 * Holds the login code and name for the code screen and exposes the code as two six-character
 * halves. setLoginDetails fills both values. getFirstHalf and getSecondHalf map the code through
 * substringSafe, so the halves update whenever the code changes.
 */
package com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person_login_code;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.models.external.ExternalDeviceLoginDetails;

public class FollowFunctionAddPersonLoginCodeViewModel extends BaseViewModel {

    private final MutableLiveData<String> loginCode = new MutableLiveData<>();
    public final MutableLiveData<String> name = new MutableLiveData<>();

    /**
     * Returns "" and logs when the bounds do not fit the string. For example, a 10-character code
     * gives a full first half, but substring(6, 12) fails, so the second half is "".
     */
    private String substringSafe(String loginCode, int minIncluding, int maxExcluding) {
        try {
            return loginCode.substring(minIncluding, maxExcluding);
        }catch (IndexOutOfBoundsException ex) {

            String msg = tag + "_getSubString failed";
            errorLogger.log(msg, new Throwable(ex));
            return "";
        }
    }

    public LiveData<String> getFirstHalf() {
        // Each call builds a new mapped LiveData; the activity calls each getter once in onCreate.
        return Transformations.map(loginCode, s -> substringSafe(s, 0, 6));
    }
    public LiveData<String> getSecondHalf() {
        return Transformations.map(loginCode, s -> substringSafe(s, 6, 12));
    }

    public void setLoginDetails(ExternalDeviceLoginDetails loginDetails) {

        // Null details are logged and both values stay unset, so the observers receive nothing.
        if(loginDetails == null) {
            String msg = tag + "_onLoginCodeIntentReceived: loginDetails is null! Should never happen!";
            errorLogger.log(msg, new NullPointerException(msg));
            return;
        }
        loginCode.setValue(loginDetails.getLoginCode());
        name.setValue(loginDetails.getName());
    }

}
