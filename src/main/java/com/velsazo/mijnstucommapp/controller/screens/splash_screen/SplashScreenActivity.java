/*
 * Hosts the splash layout through BaseActivity, removes transition animations and draws under a
 * transparent navigation bar. The startup decisions are made in SplashScreenViewModel, and this
 * activity carries out the navigation it requests.
 */
package com.velsazo.mijnstucommapp.controller.screens.splash_screen;

import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.velsazo.mijnstucommapp.bindingadapters.BaseActivity;
import com.velsazo.mijnstucommapp.databinding.SplashScreenBinding;
import com.velsazo.studentapp.R;

/**
 * SplashScreenActivity
 * Purpose: Load the app with a splash screen.
 */


public class SplashScreenActivity extends BaseActivity<SplashScreenBinding, SplashScreenViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    protected void setupNavigationBar() {
        // Make the navigation bar transparent and let the window extend beyond the screen limits.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges, behind the system
        // bars. It is set on every API level, unlike the colour.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    protected void applyActivityAnimations(NavOptions.Builder navOptionsBuilder) {
        // Zero means no animation resource, so leaving or returning to the splash has no
        // transition.
        navOptionsBuilder.setEnterAnim(0);
        navOptionsBuilder.setExitAnim(0);
        navOptionsBuilder.setPopEnterAnim(0);
        navOptionsBuilder.setPopExitAnim(0);
    }

    @Override
    protected void handleBackPressed() {
        NavController navController = this.navController;
        // Without a NavController there is no back stack to pop, so the activity closes.
        if (navController != null) {
            navController.navigateUp();
        } else {
            finish();
        }
    }
}
