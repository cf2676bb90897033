/*
 * Binds a Result and a DashboardViewModel to a row of one icon and four text views, and passes row
 * clicks to the view model. Each setter stores its value, sets a bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. The view model turns the result into the value text, two
 * subtitles and an icon tint, while the result supplies the name directly. The constructor ends
 * with invalidateAll, which sets the bit that every mask in executeBindings contains, so the first
 * pass binds everything.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;

public class DashboardResultBindingImpl extends DashboardResultBinding implements com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener.ClickHandler {

    /**
     * Both are null: the layout has no included layouts and no views that mapBindings must find by
     * id rather than by binding tag.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mRootLayout;
    private final android.view.View.OnClickListener mCallback21;

    public DashboardResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots: index 0 is the root LinearLayout, and 1 to 5 are the icon
        // and the four text views passed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DashboardResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags once the views are mapped stops the binding tags from staying on the
        // views.
        this.icon.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.valueView.setTag(null);
        this.subtitleView.setTag(null);
        this.extraSubtitleView.setTag(null);
        this.nameView.setTag(null);
        // setRootTag links this binding to the root view, so the binding can be looked up from
        // that view later.
        setRootTag(root);
        // Created once here. Clicks reach onClick2 with source id 1.
        mCallback21 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener(this, 1);
        // Runs last so the first pass, which attaches mCallback21, sees every field already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x4 is in every mask used later (0x7, 0x5, 0x4), so
                // this one bit reruns every branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters. Any set bit, including the all-ones start value,
        // means a bind is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids this layout does not use, so the caller can tell the variable was
        // not taken. A wrong object type for a known id fails at the cast.
        boolean variableSet = true;
        if (18 == variableId) {
            setResult((com.velsazo.mijnstucommapp.models.results.Result) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 matches masks 0x7 and 0x5, so a new result refreshes the value, the subtitles, the
     * tint and the name. The click listener is left as it is.
     */
    public void setResult(com.velsazo.mijnstucommapp.models.results.Result result) {
        this.mResult = result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches only mask 0x7. A new view model refreshes the texts, visibilities and tint,
     * but not the name view.
     */
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works with one result and one
        // view model.
        com.velsazo.mijnstucommapp.models.results.Result result = mResult;
        com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel viewModel = mViewModel;
        java8.util.Optional resultResultLongName = null;
        java.lang.String viewModelGetResultSubtitleResultIntZeroResultviewModelFormatValueResultResultMarkResultResultsConfigresultsConfigViewModelFormatValueResultResultMarkResultResultsConfig = null;
        java.lang.String viewModelGetResultSubtitleResultIntOnestr = null;
        com.velsazo.mijnstucommapp.config.ConfigProviderResults resultsConfig = null;
        java8.util.Optional<java.lang.String> resultResultMark = null;
        int viewModelGetMarkColorResultMark = 0;
        int resultResSubtitleDecimalViewVISIBLEViewGONE = 0;
        int resultResultMarkDecimalNullViewGONEViewVISIBLE = 0;
        java.lang.String viewModelFormatValueResultResultMarkResultResultsConfig = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null result the name Optional stays null, and bindText receives that
                // null.
                if(result != null) {
                    resultResultLongName = result.getLongName();
                }
            }
            if(result != null) {
                resultResultMark = result.getMark();
            }
            // Without a view model every derived value keeps its default: null texts, tint 0 and a
            // null resultsConfig. A null result is still passed to getResultSubtitle.
            if(viewModel != null) {
                viewModelGetResultSubtitleResultIntZeroResultviewModelFormatValueResultResultMarkResultResultsConfigresultsConfigViewModelFormatValueResultResultMarkResultResultsConfig = viewModel.getResultSubtitle(0, result);
                resultsConfig = viewModel.getResultsConfig();
                viewModelGetResultSubtitleResultIntOnestr = viewModel.getResultSubtitle(1, result);
            }
            if(viewModel != null) {
                // The mark is null when the result is null, and it is passed as it is to
                // getResultMarkColor and formatValue.
                viewModelGetMarkColorResultMark = viewModel.getResultMarkColor(resultResultMark);
                viewModelFormatValueResultResultMarkResultResultsConfig = viewModel.formatValue(resultResultMark, resultsConfig);
            }
            // TextUtils.isEmpty treats null and "" alike, so a missing view model hides both
            // subtitle views.
            final boolean subtitleEmpty = android.text.TextUtils.isEmpty(viewModelGetResultSubtitleResultIntZeroResultviewModelFormatValueResultResultMarkResultResultsConfigresultsConfigViewModelFormatValueResultResultMarkResultResultsConfig);
            final boolean extraSubtitleEmpty = android.text.TextUtils.isEmpty(viewModelGetResultSubtitleResultIntOnestr);
            if((dirtyFlags & 0x7L) != 0) {
                if(subtitleEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(extraSubtitleEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // For example, a subtitle of "" gives GONE, while " " is not empty and gives VISIBLE.
            resultResSubtitleDecimalViewVISIBLEViewGONE = subtitleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            resultResultMarkDecimalNullViewGONEViewVISIBLE = extraSubtitleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When no view model is set, tint 0 is still applied.
            BindingAdapters.setTint(this.icon, viewModelGetMarkColorResultMark);
            TextViewBindingAdapter.setText(this.valueView, viewModelFormatValueResultResultMarkResultResultsConfig);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelGetResultSubtitleResultIntZeroResultviewModelFormatValueResultResultMarkResultResultsConfigresultsConfigViewModelFormatValueResultResultMarkResultResultsConfig);
            this.subtitleView.setVisibility(resultResSubtitleDecimalViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.extraSubtitleView, viewModelGetResultSubtitleResultIntOnestr);
            this.extraSubtitleView.setVisibility(resultResultMarkDecimalNullViewGONEViewVISIBLE);
        }
        // The listener is attached only on a full rebind. It needs no refresh because onClick2
        // reads the current fields when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mRootLayout.setOnClickListener(mCallback21);
        }
        // The name depends only on the result, so view model changes skip it.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.bindText(this.nameView, resultResultLongName);
        }
    }
    /**
     * Reads both fields at click time. With no view model the click does nothing, while a null
     * result is still passed to onResultClick. sourceId is always 1 because only one listener is
     * created.
     */
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel viewModel = mViewModel;
        com.velsazo.mijnstucommapp.models.results.Result result = mResult;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onResultClick(result);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: result
        0x2L: viewModel
        0x4L: everything (invalidateAll)
        0x8L / 0x10L: subtitle present / empty
        0x20L / 0x40L: extra subtitle present / empty
    */
}
