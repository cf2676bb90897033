/*
 * Serves as the base for data-bound screens. A subclass names its layout and its binding and view
 * model types. onCreateView then inflates the layout, obtains the view model, binds it, and wires
 * its LiveData events to activity actions: going back, finishing, showing a toast, toggling the
 * keyboard, blocking touches and navigating. The arguments bundle is the shared input: it supplies
 * the content item id, a notification type that is logged once, and a bottom-bar flag that seeds
 * isRefreshing.
 */
package com.velsazo.mijnstucommapp.bindingadapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.velsazo.mijnstucommapp.analytics.AnalyticsManager;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.util.UiUtils;

import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    public final String tag = this.getClass().getSimpleName();
    protected B binding;
    protected VM viewModel;

    /**
     * @return a unique view layout ID, P.S. must be defined in child classes.
     */
    protected abstract int getLayoutId();

    /**
     * A value of -1 counts as "no id", so null is returned when there are no arguments, the key is
     * absent or it holds -1; an argument of 12 gives 12.
     */
    protected Integer getContentItemId() {
        if (getArguments() != null && (getArguments().containsKey("content_item_id"))) {
            int contentItemId = getArguments().getInt("content_item_id");
            if (contentItemId != -1) {
                return contentItemId;
            }
        }
        return null;
    }

    /**
     * The method to create ViewModel provider for the current view.
     *
     * @return ViewModel provider for current view.
     */
    protected ViewModelProvider createViewModelProvider() {
        // Subclasses can override this to get the view model from another owner; by default it is
        // scoped to this fragment.
        return new ViewModelProvider(this);
    }

    /**
     * Uses the same test as getContentItemId, so it is true exactly when that method returns
     * non-null.
     */
    protected boolean hasContentItemId() {
        if (getArguments() != null && (getArguments().containsKey("content_item_id"))) {
            int contentItemId = getArguments().getInt("content_item_id");
            return (contentItemId != -1);
        }
        return false;
    }

    /**
     * Inflates the layout, binds the ViewModel to it and starts observing the ViewModel.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // The view model must exist before observeViewModel and handleIncomingIntent run, since
        // both read its fields.
        viewModel = createViewModelProvider().get(getViewModelClass());
        // 47 is the binding variable id of the view model
        binding.setVariable(47, viewModel);
        binding.setLifecycleOwner(this);
        observeViewModel();
        trackNotificationOpened();
        handleIncomingIntent();

        /*
         * Calling retainInstance will retain the fragment (the Java object being used to build our fragments) during
         * a configuration change such as rotation, but the associated view or fragment layout still gets destroyed
         * as usual.
         */
        setRetainInstance(true);
        return binding.getRoot();
    }

    private void handleIncomingIntent() {
        boolean navigatedViaBottomBar = false;
        if (getArguments() != null) {
            // A missing key reads as false, so isRefreshing starts false unless the caller marked
            // the navigation as coming from the bottom bar.
            navigatedViaBottomBar = getArguments().getBoolean("navigatedViaBottomBar", false);
        } else {
            final String message = tag + "_handleIncomingIntent: Unable to determine whether fragment is navigated to via bottom bar or not. Should never happen. Setting default value to false for now. Probably check Navigation.";
            viewModel.config.report(message, new java.lang.IllegalStateException(message));
        }
        // The value reaches handleNavigationChanged through the isRefreshing observer, which may
        // switch the selected bottom bar item.
        viewModel.isRefreshing.setValue(navigatedViaBottomBar);
    }

    /**
     * A marker key is stored after logging, so the event is logged once per arguments bundle even
     * when the retained fragment recreates its view.
     */
    private void trackNotificationOpened() {
        // Nothing is logged and no marker is written unless the arguments carry notification_type.
        if (getArguments() != null && getArguments().containsKey("notification_type")
                && !getArguments().getBoolean("notification_opened_logged", false)) {
            int notificationType = getArguments().getInt("notification_type");
            Bundle params = new Bundle();
            params.putInt("type", notificationType);
            AnalyticsManager.getInstance().logEventWithParams("notification_opened", params);
            getArguments().putBoolean("notification_opened_logged", true);
        }
    }

    /**
     * Method to retrieve ViewModel class for this view.
     *
     * @return ViewModel class of current view
     */
    private Class<VM> getViewModelClass() {
        // Index 1 is the VM argument (index 0 is B). The cast requires the subclass to extend
        // BaseFragment directly with concrete type arguments; otherwise getGenericSuperclass is
        // not a ParameterizedType and a ClassCastException is thrown.
        @SuppressWarnings("unchecked") final Class<VM> viewModelClass = (Class<VM>)
                ((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[1];
        return viewModelClass;
    }

    private void observeViewModel() {
        // All observers use the view lifecycle owner, so they go away with the view and are added
        // again on the next onCreateView of the retained fragment.
        viewModel.getNavigationEvents().observe(getViewLifecycleOwner(), aVoid -> navigateBack());
        viewModel.navigationIdEvent.observe(getViewLifecycleOwner(), this::showMessage);
        // While isLoading is true, touches on the whole window are blocked.
        viewModel.isLoading.observe(getViewLifecycleOwner(), this::setTouchBlocked);
        viewModel.retryEvent.observe(getViewLifecycleOwner(), aVoid -> UiUtils.toggleKeyboard(getActivity()));
        viewModel.refreshEvent.observe(getViewLifecycleOwner(), aVoid -> UiUtils.hideKeyboard(getActivity()));
        viewModel.navigationBundleEvent.observe(getViewLifecycleOwner(), this::navigateToScreen);
        viewModel.finishEvent.observe(getViewLifecycleOwner(), aVoid -> closeActivity());
        viewModel.isRefreshing.observe(getViewLifecycleOwner(), this::handleNavigationChanged);
    }

    private void handleNavigationChanged(Boolean aBoolean) {
        if (getArguments() != null) {
            // getInt yields 0 when the key is absent, so 0 means "not opened from a notification";
            // notification_type 3 with isRefreshing false selects the More item.
            int navigationType = getArguments().getInt("notification_type");
            if (navigationType != 0 && Boolean.FALSE.equals(aBoolean)  && getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity)getActivity()).selectMoreItem();
            }
            // This check is independent of the first one, so when both hold, both items are
            // selected, the dashboard last.
            if (getArguments().getBoolean("keyNavigatedFromDashboard", false) && getActivity() != null
                    && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).selectDashboardItem();
            }
        }
    }

    private void closeActivity() {
        if (getActivity() != null) getActivity().finish();
    }

    private void navigateBack() {
        if (getActivity() != null) getActivity().onBackPressed();
    }

    /**
     * Navigates to the screen given in the bundle, unless it is already the current destination.
     */
    protected void navigateToScreen(Bundle bundle) {
        // The host must be a BaseActivity or the cast throws. A null controller is only reported.
        // Navigation is skipped when the current destination id already equals the bundle's
        // navigation_screen value (0 if absent), so a repeated event does not push the same screen
        // again.
        if (getActivity() != null && ((BaseActivity) getActivity()).navController == null) {
            final String message = tag + "_navigateToScreen: Navigation controller is not available.";
            viewModel.config.report(message, new java.lang.IllegalStateException(message));
        } else if (getActivity() != null && ((BaseActivity) getActivity()).navController.getCurrentDestination() != null && !(((BaseActivity) getActivity()).navController.getCurrentDestination().getId() == bundle.getInt("navigation_screen"))) {
            ((BaseActivity) getActivity()).navigateFromBundle(bundle);
        }
    }

    protected void showMessage(Integer message) {
        // message is a string resource id; nothing is shown for null or when the fragment has no
        // context.
        if (getContext() != null && (message != null)) {
            UiUtils.showCenteredToast(getResources().getString(message));
        }
    }

    private void setTouchBlocked(boolean blockTouches) {
        if (getActivity() != null) {
            if (blockTouches) {
                // FLAG_NOT_TOUCHABLE makes the window ignore touch input; clearing it on a false
                // value restores input.
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } else {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }
}
