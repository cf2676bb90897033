/*
 * Runs the single sign-on login inside a WebView. It loads the URL the view model builds, and
 * after each finished page it passes that page's URL back to the view model, which looks for the
 * returned token and raises the finish event. Load errors from either callback form are only
 * logged through the view model's config, and the page stays as it is. When the activity stops,
 * the WebView's cookies are cleared, so the next visit starts without the previous session's
 * cookies.
 */
package com.velsazo.mijnstucommapp.controller.screens.login.sso;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velsazo.mijnstucommapp.databinding.WebViewBinding;
import com.velsazo.mijnstucommapp.bindingadapters.BaseActivity;
import com.velsazo.studentapp.R;

public class SSOActivity extends BaseActivity<WebViewBinding, SSOViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.sso_activity;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // JavaScript is switched on before any page loads, since loadUrl is the last step of this
        // method.
        binding.webView.getSettings().setJavaScriptEnabled(true);

        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                // Any URL that contains id_token hides the view, not only the app's redirect. The
                // view model applies its own stricter check on the redirect scheme and host before
                // it uses the token.
                if (url.contains("id_token")) {
                    // hide the web view once the token has been returned
                    webView.setVisibility(View.INVISIBLE);
                }
                viewModel.handlePageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                String errorMessage = tag + "_onCreate()_onReceivedError() - something went wrong. errorcode: " + errorCode + " description: " + description + " failingUrl: " + failingUrl;
                // The new Exception only supplies a stack trace for the report. Nothing is retried
                // and no message is shown to the user.
                viewModel.config.logError(errorMessage, new Exception());
            }

            // On API 23 and up the WebView calls this overload. It does not call super, so the
            // older overload above handles earlier devices.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError error) {
                String errorMessage = tag + "_onCreate()_onReceivedError() - something went wrong. webResourceRequest: " + error.getDescription() + error.getErrorCode();
                viewModel.config.logError(errorMessage, new Exception());
            }
        });
        binding.webView.loadUrl(viewModel.getLoginUrl());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // removeAllCookie drops every cookie in the WebView's store, including those from the
        // sign-in pages. Because this runs on every stop, leaving the app in the middle of a login
        // also discards them.
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager.getInstance().removeAllCookie();
    }
}
