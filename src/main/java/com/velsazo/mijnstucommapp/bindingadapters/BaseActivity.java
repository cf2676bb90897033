/*
 * Generic activity base that inflates a data-binding layout, creates the view model whose class
 * comes from the subclass's second type argument, and turns the view model's LiveData events into
 * window, keyboard, toast and navigation actions. onCreate runs the setup in a fixed order:
 * layout, view model, binding variable, nav controller lookup, then quick-settings tile,
 * navigation bar, system UI and observers. Navigation requests arrive from the view model as
 * Bundles and go through navigateFromBundle to the NavController, while the activity also listens
 * for destination changes to log screen views. Back requests pop the nav host's stack, or finish
 * the activity when that stack is empty.
 */
package com.velsazo.mijnstucommapp.bindingadapters;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.velsazo.mijnstucommapp.analytics.AnalyticsManager;
import com.velsazo.mijnstucommapp.config.ConfigProviderCheckIn;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.services.CheckInQuickSettingsTileService;
import com.velsazo.mijnstucommapp.util.ThemeManager;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

import java.lang.reflect.ParameterizedType;

/**
 * B is the generated binding for getLayoutId's layout; VM must be named as a concrete class in the
 * subclass's extends clause, because getViewModelClass reads it by reflection.
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity
        implements NavController.OnDestinationChangedListener
{
    /**
     * Simple name of the runtime subclass, used as a prefix in reported navigation errors.
     */
    public final String tag = getClass().getSimpleName();
    protected VM viewModel;
    protected B binding;
    /**
     * Null when the layout has no nav_host_fragment view; every use of it checks for that first.
     */
    protected NavController navController;

    /**
     * Its child fragment manager's back stack count decides whether back navigates up or finishes
     * the activity.
     */
    protected Fragment navHostFragment;

    /**
     * Blocks all touch input on the window while loading is true and restores it otherwise, so
     * taps cannot start new actions during a load.
     */
    private void setScreenFlag(boolean on)
    {
        if (on)
        {
            getWindow().setFlags( WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE );
        }
        else
        {
            getWindow().clearFlags( WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE );
        }
    }

    @SuppressWarnings("unchecked")
    private Class<VM> getViewModelClass()
    {
        // Index 1 picks VM from <B, VM>; this works only when the runtime class extends
        // BaseActivity directly with concrete type arguments, otherwise the cast to
        // ParameterizedType or to Class throws ClassCastException.
        return (Class<VM>) ( (ParameterizedType) getClass().getGenericSuperclass() ).getActualTypeArguments()[1];
    }

    private void updateQuickSettingsTile()
    {
        // Tile services exist from API 24 (N), so older devices skip the component toggle.
        if( android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N ) return;
        PackageManager pm = getPackageManager();
        ComponentName componentName = new ComponentName( this, CheckInQuickSettingsTileService.class );

        boolean isLoggedIn = !SharedPreferencesLocalStorage.getInstance().doesUserRequireLogin();
        boolean isCheckInEnabled = new ConfigProviderCheckIn().isCheckInEnabled();
        boolean canShowToggle = isLoggedIn && isCheckInEnabled;
        // The tile service component is enabled only when the user is logged in and check-in is
        // enabled; for example, logged in with check-in off gives DISABLED.
        int state = canShowToggle ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        // DONT_KILL_APP keeps the running process alive when the component state changes.
        pm.setComponentEnabledSetting( componentName, state, PackageManager.DONT_KILL_APP );
    }


    private boolean shouldTrackDestination( NavDestination destination )
    {
        // The listed ids (main, dialog, nav host and overlay destinations) are excluded from
        // screen logging; any other id is tracked.
        switch( destination.getId() ) {
            case R.id.Main:
                return false;

            case R.id.ExamRegistrationDialog:
            case R.id.DynamicDialog:
                return false;

            case R.id.navHostFragment:
            case R.id.navHostFragmentTalent:
                return false;

            case R.id.ModalOverlay:
                return false;

            default:
                return true;
        }
    }

    /**
     * Sets or clears FLAG_TRANSLUCENT_STATUS by editing the window's attributes and writing them
     * back; the other flags are preserved by the bitwise or and and-not.
     */
    protected static void setTranslucentStatusBar( Activity activity, boolean on)
    {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Layout resource inflated through DataBindingUtil in onCreate; its generated binding must be
     * of type B.
     */
    abstract protected int getLayoutId();

    private void bindNavigationObservers()
    {
        // Observers use the activity as lifecycle owner, so events are delivered only while it is
        // at least started and are removed when it is destroyed; a dismiss event goes through
        // handleBackPressed.
        viewModel.getNavigationEvents().observe(
                this, event -> handleBackPressed()
        );

        // The event carries a string resource id shown as a centred toast; showToast ignores null
        // ids.
        viewModel.navigationIdEvent.observe(
                this, this::showToast
        );

        // Loading state toggles the touch-blocking window flag.
        viewModel.isLoading.observe( this, this::setScreenFlag );

        // Retry toggles the soft keyboard, while refresh only hides it.
        viewModel.retryEvent.observe(
                this,
                retryEvent -> UiUtils.toggleKeyboard( this )
        );
        viewModel.refreshEvent.observe(
                this,
                refreshEvent -> UiUtils.hideKeyboard( this )
        );

        // Bundles built by the view model's navigation methods are executed here.
        viewModel.navigationBundleEvent.observe( this, this::navigateFromBundle );

        // Finish events close the activity, for example after goToSplashScreen has logged out.
        viewModel.finishEvent.observe( this, noData -> finish() );
    }

    private void showToast (Integer stringId)
    {
        if( stringId != null ) UiUtils.showCenteredToast( getResources().getString(stringId ) );
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments )
    {
        // Labels of tracked destinations are logged as screen names; the arguments bundle is not
        // used.
        if( shouldTrackDestination( destination ) ) {
            AnalyticsManager.getInstance().logScreen( this, destination.getLabel() );
        }
    }

    protected void navigateFromBundle(Bundle bundle)
    {
        // A missing controller, a null bundle or a bundle without a screen id is reported as a
        // NullPointerException, and nothing navigates.
        if( navController == null || bundle == null || ! bundle.containsKey( "navigation_screen" ) ) {
            String navigateToLog = tag + "_navigateTo() navController or bundle is null, navController: " + navController + " bundle: " + bundle;
            viewModel.config.report(
                navigateToLog,
                new NullPointerException()
            );
            return;
        }
        // Looked up only to choose animations; when the graph has no such node this is null and
        // the fade animations are used.
        NavDestination desti = navController.getGraph().findNode( bundle.getInt( "navigation_screen" ));

        // Handling default navigation animations.
        NavOptions.Builder navigationBuilder = new NavOptions.Builder();
        // Activity destinations get slide animations; fragment destinations and unknown ids get
        // the fade set.
        if(desti  != null && desti.getNavigatorName().equals( "activity" ) ) {
            applyActivityAnimations(navigationBuilder);
        } else {
            navigationBuilder.setEnterAnim(R.anim.enter_anim_master_detail_fade_in);
            navigationBuilder.setExitAnim(R.anim.exit_anim_master_detail_fade_out);
            navigationBuilder.setPopEnterAnim(R.anim.pop_enter_anim_master_detail_fade_in);
            navigationBuilder.setPopExitAnim(R.anim.pop_exit_anim_master_detail_fade_out);
        }

        // navigate throws IllegalArgumentException when the id cannot be reached from the current
        // destination; that exception is caught and reported rather than propagated.
        try {
            // Handling to keep the current tab state when navigating to another screen from within the same bottom tab
            if ( bundle.containsKey("navigatedViaBottomBar") && bundle.getBoolean("navigatedViaBottomBar") && navController.getCurrentDestination() != null) {
                // Popping up to the current destination inclusively and launching single-top
                // replaces the current screen instead of stacking it, so switching via the bottom
                // bar does not grow the back stack.
                navigationBuilder.setPopUpTo(navController.getCurrentDestination().getId(), true);
                navigationBuilder.setLaunchSingleTop(true);
            }

            // The whole bundle, including the two routing keys and any serializable argument,
            // becomes the destination's arguments.
            navController.navigate(
                bundle.getInt("navigation_screen"),
                bundle,
                navigationBuilder.build()
            );

        } catch (IllegalArgumentException ex) {
            // The report names the current destination, or " null " when there is none.
            String postFix = "";
            if (navController != null && navController.getCurrentDestination() != null) {
                postFix = String.valueOf(navController.getCurrentDestination());
            }else{
                postFix = " null ";
            }
            String destiLog =
                tag + "_navigateTo() - something went wrong when navigating, currentDestination: "
                + postFix
                + " bundle: " + bundle;
                viewModel.config.report(
                    destiLog + ex.getMessage(),
                    new Throwable( ex )
            );
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The content view must be set before the nav host lookups below, which search the
        // inflated hierarchy.
        binding = DataBindingUtil.setContentView( this, getLayoutId() );
        // A ViewModelProvider scoped to this activity returns the same instance across
        // configuration changes.
        viewModel = new ViewModelProvider( this )
                .get( getViewModelClass() );

        // Hands the view model to the layout's binding variable; with the lifecycle owner set on
        // the next line, LiveData in layout expressions updates the views by itself.
        binding.setVariable( 47, viewModel );
        binding.setLifecycleOwner( this );

        // Both lookups depend on the layout containing nav_host_fragment; layouts without it leave
        // both fields null.
        navController =
                findViewById( R.id.nav_host_fragment ) != null
                ? Navigation.findNavController( this, R.id.nav_host_fragment)
                : null;
        navHostFragment = findViewById( R.id.nav_host_fragment ) != null
                ? getSupportFragmentManager().findFragmentById( R.id.nav_host_fragment )
                : null;
        if( navController != null ) navController.addOnDestinationChangedListener(this);

        // setupSystemUi reads viewModel, so the view model must exist before these calls;
        // observers are bound last.
        updateQuickSettingsTile();
        setupNavigationBar();
        setupSystemUi();
        bindNavigationObservers();
    }

    protected void handleBackPressed() {
        // Up navigation is used only while the nav host's child fragment back stack has entries;
        // an empty stack, or a missing nav host, finishes the activity.
        if (navController != null && navHostFragment != null && navHostFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
            navController.navigateUp();
        } else {
            finish();
        }
    }

    protected void setupNavigationBar() {
        // The navigation bar is recoloured to the bottom navigation background only in dark mode
        // on API 21 and later.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && ThemeManager.isDarkModeActive() ) {
            getWindow().setNavigationBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.bottom_nav_bg_color));
        }
    }

    protected void applyActivityAnimations(NavOptions.Builder navBuilder) {
        navBuilder.setEnterAnim(R.anim.enter_from_right);
        navBuilder.setExitAnim(R.anim.exit_to_left);
        navBuilder.setPopEnterAnim(R.anim.enter_from_left);
        navBuilder.setPopExitAnim(R.anim.exit_to_right);
    }

    protected void setupSystemUi()
    {
        if ( getWindow() != null ) {
            // Adds layout-stable and layout-fullscreen to the current flags so that content draws
            // behind the status bar.
            int systemFlags =
                    getWindow().
                            getDecorView().
                            getWindowSystemUiVisibility() |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // Black header text means a light header, so on API 23 and later the status bar icons
            // switch to their dark variant to stay visible.
            if (
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    viewModel.getHeaderTextColor() == Color.BLACK
                    ) {
                systemFlags = systemFlags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }

            getWindow().
                getDecorView().
                setSystemUiVisibility( systemFlags );

            // API 19 and 20 have no status bar colour call, so the bar is made translucent
            // instead; from Lollipop the flag is cleared and the bar is coloured transparent.
            if (
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
            ) {
                setTranslucentStatusBar(this, true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setTranslucentStatusBar(this, false);
                getWindow().setStatusBarColor( Color.TRANSPARENT );
            }
        }
    }
}
