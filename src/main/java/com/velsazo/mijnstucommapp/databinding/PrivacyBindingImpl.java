/*
 * Binds a privacy screen to a PrivacyViewModel. The screen has a header with a back action, a
 * pull-to-refresh layout, a scroll view showing HTML text, and an included placeholder card shown
 * instead of the text when it is empty. Four view model LiveData values are watched in local field
 * slots 0 to 3, and onFieldChange maps each slot to a dirty bit. Setting the view model sets bit
 * 0x10 and invalidateAll sets 0x20. executeBindings takes a snapshot of the bits, re-registers the
 * LiveData it reads and updates only the views whose masks overlap. The included card binding is
 * invalidated, given the lifecycle owner and executed along with this one.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.settings.privacy.PrivacyViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.studentapp.R;

public class PrivacyBindingImpl extends FragmentPrivacyBinding implements IndexedRunnable.RunHandler, IndexedRefreshListener.RefreshHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 8 like the bindings array. The card_placeholder_full_screen layout is included
        // inside slot 1, and its binding goes into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"card_placeholder_full_screen"},
            new int[]{6}, new int[]{R.layout.card_placeholder_full_screen});
        sViewsWithIds = new SparseIntArray();
        // The detail card has an id but takes part in no expression, so it is only mapped into
        // slot 7.
        sViewsWithIds.put(R.id.privacy_detail_card, 7);
    }
    private final CustomHeader header;
    private final View spacerView;
    private final TextView messageView;
    /**
     * Binding of the included placeholder card; this binding passes invalidation, the lifecycle
     * owner and execution on to it.
     */
    private final CardItemBinding cardPlaceholder;
    /**
     * Callback id 1, delivered to onRefresh when the user pulls to refresh.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Callback id 2, run by the header's left icon and handled by execute as a back action.
     */
    private final Runnable backAction;

    public PrivacyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves the four LiveData watch slots that
        // updateLiveDataRegistration later fills.
        super(bindingComponent, root, 4
            , (NestedScrollViewWithTransparentHeader) bindings[3]
            , (RelativeLayout) bindings[1]
            , (CardView) bindings[7]
            , (SwipeRefreshLayout) bindings[0]
            );
        this.cardPlaceholder = (CardItemBinding) bindings[6];
        // Marks the included card binding as contained in this one.
        setContainedBinding(this.cardPlaceholder);
        this.header = (CustomHeader) bindings[2];
        this.header.setTag(null);
        this.spacerView = (View) bindings[4];
        this.spacerView.setTag(null);
        this.messageView = (TextView) bindings[5];
        this.messageView.setTag(null);
        this.scrollView.setTag(null);
        this.contentLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Both callbacks must exist before invalidateAll, because the first pass attaches them
        // under bit 0x20.
        refreshListener = new IndexedRefreshListener(this, 1);
        backAction = new IndexedRunnable(this, 2);
        invalidateAll();
    }

    /**
     * -1 means every bit is set until the constructor's invalidateAll narrows the flags to 0x20.
     */
    private long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card also counts, so the whole screen is reported as
        // pending until both are bound.
        if (cardPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone runs every update block, because each mask tested in executeBindings
                // (0x3f, 0x30, 0x31, 0x32, 0x34, 0x38 and 0x20) contains it.
                mDirtyFlags = 0x20L;
        }
        // The card keeps its own dirty state apart from mDirtyFlags, so it must be invalidated
        // separately.
        cardPlaceholder.invalidateAll();
        requestRebind();
    }

    /**
     * Slot numbers match the updateLiveDataRegistration calls: 0 is the description, 1 the
     * placeholder text id, 2 isLoading and 3 isDescriptionEmpty. Returning true asks for a rebind,
     * and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleId((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelVisibility((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets a bit, here 0x1; the next three handlers set 0x2, 0x4 and 0x8 in the
     * same way, and any other fieldId leaves the flags unchanged.
     */
    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleId(LiveData<Integer> ViewModelTitleId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(LiveData<Boolean> ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Watching LiveData requires a lifecycle owner. The same owner is handed to the included card
     * so its own bindings watch under it too.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardPlaceholder.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 47 is the viewModel variable id; any other id returns false.
        if (47 == variableId) {
            setViewModel((PrivacyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x10, which appears in every inner mask except the one-time 0x20 block, so replacing
     * the view model reloads every value.
     */
    public void setViewModel(PrivacyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Copies the view model into a local before the null check. Without a view model the pull
     * gesture triggers no reload here.
     */
    @Override
    public final void onRefresh(int callbackId) {
        // localize variables for thread safety
        PrivacyViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.refresh();
        }
    }
    /**
     * Back action for the header icon; it is ignored while no view model is set.
     */
    @Override
    public final void execute(int callbackId) {
        // localize variables for thread safety
        BaseViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.goBack();
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes made during this pass set
        // fresh bits and schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        PrivacyViewModel ViewModel = this.viewModel;
        // viewModel != null ? viewModel.description : null
        LiveData<String> ViewModelTitle = null;
        // viewModel.description.getValue()
        String ViewModelTitleGet = null;
        // viewModel != null ? viewModel.placeholderText : null
        LiveData<Integer> ViewModelTitleId = null;
        // getString(safeUnbox(viewModel.placeholderText.getValue()))
        String placeholderText = null;
        // viewModel != null ? viewModel.isLoading : null
        LiveData<Boolean> ViewModelIsLoading = null;
        // safeUnbox(viewModel.isLoading.getValue())
        boolean viewModelIsLoadingGet = false;
        // viewModel != null ? viewModel.isDescriptionEmpty() : null
        LiveData<Boolean> isDescriptionEmpty = null;
        // safeUnbox(viewModel.isDescriptionEmpty().getValue())
        boolean viewModelIsDescriptionEmptyGet = false;
        // height of the transparent header overlay
        int ViewModelTransparentHeaderHeight = 0;
        // viewModel.iconColor
        int viewModelIconColor = 0;
        // isDescriptionEmpty ? VISIBLE : GONE
        int viewModelIsDescriptionEmptyGetVISIBLEGONE = 0;
        // isDescriptionEmpty ? GONE : VISIBLE
        int viewModelIsDescriptionEmptyGetGONEVISIBLE = 0;

        // 0x3f covers all six input bits. Each inner block narrows this to its own bit plus 0x30,
        // meaning the view model was replaced or everything was invalidated. For example, 0x31 is
        // 0x1, 0x10 and 0x20 together.
        if ((dirtyFlags & 0x3fL) != 0) {

                // These values come straight from the view model and are not watched. With a null
                // view model, the height and colour stay 0.
                if ((dirtyFlags & 0x30L) != 0) {
                    // read viewModel != null
                    if(ViewModel != null) {
                        ViewModelTransparentHeaderHeight = ViewModel.getMarginDimension(R.dimen.header_large_transparent_header_overlay);
                        // read viewModel.iconColor
                        viewModelIconColor = ViewModel.getIconColor();
                    }
                }
                // Re-registers slot 0 on each pass, so a replaced view model stops feeding the old
                // LiveData. A null LiveData empties the slot and leaves the text null.
                if ((dirtyFlags & 0x31L) != 0) {
                    if(ViewModel != null) {
                        // read viewModel.description
                        ViewModelTitle = ViewModel.getDescription();
                    }
                    updateLiveDataRegistration(0, ViewModelTitle);

                    if(ViewModelTitle != null) {
                        // read viewModel.description.getValue()
                        ViewModelTitleGet = ViewModelTitle.getValue();
                    }
                }
                // safeUnbox turns a null LiveData or value into 0, and getString needs a valid
                // string resource id. So placeholderText must hold one whenever this block runs.
                if ((dirtyFlags & 0x32L) != 0) {
                    if(ViewModel != null) {
                        // read viewModel.placeholderText
                        ViewModelTitleId = ViewModel.getPlaceholderText();
                    }
                    updateLiveDataRegistration(1, ViewModelTitleId);

                    // read ViewDataBinding.safeUnbox(viewModel.placeholderText.getValue())
                    int viewModelTitleIdGet = ViewDataBinding.safeUnbox(ViewModelTitleId != null ? ViewModelTitleId.getValue() : null);
                    placeholderText = getRoot().getContext().getString(viewModelTitleIdGet);
                }
                // A null LiveData or value unboxes to false, which hides the refresh indicator.
                if ((dirtyFlags & 0x34L) != 0) {
                    if(ViewModel != null) {
                        // read viewModel.isLoading
                        ViewModelIsLoading = ViewModel.isLoading;
                    }
                    updateLiveDataRegistration(2, ViewModelIsLoading);

                    // read ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoadingGet = ViewDataBinding.safeUnbox(ViewModelIsLoading != null ? ViewModelIsLoading.getValue() : null);
                }
                // true shows the placeholder card and hides the scroll view, and false does the
                // reverse. A null value counts as false, so the text area is shown.
                if ((dirtyFlags & 0x38L) != 0) {
                    if(ViewModel != null) {
                        // read viewModel.isDescriptionEmpty()
                        isDescriptionEmpty = ViewModel.isDescriptionEmpty();
                    }
                    updateLiveDataRegistration(3, isDescriptionEmpty);

                    // read ViewDataBinding.safeUnbox(viewModel.isDescriptionEmpty().getValue())
                    viewModelIsDescriptionEmptyGet = ViewDataBinding.safeUnbox(isDescriptionEmpty != null ? isDescriptionEmpty.getValue() : null);
                // Records the chosen branch in the local flags: 0x80 and 0x200 when the
                // description is empty, 0x40 and 0x100 otherwise.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsDescriptionEmptyGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                        // read isDescriptionEmpty ? VISIBLE : GONE
                        viewModelIsDescriptionEmptyGetVISIBLEGONE = ((viewModelIsDescriptionEmptyGet) ? (View.VISIBLE) : (View.GONE));
                        // read isDescriptionEmpty ? GONE : VISIBLE
                        viewModelIsDescriptionEmptyGetGONEVISIBLE = ((viewModelIsDescriptionEmptyGet) ? (View.GONE) : (View.VISIBLE));
                }
        }
        // One-time wiring done only on a full invalidation: the card icon, the header back click
        // and its description, and the refresh listener.
        if ((dirtyFlags & 0x20L) != 0) {
            this.cardPlaceholder.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_website));
            CustomHeader.bindLeftIconClick(header, backAction);
            CustomHeader.bindLeftIconDescription(header, R.string.access_content_description_icon_back);
            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.cardPlaceholder.setBadgeCount(viewModelIconColor);
            // spacerView takes the large transparent header overlay height, and gets 0 while no
            // view model is set.
            BindingAdapters.setHeight(this.spacerView, ViewModelTransparentHeaderHeight);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.cardPlaceholder.setLabel(placeholderText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setHtmlText(this.messageView, ViewModelTitleGet, false, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The refresh indicator follows isLoading, so it turns off only when the view model
            // reports that loading has ended.
            this.refreshLayout.setRefreshing(viewModelIsLoadingGet);
        }
        // Sets the visibility of the card's root view directly, so the two views swap within this
        // same pass.
        if ((dirtyFlags & 0x38L) != 0) {
            this.cardPlaceholder.getRoot().setVisibility(viewModelIsDescriptionEmptyGetVISIBLEGONE);
            this.scrollView.setVisibility(viewModelIsDescriptionEmptyGetGONEVISIBLE);
        }
        // Runs the included card's pending bindings after the setters above, so its icon and label
        // changes apply in this pass.
        executeBindingsOn(cardPlaceholder);
    }
}
