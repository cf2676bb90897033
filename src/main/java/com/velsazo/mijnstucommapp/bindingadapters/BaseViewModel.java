/*
 * Shared view model state for the activities: loading, refreshing and connectivity flags as
 * LiveData, one-shot events that the base activity observes for navigation, toasts, keyboard and
 * finishing, and colour and dimension getters that switch between dark-mode and normal
 * configuration. Navigation methods pack a screen id, a bottom-bar flag and an optional
 * serializable argument into a Bundle and post it on navigationBundleEvent. Connectivity comes
 * from the NetworkMonitor singleton through an observer that is registered in the constructor and
 * removed in onCleared.
 */
package com.velsazo.mijnstucommapp.bindingadapters;

import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velsazo.mijnstucommapp.config.ConfigProviderColors;
import com.velsazo.mijnstucommapp.config.ConfigProviderDarkMode;
import com.velsazo.mijnstucommapp.config.ConfigProviderLogin;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.services.connectivity.NetworkMonitor;
import com.velsazo.mijnstucommapp.util.ErrorReporter;
import com.velsazo.mijnstucommapp.util.LogoutHelper;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.mijnstucommapp.util.ThemeManager;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

import java.io.Serializable;

public class BaseViewModel extends ViewModel
{
    protected final String tag = getClass().getSimpleName();

    public final MutableLiveData<Boolean> isLoading    = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isOnline = new MutableLiveData<>();

    protected final SingleLiveEvent<Object> dismissEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<Object> finishEvent  = new SingleLiveEvent<>();

    public final SingleLiveEvent<Integer> navigationIdEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object>  refreshEvent        = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object>  retryEvent        = new SingleLiveEvent<>();
    public final SingleLiveEvent<Bundle>  navigationBundleEvent = new SingleLiveEvent<>();

    public enum ErrorType { NO_INTERNET, NO_DATA, DONT_SHOW }

    /**
     * errorLogger is the same reporter as config, and loading is the same LiveData as isLoading,
     * so writes through either name are seen through both.
     */
    public final ErrorReporter config = ErrorReporter.INSTANCE;
    public final ErrorReporter errorLogger = config;
    public final MutableLiveData<Boolean> loading = isLoading;
    protected final ConfigProviderLogin loginConfig = new ConfigProviderLogin( config );
    protected final ConfigProviderColors colorsConfig = new ConfigProviderColors( config );
    protected final ConfigProviderDarkMode darkModeConfig = new ConfigProviderDarkMode( config );
    private final NetworkMonitor networkMonitor;

    public BaseViewModel()
    {
        networkMonitor = NetworkMonitor.getInstance();
        // observeForever has no lifecycle, so the singleton holds this observer until onCleared
        // removes it.
        networkMonitor.getConnectivity().observeForever(onlineObserver);
    }

    private Bundle buildBundle( int screenId, boolean isNavigatedViaBottomBar, String key, Serializable value )
    {
        Bundle bundle = new Bundle();
        // These keys match those read by BaseActivity.navigateFromBundle; navigateToScreen passes
        // a null key and value.
        bundle.putBoolean( "navigatedViaBottomBar", isNavigatedViaBottomBar );
        bundle.putSerializable( key, value );
        bundle.putInt( "navigation_screen", screenId);
        return bundle;
    }

    public void navigateToScreen( int screenId )
    {
        navigateWithArgs( screenId, false, null, null );
    }

    public void navigateToScreenAnimated( int screenId, boolean isNavigatedViaBottomBar )
    {
        navigateWithArgs( screenId, isNavigatedViaBottomBar, null, null );
    }

    public void navigateWithArgs( int screenId, boolean isNavigatedViaBottomBar, String key, Serializable value )
    {
        Bundle bundle = buildBundle( screenId, isNavigatedViaBottomBar, key, value );
        // setValue must be called on the main thread.
        navigationBundleEvent.setValue( bundle );
    }

    public void goBack()
    {
        // The activity maps this event to handleBackPressed, which navigates up or finishes.
        dismissEvent.call();
    }

    public void back()
    {
        goBack();
    }

    public void refresh()
    {
        refreshEvent.call();
    }


    protected void goToSplashScreen()
    {
        // Navigation and finishing happen only once LogoutHelper invokes the callback; the screen
        // event is posted before the finish event.
        LogoutHelper.logout( () -> {
            navigateToScreen( R.id.Splashscreen ); // Forward to splash screen
            finishEvent.call(); // Finish the current activity
        } );
    }

    public LiveData<Object> getNavigationEvents() {
        return dismissEvent;
    }


    public boolean isDarkMode()
    {
        return ThemeManager.isDarkModeActive();
    }

    public int getBottomNavigationIconColor()
    {
        return isDarkMode() ?
                darkModeConfig.getBottomNavigationItemIconColor() :
                colorsConfig.getBottomNavigationMenuItemIconColor();
    }

    @Override
    protected void onCleared()
    {
        super.onCleared();
        // Pairs with the constructor's observeForever; without this call the monitor would keep
        // the cleared view model reachable.
        NetworkMonitor.getInstance().getConnectivity().removeObserver(onlineObserver);
    }

    public int getHeaderBackgroundColor()
    {
        // Dark mode always uses a black header; otherwise the configured header colour is used.
        return isDarkMode() ?
                Color.BLACK :
                colorsConfig.getCustomHeaderBackgroundColor();
    }

    public int getPaddedDimension( int resId )
    {
        // Resource size plus navigation bar height; for example, a 16px dimension and a 48px bar
        // give 64px.
        return ResourcesUtils.getDimensionPixelSize( resId ) + UiUtils.getNavigationBarHeight();
    }
    public int getMarginDimension( int resId )
    {
        // The same sum using the status bar height, for views laid out under the fullscreen status
        // bar.
        return ResourcesUtils.getDimensionPixelSize( resId ) + UiUtils.getStatusBarHeight();
    }

    public int getIconColor()
    {
        return isDarkMode() ?
                darkModeConfig.getIconColor() :
                colorsConfig.getIconColor();
    }

    public int getPageIndicatorColor()
    {
        return isDarkMode() ?
                darkModeConfig.getPageIndexIndicatorColor() :
                colorsConfig.getPageIndexIndicatorColor();
    }

    public int getRefreshColor()
    {
        return isDarkMode() ?
                darkModeConfig.getSwipeToRefreshColor() :
                colorsConfig.getSwipeToRefreshIndicatorColor();
    }

    public int getTabIndicatorColor()
    {
        return isDarkMode() ?
                darkModeConfig.getTabIndexIndicatorColor() :
                colorsConfig.getTabIndexIndicatorColor();
    }

    public int getHeaderTextColor()
    {
        return isDarkMode() ?
                darkModeConfig.getCustomHeaderTextColor() :
                colorsConfig.getToolbarTextColor();
    }

    protected boolean isOffline() {
        // Unknown connectivity (null) counts as offline.
        return isOnline.getValue() == null || !isOnline.getValue();
    }

    private final androidx.lifecycle.Observer<Boolean> onlineObserver = online -> {
        // onBecameOnline fires only on a change from a known false to true; the first value after
        // construction, whose previous value is null, never triggers it.
        if (this.isOnline.getValue() != null && !this.isOnline.getValue() && Boolean.TRUE.equals(online)) {
            onBecameOnline();
        }

        this.isOnline.setValue(online);
    };

    /**
     * Hook for subclasses; it does nothing by default.
     */
    protected void onBecameOnline(){};
}
