/*
 * Drives the login screen's animations and the MSAL single-account sign-in. The view model's login
 * type and account type choose the active panel. On first layout the panels slide up into place,
 * the form with the logo is moved and scaled to sit above the active panel, and a focused username
 * or password field lifts that panel above the keyboard. keyboardShifted, set only by
 * shiftForKeyboard, keeps focus changes from shifting twice and lets clearAllFocus undo the shift.
 * View model events start sign-in, which creates singleAccountApp, and sign-out, which needs that
 * instance to exist already.
 */
package com.velsazo.mijnstucommapp.controller.screens.login;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.microsoft.identity.client.AcquireTokenParameters;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import com.velsazo.mijnstucommapp.bindingadapters.BaseActivity;
import com.velsazo.mijnstucommapp.databinding.ActivityLoginBinding;
import com.velsazo.mijnstucommapp.util.AndroidUtil;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> implements View.OnFocusChangeListener
{
    /**
     * Shared by all panels passed to animateViewIn; a measured panel starts pushed below its place
     * only while this is still 0.
     */
    private int lastMeasuredHeight = 0;

    /**
     * True while the active panel is lifted and the keyboard was asked to show.
     */
    private boolean keyboardShifted;
    private ISingleAccountPublicClientApplication singleAccountApp;
    private View logoAnchor;
    /**
     * Kept with logoAnchor so the listener can be removed from the previous anchor when the active
     * panel changes.
     */
    private View.OnLayoutChangeListener logoLayoutListener;

    private void animateLoginPanel(boolean animate)
    {
        AccountType accountType = viewModel.getAccountType().getValue();
        LoginType loginType = viewModel.getLoginType().getValue();

        View panelToAnimate = null;
        // External users always use the fields card, whatever the login type.
        if (accountType == AccountType.EXTERNAL_USER)
        {
            panelToAnimate = binding.fieldsView.cardContainer;
        }
        else if (loginType != null)
        {
            switch (loginType)
            {
                case LDAP:
                    panelToAnimate = binding.footerView.loginPanel;
                    break;
                case DEMO:
                    panelToAnimate = binding.optionsView.loginPanel;
                    break;
                // Login types other than LDAP and DEMO leave without moving anything.
                default:
                    return;
            }
        }
        else
        {
            return;
        }

        int screenHeight = getWindow().getDecorView().getMeasuredHeight();
        float height = panelToAnimate.getMeasuredHeight() + AndroidUtil.dpToPx(20);
        float statusBarHeight = UiUtils.getStatusBarHeight();
        float imeHeight = UiUtils.getImeHeight();
        // For example, a 2000px screen, an 80px status bar, a 660px panel plus margin and an 845px
        // keyboard plus margin give -(2000-80-660-845) = -415. With animate false the translation
        // is 0, putting the panel back.
        int translate = animate ? -(int) ((screenHeight - statusBarHeight - height - (imeHeight + AndroidUtil.dpToPx(15)))) : 0;
        panelToAnimate.animate().translationY(translate).setDuration(325).start();
    }

    private void clearAllFocus()
    {
        binding.footerView.usernameInput.clearFocus();
        binding.footerView.passwordInput.clearFocus();
        binding.fieldsView.usernameField.clearFocus();
        binding.fieldsView.passwordField.clearFocus();
        binding.optionsView.institutionInput.clearFocus();
        binding.optionsView.firstNameInput.clearFocus();
        binding.optionsView.lastNameInput.clearFocus();
        binding.optionsView.emailInput.clearFocus();
        binding.optionsView.jobTitleInput.clearFocus();
        binding.optionsView.phoneInput.clearFocus();
        // onFocusChange ignores focus changes while shifted, so this is where the panel drops back
        // and the keyboard hides.
        if (keyboardShifted)
        {
            shiftForKeyboard(false);
        }
    }

    private AcquireTokenParameters buildTokenParameters()
    {
        // The authority, scopes, extra consent scopes and result callback all come from the view
        // model; the interactive flow is launched from this activity.
        AcquireTokenParameters params = new AcquireTokenParameters.Builder()
                .startAuthorizationFromActivity(this)
                .fromAuthority(viewModel.getLoginEndpoint())
                .withScopes(viewModel.getLoginScopes())
                .withCallback(viewModel.createInteractiveAuthCallback())
                .withOtherScopesToAuthorize(viewModel.getLoginExtraScopesToConsent())
                .build();

        return params;
    }

    private void shiftForKeyboard(boolean withIme)
    {
        animateLoginPanel(withIme);

        if (!withIme)
        {
            UiUtils.hideKeyboard(LoginActivity.this);
        }
        else
        {
            UiUtils.showKeyboard(LoginActivity.this);
        }
        // Set after the animation and keyboard calls, so it reflects the state just requested.
        keyboardShifted = withIme;
    }

    private void refreshLoginAnimation()
    {
        // Clears the old panel's focus and any keyboard shift before the logo is re-anchored for
        // the new account type.
        clearAllFocus();
        showLoginAnimations();
    }

    @SuppressLint("PackageManagerGetSignatures")
    private void logErrorWithKeyHashes(MsalException exception)
    {
        StringBuilder builder = new StringBuilder(tag + "_setupSingleAccountApp() something went wrong when creating the SingleAccountPublicClientApplication. " +
                "exception: " + exception.toString());

        try
        {
            PackageInfo info;
            Signature[] signatures;
            // Signing certificates are read through signingInfo from API 28 and through the older
            // signatures field below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            {
                info = getPackageManager().getPackageInfo("com.velsazo.studentapp", PackageManager.GET_SIGNING_CERTIFICATES);
                signatures = info.signingInfo.getApkContentsSigners();
            }
            else
            {
                info = getPackageManager().getPackageInfo("com.velsazo.studentapp", PackageManager.GET_SIGNATURES);
                signatures = info.signatures;
            }

            for (Signature signature : signatures)
            {
                // Each certificate is hashed with the "SHA" digest and Base64 encoded;
                // Base64.DEFAULT ends each hash with a newline.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                builder.append(" KeyHash:");
                builder.append(Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        }
        catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e)
        {
            // A failed certificate lookup is logged on its own, and the MSAL error below is still
            // logged with whatever key hashes were added before the failure.
            String errorMessage = tag + "_onError() - something went wrong: " + e.getMessage();
            viewModel.config.logError(errorMessage, new Exception(e));
        }
        viewModel.config.logError(builder.toString(), new Throwable(exception));
    }

    /**
     * Makes a view visible or invisible.
     *
     * @param visible   is the view visible or in-visible.
     */
    public static void setViewVisible(View view, boolean visible)
    {
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void tintProgressBars()
    {
        // setIndeterminateTintList exists from API 21, so older devices keep the default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            binding.logoView.progressBar.setIndeterminateTintList(ColorStateList.valueOf(viewModel.getLoginButtonColor()));
            binding.spinnerView.pbBottomLeft.setIndeterminateTintList(ColorStateList.valueOf(viewModel.getLoginButtonColor()));
            binding.footerView.progressBar.setIndeterminateTintList(ColorStateList.valueOf(viewModel.getLoginButtonColor()));
            binding.fieldsView.progressBar.setIndeterminateTintList(ColorStateList.valueOf(viewModel.getLoginButtonColor()));
        }
    }

    private void setFocusListeners()
    {
        binding.footerView.passwordInput.setOnFocusChangeListener(this);
        binding.footerView.usernameInput.setOnFocusChangeListener(this);
        binding.fieldsView.passwordField.setOnFocusChangeListener(this);
        binding.fieldsView.usernameField.setOnFocusChangeListener(this);
    }

    private void observeViewModel()
    {
        viewModel.getLoginTypeSetEvent().observe(this, type -> showLoginAnimations());
        // An account type change clears focus and re-anchors the logo; the sign-in event builds a
        // new MSAL app, and a failed sign-in signs that app out.
        viewModel.clearFocusEvent.observe(this, unused -> clearAllFocus());
        viewModel.getAccountType().observe(this, type -> refreshLoginAnimation());
        viewModel.msalSignInEvent.observe(this, unused -> startAzureSignIn());
        viewModel.msalSignInFailedEvent.observe(this, unused -> startAzureSignOut());
    }

    private void showLoginAnimations()
    {
        // A missing login type is logged as a NullPointerException instead of being thrown, and no
        // animation starts.
        if (viewModel.getLoginType() != null && viewModel.getLoginType().getValue() != null)
        {
            if (viewModel.getAccountType().getValue() == AccountType.EXTERNAL_USER)
            {
                animateLogoUp(binding.fieldsView.cardContainer);
            }
            else
            {
                switch (viewModel.getLoginType().getValue())
                {
                    case SURFCONEXT:
                        animateLogoUp(binding.spinnerView.rlTop);
                        break;
                    case MSAL:
                        animateLogoUp(binding.logoView.rootLayout);
                        break;
                    case DEMO:
                        animateLogoUp(binding.optionsView.loginPanel);
                        break;
                    default:
                        // Any other login type, such as LDAP, anchors to the footer panel, which
                        // is the panel animateLoginPanel moves for LDAP.
                        animateLogoUp(binding.footerView.loginPanel);
                        break;
                }
            }
        }
        else
        {
            String errorMessage = tag + "_showLoginAnimations() - viewModel.getLoginType or viewModel.getLoginType.getValue == null, viewModel.getLoginType: " + viewModel.getLoginType();
            viewModel.config.logError(errorMessage, new NullPointerException());
        }
    }

    private void animateLogoUp(View anchor)
    {
        if (logoAnchor != null)
        {
            // Only one anchor may drive the form; without this removal an old panel's layout
            // passes would keep moving the logo.
            logoAnchor.removeOnLayoutChangeListener(logoLayoutListener);
        }
        logoAnchor = anchor;
        logoLayoutListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
        {
            // calculate where the bottom of the anchor is (from the top in this layout),
            // that will be the bottom of the logo.
            float anchorMeasuredHeight = v.getMeasuredHeight();
            float screenHeight = getWindow().getDecorView().getMeasuredHeight();
            // For example, a 2000px screen, 60px for 20dp, no keyboard and a 600px anchor give
            // 1000 - (2000-60-0-600)/2 = 330, so the form moves up 330px.
            float bottomPointOfLoginPanel = screenHeight / 2.0f - ((screenHeight - AndroidUtil.dpToPx(20) - UiUtils.getImeHeight() - anchorMeasuredHeight) / 2.0f + UiUtils.getImeHeight());

            binding.formLayout.animate().translationY(-bottomPointOfLoginPanel).scaleX(0.9F).scaleY(0.9F).setDuration(325).start();
        };
        // The listener runs on the anchor's layout passes, not right away, so each move uses the
        // anchor's current measured height.
        anchor.addOnLayoutChangeListener(logoLayoutListener);
    }

    private void startAzureSignIn()
    {
        try
        {
            // Creation is asynchronous; the app is usable only inside onCreated, where the
            // interactive token request starts at once.
            PublicClientApplication.createSingleAccountPublicClientApplication(this, viewModel.getLoginConfigResId(), new IPublicClientApplication.ISingleAccountApplicationCreatedListener()
            {
                @Override
                public void onCreated(ISingleAccountPublicClientApplication application)
                {
                    singleAccountApp = application;
                    singleAccountApp.acquireToken(buildTokenParameters());
                }

                @Override
                public void onError(MsalException exception)
                {
                    // Loading is switched off on both failure paths: creation errors here and the
                    // IllegalArgumentException caught below.
                    viewModel.isLoading.setValue(false);
                    logErrorWithKeyHashes(exception);
                }
            });
        }
        catch (IllegalArgumentException e)
        {
            viewModel.isLoading.setValue(false);
            String errorMessage = tag + "_startAzureSignIn() - something went wrong: " + e.getMessage();
            viewModel.config.logError(errorMessage, new Exception(e));
        }
    }

    private void startAzureSignOut()
    {
        // Sign-out needs the app from a successful startAzureSignIn; without it the failure is
        // logged and nothing else happens.
        if (singleAccountApp == null)
        {
            String errorMessage = tag + "_startAzureSignOut() - iSingleAccountPublicClientApplication == null";
            viewModel.config.logError(errorMessage, new NullPointerException());
            return;
        }

        // The view model supplies the callback that handles the sign-out result.
        singleAccountApp.signOut(viewModel.createSignOutCallback());
    }

    private void registerLayoutListeners()
    {
        // Each of these panels slides up from below when it first gets a height.
        animateViewIn(binding.footerView.loginPanel);
        animateViewIn(binding.logoView.rootLayout);
        animateViewIn(binding.spinnerView.rlTop);
        animateViewIn(binding.optionsView.loginPanel);
    }

    private void animateViewIn(View view)
    {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                int measuredHeight = view.getMeasuredHeight();

                // Layouts that leave the view at zero height are skipped, and the listener stays
                // registered until the view has been measured.
                if (measuredHeight > 0)
                {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Because lastMeasuredHeight is shared, only the first panel measured is moved
                    // down by its height plus 20dp; later panels animate from their current
                    // translation.
                    if (lastMeasuredHeight == 0)
                    {
                        float margin = AndroidUtil.dpToPx(20);
                        view.setTranslationY(measuredHeight + margin);
                    }

                    lastMeasuredHeight = measuredHeight;

                    view.animate().translationY(0).setDuration(325).start();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        registerLayoutListeners();
        // Touches on the root and on the footer hide the keyboard.
        UiUtils.setHideKeyboardOnTouch(binding.root, this);
        UiUtils.setHideKeyboardOnTouch(binding.footerView.getRoot(), this);
        setFocusListeners();
        observeViewModel();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        // Ignored while shifted: moving focus between fields keeps the panel raised, and losing
        // focus does not lower it; clearAllFocus does that.
        if (!keyboardShifted)
        {
            shiftForKeyboard(hasFocus);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, including the first one after onCreate and onStart.
        viewModel.resumeSurfConextLogin();
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // The button color is read again on every start.
        tintProgressBars();
    }

    @Override
    protected void handleBackPressed()
    {
        // Without a navigation controller the activity finishes.
        if (navController != null)
        {
            navController.navigateUp();
        }
        else
        {
            finish();
        }
    }

    @Override
    protected void setupNavigationBar()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }

        // FLAG_LAYOUT_NO_LIMITS lets the window extend under the system bars, so the transparent
        // navigation bar shows the layout behind it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_login;
    }
}
