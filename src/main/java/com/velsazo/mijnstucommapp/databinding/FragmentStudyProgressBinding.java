/*
 * Binds the study progress screen layout to a StudyProgressViewModel. It captures the views and
 * three included layouts, observes the model's LiveData values, and pushes them into view
 * visibility, header icons, text, the refresh spinner and the list. Setters and LiveData callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later snapshots and clears
 * those bits and updates only the views whose inputs changed. Bits 0x1 to 0x100 belong to the nine
 * observed slots numbered 0 to 8 in onFieldChange, 0x200 to the model and 0x400 to a full
 * invalidation. User actions come back through numbered listeners into onRefresh and execute,
 * which call the current model.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.studyprogress.main.StudyProgressFragment;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.main.StudyProgressViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.studentapp.R;

import java.util.List;

public class FragmentStudyProgressBinding extends BaseStudyProgressBinding implements IndexedRefreshListener.RefreshHandler, IndexedRunnable.RunHandler {

    /**
     * Describes the layouts pulled in by include tags for the 11-slot bindings array that
     * mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The container in slot 2 includes two placeholder layouts, bound into slots 7 and 8, and
        // the container in slot 5 includes the icon button layout, bound into slot 9; changing
        // these indices needs matching changes to the casts in the private constructor.
        INCLUDES.setIncludes(2, new String[] {"card_placeholder_full_screen_no_margin", "card_placeholder"},
                new int[] {7, 8},
                new int[] {R.layout.card_placeholder_full_screen_no_margin, R.layout.card_placeholder});
        INCLUDES.setIncludes(5, new String[] {"button_with_icon"},
                new int[] {9},
                new int[] {R.layout.button_with_icon});
        // The scroll view is located by its resource id and stored in slot 10 of the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsvwth_study_progress_overview, 10);
    }
    // views
    private final LinearLayout pointsLayout;
    private final CustomHeader header;
    private final View headerOverlay;
    // listeners
    private final Runnable leftIconClickListener;
    private final Runnable openDetailClickListener;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * mapBindings walks the root view once and returns the 11 located views and included bindings,
     * which the private constructor then distributes to fields.
     */
    public FragmentStudyProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, sViewsWithIds));
    }
    private FragmentStudyProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed to the superclass is the number of local observable slots, matching cases 0
        // to 8 handled in onFieldChange.
        super(bindingComponent, root, 9
            , (ItemBinding) bindings[9]
            , (LinearLayout) bindings[2]
            , (NestedScrollViewWithTransparentHeader) bindings[10]
            , (CardPlaceholderBinding) bindings[8]
            , (CardPlaceholderFullScreenNoMarginBinding) bindings[7]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[6]
            );
        // Each captured view's tag is reset to null once the view is held in a field.
        this.rippleLayout.setTag(null);
        this.header = (CustomHeader) bindings[1];
        this.header.setTag(null);
        this.headerOverlay = (View) bindings[3];
        this.headerOverlay.setTag(null);
        this.pointsLayout = (LinearLayout) bindings[5];
        this.pointsLayout.setTag(null);
        this.rvStudyProgress.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tvAbout.setTag(null);
        setRootTag(root);
        // listeners
        this.refreshListener = new IndexedRefreshListener(this, 1);
        this.leftIconClickListener = new IndexedRunnable(this, 2);
        this.openDetailClickListener = new IndexedRunnable(this, 3);
        // Marks everything dirty (0x400), so the first executeBindings also performs the one-time
        // setup of titles, icons and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: 0x400 alone is enough because every mask tested in
        // executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Included bindings keep their own dirty state, so they are invalidated separately.
        this.loadCircle.invalidateAll();
        this.loadErrorCircle.invalidateAll();
        this.loadItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadCircle.hasPendingBindings()) {
            return true;
        }
        if (loadErrorCircle.hasPendingBindings()) {
            return true;
        }
        if (loadItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setModel((StudyProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x200, which makes every model-dependent block in
     * executeBindings re-read its values and re-register its LiveData observers; the views are not
     * touched here, only a rebind is scheduled.
     */
    public void setModel(StudyProgressViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardPlaceholder((CardPlaceholderBinding) object, fieldId);
            case 1 :
                return onChangeRefreshing((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeCardPlaceholderFullScreen((CardPlaceholderFullScreenNoMarginBinding) object, fieldId);
            case 4 :
                return onChangeItemBinding((ItemBinding) object, fieldId);
            case 5 :
                return onChangeState((LiveData<BaseViewModel.ErrorType>) object, fieldId);
            case 6 :
                return onChangeDisclaimerVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeDescription((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeStudyProgressList((LiveData<List<StudyProgress>>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to fieldId 0, the whole-object change, and sets the single
     * dirty bit owned by its slot; slot 4 owns 0x10.
     */
    private boolean onChangeItemBinding(ItemBinding ItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 is not tested by any block of executeBindings; setting it still triggers a pass,
     * which ends by running the included bindings.
     */
    private boolean onChangeCardPlaceholder(CardPlaceholderBinding CardPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the model's isRefreshing, owns 0x2, which feeds the header icon mask 0x602.
     */
    private boolean onChangeRefreshing(androidx.lifecycle.MutableLiveData<Boolean> Refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, isLoading, owns 0x4, which only the swipe refresh spinner state depends on.
     */
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardPlaceholderFullScreen(CardPlaceholderFullScreenNoMarginBinding CardPlaceholderFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, the state value, owns 0x20; mask 0x620 re-derives six view properties from it.
     */
    private boolean onChangeState(LiveData<BaseViewModel.ErrorType> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisclaimerVisible(androidx.lifecycle.MutableLiveData<Boolean> DisclaimerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(androidx.lifecycle.MutableLiveData<String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 owns 0x100, which only the list update under mask 0x700 reads.
     */
    private boolean onChangeStudyProgressList(LiveData<List<StudyProgress>> StudyProgressList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadCircle.setLifecycleOwner(lifecycleOwner);
        this.loadErrorCircle.setLifecycleOwner(lifecycleOwner);
        this.loadItem.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final void onRefresh(int sourceId) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        StudyProgressViewModel model = mModel;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.reload();
        }
    }
    @Override
    public final void execute(int sourceId) {
        switch(sourceId) {
            case 2: {
                BaseViewModel model = mModel;
                if (model != null) {
                    // safeUnbox turns a null value into false, so an isRefreshing with no value
                    // yet still allows going back.
                    LiveData<Boolean> modelIsRefreshing = model.isRefreshing;
                    // go back only when the screen is not showing its root state
                    if (modelIsRefreshing != null && !ViewDataBinding.safeUnbox(modelIsRefreshing.getValue())) {
                        model.goBack();
                    }
                }
            }break;
            case 3: {
                StudyProgressViewModel model = mModel;
                if (model != null) {
                    model.openDetail();
                }
            }break;
        }
    }

    /**
     * Starts fully set, and the constructor's invalidateAll overwrites it with 0x400. Bits above
     * 0x400 are never stored here; they appear only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter or LiveData change that arrives while
        // views are updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudyProgressViewModel model = mModel;
        List<StudyProgress> studyProgressList = null;
        int tvAboutVisibility = 0;
        int loadItemVisibility;
        int headerIconLeft;
        int headerIconLeftDescription;
        float rippleLayoutPaddingBottom;
        int loadCircleVisibility;
        int rvStudyProgressVisibility;
        int pointsLayoutVisibility;
        int loadItemColor;
        boolean refreshing;
        int loadErrorCircleVisibility;
        int headerOverlayHeight;
        int contentOffset;
        String description;

        // 0x7e6 covers the model, full invalidation and the six model LiveData slots; when none of
        // them changed, every derived value takes the defaults below and no view block that uses
        // them runs.
        if ((dirtyFlags & 0x7e6L) != 0) {
            // A model swap or full invalidation re-reads the values that are fixed per model; with
            // a null model they become 0 or false, so the overlay gets zero height and the
            // open-detail item is hidden.
            if ((dirtyFlags & 0x600L) != 0) {
                boolean paidVersion;
                if (model != null) {
                    headerOverlayHeight = model.getMarginDimension(R.dimen.header_large_transparent_header_overlay);
                    paidVersion = model.isPaidVersion();
                    contentOffset = headerOverlayHeight;
                } else {
                    headerOverlayHeight = 0;
                    paidVersion = false;
                    contentOffset = 0;
                }
                if ((dirtyFlags & 0x600L) != 0) {
                    if (paidVersion) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // Example: a paid version gives 0 (VISIBLE) for the open-detail item, otherwise 8
                // (GONE).
                loadItemVisibility = paidVersion ? 0 : 8;
            } else {
                headerOverlayHeight = 0;
                loadItemVisibility = 0;
                contentOffset = 0;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<Boolean> modelIsRefreshing = null;
                if (model != null) {
                    modelIsRefreshing = model.isRefreshing;
                }
                // Registers the current LiveData in slot 1, or drops the registration when it is
                // null, so a later value change reaches onChangeRefreshing and sets 0x2.
                updateLiveDataRegistration(1, modelIsRefreshing);
                boolean isRefreshing = ViewDataBinding.safeUnbox(modelIsRefreshing != null ? modelIsRefreshing.getValue() : null);
                if ((dirtyFlags & 0x602L) != 0) {
                    if (isRefreshing) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                    }
                }
                // While refreshing, the header shows the study-progress icon with no description
                // (0); otherwise it shows a back chevron with its accessibility text.
                headerIconLeft = isRefreshing ? R.drawable.ic_study_progress : R.drawable.ic_chevron_left;
                headerIconLeftDescription = isRefreshing ? 0 : R.string.access_content_description_icon_back;
            } else {
                headerIconLeftDescription = 0;
                headerIconLeft = 0;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<Boolean> modelIsLoading = null;
                if (model != null) {
                    modelIsLoading = model.isLoading;
                }
                updateLiveDataRegistration(2, modelIsLoading);
                // The spinner state comes from isLoading, not isRefreshing; a null LiveData or
                // value yields false.
                refreshing = ViewDataBinding.safeUnbox(modelIsLoading != null ? modelIsLoading.getValue() : null);
            } else {
                refreshing = false;
            }
            // Every visibility choice below derives from one state value. NO_INTERNET shows only
            // the no-internet placeholder (loadCircle) and hides the points layout and list, using
            // gray with zero padding. DONT_SHOW shows the points layout and list, hides both
            // placeholders, and uses blue with large bottom padding. NO_DATA shows the error
            // placeholder beside the points layout. A null state shows only the points layout.
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<BaseViewModel.ErrorType> modelState = null;
                if (model != null) {
                    modelState = model.getState();
                }
                updateLiveDataRegistration(5, modelState);
                BaseViewModel.ErrorType state = null;
                if (modelState != null) {
                    state = modelState.getValue();
                }
                boolean stateNotNoInternet = state != BaseViewModel.ErrorType.NO_INTERNET;
                boolean stateNoInternet = state == BaseViewModel.ErrorType.NO_INTERNET;
                boolean stateNoData = state == BaseViewModel.ErrorType.NO_DATA;
                boolean stateNotDontShow = state != BaseViewModel.ErrorType.DONT_SHOW;
                boolean stateDontShow = state == BaseViewModel.ErrorType.DONT_SHOW;
                if ((dirtyFlags & 0x620L) != 0) {
                    dirtyFlags |= stateNotNoInternet ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    dirtyFlags |= stateNoInternet ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    dirtyFlags |= stateNoData ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    dirtyFlags |= stateNotDontShow ? 0x10000000L : 0x8000000L;
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    if (stateDontShow) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000000L;
                    }
                }
                pointsLayoutVisibility = stateNotNoInternet ? 0 : 8;
                loadCircleVisibility = stateNoInternet ? 0 : 8;
                loadErrorCircleVisibility = stateNoData ? 0 : 8;
                int loadItemColorRes;
                if (stateNotDontShow) {
                    loadItemColorRes = R.color.disabled_gray;
                } else {
                    loadItemColorRes = R.color.default_blue;
                }
                // Resolved against the root view's resources, so the int passed on below is a
                // color value, not a resource id.
                loadItemColor = ViewDataBinding.getColorFromResource(getRoot(), loadItemColorRes);
                rvStudyProgressVisibility = stateDontShow ? 0 : 8;
                // The bottom padding is read in pixels from one of two dimension resources chosen
                // by DONT_SHOW.
                rippleLayoutPaddingBottom = this.rippleLayout.getResources()
                        .getDimension(stateDontShow ? R.dimen.card_content_margin_bottom_large : R.dimen.zero_dp);
            } else {
                rippleLayoutPaddingBottom = 0.0F;
                pointsLayoutVisibility = 0;
                loadErrorCircleVisibility = 0;
                loadItemColor = 0;
                loadCircleVisibility = 0;
                rvStudyProgressVisibility = 0;
            }
            // tvAboutVisibility keeps its initial 0 (VISIBLE) and becomes 8 (GONE) only when the
            // disclaimer flag is false or unset.
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<Boolean> modelDisclaimerVisible = null;
                if (model != null) {
                    modelDisclaimerVisible = model.getDisclaimerVisible();
                }
                updateLiveDataRegistration(6, modelDisclaimerVisible);
                boolean disclaimerVisible = ViewDataBinding.safeUnbox(modelDisclaimerVisible != null ? modelDisclaimerVisible.getValue() : null);
                if ((dirtyFlags & 0x640L) != 0) {
                    dirtyFlags |= disclaimerVisible ? 0x4000000L : 0x2000000L;
                }
                if (!disclaimerVisible) {
                    tvAboutVisibility = 8;
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<String> modelDescription = null;
                if (model != null) {
                    modelDescription = model.getDescription();
                }
                updateLiveDataRegistration(7, modelDescription);
                if (modelDescription != null) {
                    description = modelDescription.getValue();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            // If the LiveData or its value is null, studyProgressList stays null and the list
            // update below receives null.
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData<List<StudyProgress>> modelStudyProgressList = null;
                if (model != null) {
                    modelStudyProgressList = model.getStudyProgressList();
                }
                updateLiveDataRegistration(8, modelStudyProgressList);
                if (modelStudyProgressList != null) {
                    studyProgressList = modelStudyProgressList.getValue();
                }
            }
        } else {
            // Nothing model-related changed, so these defaults only satisfy definite assignment;
            // none is applied, because every view block below requires one of the bits in 0x7e6.
            studyProgressList = null;
            description = null;
            rippleLayoutPaddingBottom = 0.0F;
            headerOverlayHeight = 0;
            pointsLayoutVisibility = 0;
            loadItemVisibility = 0;
            loadErrorCircleVisibility = 0;
            loadItemColor = 0;
            loadCircleVisibility = 0;
            rvStudyProgressVisibility = 0;
            headerIconLeftDescription = 0;
            headerIconLeft = 0;
            refreshing = false;
            tvAboutVisibility = 0;
            contentOffset = 0;
        }

        // The view updates use the same masks as the derivations, so each view is written only
        // when one of its inputs changed.
        if ((dirtyFlags & 0x600L) != 0) {
            this.loadItem.getRoot().setVisibility(loadItemVisibility);
            BindingAdapters.setHeight(this.headerOverlay, headerOverlayHeight);
            this.loadCircle.setHeaderOffset((float) contentOffset);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // The color resolved from the state is handed to the included item's setBadgeCount.
            this.loadItem.setBadgeCount(loadItemColor);
            ViewBindingAdapter.setPaddingBottom(this.rippleLayout, rippleLayoutPaddingBottom);
            this.pointsLayout.setVisibility(pointsLayoutVisibility);
            this.loadErrorCircle.getRoot().setVisibility(loadErrorCircleVisibility);
            this.loadCircle.getRoot().setVisibility(loadCircleVisibility);
            this.rvStudyProgress.setVisibility(rvStudyProgressVisibility);
        }
        // One-time setup that runs only after invalidateAll: fixed titles, icons and the listeners
        // built in the constructor. A model swap alone does not repeat it.
        if ((dirtyFlags & 0x400L) != 0) {
            this.loadItem.setTitle(getRoot().getResources().getString(R.string.study_progress_open_detail));
            this.loadItem.setClickAction(openDetailClickListener);
            CustomHeader.bindLeftIconClick(this.header, leftIconClickListener);
            this.loadErrorCircle.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_study_progress));
            this.loadErrorCircle.setTitle(getRoot().getResources().getString(R.string.placeholder_no_study_progress));
            this.loadCircle.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_study_progress));
            this.loadCircle.setTitle(getRoot().getResources().getString(R.string.fragment_study_progress_no_internet));
            this.swipeRefreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.header.setIconLeft(headerIconLeft);
            CustomHeader.bindLeftIconDescription(this.header, headerIconLeftDescription);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // The list goes to a static method on the fragment, which receives null when the model
            // or its LiveData is missing.
            StudyProgressFragment.setStudyProgressList(this.rvStudyProgress, studyProgressList);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.swipeRefreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.tvAbout, description);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.tvAbout.setVisibility(tvAboutVisibility);
        }
        // Included bindings run last, after their variables were set above, so they show the new
        // values in the same pass.
        executeBindingsOn(loadCircle);
        executeBindingsOn(loadErrorCircle);
        executeBindingsOn(loadItem);
    }
}
