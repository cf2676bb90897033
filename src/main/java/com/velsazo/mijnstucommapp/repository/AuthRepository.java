/*
 * Keeps the app's login state and talks to the login and device endpoints. Credentials or a token
 * become an Authorization header, which the login methods pass to the explorer client; the result
 * comes back through a MutableLiveData filled by BaseRepository.postResult. Login data, user info,
 * the access token and the parent flag are all read from and written to the shared
 * SharedPreferencesLocalStorage instance, so these methods share state through it. updateDeviceId
 * relies on that state: it needs the parent flag written by saveLoginData to choose the push
 * token, and the stored device id to choose between registering and updating.
 */
package com.velsazo.mijnstucommapp.repository;

import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.velsazo.mijnstucommapp.VelsaZoApplication;
import com.velsazo.mijnstucommapp.controller.screens.login.AccountType;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.network.NetworkManager;
import com.velsazo.mijnstucommapp.models.authentication.Login;
import com.velsazo.mijnstucommapp.models.authentication.UserInfo;
import com.velsazo.mijnstucommapp.models.device.Device;
import com.velsazo.mijnstucommapp.models.requestmodels.DeviceRequestModel;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

import com.restclient.core.response.ApiCallback;

import java.nio.charset.StandardCharsets;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Instant;

public class AuthRepository extends BaseRepository {

