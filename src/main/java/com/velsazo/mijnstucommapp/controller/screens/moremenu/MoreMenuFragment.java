/*
 * Shows the More menu as a list whose rows come from the view model, and handles the storage
 * permission the view model needs before sharing. When the view model fires
 * storagePermissionTrigger, the fragment checks or requests WRITE_EXTERNAL_STORAGE. It then
 * reports back through onStoragePermissionGranted or showPermissionsRequiredDialog. On view
 * creation it can also forward straight to another screen named in its arguments, then clears
 * those arguments.
 */
package com.velsazo.mijnstucommapp.controller.screens.moremenu;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.MoreMenuBinding;
import com.velsazo.mijnstucommapp.models.navigation.NavigationItem;
import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.studentapp.R;

import java.util.List;

/**
 * Shows the 'More' menu screen.
 */
public class MoreMenuFragment extends BaseFragment<MoreMenuBinding, MoreMenuViewModel> {

    private void observePermissionRequests() {
        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so a recreated view registers it once more in onViewCreated.
        viewModel.storagePermissionTrigger.observe(getViewLifecycleOwner(), ignored -> requestStoragePermission());
    }

    /**
     * Shares the app if the storage permission is granted, otherwise requests that permission.
     */
    private void requestStoragePermission() {
        if (getContext() != null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            viewModel.onStoragePermissionGranted();
        } else {
            // Request code 2391 is the only one onRequestPermissionsResult acts on; a null context
            // also lands here and asks for the permission.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2391);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == 2391) {
            // Only the first entry is checked, matching the single permission requested; an empty
            // result, as when the request is interrupted, counts as denied.
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.onStoragePermissionGranted();
            } else {
                viewModel.showPermissionsRequiredDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the items from the config provider on every resume, so returning to this screen
        // shows the menu as currently configured.
        viewModel.refreshMenuItems();
    }

    private void clearNavigationArguments() {
        if (getArguments() != null) {
            getArguments().remove("navigatedViaBottomBar");
            getArguments().remove("navigation_screen");
        }
    }

    private void setupMenuList() {

        BindingListAdapter adapter = new BindingListAdapter<>(R.layout.menu_more_list_item);
        adapter.setExtraBinding(47, viewModel);
        binding.list.setAdapter(adapter);
        // With nested scrolling off, the enclosing scrolling layout moves the list together with
        // the rest of the screen.
        binding.list.setNestedScrollingEnabled(false);

    }

    public static void setMenuItems(RecyclerView list, List<NavigationItem> navigationItems) {
        // Null or empty lists are ignored and the rows already shown stay; the cast relies on the
        // adapter installed by setupMenuList.
        if (list.getAdapter() != null && navigationItems != null && !navigationItems.isEmpty()) {
            ((BindingListAdapter) list.getAdapter()).setItems(navigationItems);
        }
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Lifecycle callbacks.
    //-----------------------------------------------------------------------------------------------------------------

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observePermissionRequests();
        setupMenuList();

        Bundle args = getArguments();
        if (args != null && args.getInt("navigation_screen", -1) != -1) {
            //Navigation arguments were passed in, so navigate to that screen now.
            args.putBoolean("navigatedViaBottomBar", false);
            this.navigateToScreen(args);
            // Removing the keys means a later onViewCreated finds no navigation_screen (getInt
            // then returns -1) and does not navigate again.
            clearNavigationArguments();
        }
        binding.setVariable(27, (Runnable) viewModel::openWebsite);
        binding.setVariable(22, viewModel.aboutSectionItems);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.more_menu_fragment;
    }

}
