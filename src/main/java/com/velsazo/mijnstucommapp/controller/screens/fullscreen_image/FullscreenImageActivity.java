/*
 * Shows a full-screen image screen whose binding title is filled from the "image_url" intent
 * extra. It lets the content lay out behind the system bars, and sets status-bar translucency by
 * API level.
 */
package com.velsazo.mijnstucommapp.controller.screens.fullscreen_image;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.velsazo.mijnstucommapp.bindingadapters.BaseActivity;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.databinding.ScreenTitleBinding;
import com.velsazo.studentapp.R;

public class FullscreenImageActivity extends BaseActivity<ScreenTitleBinding, BaseViewModel> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set only when the extra is present, so a launch without "image_url" leaves
        // the binding title unset rather than setting it to null.
        if (getIntent() != null && getIntent().hasExtra("image_url")) {
            binding.setTitle(getIntent().getStringExtra("image_url"));
        }
    }

    @Override
    protected void setupSystemUi() {
        if (getWindow() == null) {
            return;
        }
        // The current flags are ORed into the existing visibility rather than replacing it, so
        // flags set elsewhere stay in effect.
        int newVisibility = getWindow().getDecorView().getWindowSystemUiVisibility();
        newVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        newVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        getWindow().getDecorView().setSystemUiVisibility(newVisibility);
        // setTranslucentStatusBar is called with true on API 19–20 and with false from API 21 on;
        // below API 19 it is not called at all.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusBar(this, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusBar(this, false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fullscreen_image_activity;
    }
}