    /**
     * Create Basic Auth Header for http requests.
     *
     * @param username User's username.
     * @param password Users's password.
     * @return The Basic Auth Header string.
     */
    private String createBasicAuthHeader(final String username, final String password) {
        // Stays empty when either argument is null, and the login methods send that empty value
        // as-is.
        String basicAuthHeader = "";
        if (username != null && password != null) {
            String credentials = username + ":" + password;
            // Example: "user" and "pw" join to "user:pw", whose UTF-8 bytes encode to "Basic
            // dXNlcjpwdw==". NO_WRAP keeps Base64 from adding line breaks, which would break the
            // header line.
            basicAuthHeader = "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }

        return basicAuthHeader;
    }

    /**
     * Create Bearer Auth Header for http requests.
     *
     * @param accessToken The access token to be used in the Bearer auth header.
     * @return The Bearer Auth Header string.
     */
    private String createBearerHeader(final String accessToken) {
        // Plain string concatenation, so a null token gives "Bearer null".
        return "Bearer " + accessToken;
    }

    public void saveAccessToken(String accessToken) {
        SharedPreferencesLocalStorage.getInstance().storeAccessToken(accessToken);
    }

    public void saveLoginData(Login login, AccountType accountType) {
        SharedPreferencesLocalStorage.getInstance().storeLoginData(login);

        // Only an external login sets the parent flag here; a student login leaves any earlier
        // flag as it was. getLoginType reads this flag back.
        if (accountType == AccountType.EXTERNAL_USER) {
            SharedPreferencesLocalStorage.getInstance().storeIsParent(true);
        }
    }

    public void saveUserInfo(UserInfo userInfo) {

        SharedPreferencesLocalStorage.getInstance().storeCurrentVisibility(userInfo.getCurrentVisibility());
        // The student number is trimmed before it is stored; when it is null the stored value is
        // left unchanged.
        if (userInfo.getStudentNumber() != null) {
            String studentNumber = userInfo.getStudentNumber().trim();
            SharedPreferencesLocalStorage.getInstance().storeStudentNumber(studentNumber);
        }
        SharedPreferencesLocalStorage.getInstance().storeUsername(userInfo.getUsername());
    }

    public String getAccessToken() {
        return SharedPreferencesLocalStorage.getInstance().getAccessToken();
    }

    private AccountType getLoginType() {
        // The flag saved by saveLoginData picks the type: not a parent means STUDENT, otherwise
        // EXTERNAL_USER.
        return SharedPreferencesLocalStorage.getInstance().isNotParent() ? AccountType.STUDENT : AccountType.EXTERNAL_USER;
    }

    public void updateDeviceId() {
        // The type is read once, before the asynchronous listener runs, so the token choice uses
        // the state at call time.
        AccountType loginType = getLoginType();

        // Without Firebase set up (getInstance would throw) or an instance id there is no token to
        // send, so the error is logged and the device update is skipped.
        if (FirebaseApp.getApps(VelsaZoApplication.getAppContext()).isEmpty()
                || FirebaseInstanceId.getInstance() == null || FirebaseInstanceId.getInstance().getInstanceId() == null) {
            CrashReporter.logError(logTag + "_getFirebaseTokenAndUpdateDevicdeId() FirebaseInstanceId.getInstance == null or FirebaseInstanceId.getInstance.getInstanceId() == null", new NullPointerException());
            return;
        }
        // Only a success listener is attached, so a failed instance-id task sends no device
        // request at all.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            DeviceRequestModel deviceRequestModel = new DeviceRequestModel();
            // A student sends the Firebase token and an external user sends an empty token. For a
            // student whose result is null, no token is set.
            if (loginType == AccountType.STUDENT && instanceIdResult != null) {
                deviceRequestModel.setToken(instanceIdResult.getToken());
            } else if (loginType == AccountType.EXTERNAL_USER) {
                deviceRequestModel.setToken("");
            }
            try {
                // The stored device id decides which call is made. After a first registration the
                // callback stores the id, so later calls update the existing device.
                if (SharedPreferencesLocalStorage.getInstance().userHasDeviceId()) {
                    NetworkManager.getInstance().getExplorerClient().updateCurrentDevice(deviceRequestModel)
                            .enqueue(createDeviceIdCallback());
                } else {
                    NetworkManager.getInstance().getExplorerClient().registerDevice(deviceRequestModel)
                            .enqueue(createDeviceIdCallback());
                }
            } catch (Exception ex) {
                String message = logTag + "_updateDeviceId: Caught Exception. Inspection required, loginType: " + loginType;
                CrashReporter.logError(message, new Exception(message));
            }
        });
    }

    private ApiCallback<Device> createDeviceIdCallback() {
        return response -> {
            // The returned device id is stored only when there is no error and data is present.
            if (response.getError() == null && response.getData() != null) {
                SharedPreferencesLocalStorage.getInstance().storeDeviceId(response.getData().getId());
            } else if (response.getError() != null && response.getError().getCode() != -200) {
                CrashReporter.logError(logTag + "_onFailure: Can't add device  token, status code: "
                        + response.getError().getCode() + ". ResponseString:" + response.getError().getRawError()
                        + " " + response.getError().getDescription(), new Exception(response.getError().getMessage()));
            }
        };
    }

    public MutableLiveData<Resource<UserInfo>> getUserInfo() {
        MutableLiveData<Resource<UserInfo>> liveData = new MutableLiveData<>();

        // liveData is returned at once, and postResult delivers the call's outcome into it.
        postResult(NetworkManager.getInstance().getExplorerClient().getUserInfo(), liveData);

        return liveData;
    }

    public void fetchUserInfo(ApiCallback<UserInfo> callback) {
        // Same endpoint as getUserInfo, but the caller gets the raw callback instead of LiveData.
        NetworkManager.getInstance().getExplorerClient().getUserInfo().enqueue(callback);
    }

    public boolean hasAccessToken() {
        // True only when the stored token is a non-empty string.
        return !SharedPreferencesLocalStorage.getInstance().getAccessToken().isEmpty();
    }

    /**
     * Check whether user logget in as a student not long ago and if it is allowed to log in as external as well.
     *
     * @return Whether user is allowed to log in as external party or not.
     */
    public boolean isExternalLoginAllowed() {
        Instant timeLastLoggedOutAsStudent = SharedPreferencesLocalStorage.getInstance().getStudentLogoutTime();

        // No student logout time stored, so there is no cool down to wait for.
        if (timeLastLoggedOutAsStudent == null) {
            return true;
        }

        // Time between the last student logout and now.
        Duration duration = new Duration(timeLastLoggedOutAsStudent, DateTime.now());

        int minimumDurationExternalLoginInSeconds = ResourcesUtils.getInteger(R.integer.login_as_external_after_student_login_cool_down_duration_seconds);
        // getStandardSeconds drops partial seconds.
        long seconds = duration.getStandardSeconds();

        // The comparison is strict. With a cool down of 300, a logout exactly 300 seconds ago
        // still returns false; at 301 seconds it returns true.
        return seconds > minimumDurationExternalLoginInSeconds;
    }

    public MutableLiveData<Resource<Login>> loginStudent(String username, String password) {
        String basicAuthHeader = createBasicAuthHeader(username, password);
        MutableLiveData<Resource<Login>> liveData = new MutableLiveData<>();

        // Student and external logins use the same header format but different endpoints.
        postResult(NetworkManager.getInstance().getExplorerClient().login(basicAuthHeader), liveData);

        return liveData;
    }

    public MutableLiveData<Resource<Login>> loginExternal(String username, String password) {
        String basicAuthHeader = createBasicAuthHeader(username, password);
        MutableLiveData<Resource<Login>> liveData = new MutableLiveData<>();

        postResult(NetworkManager.getInstance().getExplorerClient().loginExternal(basicAuthHeader), liveData);

        return liveData;
    }

    public MutableLiveData<Resource<Login>> loginWithBearerToken(String accessToken) {
        String bearerHeader = createBearerHeader(accessToken);
        MutableLiveData<Resource<Login>> liveData = new MutableLiveData<>();

        // The bearer header goes to the same loginExternal endpoint that loginExternal uses with
        // Basic credentials.
        postResult(NetworkManager.getInstance().getExplorerClient().loginExternal(bearerHeader), liveData);

        return liveData;
    }

    public void clearAccessToken() {
        // Only the token is removed here; the login data, user info and parent flag written by
        // this class are not touched.
        SharedPreferencesLocalStorage.getInstance().removeAccessToken();
    }

}
