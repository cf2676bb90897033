/*
 * Drives the login screen: it loads the remote config and shows overlays for version or
 * connectivity problems, routes a login tap to the SSO screen, MSAL, demo or username/password
 * flows, and navigates onward once user info is stored. Repository LiveData results are attached
 * as sources to two MediatorLiveData objects, loginError and overlayState, which the initializer
 * observes forever. Every login result goes through onLoginResult, then loadUserInfo, then
 * navigateAfterLogin. onLoginTypeSelected has to run before dispatchLogin, since loginType starts
 * out null. Loading state, focus clearing and navigation reach the view through inherited LiveData
 * and the SingleLiveEvent fields.
 */
package com.velsazo.mijnstucommapp.controller.screens.login;

import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import com.velsazo.mijnstucommapp.analytics.AnalyticsManager;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.config.ConfigHandler;
import com.velsazo.mijnstucommapp.config.ConfigProviderExternalAccess;
import com.velsazo.mijnstucommapp.controller.screens.splash_screen.overlays.OverlayType;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.repository.ActiveCampaignRepository;
import com.velsazo.mijnstucommapp.repository.AuthRepository;
import com.velsazo.mijnstucommapp.repository.ConfigRepository;
import com.velsazo.mijnstucommapp.repository.ConfigRepository2;
import com.velsazo.mijnstucommapp.repository.StatusMessageRepository;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.active_campaign_account.ActiveCampaignAccount;
import com.velsazo.mijnstucommapp.models.authentication.Credentials;
import com.velsazo.mijnstucommapp.models.authentication.Login;
import com.velsazo.mijnstucommapp.models.authentication.TestingCredentials;
import com.velsazo.mijnstucommapp.models.authentication.UserInfo;
import com.velsazo.mijnstucommapp.models.config.Config;
import com.velsazo.mijnstucommapp.models.forcedupdate.AppVersion;
import com.velsazo.mijnstucommapp.models.messaging.StatusMessage;
import com.velsazo.mijnstucommapp.models.modal_overlay.ModalOverlay;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.util.EnvironmentUtil;
import com.velsazo.mijnstucommapp.util.LogoutHelper;
import com.velsazo.mijnstucommapp.util.DemoCredentialsProvider;
import com.velsazo.mijnstucommapp.util.IntentUtils;
import com.velsazo.mijnstucommapp.util.NumberUtils;
import com.velsazo.mijnstucommapp.util.StringUtils;
import com.velsazo.mijnstucommapp.util.VersionUtil;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.studentapp.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoginViewModel extends BaseViewModel {

    /**
     * The overlay last handed to navigation; it is never reset to null, so once an overlay has
     * been shown, each later null overlayState still fires dismissEvent.
     */
    private ModalOverlay overlay;

    /**
     * Emits the login error dialog that should be shown.
     */
    private final MediatorLiveData<LoginDialog> loginError = new MediatorLiveData<>();

    /**
     * The overlay that should be shown, or null if none.
     **/
    private final MediatorLiveData<OverlayType> overlayState = new MediatorLiveData<>();

    // Input
    /**
     * Entered username.
     **/
    public final MutableLiveData<String> username = new MutableLiveData<>();

    /**
     * Entered password.
     **/
    public final MutableLiveData<String> password = new MutableLiveData<>();

    /**
     * Shows which way the LoginViewModel authenticates the user.
     */
    private final MutableLiveData<LoginType> loginType = new MutableLiveData<>();

    /**
     * The type of account that logs in.
     */
    private final MutableLiveData<AccountType> accountType = new MutableLiveData<>();

    /**
     * Selected environment.
     **/
    private final MutableLiveData<Integer> environment = new MutableLiveData<>();

    /**
     * Demo sign-up details, filled piece by piece by the setters below, checked by
     * isCampaignAccountValid and sent by submitCampaignAccount.
     */
    private final ActiveCampaignAccount campaignAccount = new ActiveCampaignAccount();

    /**
     * configRepository loads the config of a chosen environment in switchEnvironment, while
     * appConfigRepository serves the app's own remote config in loadConfig and checkAppVersion.
     */
    private final ConfigRepository2 configRepository;
    private final AuthRepository authRepository;
    private final ConfigRepository appConfigRepository;
    private final ActiveCampaignRepository campaignRepository;
    private final StatusMessageRepository messageRepository;
    private final ConfigProviderExternalAccess externalAccessConfig;

    /**
     * Fired after each failure that raises a dialog and from dismissDialog.
     */
    public final SingleLiveEvent<Object> clearFocusEvent = new SingleLiveEvent<>();
    /**
     * msalSignInEvent fires from signInWithMsal with isLoading already true; msalSignInFailedEvent
     * fires from onLoginResult when a login made under the MSAL type fails.
     */
    public final SingleLiveEvent<Object> msalSignInEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> msalSignInFailedEvent = new SingleLiveEvent<>();
    /**
     * Fired by onLoginTypeSelected after loginType holds the configured value, so observers read
     * the new type.
     */
    private final SingleLiveEvent<Object> loginTypeSetEvent = new SingleLiveEvent<>();

    /**
     * Error flags for the demo sign-up form. isCampaignAccountValid writes all six on each call,
     * so every bad field is flagged at once, not only the first.
     */
    public final MutableLiveData<Boolean> firstNameInvalid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> lastNameInvalid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> educationalInstitutionInvalid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> jobTitleInvalid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> phoneInvalid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emailInvalid = new MutableLiveData<>();
    /*--- --- --- --- --- --- --- constructor --- --- --- --- --- --- --- --- ---*/

    {
        // Instance initializer; it runs after BaseViewModel's constructor, so the inherited
        // isOnline already exists here. observeForever and setValue must run on the main thread,
        // so this view model has to be created there.
        this.configRepository = new ConfigRepository2();
        this.authRepository = new AuthRepository();
        this.appConfigRepository = new ConfigRepository();
        this.campaignRepository = new ActiveCampaignRepository();
        this.messageRepository = new StatusMessageRepository();
        externalAccessConfig = new ConfigProviderExternalAccess();


        // Seeded from EnvironmentUtil; switchEnvironment overwrites it with the chosen id.
        this.environment.setValue(EnvironmentUtil.getEnvironmentType());

        // Student is the default; toggleAccountType flips between the two values.
        accountType.setValue(AccountType.STUDENT);

        // A MediatorLiveData listens to its added sources only while it has an active observer.
        // Without these forever observers, no repository result added with addSource would arrive.
        // Each value set on loginError opens the error dialog.
        loginError.observeForever(this::showLoginErrorDialog);

        // Every overlayState value, including null, goes to updateOverlay.
        overlayState.observeForever(this::updateOverlay);

        // Going offline puts NO_INTERNET in place and coming back online clears it with null; a
        // null isOnline counts as offline.
        isOnline.observeForever(isOnline -> overlayState.setValue(Boolean.TRUE.equals(isOnline) ? null : OverlayType.NO_INTERNET));
    }

    /*--- --- --- --- --- --- --- methods --- --- --- --- --- --- --- --- ---*/

    private void checkAppVersion(Config config) {
        // At most one overlay is picked from the config's version bounds, checked in this order:
        // OBSOLETE when VersionUtil.isGreater(min, device) holds, DEPRECATED when the device is in
        // range and that overlay was never shown, no overlay when no forced update is required or
        // the device is in range, else FORCED_UPDATE. Each overlay branch returns early, so only
        // the no-overlay path and a missing AppVersion reach the remote-config marking and the
        // analytics refresh below.
        AppVersion appVersion = config.getAppVersion();

        if(appVersion != null) {
            // Both bounds arrive as strings and are parsed by NumberUtils; the device value is
            // Build.VERSION.SDK_INT.
            int minSdkVersion = NumberUtils.getIntegerFromString(appVersion.getMinSdkVersion());
            int supportedSdkVersion = NumberUtils.getIntegerFromString(appVersion.getSupportedSdkVersion());
            int ourVersion = Build.VERSION.SDK_INT;
            if (VersionUtil.isGreater(minSdkVersion, ourVersion)) {
                // Show obsolete dialog.
                overlayState.setValue(OverlayType.OBSOLETE);
                return;
            } else if (VersionUtil.isInRange(minSdkVersion, supportedSdkVersion, ourVersion) && SharedPreferencesLocalStorage.getInstance().hasNotShownDeprecatedOverlay()) {
                // Show the deprecation message only if it was not shown before.
                overlayState.setValue(OverlayType.DEPRECATED);
                return;
            } else if(!VersionUtil.isForcedUpdateRequired(config) || VersionUtil.isInRange(minSdkVersion, supportedSdkVersion, ourVersion)) {
                // Do not show any overlay, continue with normal application procedure.
                overlayState.setValue(null);
            } else {
                overlayState.setValue(OverlayType.FORCED_UPDATE);
                return;
            }
        }
        if(!appConfigRepository.hasRemoteConfig()) {
            appConfigRepository.markRemoteConfigLoaded();
        }
        // Analytics reloads its settings only once the version check lets the app continue.
        AnalyticsManager.getInstance().refreshConfig();
    }

    // region get data

    private void onLoginResult(Resource<Login> resource) {
        // Shared handler for every login request: student, external, bearer token and demo. Any
        // non-IDLE state raises isLoading; only the branches that end the flow lower it again. A
        // valid token leaves it up while user info loads.
        if (resource != null) {
            if (resource.state != ResourceStatus.IDLE) {
                isLoading.setValue(true);
            }

            // Login request was successful and we have received a valid json body with an access token.
            if (resource.isSuccessful()) {
                // The parsed Login body; an empty access token is treated as a failed login.
                Login result = resource.response.getData();
                // Validate the login object.
                if (!result.getAccessToken().isEmpty()) {
                    // Login was successful, proceed to getting user info.
                    authRepository.saveLoginData(result, accountType.getValue());
                    // Login data is saved with the current account type first; loadUserInfo then
                    // continues the chain towards navigation.
                    loadUserInfo();

                } else {
                    // Successful response without an access token.
                    isLoading.setValue(false);
                    // No status code is passed, so the dialog depends only on the account type:
                    // STUDENT gives the STUDENT dialog and EXTERNAL_USER gives the EXTERNAL_USER
                    // dialog.
                    loginError.setValue(mapErrorToLoginDialog(null));
                    clearFocusEvent.call();
                }
            }

            // Login failed.
            if (resource.isError()) {
                isLoading.setValue(false);
                // Example: a 502 response gives HTTP_5XX_ERROR for any account type, while a 401
                // for a student gives STUDENT.
                LoginDialog dialog = mapErrorToLoginDialog(resource.getError().getCode());
                loginError.setValue(dialog);
                clearFocusEvent.call();
                // For SURFCONEXT the stored access token is cleared, so resumeSurfConextLogin will
                // not retry with it.
                if (loginType.getValue() == LoginType.MSAL) {
                    msalSignInFailedEvent.call();
                } else if (loginType.getValue() == LoginType.SURFCONEXT) {
                    authRepository.clearAccessToken();
                }
            }
        }
    }

    private void signInWithMsal() {
        // Only raises loading and signals; the backend login starts from onSuccess of the callback
        // built by createInteractiveAuthCallback.
        isLoading.setValue(true);
        msalSignInEvent.call();
    }

    private void signInDemo() {
        // Invalid sign-up data only sets the field error flags; nothing is submitted.
        if (isCampaignAccountValid()) {
            submitCampaignAccount();
        }
    }

    private void signInWithCredentials() {
        // Same thresholds as getFormValid: a username of at least 1 character and a password of at
        // least 3, plus a non-null account type. Example: the password "ab" does nothing, and no
        // dialog appears.
        if (username.getValue() != null && username.getValue().length() >= 1 && password.getValue() != null
                && password.getValue().length() >= 3 && accountType.getValue() != null) {
            loginWithEnteredCredentials();
        }
    }

    private void openSsoScreen() {
        // SURFCONEXT login continues in SSOActivity, not in this view model.
        navigateToScreen(R.id.SSOActivity);
    }

    /**
     * Navigate to the walkthrough if it should be shown, otherwise to the main view.
     */
    private void navigateAfterLogin() {
        if (externalAccessConfig.shouldShowWalkthrough()) {
            navigateToScreen(R.id.Walkthrough);

            // Walkthrough is shown, no need to show it again:
            SharedPreferencesLocalStorage.getInstance().onWalkThroughIsShown();
        } else {
            navigateToScreen(R.id.Main);
        }

        // The login screen is finished after the next screen is requested, in both branches.
        finishEvent.call();
    }

    private void fillTestCredentials() {
        // Runs on every environment button press, even when the environment does not change.
        TestingCredentials testCredentials = EnvironmentUtil.getTestCredentials();
        // Fill editText for testing purposes.
        username.setValue(testCredentials.getUsername());
        password.setValue(testCredentials.getPassword());
        storeTestAccessToken(testCredentials);

    }

    /**
     * The campaign result is added as a source of loginError, so it arrives through the same
     * mediator as the login results. When the resource reports empty, a student login with the
     * locally configured demo credentials starts and feeds onLoginResult. An error ends loading
     * with GENERAL_ERROR instead.
     */
    private void submitCampaignAccount() {
        isLoading.setValue(true);

        // Update account in ActiveCampaign.
        loginError.addSource(campaignRepository.subscribe(campaignAccount), resource -> {
            if (resource != null) {
                if (resource.isEmpty()) {
                    // Retrieve default credentials from local config.
                    Credentials credentials = DemoCredentialsProvider.getDemoCredentials();

                    // Demo access successful, proceed to login.
                    loginError.addSource(
                            authRepository.loginStudent(credentials.getUsername(), credentials.getPassword()),
                            this::onLoginResult
                    );
                }

                if (resource.isError()) {
                    // A campaign error ends loading and posts the dialog, and does not start the demo login.
                    isLoading.setValue(false);
                    loginError.setValue(LoginDialog.GENERAL_ERROR);
                }
            }
        });
    }

    /**
     * Status codes of 500 and above take precedence over the account type. For a lower or null
     * code the account type picks the dialog, and GENERAL_ERROR remains only for a null account
     * type.
     */
    private LoginDialog mapErrorToLoginDialog(Integer httpStatusCode) {
        if (httpStatusCode != null && httpStatusCode >= 500) {
            return LoginDialog.HTTP_5XX_ERROR;
        }

        AccountType accountType = this.accountType.getValue();
        if (accountType != null) {
            if (accountType == AccountType.STUDENT) {
                return LoginDialog.STUDENT;
            }

            if (accountType == AccountType.EXTERNAL_USER) {
                return LoginDialog.EXTERNAL_USER;
            }
        }

        return LoginDialog.GENERAL_ERROR;
    }

    private void showLoginErrorDialog(LoginDialog loginDialog) {
        // Observer of loginError: the dialog texts come from the LoginDialog getters.
        DialogMessage dialogMessage = new DialogMessage();
        dialogMessage.setTitle(loginDialog.getTitle());
        dialogMessage.setDescription(loginDialog.getMessage());
        // The single button only fires dismissEvent; the dialog goes to the DynamicDialog
        // destination under the key dialog_message.
        dialogMessage.setOnPositiveButtonRunnable(dismissEvent::call);
        dialogMessage.setPositiveButtonText(loginDialog.getButtonText());

        navigateWithArgs(R.id.DynamicDialog, false, "dialog_message", dialogMessage);
    }

    /**
     * Shows a modal overlay above the login page.
     *
     * @param overlayType The type of overlay we should display, if any.
     */
    private void updateOverlay(OverlayType overlayType) {
        // Nothing to do when no overlay is wanted and none was ever shown.
        if(overlayType == null && overlay == null) {
            return;
        }

        // Dismiss overlay.
        if (overlayType == null) {
            dismissEvent.call();
            return;
        }

        // Dismiss previous overlay before showing new.
        if(overlay != null) {
            // Any earlier overlay is dismissed first, so only one is on screen at a time.
            dismissEvent.call();
        }

        overlay = new ModalOverlay();

        switch (overlayType) {
            case NO_CONFIG:
                // Config was not downloaded successfully.
                overlay.setLayoutResId(R.layout.fragment_dialog_overlay_no_config);
                overlay.setModalOverlayStrategyString(String.valueOf(OverlayType.NO_CONFIG));
                // The intersection cast makes the method-reference object implement Serializable.
                // The button retries loadConfig, whose result runs the version check again.
                overlay.setOverlayButtonRunnable((Runnable & Serializable) this::loadConfig);
                break;
            case FORCED_UPDATE:
                // The app needs a forced update.
                overlay.setLayoutResId(R.layout.fragment_dialog_overlay_forced_update);
                overlay.setModalOverlayStrategyString(String.valueOf(OverlayType.FORCED_UPDATE));
                overlay.setOverlayButtonRunnable((Runnable & Serializable) IntentUtils::openHomeWebsite);
                break;
            case DEPRECATED:
                // The app needs to be updated soon, this is dismissible.
                overlay.setLayoutResId(R.layout.fragment_dialog_overlay_deprecated);
                overlay.setModalOverlayStrategyString(String.valueOf(OverlayType.FORCED_UPDATE));
                // Dismissing records that the deprecated overlay was shown and clears
                // overlayState, so checkAppVersion skips DEPRECATED from then on.
                overlay.setOverlayButtonRunnable(this::onDeprecatedOverlayDismissed);
                break;
            case OBSOLETE:
                // The app is not compatible with this Android version.
                overlay.setLayoutResId(R.layout.fragment_dialog_overlay_obsolete);
                // OBSOLETE and NO_INTERNET get no button runnable; NO_INTERNET is cleared by the
                // isOnline observer.
                overlay.setModalOverlayStrategyString(String.valueOf(OverlayType.FORCED_UPDATE));
                break;
            case NO_INTERNET:
                overlay.setLayoutResId(R.layout.fragment_dialog_overlay_no_internet);
                overlay.setModalOverlayStrategyString(String.valueOf(OverlayType.NO_INTERNET));
                break;
        }

        // Passed under the key modal_overlay; a null type never gets here because it returned
        // earlier.
        navigateWithArgs(R.id.ModalOverlay, false, "modal_overlay", overlay);
    }

    private void showStatusMessageDialog(StatusMessage statusMessage) {
        // A non-cancelable dialog with vertically aligned buttons: OK only dismisses it.
        DialogMessage dialogMessage = new DialogMessage();
        dialogMessage.setTitle(statusMessage.getTitle());
        dialogMessage.setDescription(statusMessage.getDescription());

        dialogMessage.setPositiveButtonTextId(R.string.dialog_ok);
        dialogMessage.setOnPositiveButtonRunnable(dismissEvent::call);

        dialogMessage.setNegativeButtonTextId(R.string.status_message_dont_show_again_button);
        // The negative button sets a cooldown for this message through messageRepository, with the
        // same 1 that observeMessages passes.
        dialogMessage.setOnNegativeButtonRunnable(() -> messageRepository.setCooldown(statusMessage, 1));

        dialogMessage.setCancelable(false);
        dialogMessage.setAlignButtonsVertical(true);

        navigateWithArgs(R.id.DynamicDialog, false, "dialog_message", dialogMessage);
    }

    private void storeTestAccessToken(TestingCredentials testCredentials) {
        // The access token is stored directly only when the test credentials say no login is
        // needed.
        if(testCredentials.isLoginNeeded() == false) {
            SharedPreferencesLocalStorage.getInstance().storeAccessToken(testCredentials.getAccesstoken());
        }
    }

    /**
     * Called from onLoginTypeSelected; each status message the repository delivers opens
     * showStatusMessageDialog.
     */
    private void observeMessages() {
        messageRepository.requestStatusMessage(
                1,
                this::showStatusMessageDialog
        );
    }

    /**
     * Check if the entered values of the campaign account are valid.
     *
     * @return True if valid, false if not.
     */
    private boolean isCampaignAccountValid() {
        // Field rules: first name, last name, institution and job title need at least 2
        // characters, the phone at least 10, and the email must pass StringUtils.isValidEmail;
        // null fails each rule. Example: the phone "0612345" has 7 characters, so phoneInvalid
        // becomes true and the method returns false. The return repeats the same six checks, so a
        // rule change has to be made in both places.
        if(campaignAccount == null) return false;

        // Validate first name field.
        firstNameInvalid.setValue((campaignAccount.getFirstName() == null || campaignAccount.getFirstName().length() < 2));

        // Validate last name field.
        lastNameInvalid.setValue((campaignAccount.getLastName() == null || campaignAccount.getLastName().length() < 2));

        // Validate educational institution field.
        educationalInstitutionInvalid.setValue((campaignAccount.getEducationalInstitution() == null ||
                campaignAccount.getEducationalInstitution().length() < 2));

        // Validate job title field.
        jobTitleInvalid.setValue((campaignAccount.getJobTitle() == null || campaignAccount.getJobTitle().length() < 2));

        // Validate phone field.
        phoneInvalid.setValue((campaignAccount.getPhone() == null || campaignAccount.getPhone().length() < 10));

        // Validate email field.
        emailInvalid.setValue((campaignAccount.getEmailAddress() == null ||
                !StringUtils.isValidEmail(campaignAccount.getEmailAddress())));

        // Return true if the account is complete, false if not.
        return !((campaignAccount.getFirstName() == null || campaignAccount.getFirstName().length() < 2) ||
                (campaignAccount.getLastName() == null || campaignAccount.getLastName().length() < 2) ||
                (campaignAccount.getEducationalInstitution() == null || campaignAccount.getEducationalInstitution().length() < 2) ||
                (campaignAccount.getJobTitle() == null || campaignAccount.getJobTitle().length() < 2) ||
                (campaignAccount.getPhone() == null || campaignAccount.getPhone().length() < 10) ||
                (campaignAccount.getEmailAddress() == null || !StringUtils.isValidEmail(campaignAccount.getEmailAddress())));
    }

    private void loadUserInfo() {
        // Second step after a token is saved; its result also arrives through loginError.
        loginError.addSource(authRepository.getUserInfo(), resource -> {
            if (resource != null) {
                // User info is successfully loaded.
                if (resource.isSuccessful()) {
                    // Analytics logging and saving happen before navigation, so the next screen
                    // finds the user info stored.
                    logUserInfoVisibility(resource.getData());

                    // Save user info.
                    authRepository.saveUserInfo(resource.getData());

                    // Navigate to main screen.
                    navigateAfterLogin();
                }

                // User info failed to load or body is wrong.
                if (resource.isError()) {
                    isLoading.setValue(false);

                    // On failure the session is logged out, loading ends and GENERAL_ERROR is
                    // shown.
                    LogoutHelper.logout(null);

                    loginError.setValue(LoginDialog.GENERAL_ERROR);
                }
            }
        });
    }

    /**
     * Load the remote config and check the app version against it.
     */
    private void loadConfig() {
        // Triggered by onBecameOnline and by the NO_CONFIG overlay button.
        isLoading.setValue(true);

        // Load config.
        overlayState.addSource(appConfigRepository.getRemoteConfig(), resource -> {
            if (resource != null) {
                // isLoading mirrors whether the config resource is still in the LOADING state.
                isLoading.setValue(resource.state == ResourceStatus.LOADING);

                // We have a remote or local config.
                if (resource.isSuccessful()) {
                    // A config in the resource goes through the version check, which decides the
                    // overlay.
                    checkAppVersion(resource.getData());
                }

                if (resource.isError() && !resource.isSuccessful()) {
                    if(resource.getError().getCode() == -200 && resource.getData() == null) {
                        // Error while downloading config and no local config found (-200).
                        overlayState.setValue(OverlayType.NO_INTERNET);
                    } else {
                        // Error while downloading config and local config unusable.
                        overlayState.setValue(OverlayType.NO_CONFIG);
                    }
                }



            }
        });
    }

    private void logUserInfoVisibility(UserInfo userInfo) {
        // One login_type analytics event per visibility entry, with the entry as its name
        // parameter; example: two entries give two events. A null user info or an empty list is
        // logged as an error instead.
        if (userInfo == null || userInfo.getCurrentVisibility() == null || userInfo.getCurrentVisibility().isEmpty()) {
            config.logError(tag + "_logUserInfoVisibilityTypes() - userInfo: " + userInfo,
                    new NullPointerException());
        } else {
            for (String currentVisibility : userInfo.getCurrentVisibility()) {
                Bundle bundle = new Bundle();
                bundle.putString("name", currentVisibility);
                AnalyticsManager.getInstance().logEventWithParams("login_type", bundle);
            }
        }
    }

    private void loginWithUsernamePassword() {
        // External users log in with the entered username and password; this is reached only after
        // attemptExternalLogin allows it.
        isLoading.setValue(true);
        loginError.addSource(
                authRepository.loginExternal(username.getValue(), password.getValue()),
                this::onLoginResult
        );
    }

    private void loginWithAccessToken(String accessToken) {
        // Used for MSAL and resumed SURFCONEXT logins; the result goes through onLoginResult like
        // the others.
        isLoading.setValue(true);
        loginError.addSource(
                authRepository.loginWithBearerToken(accessToken),
                this::onLoginResult
        );
    }

    private void loginWithEnteredCredentials() {
        // Student login with the entered fields; signInWithCredentials checks the lengths first.
        isLoading.setValue(true);
        loginError.addSource(
                authRepository.loginStudent(username.getValue(), password.getValue()),
                this::onLoginResult
        );
    }

    private void onDeprecatedOverlayDismissed() {
        SharedPreferencesLocalStorage.getInstance().setHasShownDeprecatedOverlay();
        overlayState.setValue(null);
    }

    // endregion

    // region callback

    public void setEducationalInstitution(CharSequence educationalInstitution) {
        // Null input is ignored and the earlier value kept; setFirstName, setLastName,
        // setJobTitle, setPhone and setEmailAddress follow the same rule.
        if(educationalInstitution != null) {
            campaignAccount.setEducationalInstitution(educationalInstitution.toString());
        }
    }

    public void setEmailAddress(CharSequence emailAddress) {
        if(emailAddress != null) {
            campaignAccount.setEmailAddress(emailAddress.toString());
        }
    }

    /**
     * Switch to a different environment.
     *
     * @param buttonId The index of the chosen environment.
     */
    public void switchEnvironment(int buttonId) {
        // We don't want to switch acc -> acc, prod -> prod or test -> test.
        if (buttonId == EnvironmentUtil.getEnvironmentType()) {
            // Pressing the current environment only refills the test credentials.
            fillTestCredentials();

            return;
        }

        // Otherwise the new id is kept, the test credentials are refilled and config_reload is
        // posted as a navigation id before the new config is fetched.
        environment.setValue(buttonId);
        fillTestCredentials();

        navigationIdEvent.setValue(R.string.config_reload);
        // The environment config result feeds overlayState, so failures show NO_INTERNET or
        // NO_CONFIG like loadConfig.
        overlayState.addSource(configRepository.loadConfig(buttonId), resource -> {
            if (resource != null) {
                if (resource.isSuccessful() && resource.isEmpty()) {
                    configRepository.cancelRequests();

                    // Config was loaded successfully.
                    ConfigHandler.getInstance().updateRemoteConfig(resource.getData());

                    // Restart from the splashscreen.
                    finishEvent.call();
                    // The app restarts from the splash screen with the new config handed to
                    // ConfigHandler; this screen is finished first.
                    navigateToScreen(R.id.Splashscreen);
                } else if (resource.isError() && !resource.isSuccessful()) {
                    if(resource.getError().getCode() == -200 && resource.getData() == null) {
                        overlayState.setValue(OverlayType.NO_INTERNET);
                    } else {
                        // Error while downloading config and local config unusable.
                        overlayState.setValue(OverlayType.NO_CONFIG);
                    }
                } else if (resource.state == ResourceStatus.RESPONSE) {
                    // Could not get config Remote config.
                    overlayState.setValue(OverlayType.NO_CONFIG);
                }
            }
        });
    }

    public void attemptExternalLogin() {
        // When external login is refused, the dialog appears and no request is made.
        if(authRepository.isExternalLoginAllowed()) {
            loginWithUsernamePassword();
        } else {
            // User is not allowed to use external login functionalities, show dialog and abort.
            loginError.setValue(LoginDialog.LOGIN_AS_EXTERNAL_USER_NOT_ALLOWED);
            clearFocusEvent.call();
        }
    }

    @Override
    public void onBecameOnline() {
        // Each return to connectivity reloads the config and runs the version check again.
        loadConfig();
    }

    public void openLoginHelp() {
        IntentUtils.openWebsite(ConfigProviderExternalAccess.getLoginHelpUrl());
    }

    public void setFirstName(CharSequence firstName) {
        if(firstName != null) {
            campaignAccount.setFirstName(firstName.toString());
        }
    }

    public void setOptIn(boolean optIn) {
        // Opt-in is stored as given; isCampaignAccountValid does not check it.
        campaignAccount.setOptIn(optIn);
    }

    public void onLoginClicked() {
        // External users always take the username/password path, whatever loginType is; students
        // go through dispatchLogin. Focus is cleared after either path starts.
        if (accountType.getValue() == AccountType.EXTERNAL_USER) {
            attemptExternalLogin();
        } else {
            dispatchLogin();
        }

        dismissDialog();
    }

    public void setJobTitle(CharSequence jobTitle) {
        if(jobTitle != null) {
            campaignAccount.setJobTitle(jobTitle.toString());
        }
    }

    public void setLastName(CharSequence lastName) {
        if(lastName != null) {
            campaignAccount.setLastName(lastName.toString());
        }
    }

    public void dispatchLogin() {
        // loginType stays null until onLoginTypeSelected runs, so a tap before that is only
        // logged.
        if(loginType.getValue() == null) {
            config.logError(tag + "_onLoginClicked() - loginType.getValue() == null",
                    new NullPointerException());
            return;
        }

        switch (loginType.getValue()) {
            case SURFCONEXT:
                openSsoScreen();
                break;
            case MSAL:
                signInWithMsal();
                break;
            case DEMO:
                signInDemo();
                break;
            // LDAP is the only remaining type, so it ends up here.
            default:
                signInWithCredentials();
        }
    }

    public void toggleAccountType() {
        // Clearing the inputs makes getFormValid false after each switch, since "" is shorter than
        // 1 character.
        username.setValue("");
        password.setValue("");
        dismissDialog();

        // A null account type is left unchanged.
        if(accountType.getValue() != null) {
            AccountType type = accountType.getValue();

            if(type == AccountType.EXTERNAL_USER) {
                accountType.setValue(AccountType.STUDENT);
            } else if(type == AccountType.STUDENT) {
                accountType.setValue(AccountType.EXTERNAL_USER);
            }
        }
    }

    public void dismissDialog() {
        clearFocusEvent.call();
    }

    /**
     * Retrieve the login type that should be used from the config and emit a singleLiveEvent that can be listened on to
     * observe when this has been set.
     */
    public void onLoginTypeSelected() {
        // Set before the event fires, so observers of loginTypeSetEvent read the new value;
        // loginConfig is inherited from BaseViewModel.
        loginType.setValue(loginConfig.getLoginType());
        loginTypeSetEvent.call();
        observeMessages();
    }

    public AuthenticationCallback createInteractiveAuthCallback() {
        // Cancel and error only lower isLoading, and errors are also logged.
        return new AuthenticationCallback() {

            @Override
            public void onCancel() {
                isLoading.setValue(false);
            }

            @Override
            public void onError(MsalException exception) {
                isLoading.setValue(false);

                config.logError(tag + "_getAuthInteractiveCallback() onError(), authentication failed: " + exception.toString(),
                        new Throwable(exception));
            }

            @Override
            public void onSuccess(IAuthenticationResult authenticationResult) {
                // Success with non-null account claims starts the bearer-token login with the MSAL
                // access token.
                if (authenticationResult.getAccount().getClaims() != null) {
                    loginWithAccessToken(authenticationResult.getAccessToken());
                }
            }
        };
    }

    public int getFaqButtonColor() {
        return colorsConfig.getFAQButtonColor();
    }

    public int getLoginConfigResId() {
        // Environment types 0 and 1 select their own MSAL config files, and any other value falls
        // back to the prod file. This reads EnvironmentUtil, not the environment field.
        switch (EnvironmentUtil.getEnvironmentType()) {
            case 0:
                return R.raw.auth_config_single_account_test;
            case 1:
                return R.raw.auth_config_single_account_acc;
        }

        return R.raw.auth_config_single_account_prod;
    }

    public int getDemoLoginCardTitleColor() {
        return colorsConfig.getDemoLoginCardTitleColor();
    }

    public LiveData<Integer> getEnvironment() {
        return environment;
    }

    public int getLoginButtonColor() {
        // Zero means the config gives no color, so the fallback from colorsConfig is used.
        int title_color = loginConfig.getLoginButtonColor();
        if(title_color != 0) {
            // A login button color is provided in the config.
            return title_color;
        } else {
            return colorsConfig.getLoginButtonFallbackColor();
        }
    }

    public void setPhone(CharSequence phone) {
        if(phone != null) {
            campaignAccount.setPhone(phone.toString());
        }
    }

    /**
     * Alpha 120 of 255 is about 47% opacity; example: 0xFF3366CC becomes 0x783366CC.
     */
    public int getLoginButtonTextColor() {
        // Login button color with alpha 120.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(getLoginButtonColor(), 120);
    }

    // endregion

    /**
     * If the access token was already retrieved but session login fails for some reason we can retry
     * logging in with this access token without having to do the surfconext login again.
     */
    public void resumeSurfConextLogin() {
        // Works only while a SURFCONEXT token is stored; onLoginResult clears it when a SURFCONEXT
        // login fails.
        if(loginType.getValue() == LoginType.SURFCONEXT && authRepository.hasAccessToken()) {
            loginWithAccessToken(authRepository.getAccessToken());
        }
    }

    public LiveData<Boolean> getFormValid() {
        // Recomputed whenever either input changes; the first lambda argument is the username
        // despite its name. Example: "a" with "abc" gives true, while "a" with "ab" gives false.
        return LiveDataMediators.combineLatest(
                username,
                password,
                (email, password) -> email != null && password != null && email.length() >= 1 && password.length() >= 3
        );
    }

    public String getLoginEndpoint() {
        return loginConfig.getLoginEndpoint();
    }

    public boolean isExternalLoginAvailable() {
        return externalAccessConfig.isExternalLoginAvailable();
    }

    public List<String> getLoginExtraScopesToConsent() {
        return loginConfig.getLoginExtraScopesToConsent();
    }

    public boolean hasLoginHelpUrl() {
        // True only for a non-null, non-empty help URL.
        return ConfigProviderExternalAccess.getLoginHelpUrl() != null &&
                ConfigProviderExternalAccess.getLoginHelpUrl().length() > 0;
    }

    public List<String> getLoginScopes() {
        // Wraps the one configured scope in a new mutable list.
        List<String> scopes = new ArrayList<>();
        scopes.add(loginConfig.getLoginScope());
        return scopes;
    }

    public LiveData<Boolean> isLoginTypeVisible(LoginType type) {
        // Hides every login type for external users; for students only the configured type
        // matches. Example: with loginType MSAL and STUDENT, isLoginTypeVisible(MSAL) is true and
        // isLoginTypeVisible(DEMO) false.
        return LiveDataMediators.combineLatest(
                loginType,
                accountType,
                (loginType, accountType) -> {
                    if (accountType == AccountType.EXTERNAL_USER) {
                        return false;
                    }

                    return loginType == type;
                }
        );
    }

    public LiveData<LoginType> getLoginType() {
        return loginType;
    }

    public LiveData<AccountType> getAccountType() {
        return accountType;
    }

    public LiveData<Object> getLoginTypeSetEvent() {
        return loginTypeSetEvent;
    }

    public ISingleAccountPublicClientApplication.SignOutCallback createSignOutCallback() {
        // Sign-out success needs no action here; failures are only logged.
        return new ISingleAccountPublicClientApplication.SignOutCallback() {
            @Override
            public void onSignOut() {

                //No action
            }

            @Override
            public void onError(MsalException exception) {
                config.logError(tag + "signOutAzureAccount() onError(), exception: " + exception.toString(),
                        new Throwable(exception));
            }
        };
    }
}
