/*
 * Binds a result detail screen from a Result and a ResultDetailViewModel, showing the title, the
 * mark text with its tint, the header height and icon tint, the lecturers card and list, and the
 * detail items. Three LiveData values are observed in local fields 0 to 2 and set bits 0x1, 0x2
 * and 0x4 when they change; setResult sets 0x8, setViewModel 0x10 and invalidateAll 0x20. Each
 * group of views in executeBindings is guarded by a mask made of its inputs' bits, so a single
 * LiveData change rewrites only the views that depend on it. The back icon reaches execute, which
 * calls goBack.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.config.ConfigProviderResults;
import com.velsazo.mijnstucommapp.controller.screens.results.detail.ResultDetailFragment;
import com.velsazo.mijnstucommapp.controller.screens.results.detail.ResultDetailViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.models.results.Result;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.studentapp.R;

import java.util.List;

public class ResultDetailBinding extends ResultDetailBaseBinding implements IndexedRunnable.RunHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11 to 13 are views found by id only; together with slots 0 to 10 this gives the 14
        // slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velsazo.studentapp.R.id.nsvwth_result_detail, 11);
        sViewsWithIds.put(com.velsazo.studentapp.R.id.ll_result_detail_items, 12);
        sViewsWithIds.put(com.velsazo.studentapp.R.id.result_detail_teachers_card_title_container, 13);
    }
    private final android.widget.RelativeLayout mboundView0;
    private final com.velsazo.mijnstucommapp.views.CustomHeader mboundView1;
    private final androidx.cardview.widget.CardView mboundView6;
    private final androidx.cardview.widget.CardView mboundView8;
    private final android.widget.ImageView mboundView9;
    private final Runnable mCallback4;

    public ResultDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ResultDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields for the three LiveData values registered in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.markIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.velsazo.mijnstucommapp.views.CustomHeader) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (androidx.cardview.widget.CardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.cardview.widget.CardView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.detailItems.setTag(null);
        this.lecturers.setTag(null);
        this.resultHeader.setTag(null);
        this.resultMarkTextView.setTag(null);
        this.resultTitleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new IndexedRunnable(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x28, 0x30, 0x31, 0x32,
                // 0x34, 0x38, 0x3f), so a full invalidate refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 32 is taken as the result and 47 as the view model; any other id returns
        // false.
        if (32 == variableId) {
            setResult((com.velsazo.mijnstucommapp.models.results.Result) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.results.detail.ResultDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(com.velsazo.mijnstucommapp.models.results.Result Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.results.detail.ResultDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // By executeBindings, slot 0 holds the showLecturersCard LiveData, slot 1
                // lecturers and slot 2 detailItems.
                return onChangeViewModelEmptyState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLecturers((androidx.lifecycle.LiveData<java.util.List<com.velsazo.mijnstucommapp.models.staffmembers.StaffMember>>) object, fieldId);
            case 2 :
                return onChangeViewModelDetailItems((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyState, int fieldId) {
        // Field id 0 is a change of the LiveData value; only that slot's bit is set, so only the
        // views fed by it are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLecturers(androidx.lifecycle.LiveData<java.util.List<com.velsazo.mijnstucommapp.models.staffmembers.StaffMember>> ViewModelLecturers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailItems(androidx.lifecycle.MutableLiveData<java.util.List<com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem>> ViewModelDetailItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the bits under the lock; changes made during the pass set new bits
            // and lead to a later pass.
            mDirtyFlags = 0;
        }
        Result result = mResult;
        ResultDetailViewModel viewModel = mViewModel;
        java8.util.Optional<String> resultMark = null;
        java8.util.Optional resultLongName = null;
        int viewModelShowLecturersCardViewVisibleViewGONE = 0;
        int viewModelGetMarginDimensionRDimenHeaderDefaultTransparentHeaderOverlay = 0;
        int viewModelGetIconColor = 0;
        int viewModelGetMarkColor = 0;
        String viewModelFormatValue = null;
        List<StaffMember> viewModelLecturersValue = null;
        List viewModelDetailItemsValue = null;

        if ((dirtyFlags & 0x38L) != 0) {
            // The mark is needed whenever the result or the view model changes (0x38), because
            // both the colour and the text are computed from the mark and the view model together.
            if (result != null) {
                // read result.getMark()
                resultMark = result.getMark();
            }
            // The long name depends only on the result, so a view-model change alone (0x10) skips
            // it.
            if ((dirtyFlags & 0x28L) != 0 && result != null) {
                // read result.getLongName()
                resultLongName = result.getLongName();
            }
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // Header height and icon tint come only from the view model; with a null view model
            // both stay 0.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelGetMarginDimensionRDimenHeaderDefaultTransparentHeaderOverlay = viewModel.getMarginDimension(R.dimen.header_default_transparent_header_overlay);
                viewModelGetIconColor = viewModel.getIconColor();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> viewModelShowLecturersCard = null;
                if (viewModel != null) {
                    // read viewModel.showLecturersCard
                    viewModelShowLecturersCard = viewModel.getShowLecturersCard();
                }
                // Re-registered on every such pass so that a new view model's LiveData replaces
                // the old one in slot 0.
                updateLiveDataRegistration(0, viewModelShowLecturersCard);

                // read safeUnbox(viewModel.showLecturersCard.getValue())
                boolean viewModelShowLecturersCardValue = ViewDataBinding.safeUnbox(viewModelShowLecturersCard != null ? viewModelShowLecturersCard.getValue() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelShowLecturersCardValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                viewModelShowLecturersCardViewVisibleViewGONE = viewModelShowLecturersCardValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // The config provider comes from the same view model and is passed with the mark
                // to both the colour and the format calls; with no view model the colour stays 0
                // and the text null.
                ConfigProviderResults viewModelConfigProvider = null;
                if (viewModel != null) {
                    // read viewModel.getConfigProvider()
                    viewModelConfigProvider = viewModel.getConfigProvider();
                }
                if (viewModel != null) {
                    viewModelGetMarkColor = viewModel.getMarkColor(resultMark, viewModelConfigProvider);
                    viewModelFormatValue = viewModel.formatValue(resultMark, viewModelConfigProvider);
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<List<StaffMember>> viewModelLecturers = null;
                if (viewModel != null) {
                    // read viewModel.lecturers
                    viewModelLecturers = viewModel.getLecturers();
                }
                // Slot 1 follows the current lecturers LiveData; a value change sets 0x2, which
                // refreshes only the lecturers list.
                updateLiveDataRegistration(1, viewModelLecturers);

                if (viewModelLecturers != null) {
                    // read viewModel.lecturers.getValue()
                    viewModelLecturersValue = viewModelLecturers.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData viewModelDetailItems = null;
                if (viewModel != null) {
                    // read viewModel.detailItems
                    viewModelDetailItems = viewModel.getDetailItems();
                }
                // Slot 2 follows the detail-items LiveData; its value is cast to a raw List for
                // setItems.
                updateLiveDataRegistration(2, viewModelDetailItems);

                if (viewModelDetailItems != null) {
                    // read viewModel.detailItems.getValue()
                    viewModelDetailItemsValue = (List) viewModelDetailItems.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdapters.setTint(this.markIcon, viewModelGetMarkColor);
            TextViewBindingAdapter.setText(this.resultMarkTextView, viewModelFormatValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Set only on a full invalidate; the runnable reads mViewModel when it runs.
            CustomHeader.bindLeftIconClick(this.mboundView1, mCallback4);
            CustomHeader.bindLeftIconDescription(this.mboundView1, R.string.access_content_description_icon_back);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // One visibility value drives both cards: view 6 gets it through setCardWrapHeight,
            // and view 8 directly as its visibility.
            ResultDetailFragment.setCardWrapHeight(this.mboundView6, viewModelShowLecturersCardViewVisibleViewGONE);
            this.mboundView8.setVisibility(viewModelShowLecturersCardViewVisibleViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setTint(this.mboundView9, viewModelGetIconColor);
            BindingAdapters.setHeight(this.resultHeader, viewModelGetMarginDimensionRDimenHeaderDefaultTransparentHeaderOverlay);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.setItems(this.detailItems, viewModelDetailItemsValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ResultDetailFragment.bindLecturers(this.lecturers, viewModelLecturersValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Passes the Optional long name as read from the result; it is null when no result is
            // set.
            BindingAdapters.bindText(this.resultTitleTextView, resultLongName);
        }
    }

    @Override
    public final void execute(int sourceId) {
        com.velsazo.mijnstucommapp.controller.screens.results.detail.ResultDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.goBack();
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
