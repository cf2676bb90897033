/*
 * Binds a talent Match and a TalentDetailViewModel to a detail screen. The screen has a header,
 * company logo, name, city and title, three included icon buttons for apply, phone and mail, and
 * two tab subviews for function and company details. The view model supplies the selected tab as
 * LiveData, which is observed so that changing it toggles which subview is visible. The view model
 * also decides which contact buttons appear, the tab indicator color, a spacer height and a
 * company logo drawable. Button taps reach execute through IndexedRunnable indexes and are
 * forwarded to the view model. Child bindings are invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.talent.detail.TalentDetailViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.models.talent.Company;
import com.velsazo.mijnstucommapp.models.talent.CompanyLocation;
import com.velsazo.mijnstucommapp.models.talent.Match;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.studentapp.R;

public class TalentDetailBindingImpl extends TalentDetailBinding implements IndexedRunnable.RunHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    private final CustomHeader header;
    private final LinearLayout contentLayout;
    private final TalentDetailSubviewTabFunctionBinding tabFunctionBinding;
    private final TalentDetailSubviewTabCompanyBaseBinding tabCompanyBinding;
    private final Runnable phoneCallback;
    private final Runnable mailCallback;
    private final Runnable backCallback;
    private final Runnable applyCallback;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(17)).setIncludes(3, new String[] { "button_with_icon", "button_with_icon", "button_with_icon", "talent_detail_subview_tab_function", "talent_detail_subview_tab_company" }, new int[] { 9, 10, 11, 12, 13 }, new int[] { R.layout.button_with_icon, R.layout.button_with_icon, R.layout.button_with_icon, R.layout.talent_detail_subview_tab_function, R.layout.talent_detail_subview_tab_company });
        (sViewsWithIds = new SparseIntArray()).put(R.id.talent_detail_nested_scrollview, 14);
        // The nested scroll view and both tab items are found by id into slots 14 to 16, not by
        // binding tag.
        TalentDetailBindingImpl.sViewsWithIds.put(R.id.ti_talent_detail_function, 15);
        TalentDetailBindingImpl.sViewsWithIds.put(R.id.ti_talent_detail_company, 16);
    }

    public TalentDetailBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, TalentDetailBindingImpl.sIncludes, TalentDetailBindingImpl.sViewsWithIds));
    }

    private TalentDetailBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 4 gives onFieldChange ids 0 for the selected-tab LiveData and 1 to 3
        // for the included button bindings.
        super(bindingComponent, root, 4, (ItemBinding) bindings[11], (ItemBinding) bindings[10], (ItemBinding) bindings[9], (NestedScrollViewWithTransparentHeader) bindings[14], (TextView) bindings[7], (ImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TabItem) bindings[16], (TabItem) bindings[15], (TabLayout) bindings[8], (View) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.header = (CustomHeader) bindings[1];
        this.header.setTag((Object) null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag((Object) null);
        // Registering each tab subview as a contained binding routes its rebind requests through
        // this binding.
        setContainedBinding(this.tabFunctionBinding = (TalentDetailSubviewTabFunctionBinding) bindings[12]);
        setContainedBinding(this.tabCompanyBinding = (TalentDetailSubviewTabCompanyBaseBinding) bindings[13]);
        this.cityView.setTag((Object) null);
        this.logoView.setTag((Object) null);
        this.companyNameView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.tabLayout.setTag((Object) null);
        this.spacerView.setTag((Object) null);
        this.setRootTag(root);
        // Each callback's index selects its branch in execute: 1 back, 2 apply, 3 phone, 4 mail.
        this.phoneCallback = (Runnable) new IndexedRunnable(this, 3);
        this.mailCallback = (Runnable) new IndexedRunnable(this, 4);
        this.backCallback = (Runnable) new IndexedRunnable(this, 1);
        this.applyCallback = (Runnable) new IndexedRunnable(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in any child binding counts too, since executeBindings runs the children as
        // part of this binding's pass.
        if (this.applyButton.hasPendingBindings()) {
            return true;
        }
        if (this.phoneButton.hasPendingBindings()) {
            return true;
        }
        if (this.mailButton.hasPendingBindings()) {
            return true;
        }
        if (this.tabFunctionBinding.hasPendingBindings()) {
            return true;
        }
        if (this.tabCompanyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is the 0x40 full-rebind bit; the children are invalidated as well so the whole
            // tree is rebound in one pass.
            this.dirtyFlags = 64L;
        }
        this.applyButton.invalidateAll();
        this.phoneButton.invalidateAll();
        this.mailButton.invalidateAll();
        this.tabFunctionBinding.invalidateAll();
        this.tabCompanyBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only a change to the whole observed object (fieldId 0) marks a bit dirty; any other
        // field id, or a local field id above 3, is ignored and returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0: {
                return this.onChangeLiveData((LiveData<Integer>) object, fieldId);
            }
            case 1: {
                return this.onChangePhoneButton((ItemBinding)object, fieldId);
            }
            case 2: {
                return this.onChangeApplyButton((ItemBinding)object, fieldId);
            }
            case 3: {
                return this.onChangeMailButton((ItemBinding)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Bit 0x1 makes executeBindings re-read the selected tab and switch the tab subview
     * visibility.
     */
    private boolean onChangeLiveData(final LiveData<Integer> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bits 0x2, 0x4 and 0x8 mark the phone, apply and mail button bindings as changed, which also
     * makes hasPendingBindings return true until the next pass.
     */
    private boolean onChangePhoneButton(final ItemBinding itemBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeApplyButton(final ItemBinding itemBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMailButton(final ItemBinding itemBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The children get the same lifecycle owner, so their LiveData observers follow this
        // screen's lifecycle; the owner here also lets the selected-tab LiveData be observed.
        super.setLifecycleOwner(lifecycleOwner);
        this.applyButton.setLifecycleOwner(lifecycleOwner);
        this.phoneButton.setLifecycleOwner(lifecycleOwner);
        this.mailButton.setLifecycleOwner(lifecycleOwner);
        this.tabFunctionBinding.setLifecycleOwner(lifecycleOwner);
        this.tabCompanyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, Object variable) {
        boolean variableSet;
        // Id 20 sets the match and 47 the view model; other ids return false.
        if (20 == variableId) {
            this.setMatch((Match)variable);
            variableSet = true;
        }
        else if (47 == variableId) {
            this.setViewModel((TalentDetailViewModel)variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMatch(final Match item) {
        this.item = item;
        synchronized (this) {
            // 0x10 makes executeBindings recompute the match texts, the logo and the match handed
            // to both tab subviews.
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    public void setViewModel(final TalentDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 triggers everything that reads the view model: the tab LiveData, contact
            // buttons, indicator color, spacer and logo drawable.
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void execute(final int index) {
        // Called by IndexedRunnable with the index given at construction; each branch does nothing
        // when the variables it needs are null.
        switch (index) {
            case 1: {
                final BaseViewModel viewModel = this.viewModel;
                final boolean viewModelNotNull1 = viewModel != null;
                if (viewModelNotNull1) {
                    viewModel.goBack();
                    break;
                }
                break;
            }
            case 2: {
                final Match match = this.item;
                final TalentDetailViewModel viewModel2 = this.viewModel;
                final boolean viewModelNotNull2 = viewModel2 != null;
                final boolean matchNotNull1 = match != null;
                // Apply needs both the view model and the match, whose apply url is passed on.
                if (viewModelNotNull2 && matchNotNull1) {
                    viewModel2.onWebsiteClicked(match.getApplyUrl());
                    break;
                }
                break;
            }
            case 3: {
                final TalentDetailViewModel viewModel = this.viewModel;
                final boolean viewModelNotNull1 = viewModel != null;
                if (viewModelNotNull1) {
                    viewModel.onCallMeClicked();
                    break;
                }
                break;
            }
            case 4: {
                final TalentDetailViewModel viewModel = this.viewModel;
                final boolean viewModelNotNull1 = viewModel != null;
                if (viewModelNotNull1) {
                    viewModel.showEmailMeDialog();
                    break;
                }
                break;
            }
        }
    }

    // Dirty flag bits: 0x1 selected tab, 0x2-0x8 included buttons, 0x10 match, 0x20 view model, 0x40 full rebind
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are taken and cleared under the lock, so changes arriving during this pass set
            // fresh bits and cause another rebind.
            this.dirtyFlags = 0L;
        }
        final Match match = this.item;
        final TalentDetailViewModel viewModel = this.viewModel;
        String logoUrl = null;
        String city = null;
        String companyName = null;
        String title = null;
        Drawable companyLogo = null;
        int mailVisibility = 0;
        int phoneVisibility = 0;
        int applyVisibility = 0;
        int indicatorColor = 0;
        int contactSpacerHeight = 0;
        int tabCompanyVisibility = 0;
        int tabFunctionVisibility = 0;
        // 0x70 covers match, view model and full rebind. The logo url is needed whenever the logo
        // is redrawn, while name, city and title depend on the match alone and so use 0x50.
        if ((dirtyFlags & 0x70L) != 0x0L) {
            Company company = null;
            if (match != null) {
                company = match.getCompany();
            }
            if (company != null) {
                logoUrl = company.getLogoUrl();
            }
            if ((dirtyFlags & 0x50L) != 0x0L) {
                CompanyLocation location = null;
                if (company != null) {
                    location = company.getLocation();
                    companyName = company.getName();
                }
                if (location != null) {
                    city = location.getCity();
                }
            }
            if ((dirtyFlags & 0x50L) != 0x0L && match != null) {
                title = match.getTitle();
            }
        }
        if ((dirtyFlags & 0x71L) != 0x0L) {
            // 0x61: a tab selection change, a new view model or a full rebind all require
            // re-reading the LiveData.
            if ((dirtyFlags & 0x61L) != 0x0L) {
                LiveData<Integer> tabSelection = null;
                if (viewModel != null) {
                    tabSelection = viewModel.getSelectedTab();
                }
                // Observes the LiveData as local field 0, so a new value comes back through
                // onFieldChange; passing null drops any earlier registration.
                this.updateLiveDataRegistration(0, tabSelection);
                final Integer selectedTab = (tabSelection != null) ? tabSelection.getValue() : null;
                // safeUnbox turns null into 0, so with no view model or no value the function tab
                // shows. Example: value 1 makes company VISIBLE (0) and function GONE (8); value 2
                // hides both.
                final int intValue = ViewDataBinding.safeUnbox(selectedTab);
                final boolean isFunctionTab = intValue == 0;
                final boolean isCompanyTab = intValue == 1;
                if ((dirtyFlags & 0x61L) != 0x0L) {
                    if (isCompanyTab) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x61L) != 0x0L) {
                    if (isFunctionTab) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                tabCompanyVisibility = isCompanyTab ? 0 : 8;
                tabFunctionVisibility = (isFunctionTab ? 0 : 8);
            }
            if ((dirtyFlags & 0x60L) != 0x0L) {
                int tabIndicatorColor = 0;
                int seperatorDimension = 0;
                boolean isMailVisible1 = false;
                boolean isPhoneVisible1 = false;
                boolean isApplyVisible1 = false;
                if (viewModel != null) {
                    tabIndicatorColor = viewModel.getTabIndicatorColor();
                    // Contact types 0, 1 and 2 decide whether the apply, phone and mail buttons
                    // are shown; without a view model all three are hidden and the color and
                    // spacer height stay 0.
                    isApplyVisible1 = viewModel.hasContactType(0);
                    seperatorDimension = viewModel.getMarginDimension(R.dimen.header_default_transparent_header_overlay);
                    isPhoneVisible1 = viewModel.hasContactType(1);
                    isMailVisible1 = viewModel.hasContactType(2);
                }
                if ((dirtyFlags & 0x60L) != 0x0L) {
                    if (isApplyVisible1) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0x0L) {
                    if (isPhoneVisible1) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0x0L) {
                    if (isMailVisible1) {
                        dirtyFlags |= 65536L;
                    }
                    else {
                        dirtyFlags |= 32768L;
                    }
                }
                indicatorColor = tabIndicatorColor;
                applyVisibility = (isApplyVisible1 ? 0 : 8);
                phoneVisibility = (isPhoneVisible1 ? 0 : 8);
                mailVisibility = (isMailVisible1 ? 0 : 8);
                contactSpacerHeight = seperatorDimension;
            }
            // The drawable is built from the match, so it is refreshed when either the match or
            // the view model changes.
            if ((dirtyFlags & 0x70L) != 0x0L && viewModel != null) {
                companyLogo = viewModel.createCompanyLogo(match);
            }
        }
        // View model changes are pushed into both tab subviews here; they bind it in their own
        // pass at the end of this method.
        if ((dirtyFlags & 0x60L) != 0x0L) {
            this.mailButton.getRoot().setVisibility(mailVisibility);
            this.phoneButton.getRoot().setVisibility(phoneVisibility);
            this.applyButton.getRoot().setVisibility(applyVisibility);
            this.tabFunctionBinding.setViewModel(viewModel);
            this.tabCompanyBinding.setViewModel(viewModel);
            BindingAdapters.setTabIndicatorColor(this.tabLayout, indicatorColor);
            BindingAdapters.setHeight(this.spacerView, contactSpacerHeight);
        }
        // Button icons, colors, titles, click runnables and the header back action depend on no
        // variable, so they are set only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0x0L) {
            this.mailButton.setBadgeCount(ViewDataBinding.getColorFromResource(this.getRoot(), R.color.result_green));
            this.mailButton.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_mailto));
            this.mailButton.setTitle(this.getRoot().getResources().getString(R.string.talent_detail_mail_button));
            this.mailButton.setClickAction(this.mailCallback);
            this.phoneButton.setBadgeCount(ViewDataBinding.getColorFromResource(this.getRoot(), R.color.default_blue));
            this.phoneButton.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_phone));
            this.phoneButton.setTitle(this.getRoot().getResources().getString(R.string.talent_detail_phone_button));
            this.phoneButton.setClickAction(this.phoneCallback);
            this.applyButton.setBadgeCount(ViewDataBinding.getColorFromResource(this.getRoot(), R.color.default_blue));
            this.applyButton.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_website));
            this.applyButton.setTitle(this.getRoot().getResources().getString(R.string.talent_detail_apply_button));
            this.applyButton.setClickAction(this.applyCallback);
            CustomHeader.bindLeftIconClick(this.header, this.backCallback);
            CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
        }
        if ((dirtyFlags & 0x61L) != 0x0L) {
            this.tabFunctionBinding.getRoot().setVisibility(tabFunctionVisibility);
            this.tabCompanyBinding.getRoot().setVisibility(tabCompanyVisibility);
        }
        // Both tab subviews receive the match as well, so their own texts stay in step with the
        // header fields.
        if ((dirtyFlags & 0x50L) != 0x0L) {
            this.tabFunctionBinding.setMatch(match);
            this.tabCompanyBinding.setMatch(match);
            TextViewBindingAdapter.setText(this.cityView, city);
            TextViewBindingAdapter.setText(this.companyNameView, companyName);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x70L) != 0x0L) {
            // loadImage gets both the url and the drawable from createCompanyLogo; either can be
            // null.
            BindingAdapters.loadImage(this.logoView, logoUrl, companyLogo);
        }
        // Children run after their inputs are set above, so new values reach their views in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.applyButton);
        ViewDataBinding.executeBindingsOn(this.phoneButton);
        ViewDataBinding.executeBindingsOn(this.mailButton);
        ViewDataBinding.executeBindingsOn(this.tabFunctionBinding);
        ViewDataBinding.executeBindingsOn(this.tabCompanyBinding);
    }
}
