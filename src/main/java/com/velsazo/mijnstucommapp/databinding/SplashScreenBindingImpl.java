/*
 * Binds a SplashScreenViewModel to the splash layout; the only bound value is the launch screen
 * color, which becomes the background of the logo image. setViewModel marks bit 0x1 dirty and
 * requests a rebind, and invalidateAll sets bit 0x2 to force a full pass. executeBindings reads
 * and clears the flags under the lock, then repaints when either bit is set.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velsazo.mijnstucommapp.controller.screens.splash_screen.SplashScreenViewModel;
import com.velsazo.studentapp.R;

public class SplashScreenBindingImpl extends SplashScreenBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.rl_login_root, 2);
        SplashScreenBindingImpl.sViewsWithIds.put(R.id.iv_splash_logo, 3);
    }

    public SplashScreenBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, SplashScreenBindingImpl.sIncludes, SplashScreenBindingImpl.sViewsWithIds));
    }

    private SplashScreenBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (RelativeLayout) bindings[2], (RelativeLayout) bindings[0]);
        this.dirtyFlags = -1L;
        // The tag only served to locate the view during mapBindings, so it is cleared afterwards.
        this.logoImage.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 47, the same id setViewModel announces, is accepted; any other id
        // returns false and leaves the binding unchanged.
        if (47 == variableId) {
            this.setViewModel((SplashScreenViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(final SplashScreenViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so there is no field change to
     * handle and no rebind is requested from here.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int launchScreenColor = 0;
        final SplashScreenViewModel viewModel = this.viewModel;
        // With no view model the color stays 0, which as an ARGB value is fully transparent, so
        // the logo gets a transparent background instead of keeping an old one.
        if ((dirtyFlags & 0x3L) != 0x0L && viewModel != null) {
            launchScreenColor = viewModel.getLaunchScreenColor();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            ViewBindingAdapter.setBackground(this.logoImage, Converters.convertColorToDrawable(launchScreenColor));
        }
    }
}
