/*
 * Requests a login code for a new followed person and opens the login-code screen with it.
 * onSaveClicked checks the bound name and then calls requestLoginCode. That method adds the
 * repository's registration result as a source of name. On success it clears the repository's
 * device data and goes back. It then navigates on with the details under the key "loginCode". On
 * failure it pushes an error string id through navigationIdEvent.
 */
package com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person;

import androidx.lifecycle.MediatorLiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.repository.ExternalDeviceRepository;
import com.velsazo.mijnstucommapp.models.external.ExternalDeviceLoginDetails;
import com.velsazo.studentapp.R;

public class FollowFunctionAddPersonViewModel extends BaseViewModel {

    /**
     * Holds the entered name. It is also the mediator that repository results are attached to, so
     * those results are only observed while name itself has an active observer.
     */
    public final MediatorLiveData<String> name = new MediatorLiveData<>();

    private final ExternalDeviceRepository repository = new ExternalDeviceRepository();

    private void requestLoginCode(final String name) {

        // Each save adds a new registration source to name. Earlier sources stay attached.
        this.name.addSource(repository.registerExternalDevice(name), resource -> {
            if(resource == null) return;

            isLoading.setValue(resource.state == ResourceStatus.LOADING);
            if(resource.isEmpty()) {
                // Even when the resource reports isEmpty, the code requires a non-null, non-empty
                // login code in its data. Without one it logs and stops, so it never navigates.
                if(resource.getData() == null || resource.getData().getLoginCode() == null || resource.getData().getLoginCode().isEmpty()) {
                    String msg = tag + "_addPersonsAllowedToLogin: couldn't get login code from API. Should never happen!";
                    errorLogger.log(msg, new IllegalStateException(msg));
                    return;
                }
                ExternalDeviceLoginDetails loginDetails = resource.getData();
                // Puts the typed name on the details so the next screen can show it next to the
                // code.
                loginDetails.setName(name);

                repository.clearExternalDevices();
                navigateToLoginCode(loginDetails);
            }else if(resource.hasError()) {
                navigationIdEvent.setValue(R.string.follow_function_edit_person_error_message_add_person);
            }
        });
    }

    private void navigateToLoginCode(final ExternalDeviceLoginDetails loginDetails) {

        // Calls goBack before opening the code screen, so the add form is left first. The key
        // "loginCode" must match what the login-code activity reads.
        goBack();
        navigateWithArgs(R.id.FollowFunctionAddPersonLoginCode, false, "loginCode", loginDetails);
    }

    public void onSaveClicked() {

        String name = this.name.getValue();
        // A null or empty name is only logged; no request is made.
        if(name == null || name.isEmpty()) {
            String errorMsg = tag + "_onSaveClicked() - name cannot be null or empty ";
            errorLogger.log(errorMsg, new IllegalStateException());
            return;
        }

        requestLoginCode(name);
    }

}
