/*
 * Collects stateless helpers for window and view tasks: system bar sizes read from platform
 * resources, window brightness, soft-keyboard control through InputMethodManager, text layout
 * checks, swipe-refresh colours and toasts. Resource lookups go through BaseUtils.getResources and
 * so use the application context. Most helpers do nothing, or return 0, false or null, when an
 * activity, window, focus or layout is missing.
 */
package com.velsazo.mijnstucommapp.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.Layout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.config.ConfigProviderColors;
import com.velsazo.mijnstucommapp.config.ConfigProviderDarkMode;
import com.velsazo.studentapp.R;

/**
 * UI related utils used for the application
 */
public class UiUtils extends BaseUtils {

    public static int getNavigationBarHeight() {
        String NAV_BAR_HEIGHT_RES_NAME = "navigation_bar_height";
        // getIdentifier returns 0 when the platform has no such dimen. The height also stays 0
        // unless hasNavigationBar reports a bar.
        int resourceId = getResources().getIdentifier(NAV_BAR_HEIGHT_RES_NAME, "dimen", "android");
        int resourceHeight = 0;
        if (resourceId > 0 && hasNavigationBar()) {
            resourceHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return resourceHeight;
    }

    public static Float getScreenBrightness(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            if(lp != null) {
                // A boxed Float lets null mean that no attributes were available. A value of -1 is
                // the platform marker for following system brightness.
                return lp.screenBrightness;
            }
        }
        return null;
    }

    public static int getStatusBarHeight() {
        int STATUS_BAR_HEIGHT = 0;
        String STATUS_BAR_HEIGHT_RES_NAME = "status_bar_height";
        int resourceId = getResources().getIdentifier(STATUS_BAR_HEIGHT_RES_NAME, "dimen", "android");
        if (resourceId > 0) {
            STATUS_BAR_HEIGHT = getResources().getDimensionPixelSize(resourceId);
        }
        return STATUS_BAR_HEIGHT;
    }

    private static boolean hasNavigationBar() {
        int navBarIdResource = getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        // If the platform bool cannot be found, the device is treated as having no navigation bar.
        return (navBarIdResource > 0 && getResources().getBoolean(navBarIdResource));
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null && activity.getCurrentFocus() != null) {
                // The window token comes from the focused view, so nothing is hidden when no view
                // has focus.
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Returns whether the last displayed line of the text view is ellipsized
     */
    public static boolean isTextEllipsized(TextView textView) {
        boolean isEllipsized = false;
        Layout layout = textView.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                // Only the last displayed line is checked. The layout is null until the view has
                // been laid out, which gives false.
                int ellipsisCount = layout.getEllipsisCount(lines - 1);
                if (ellipsisCount > 0) {
                    CrashReporter.logError("UiUtil_isTextViewEllipsized: " + isEllipsized, new Exception("UiUtil_isTextViewEllipsized: " + isEllipsized));
                    isEllipsized = true;
                }
            }
        }
        return isEllipsized;
    }

    public static boolean isLineCountAbove(TextView view, int lines) {
        Layout layout = view.getLayout();
        return layout!= null && layout.getLineCount() > lines;
    }

    public static void setScreenBrightness(Float brightness, Activity activity) {
        if (activity != null && activity.getWindow() != null && brightness != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            if (lp != null) {
                lp.screenBrightness = brightness;
            }
            // Editing the LayoutParams alone changes nothing; setAttributes makes the window apply
            // the new value, for example 1f.
            activity.getWindow().setAttributes(lp);
        }
    }

    public static void applySwipeRefreshColors(SwipeRefreshLayout swipeRefreshLayout){

        if (swipeRefreshLayout != null) {
            // Dark mode takes the spinner colour from ConfigProviderDarkMode and the background
            // from a colour resource. Light mode uses ConfigProviderColors on white. A new
            // provider is built on each call.
            if(ThemeManager.isDarkModeActive()){
                ConfigProviderDarkMode configProvider = new ConfigProviderDarkMode(ErrorReporter.INSTANCE);
                int color = configProvider.getSwipeToRefreshColor();
                swipeRefreshLayout.setColorSchemeColors(color);
                swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ResourcesUtils.getColor(R.color.swipe_refresh_layout_indicator_background));
            } else {
                ConfigProviderColors colorsProvider = new ConfigProviderColors(ErrorReporter.INSTANCE);
                swipeRefreshLayout.setColorSchemeColors(colorsProvider.getSwipeToRefreshIndicatorColor());
                swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
            }
        }
    }

    /**
     * Recursively traverses the view hierarchy and adds a touch listener on all (non EditText) {@link View}s
     * without click listeners. When any of the views are touched, the keyboard is hidden.
     *
     * @param view     The view hierarchy
     * @param activity The activity containing the view
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setHideKeyboardOnTouch(View view, Activity activity) {
        // EditTexts are skipped so tapping a field keeps its keyboard, and views with click
        // listeners are left alone. Any existing OnTouchListener on other views is replaced.
        if (!(view instanceof EditText) && !view.hasOnClickListeners()) {
            view.setOnTouchListener((v, event) -> {
                hideKeyboard(activity);
                // Returning false leaves the touch unconsumed, so it still reaches normal handling
                // after the keyboard is hidden.
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth first at call time, so views added later get no listener
            // unless this runs again.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setHideKeyboardOnTouch(innerView, activity);
            }
        }
    }

    public static void showKeyboard(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // SHOW_IMPLICIT is aimed at the focused view, so the method does nothing when no
                // view has focus.
                imm.showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * The keyboard's height is not known before it shows, so this estimates it as two fifths of
     * the screen height.
     */
    public static float getImeHeight() {
        // For example, a display 2000 pixels high gives 800.0.
        return getResources().getDisplayMetrics().heightPixels * 0.4f;
    }

    public static void toggleKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // toggleSoftInput flips the current keyboard state and, unlike showKeyboard, needs
                // no focused view.
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        }
    }

    public static void showCenteredToast(String msg) {
        // Uses the application context, so it can be called without an activity at hand.
        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);

        // Center the text in the toast. From Android 11 a text toast has no view to reach.
        TextView tv = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        if (tv != null) {
            tv.setGravity(Gravity.CENTER);
        }
        toast.show();
    }
}
