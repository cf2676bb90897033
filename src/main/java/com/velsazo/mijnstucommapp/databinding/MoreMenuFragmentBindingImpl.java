/*
 * Binds the more-menu screen to a MoreMenuViewModel, a MoreMenuAboutSectionItems visibility state
 * and a header-action Runnable. Each setter stores its variable and marks one dirty bit, and the
 * menuItems LiveData marks another through local field id 1. executeBindings clears the bits under
 * the lock and derives visibilities, a margin and texts only for the sections the bits touch. It
 * applies them to the header, cards, version texts, list and the two included layouts. Five
 * indexed listeners route header icons and text clicks into onClick2 and execute, which call the
 * view model only when one is set.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuAboutSectionItems;
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuFragment;
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.models.navigation.NavigationItem;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.studentapp.R;

import java.util.List;

/**
 * Implements both handler interfaces so the indexed click listeners and runnables made in the
 * constructor call back here with their source id.
 */
public class MoreMenuFragmentBindingImpl extends MoreMenuBinding implements IndexedClickListener.ClickHandler, IndexedRunnable.RunHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The scroll view has id nsvwth_more_menu and is stored in slot 13 by that id. Unlike the
     * tagged views, it is never cleared with setTag(null).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final LinearLayout mboundView7;
    /**
     * Binding of the included about-card header. Lifecycle owner, invalidation, pending checks and
     * execution are forwarded to it.
     */
    @Nullable
    private final MoreMenuAboutCardHeaderBinding mboundView11;
    /**
     * Listener source ids: 1 is the header left icon (openSettings), 2 the header right icon
     * (showLogoutDialog), 3 version (rateApp), 4 footerText (logOut) and 5 versionText
     * (sendEmailSupport).
     */
    @NonNull
    private final View.OnClickListener mCallback18;
    @NonNull
    private final View.OnClickListener mCallback16;
    private final Runnable mRunnable1;
    @NonNull
    private final View.OnClickListener mCallback17;
    private final Runnable mRunnable2;
    /**
     * Bit 0x1 is the footer binding, 0x2 menuItems, 0x4 visibility state, 0x8 header action, 0x10
     * view model and 0x20 full rebind. It starts at -1 and is reset to 0x20 by invalidateAll in
     * the constructor; every access holds the lock.
     */
    private long mDirtyFlags = -1L;

    public MoreMenuFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array. Slots 11 and 12 hold the included bindings and slot
        // 13 holds the id-mapped scroll view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MoreMenuFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to super is the number of local observable field ids (0 for the footer, 1
        // for menuItems) that onFieldChange handles.
        super(bindingComponent, root, 2
        , (CustomHeader) bindings[1]
        , (TextView) bindings[10]
        , (CardView) bindings[6]
        , (CardView) bindings[4]
        , (NestedScrollViewWithTransparentHeader) bindings[13]
        , (TextView) bindings[8]
        , (RecyclerView) bindings[5]
        , (ActionHeaderBinding) bindings[12]
        , (TextView) bindings[9]
        );
        this.header.setTag(null);
        this.versionText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView11 = (MoreMenuAboutCardHeaderBinding) bindings[11];
        setContainedBinding(this.mboundView11);

        this.aboutCard.setTag(null);
        this.menuCard.setTag(null);
        this.version.setTag(null);
        this.list.setTag(null);
        this.footerText.setTag(null);

        setRootTag(root);
        // listeners
        mCallback18 = new IndexedClickListener(this, 5);
        mCallback16 = new IndexedClickListener(this, 3);
        mRunnable1 = new IndexedRunnable(this, 1);
        mCallback17 = new IndexedClickListener(this, 4);
        mRunnable2 = new IndexedRunnable(this, 2);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The layout in slot 2 includes footer_layout_credits (its binding goes to slot 12, the
        // footer). The layout in slot 7 includes more_menu_about_card_header (slot 11).
        sIncludes.setIncludes(2
                , new String[]{"footer_layout_credits"}
                , new int[]{12}
                , new int[]{R.layout.footer_layout_credits});
        sIncludes.setIncludes(7
                , new String[]{"more_menu_about_card_header"}
                , new int[]{11}
                , new int[]{R.layout.more_menu_about_card_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsvwth_more_menu, 13);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first, then each included binding in turn. The first one with
        // pending work ends the check.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 is enough because every mask tested in executeBindings (0x24, 0x32,
            // 0x30, 0x20, 0x28) contains it.
            mDirtyFlags = 32L;
        }
        mboundView11.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the footer binding and id 1 is the menuItems LiveData registered in
        // executeBindings. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((ActionHeaderBinding) object, fieldId);
            case 1 :
                return onChangeNavigationItems((androidx.lifecycle.MutableLiveData<List<NavigationItem>>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for "all properties"
    private boolean onChangeFooter(ActionHeaderBinding Footer, int fieldId) {
        // Only fieldId 0 marks the bit. Returning true makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationItems(androidx.lifecycle.MutableLiveData<List<NavigationItem>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner so their LiveData is observed with the same
        // lifecycle.
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Generated variable ids: 22 is visibilityState, 27 headerAction and 47 viewModel. Any
        // other id returns false.
        if (22 == variableId) {
            setVisibilityState((MoreMenuAboutSectionItems) variable);
        }
        else if (27 == variableId) {
            setHeaderAction((Runnable) variable);
        }
        else if (47 == variableId) {
            setViewModel((MoreMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVisibilityState(@Nullable MoreMenuAboutSectionItems VisibilityState) {
        // The visibility state is kept in the inherited handler field, and executeBindings reads
        // it back from there.
        this.handler = VisibilityState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setHeaderAction(@Nullable Runnable HeaderAction) {
        // The header action is kept in the inherited onBack field and is applied to the footer's
        // click, not to the header.
        this.onBack = HeaderAction;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MoreMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // Click sources 3, 4 and 5 each null-check the view model before calling it, so clicks
        // before a view model is set do nothing.
        switch(sourceId) {
            case 3: {
                // listener source: 3
                MoreMenuViewModel mViewModel7 = this.mViewModel;
                boolean viewModelFlag7 = mViewModel7 != null;
                if (viewModelFlag7) {
                    mViewModel7.rateApp();
                }
                break;
            }
            case 5: {
                // listener source: 5
                MoreMenuViewModel mViewModel9 = this.mViewModel;
                boolean viewModelFlag9 = mViewModel9 != null;
                if (viewModelFlag9) {
                    mViewModel9.sendEmailSupport();
                }
                break;
            }
            case 4: {
                // listener source: 4
                MoreMenuViewModel mViewModel8 = this.mViewModel;
                boolean viewModelFlag8 = mViewModel8 != null;
                if (viewModelFlag8) {
                    mViewModel8.logOut();
                }
                break;
            }
        }
    }

    @Override
    public final void execute(int sourceId) {
        // Runnable sources 1 and 2 come from the header's left and right icons. Like the clicks,
        // they do nothing without a view model.
        switch(sourceId) {
            case 1: {
                // listener source: 1
                MoreMenuViewModel mViewModel5 = this.mViewModel;
                boolean viewModelFlag5 = mViewModel5 != null;
                if (viewModelFlag5) {
                    mViewModel5.openSettings();
                }
                break;
            }
            case 2: {
                // listener source: 2
                MoreMenuViewModel mViewModel6 = this.mViewModel;
                boolean viewModelFlag6 = mViewModel6 != null;
                if (viewModelFlag6) {
                    mViewModel6.showLogoutDialog();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Each variable is read from its field once, so the whole pass works from one set of
        // values even if a setter runs meanwhile.
        MoreMenuAboutSectionItems visibilityState = handler;
        Runnable headerAction = onBack;
        MoreMenuViewModel viewModel = mViewModel;
        int footerTextVisibility;
        int versionVisibility;
        int versionTextVisibility;
        int aboutCardVisibility;

        if ((dirtyFlags & 0x24L) != 0) {
            boolean footerTextVisible;
            boolean versionVisible;
            boolean versionTextVisible;
            boolean aboutCardVisible;
            // A null visibility state hides all four about-section views. Otherwise each flag maps
            // straight to VISIBLE or GONE.
            if (visibilityState != null) {
                footerTextVisible = visibilityState.footerTextVisible;
                versionVisible = visibilityState.versionVisible;
                versionTextVisible = visibilityState.versionTextVisible;
                aboutCardVisible = visibilityState.isAboutCardVisible();
            } else {
                aboutCardVisible = false;
                versionVisible = false;
                versionTextVisible = false;
                footerTextVisible = false;
            }
            dirtyFlags |= footerTextVisible ? 0x8000L : 0x4000L;
            dirtyFlags |= versionVisible ? 0x20000L : 0x10000L;
            dirtyFlags |= versionTextVisible ? 0x800L : 0x400L;
            dirtyFlags |= aboutCardVisible ? 0x80L : 0x40L;

            footerTextVisibility = footerTextVisible ? View.VISIBLE : View.GONE;
            versionVisibility = versionVisible ? View.VISIBLE : View.GONE;
            versionTextVisibility = versionTextVisible ? View.VISIBLE : View.GONE;
            aboutCardVisibility = aboutCardVisible ? View.VISIBLE : View.GONE;
        } else {
            aboutCardVisibility = 0;
            versionVisibility = 0;
            footerTextVisibility = 0;
            versionTextVisibility = 0;
        }

        String viewModelAppVersion;
        int headerOverlayHeight;
        int viewModelIconColor;
        List<NavigationItem> viewModelMenuItems;
        float aboutCardTopMargin;
        int menuCardVisibility;
        // 0x32 re-reads menuItems on a LiveData change, a new view model or a full rebind. The
        // inner 0x30 test recomputes view-model-derived values only when the view model itself may
        // have changed.
        if ((dirtyFlags & 0x32L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                boolean isMenuEmptyFlag;
                if (viewModel != null) {
                    headerOverlayHeight = viewModel.getMarginDimension(R.dimen.header_large_transparent_header_overlay);
                    viewModelIconColor = viewModel.getIconColor();
                    viewModelAppVersion = viewModel.appVersion;
                    isMenuEmptyFlag = viewModel.isMenuEmpty();
                } else {
                    viewModelAppVersion = null;
                    headerOverlayHeight = 0;
                    viewModelIconColor = 0;
                    isMenuEmptyFlag = false;
                }
                // Example: isMenuEmpty true hides the menu card and gives the about card a zero_dp
                // top margin. False, or a null view model, keeps the menu card VISIBLE with
                // vertical_margin_between_cards above the about card.
                dirtyFlags |= isMenuEmptyFlag ? (0x200L | 0x2000L) : (0x100L | 0x1000L);

                aboutCardTopMargin = isMenuEmptyFlag ? aboutCard.getResources().getDimension(R.dimen.zero_dp)
                        : aboutCard.getResources().getDimension(R.dimen.vertical_margin_between_cards);
                menuCardVisibility = isMenuEmptyFlag ? View.GONE : View.VISIBLE;
            } else {
                // These zeros are never applied: the block that uses them also requires 0x30,
                // which is not set on this path.
                viewModelAppVersion = null;
                headerOverlayHeight = 0;
                aboutCardTopMargin = 0.0F;
                menuCardVisibility = 0;
                viewModelIconColor = 0;
            }

            // read viewModel.menuItems
            LiveData<List<NavigationItem>> viewModelMenuItemsLiveData = (viewModel != null) ? viewModel.menuItems : null;
            // Moves the id-1 observer onto the current view model's menuItems LiveData, or drops
            // it when the view model is null.
            updateLiveDataRegistration(1, viewModelMenuItemsLiveData);
            viewModelMenuItems = (viewModelMenuItemsLiveData != null) ? viewModelMenuItemsLiveData.getValue() : null;
        } else {
            aboutCardTopMargin = 0.0F;
            viewModelMenuItems = null;
            menuCardVisibility = 0;
            viewModelAppVersion = null;
            headerOverlayHeight = 0;
            viewModelIconColor = 0;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // One-time setup on a full rebind: header icon clicks and descriptions, text click
            // listeners and the about header's fixed icon and title do not depend on any variable.
            CustomHeader.bindLeftIconClick(this.header, this.mRunnable1);
            CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_settings);
            CustomHeader.bindRightIconClick(this.header, this.mRunnable2);
            CustomHeader.bindRightIconDescription(this.header, R.string.access_content_description_icon_logout);
            this.versionText.setOnClickListener(this.mCallback18);
            this.mboundView11.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_status));
            this.mboundView11.setTitle(getRoot().getResources().getString(R.string.module_v2_settings_section_about));
            this.version.setOnClickListener(this.mCallback16);
            this.footerText.setOnClickListener(this.mCallback17);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Applied only when the visibility state changed or on a full rebind, using the values
            // derived at the top.
            this.versionText.setVisibility(versionTextVisibility);
            this.aboutCard.setVisibility(aboutCardVisibility);
            this.version.setVisibility(versionVisibility);
            this.footerText.setVisibility(footerTextVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setHeight(this.mboundView3, headerOverlayHeight);
            this.mboundView11.setBadgeCount(viewModelIconColor);
            // The margin is the float returned by getDimension for the chosen dimension resource.
            BindingAdapters.setTopMargin(this.aboutCard, aboutCardTopMargin);
            this.menuCard.setVisibility(menuCardVisibility);
            // The footer title shows the view model's appVersion, or null when there is no view
            // model.
            this.footer.setTitle(viewModelAppVersion);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            MoreMenuFragment.setMenuItems(this.list, viewModelMenuItems);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Re-applied on a new header action or a full rebind; a null action is passed through
            // as it stands.
            this.footer.setOnClick(headerAction);
        }
        // Flushes both included bindings in the same pass, after their properties were set above.
        ViewDataBinding.executeBindingsOn(this.mboundView11);
        ViewDataBinding.executeBindingsOn(this.footer);
    }
}
