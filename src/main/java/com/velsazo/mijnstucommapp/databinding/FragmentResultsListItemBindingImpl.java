/*
 * Binds one result card in deferred passes. setResult and setViewModel each store their value, set
 * a dirty bit and request a rebind. executeBindings later snapshots and clears those bits under
 * the lock, then redraws. Each pass reads the view model's config once and uses it to derive the
 * icon tint, the formatted mark and the two optional subtitles. Clicks on the inner row go through
 * an IndexedClickListener to onClick2, which asks the view model to open the current result.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.config.ConfigProviderResults;
import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.models.results.Result;

/**
 * Binds one result card: the name, the formatted mark tinted by its colour, up to two configured
 * subtitles (hidden when empty), and a click that opens the result.
 */
public class FragmentResultsListItemBindingImpl extends FragmentResultsListItemBinding implements IndexedClickListener.ClickHandler {
    /**
     * First child of the card, taken from bindings[1]. It receives the click listener, not the
     * card itself.
     */
    private final LinearLayout rowLayout;
    private final View.OnClickListener clickListener;
    // 0x1 result, 0x2 view model, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public FragmentResultsListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the card at 0, the row at 1, and the icon, name, value, subtitle and extra
        // subtitle at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private FragmentResultsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        this.rowLayout = (LinearLayout) bindings[1];
        this.cardView.setTag(null);
        this.rowLayout.setTag(null);
        this.icon.setTag(null);
        this.nameView.setTag(null);
        this.valueView.setTag(null);
        this.subtitleView.setTag(null);
        this.extraSubtitleView.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to onClick2, which ignores it because this card has one clickable
        // view.
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is needed, because 0x4 also falls inside the 0x7 value
            // mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 18 is the result id and 47 the view-model id, the same ids the setters notify.
        if (18 == variableId) {
            setResult((Result) variable);
        } else if (47 == variableId) {
            setViewModel((ResultsOverviewViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setResult(Result result) {
        this.mResult = result;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ResultsOverviewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Result result = mResult;
        ResultsOverviewViewModel viewModel = mViewModel;
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rowLayout.setOnClickListener(clickListener);
        }
        // Every value needs both the result and the view model, so any change rebinds them all.
        if ((dirtyFlags & 0x7L) != 0 && result != null && viewModel != null) {
            // When the result or the view model is null, this block is skipped and the views keep
            // what they showed before. The config is fetched once and passed to every view-model
            // call.
            ConfigProviderResults config = viewModel.getConfig();
            // Subtitle slots 0 and 1 are checked with hasSubtitle first. An unconfigured slot
            // yields null.
            String subtitle = viewModel.hasSubtitle(0, config) ? viewModel.getSubtitle(0, result, config) : null;
            String extraSubtitle = viewModel.hasSubtitle(1, config) ? viewModel.getSubtitle(1, result, config) : null;
            BindingAdapters.bindText(this.nameView, result.getLongName());
            BindingAdapters.setTint(this.icon, viewModel.getMarkColor(result.getMark(), config));
            TextViewBindingAdapter.setText(this.valueView, viewModel.formatValue(result.getMark(), config));
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            // TextUtils.isEmpty treats null and an empty string alike, so a missing or blank
            // subtitle hides its view.
            BindingAdapters.setVisible(this.subtitleView, !TextUtils.isEmpty(subtitle));
            TextViewBindingAdapter.setText(this.extraSubtitleView, extraSubtitle);
            BindingAdapters.setVisible(this.extraSubtitleView, !TextUtils.isEmpty(extraSubtitle));
        }
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        ResultsOverviewViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // mResult is read at click time and passed even when null. Only the view model is
            // null-checked.
            viewModel.openResultDetail(mResult);
        }
    }
}
