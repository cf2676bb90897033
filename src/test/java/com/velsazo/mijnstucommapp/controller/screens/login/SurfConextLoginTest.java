/*
 * Exercises the login screen's web sign-in mode against the stub server in its "surfconext" mode.
 * openSignIn clicks the spinner view's button and returns the web view of the sign-on activity
 * that opens. redirectOf requests the URL that web view was told to load, without following
 * redirects, and returns the 302's Location header. That final URL is passed to the web view
 * client's onPageFinished, which is where the app reads the tokens.
 */
package com.velsazo.mijnstucommapp.controller.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.velsazo.mijnstucommapp.controller.screens.login.sso.SSOActivity;
import com.velsazo.mijnstucommapp.controller.screens.walkthrough.WalkThroughActivity;
import com.velsazo.mijnstucommapp.databinding.ActivityLoginBinding;
import com.velsazo.mijnstucommapp.databinding.WebViewBinding;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.StubServer;

/**
 * Logging in through SurfConext: the web view runs the implicit flow against the server's sign-in
 * page, the nonce in the id_token is checked and the access token logs in. The host's web view
 * loads nothing, so the test follows the page's redirect and hands the final URL to the view's
 * client, as the web view would.
 */
@RunWith(RobolectricTestRunner.class)
public class SurfConextLoginTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = LoginFlow.startServer("surfconext");
    }

    @After
    public void stopServer() throws Exception {
        LoginFlow.stop(server);
    }

    /**
     * With redirect following off, the 302 itself is seen. The test fails unless the answer is
     * exactly 302, and the Location header returned is the redirect target carrying the tokens.
     */
    private static String redirectOf(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }

    private static WebView openSignIn(LoginActivity login) {
        ActivityLoginBinding binding = LoginFlow.binding(login);
        // The spinner view holds this mode's login button, and it must be visible before the
        // click.
        assertEquals(View.VISIBLE, binding.spinnerView.getRoot().getVisibility());
        binding.spinnerView.btnLogin.performClick();
        // The click starts the sign-on activity, and its bound web view is returned for the test
        // to drive.
        SSOActivity sso = LoginFlow.next(SSOActivity.class).get();
        return LoginFlow.<WebViewBinding>binding(sso).webView;
    }

    @Test
    public void studentLogsInThroughTheSignInPage() throws Exception {
        ActivityController<LoginActivity> login = LoginFlow.openLogin();
        WebView webView = openSignIn(login.get());

        // The last loaded URL is the sign-in request the app built, nonce included; following its
        // redirect gives the URL the app sees when the page finishes.
        String finalUrl = redirectOf(shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, finalUrl);
        LoginFlow.idleFor(100);

        // The token is the text after access_token= up to the next &, for example a redirect
        // holding access_token=abc&id_token=... gives abc.
        String token = finalUrl.split("access_token=")[1].split("&")[0];
        assertEquals(token, SharedPreferencesLocalStorage.getInstance().getAccessToken());
        // The current activity, the sign-on one, finishes once the token is stored.
        assertTrue(LoginFlow.current().get().isFinishing());

        // Back on the login screen, the stored token logs in.
        LoginFlow.back(login);
        LoginFlow.next(WalkThroughActivity.class);
        // The student number arrives only after logging in with the stored token, which shows that
        // the token was accepted.
        assertEquals("500123456", SharedPreferencesLocalStorage.getInstance().getStudentNumber());
    }

    @Test
    public void anIdTokenWithAnotherNonceIsRefused() throws Exception {
        WebView webView = openSignIn(LoginFlow.openLogin().get());

        // The regex replaces nonce= and everything up to the next & or the end, so only the nonce
        // changes and the id_token built from this request carries one the app did not issue.
        String url = shadowOf(webView).getLastLoadedUrl().replaceAll("nonce=[^&]*", "nonce=someone-elses-nonce");
        shadowOf(webView).getWebViewClient().onPageFinished(webView, redirectOf(url));
        LoginFlow.idleFor(100);

        // No token is stored and the sign-on activity stays open, so the mismatched id_token was
        // refused.
        assertTrue(SharedPreferencesLocalStorage.getInstance().getAccessToken().isEmpty());
        assertFalse(LoginFlow.current().get().isFinishing());
    }
}
