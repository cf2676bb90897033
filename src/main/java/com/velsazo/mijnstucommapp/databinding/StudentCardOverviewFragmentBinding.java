/*
 * Binds a StudentCardViewModel to the student card screen and to its included full-screen
 * placeholder card. setViewModel snapshots ten LiveData into sources in a fixed index order.
 * executeBindings re-registers each one as an observed slot, and any value change returns through
 * onFieldChange as a dirty bit that schedules another pass. A single dirty bit stands for all
 * inputs, so every pass rebinds every view from the current values and then runs the placeholder's
 * own binding. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the
 * placeholder, which keeps the two bindings in step.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardPageIndicator;
import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardViewModel;
import com.velsazo.mijnstucommapp.models.user.StudentCardStudyProgram;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.studentapp.R;

import java.util.List;

/**
 * Binds the student card screen (student_card_overview_fragment): pull to refresh, the tabs card,
 * the tab's own placeholder text, the frame the tab's fragment goes in, the study programme cards
 * with their page indicator, and a full-screen placeholder for the error states. The view model's
 * derived LiveData are fetched once per view model, since each call builds a new one.
 */
public class StudentCardOverviewFragmentBinding extends StudentCardOverviewFragmentBaseBinding {
    /**
     * Thirteen bindings in total. The card_placeholder_full_screen layout is included inside
     * binding 1, which is rootLayout, and its binding lands at index 12.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    static {
        sIncludes.setIncludes(1, new String[] {"card_placeholder_full_screen"}, new int[] {12},
                new int[] {R.layout.card_placeholder_full_screen});
    }
    private final RelativeLayout rootLayout;
    private final NestedScrollViewWithTransparentHeader scrollView;
    private final TextView tabPlaceholder;
    private final CardItemBinding placeholder;
    /**
     * Empty until a view model is set. While it is empty, value(...) returns null and every slot
     * registers as null.
     */
    private LiveData<?>[] sources = new LiveData<?>[0];
    /**
     * -1 keeps the binding pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public StudentCardOverviewFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, null));
    }

    private StudentCardOverviewFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven observed fields leaves room for the ten LiveData slots, 0 to 9, that
        // executeBindings registers.
        super(bindingComponent, root, 11, (LinearLayout) bindings[3], (CardView) bindings[5], (FrameLayout) bindings[7],
                (CustomHeader) bindings[11], (StudentCardPageIndicator) bindings[9], (RecyclerView) bindings[8],
                (RelativeLayout) bindings[1], (NestedScrollViewWithTransparentHeader) bindings[2],
                (SwipeRefreshLayout) bindings[0], (TabLayout) bindings[6], (View) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.scrollView = (NestedScrollViewWithTransparentHeader) bindings[2];
        this.tabPlaceholder = (TextView) bindings[10];
        this.placeholder = (CardItemBinding) bindings[12];
        // Makes the included card a child of this binding, so it is executed from this binding's
        // pass.
        setContainedBinding(this.placeholder);
        for (View view : new View[] {swipeRefresh, rootLayout, scrollView, container, mainView, card, tabLayout, frame,
                recyclerView, pageIndicator, tabPlaceholder, header}) {
            view.setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidating the placeholder as well means a full rebind also refreshes the included
        // card.
        placeholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card counts as pending for this binding too.
        return placeholder.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (47 == variableId) {
            setViewModel((StudentCardViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(StudentCardViewModel viewModel) {
        this.mViewModel = viewModel;
        // Order: 0 isLoading, 1 isRefreshing, 2 shouldShowTabs, 3 studyPrograms, 4 hasStudyProgramsTab,
        // 5 hasMultipleStudyPrograms, 6 isNoContentForTab, 7 placeholderTextRes, 8 isErrorState,
        // 9 emptyStateText
        sources = viewModel == null ? new LiveData<?>[0] : new LiveData<?>[] {viewModel.isLoading, viewModel.isRefreshing,
                viewModel.shouldShowTabs(), viewModel.getStudyPrograms(), viewModel.hasStudyProgramsTab(),
                viewModel.hasMultipleStudyPrograms(), viewModel.isNoContentForTab(), viewModel.getPlaceholderTextRes(),
                viewModel.isErrorState(), viewModel.getEmptyStateText()};
        // The slot order above must match the indexes used by value(...) and isTrue(...) in
        // executeBindings. Inserting an entry shifts every later index.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes its data with the same lifecycle owner.
        placeholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 dirties the binding. Any slot that changes leads to the same full pass.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private Object value(int index) {
        // An index past the array, as when no view model is set, yields null. A LiveData that
        // holds no value yet also yields null.
        return index < sources.length ? sources[index].getValue() : null;
    }

    private boolean isTrue(int index) {
        // Null and false both read as false. For example, isLoading with no value yet leaves the
        // refresh spinner off.
        return Boolean.TRUE.equals(value(index));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudentCardViewModel viewModel = this.mViewModel;
        // Runs over all ten slots even when sources is empty, so clearing the view model
        // unregisters every old LiveData.
        for (int i = 0; i < 10; i++) {
            updateLiveDataRegistration(i, i < sources.length ? sources[i] : null);
        }
        // With no view model the views keep their last state; only the placeholder pass at the end
        // still runs.
        if (dirtyFlags != 0 && viewModel != null) {
            // Set again on every pass, so a pull to refresh always reaches the current view model.
            swipeRefresh.setOnRefreshListener(viewModel::reload);
            swipeRefresh.setRefreshing(isTrue(0));
            // Opened from the bottom bar (refreshing) the header shows the module icon, otherwise a
            // back chevron.
            boolean refreshing = isTrue(1);
            header.setIconLeft(refreshing ? R.drawable.ic_person_identification : R.drawable.ic_chevron_left);
            CustomHeader.bindLeftIconDescription(header, refreshing ? 0 : R.string.access_content_description_icon_back);
            // The click re-reads isRefreshing when tapped, so goBack is skipped whenever the
            // screen is in refreshing mode at that moment. It calls the view model captured at
            // bind time.
            CustomHeader.bindLeftIconClick(header, () -> {
                if (!isTrue(1)) {
                    viewModel.goBack();
                }
            });
            BindingAdapters.setVisible(card, isTrue(2));
            List<StudentCardStudyProgram> programs = (List<StudentCardStudyProgram>) value(3);
            StudentCardOverviewFragment.bindStudyPrograms(recyclerView, programs);
            StudentCardOverviewFragment.bindPageIndicator(pageIndicator, programs);
            BindingAdapters.setVisible(recyclerView, isTrue(4));
            BindingAdapters.setVisible(pageIndicator, isTrue(5));
            boolean errorState = isTrue(8);
            boolean noContent = isTrue(6);
            // Error state hides both the frame and tabPlaceholder. With no error and no content,
            // only tabPlaceholder shows; with no error and content, only the frame shows. For
            // example, errorState false and noContent true gives the frame gone and tabPlaceholder
            // visible.
            BindingAdapters.setVisible(frame, !errorState && !noContent);
            BindingAdapters.setVisible(tabPlaceholder, !errorState && noContent);
            Integer tabText = (Integer) value(7);
            // A value of 0 is handled like null and clears the text rather than being looked up as
            // a string resource.
            tabPlaceholder.setText(tabText != null && tabText != 0 ? getRoot().getResources().getString(tabText) : null);
            // The full-screen placeholder shows only in the error state, when the frame and
            // tabPlaceholder are both hidden.
            placeholder.getRoot().setVisibility(errorState ? View.VISIBLE : View.GONE);
            Integer emptyText = (Integer) value(9);
            // A null resource id clears the label.
            placeholder.setLabel(emptyText != null ? getRoot().getResources().getString(emptyText) : null);
            placeholder.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_person_identification));
            placeholder.setBadgeCount(viewModel.getIconColor());
        }
        // Runs outside the dirty check, so the included card still binds its own pending changes
        // on a pass where this binding had none.
        executeBindingsOn(placeholder);
    }
}
