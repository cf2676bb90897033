/*
 * Supplies the More menu. The item list and about-section items come from the menu config provider
 * and the version text from the environment, while click handlers turn into navigation, dialogs or
 * outgoing intents. storagePermissionTrigger is a one-shot event the fragment observes. The
 * fragment answers with onStoragePermissionGranted, which shares the app, or with
 * showPermissionsRequiredDialog.
 */
package com.velsazo.mijnstucommapp.controller.screens.moremenu;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.analytics.AnalyticsManager;
import com.velsazo.mijnstucommapp.config.ConfigProviderMenuItems;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginType;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.models.navigation.NavigationItem;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.util.BaseUtils;
import com.velsazo.mijnstucommapp.util.EnvironmentUtil;
import com.velsazo.mijnstucommapp.util.IntentUtils;
import com.velsazo.mijnstucommapp.util.PackageInfoUtils;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.studentapp.R;

import java.util.List;

public class MoreMenuViewModel extends BaseViewModel {

    public final MutableLiveData<List<NavigationItem>> menuItems = new MutableLiveData<>();
    public final SingleLiveEvent<Object> storagePermissionTrigger = new SingleLiveEvent<>();
    private ConfigProviderMenuItems configProvider = new ConfigProviderMenuItems();

    public final String appVersion;
    public final MoreMenuAboutSectionItems aboutSectionItems;

    public MoreMenuViewModel() {
        super();
        // menuItems is filled here and again by refreshMenuItems; LiveData.setValue must run on
        // the main thread.
        menuItems.setValue(configProvider.getMoreMenuItems());
        aboutSectionItems = configProvider.getMoreMenuAboutSectionItems();
        appVersion = EnvironmentUtil.getAppVersionDescription();
    }

    public String getItemCountText(NavigationItem item) {
        return String.valueOf(item.getCount());
    }

    public int getMenuItemIconResId(NavigationItem item) {
        int iconResId = ResourcesUtils.getDrawableResIdOrZero(item.getIcon());
        // Zero means the icon name matched no drawable; it is logged and still returned, so the
        // caller receives 0 as the resource id.
        if (iconResId == 0) {
            String message =  tag + "getMenuItemDrawableResId: Unable to retrieve drawable resource for menu item: " + item;
            config.logException(message, new Exception(message));
        }
        return iconResId;
    }

    public void showPermissionsRequiredDialog() {
        navigationIdEvent.setValue(R.string.dialog_permissions_required_message);
    }

    public void onStoragePermissionGranted() {
        IntentUtils.shareApp();
    }

    public void sendEmailSupport() {
        IntentUtils.sendEmail(configProvider.getEmailSupport());
    }

    public void openWebsite() {
        IntentUtils.openWebsite(ResourcesUtils.getString(R.string.velsazo_website));
    }

    public void showLogoutDialog() {
        DialogMessage dialog = new DialogMessage();

        // Offline, the dialog has only an OK button and no positive action, so logging out is not
        // offered; online, confirming runs goToSplashScreen.
        if (isOffline()) {
            dialog.setTitleId(R.string.error_no_internet);
            dialog.setDescriptionId(R.string.error_internet_required);
            dialog.setPositiveButtonTextId(R.string.dialog_ok);
        } else {
            dialog.setTitleId(R.string.dialog_logout_title);
            dialog.setDescriptionId(R.string.dialog_logout_message);
            dialog.setPositiveButtonTextId(R.string.dialog_logout_ok);
            dialog.setOnPositiveButtonRunnable(() -> goToSplashScreen());
            dialog.setNegativeButtonTextId(R.string.dialog_cancel);
        }

        // The dialog reaches the dialog destination under the "dialog_message" argument key.
        navigateWithArgs(R.id.action_More_to_DynamicDialog, false, "dialog_message", dialog);
    }

    public void onMenuItemClicked(NavigationItem menuItem) {
        // The item's class name is looked up as an id resource in this app's package;
        // getIdentifier returns 0 when no such id exists. Example: "Talent" resolves to
        // R.id.Talent, which a DEMO login swaps for R.id.TalentStart.
        int navigationId = BaseUtils.getResources().getIdentifier(menuItem.getClassName(), "id", PackageInfoUtils.getPackageName());
        if (navigationId != 0) {

            //Demo users are forwarded to the talent start screen instead.
            if (loginConfig.getLoginType() == LoginType.DEMO && navigationId == R.id.Talent) navigationId = R.id.TalentStart;

            navigateToScreenAnimated(navigationId, false);
        } else {
            // A name that resolves to no id opens the web mail URL when it is "WebMail" and is
            // logged as an error otherwise.
            if (menuItem.getClassName().equals("WebMail")) {
                IntentUtils.openWebsite(configProvider.getUrlWebMail());
            } else {
                String message = tag + "_onMenuItemClicked(): navigationitem: " + menuItem;
                config.logException(message, new IllegalStateException());
            }
        }
    }

    public void rateApp() {
        AnalyticsManager.getInstance().logEvent("rate_app");
        IntentUtils.openHomeWebsite();
    }

    public void refreshMenuItems() {
        menuItems.setValue(configProvider.getMoreMenuItems());
    }

    public void openSettings() {
        navigateToScreenAnimated(R.id.action_More_to_Settings, false);
    }

    public void logOut() {
        storagePermissionTrigger.call();
    }

    public boolean isMenuEmpty() {
        // A null list counts as not empty; only a loaded list with no items returns true.
        return menuItems.getValue() != null && menuItems.getValue().isEmpty();
    }
}
