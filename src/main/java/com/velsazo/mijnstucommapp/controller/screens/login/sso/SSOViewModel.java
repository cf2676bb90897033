/*
 * Builds the authorization request for the single sign-on WebView and checks the redirect that
 * comes back. A random 32-character nonce is made once per view model and sent with the request.
 * When a finished page URL carries id_token on the app's own scheme and host, the JWT payload is
 * decoded and its nonce claim is compared with the stored nonce. Only on a match is the
 * access_token from the same URL saved and the finish event fired. If the payload is not JSON or
 * has no nonce claim, the error is reported and nothing is stored.
 */
package com.velsazo.mijnstucommapp.controller.screens.login.sso;

import android.net.Uri;
import android.os.Build;

import com.velsazo.mijnstucommapp.repository.AuthRepository;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.mijnstucommapp.util.StringUtils;
import com.velsazo.studentapp.R;

import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class SSOViewModel extends BaseViewModel {
    /**
     * Kept for the life of the view model, so the request built by getLoginUrl and the later check
     * in isNonceValid see the same value.
     */
    private String nonce;
    private final AuthRepository tokenStorage;

    public SSOViewModel() {
        super();
        nonce = generateNonce();
        tokenStorage = new AuthRepository();
    }

    private String generateNonce() {
        return StringUtils.randomAlphanumeric(32);
    }

    private String buildAuthQuery() {
        return new Uri.Builder()
                .appendQueryParameter("client_id", loginConfig.getLoginClientId())
                .appendQueryParameter("response_type", loginConfig.getLoginResponseType())
                .appendQueryParameter("state", loginConfig.getLoginState())
                .appendQueryParameter("scope", loginConfig.getLoginScope())
                .appendQueryParameter("response_mode", loginConfig.getLoginResponseMode())
                .appendQueryParameter("redirect_uri", loginConfig.getLoginRedirectURI())
                .appendQueryParameter("nonce", nonce)
                .appendQueryParameter("login_hint", loginConfig.getLoginLoginHint())
                .build()
                .toString();
    }

    private boolean isNonceValid(String requestedNonce) {
        // A null claim or a different claim both fail the check.
        return nonce != null && nonce.equals(requestedNonce);
    }

    private void storeAccessToken(String url) {
        // Example: for a URL ending in id_token=x.y.z&access_token=abc&state=s, the part after
        // access_token= is abc&state=s, and cutting it at the first & leaves abc. With no
        // access_token= in the URL, the split yields one element and nothing is saved.
        String[] returnedTokens = url.split("access_token=");
        if (returnedTokens.length < 2) {
            return;
        }
        String accessToken = returnedTokens[1].split("&")[0];
        // An empty value, as in access_token=&state=s, is not saved.
        if (accessToken != null && !accessToken.isEmpty()) {
            tokenStorage.saveAccessToken(accessToken);
        }
    }

    public String getLoginUrl() {
        // The query built by Uri.Builder has no scheme or path, so its string starts with ? and is
        // appended directly to the endpoint.
        return loginConfig.getLoginEndpoint() + buildAuthQuery();
    }

    public void handlePageFinished(String url) {
        String loginRedirectURI = ResourcesUtils.getString(R.string.app_package_name) + "://" + ResourcesUtils.getString(R.string.app_host);
        // Both conditions must hold. Pages that mention id_token but are not on the app's scheme
        // and host are ignored.
        if (!url.contains("id_token") || !url.contains(loginRedirectURI)) {
            return;
        }
        try {
            // Everything after id_token= is passed on. JwtPayloadDecoder splits on dots and uses
            // only the second segment, so any parameters after the signature never reach the
            // payload.
            final String encodedJwt = url.split("id_token=")[1];
            final String decodedJwt = JwtPayloadDecoder.getJwtPayload(encodedJwt);
            JSONObject jsonObject = new JSONObject(decodedJwt);
            String nonceClaim = jsonObject.getString("nonce");
            // With a mismatched nonce nothing happens: no token is stored and the activity stays
            // open.
            if (isNonceValid(nonceClaim)) {
                storeAccessToken(url);
                finishEvent.call();
            }
        } catch (JSONException e) {
            String errorMessage = tag + "_onWebViewPageFinished() - something went wrong: " + e.toString();
            // The JSONException(Throwable) constructor exists only from API 27. Earlier devices
            // wrap the cause in Gson's JsonParseException instead.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                CrashReporter.logError(errorMessage, new JSONException(e));
            } else {
                CrashReporter.logError(errorMessage, new JsonParseException(e));
            }
        }
    }
}
