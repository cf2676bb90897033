/*
 * Binds one student support Issue row. The card shows the issue title and a date that the
 * StudentSupportOverviewViewModel formats from the issue's creation time, and a tap on the card
 * asks the view model to open that issue's detail. Dirty bits are 0x1 for the issue, 0x2 for the
 * view model and 0x4 for a full rebind. Setters OR in their bit and request a rebind, and
 * executeBindings applies only the view updates whose inputs changed.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.controller.screens.student_support.overview.StudentSupportOverviewViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.models.student_support.Issue;

public class StudentSupportIssueItemBindingImpl extends StudentSupportIssueBinding implements IndexedClickListener.ClickHandler {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final TextView title;
    private final TextView date;
    private final View.OnClickListener clickCallback;

    static {
        sIncludes = null;
        // No views are looked up by id; all three slots of the bindings array (card, title, date)
        // are filled from binding tags.
        sViewsWithIds = null;
    }

    public StudentSupportIssueItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, StudentSupportIssueItemBindingImpl.sIncludes, StudentSupportIssueItemBindingImpl.sViewsWithIds));
    }

    private StudentSupportIssueItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0]);
        this.dirtyFlags = -1L;
        this.card.setTag((Object) null);
        (this.title = (TextView) bindings[1]).setTag((Object) null);
        (this.date = (TextView) bindings[2]).setTag((Object) null);
        this.setRootTag(root);
        // One listener instance is made here and reused; index 1 is passed back to onClick2 when
        // the card is clicked.
        this.clickCallback = (View.OnClickListener) new IndexedClickListener(this, 1);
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
            // 0x4 alone marks a full rebind; executeBindings treats it as covering issue and view
            // model too through its 0x5 and 0x7 masks.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Ids 18 and 47 match those announced by setIssue and setViewModel; unknown ids return
        // false.
        boolean variableSet = true;
        if (18 == variableId) {
            this.setIssue((Issue) variable);
        } else if (47 == variableId) {
            this.setViewModel((StudentSupportOverviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIssue(final Issue issue) {
        this.issue = issue;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setViewModel(final StudentSupportOverviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Reads the current issue at click time, so a rebound row opens its new issue; a null issue is
     * still passed on, and nothing happens without a view model.
     */
    @Override
    public final void onClick2(final int index, @SuppressWarnings({"UnusedParameters"}) final View view) {
        final Issue issue = this.issue;
        final StudentSupportOverviewViewModel viewModel = this.viewModel;
        final boolean viewModelNotNull1 = viewModel != null;
        if (viewModelNotNull1) {
            viewModel.openIssueDetail(issue);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Issue issue = this.issue;
        final StudentSupportOverviewViewModel viewModel = this.viewModel;
        String date = null;
        String title = null;
        String createdAt = null;
        // The date depends on both variables, so it is recomputed whenever any bit in 0x7 is set,
        // while the title needs only the issue or a full rebind (0x5). Example: setViewModel alone
        // gives 0x2, so the date is reformatted but the title is left as it is.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            if ((dirtyFlags & 0x5L) != 0x0L && issue != null) {
                title = issue.getTitle();
            }
            if (issue != null) {
                createdAt = issue.getCreatedAt();
            }
            // Without a view model the date stays null and the date text is set to null.
            if (viewModel != null) {
                date = viewModel.formatDate(createdAt);
            }
        }
        // The click listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.card.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            TextViewBindingAdapter.setText(this.title, title);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            TextViewBindingAdapter.setText(this.date, date);
        }
    }
}
