/*
 * Fills five binding slots from the layout, one of them the binding of an included placeholder
 * card, and caches three derived LiveData whenever the view model is set. setVariable and the
 * LiveData callbacks only set a dirty bit and ask for a rebind. executeBindings then re-registers
 * the five LiveData and, when a view model is present, pushes their current values into the
 * refresh spinner, the header icon, the list and the placeholder. Every pass ends by running the
 * placeholder's own bindings.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerOverviewViewModel;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;
import com.velsazo.studentapp.R;

import java.util.List;
import java.util.Map;

/**
 * Binds the lecturer overview (lecturer_info_fragment_overview): pull to refresh, the list of
 * lecturers grouped by letter under a transparent header, and a placeholder card when there is
 * nothing to show. The view model's derived LiveData are fetched once per view model, since each
 * call builds a new one.
 */
public class LecturerInfoFragmentOverviewBinding extends LecturerInfoFragmentOverviewBaseBinding {
    /**
     * Sized for the five slots that mapBindings fills. The call below records that the view in
     * slot 1 includes card_placeholder_full_screen and that the binding of that layout goes into
     * slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    static {
        sIncludes.setIncludes(1, new String[] {"card_placeholder_full_screen"}, new int[] {4},
                new int[] {R.layout.card_placeholder_full_screen});
    }
    private final RelativeLayout container;
    private final CustomHeader header;
    private final CardItemBinding placeholder;
    /**
     * These three are only refreshed in setVariable. executeBindings registers these cached
     * instances, so the objects being observed stay the same from one rebind to the next.
     */
    private LiveData<Map<Character, List<StaffMember>>> sections;
    private LiveData<BaseViewModel.ErrorType> emptyStateType;
    private LiveData<Integer> placeholderMessage;
    /**
     * A value of -1 counts as pending until the constructor's invalidateAll sets it to 1. Only bit
     * 1 is ever used, so any change rebinds everything.
     */
    private long mDirtyFlags = -1L;

    public LecturerInfoFragmentOverviewBinding(DataBindingComponent bindingComponent, View root) {
        // Slot order: 0 is swipeRefresh, 1 the container, 2 recyclerView, 3 header and 4 the
        // placeholder binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private LecturerInfoFragmentOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (RecyclerViewWithTransparentHeader) bindings[2], (SwipeRefreshLayout) bindings[0]);
        this.container = (RelativeLayout) bindings[1];
        this.header = (CustomHeader) bindings[3];
        this.placeholder = (CardItemBinding) bindings[4];
        // Makes the placeholder binding a child of this one, so that it follows this binding's
        // lifecycle and rebinding.
        setContainedBinding(this.placeholder);
        // Clears the binding tags that mapBindings used to find these views.
        this.swipeRefresh.setTag(null);
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.header.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The placeholder is invalidated as well, so that the executeBindingsOn call at the end of
        // executeBindings really rebinds it.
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
        // A pass is still pending if either this binding or the included placeholder has unapplied
        // changes.
        return placeholder.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 47 is accepted, and its value is cast to LecturerOverviewViewModel. Any
        // other id returns false and changes nothing.
        if (47 != variableId) {
            return false;
        }
        viewModel = (LecturerOverviewViewModel) variable;
        // A null view model clears all three caches. The next pass then unregisters them, and
        // because of the viewModel check the views keep their last values.
        sections = viewModel != null ? viewModel.getSectionsByLetter() : null;
        emptyStateType = viewModel != null ? viewModel.getEmptyStateType() : null;
        placeholderMessage = viewModel != null ? viewModel.getPlaceholderMessage() : null;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        placeholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is not checked, so a change in any of the five registered LiveData marks
        // the whole binding dirty. Only fieldId 0 counts.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during the
            // binding sets a fresh bit and is applied in a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LecturerOverviewViewModel viewModel = this.viewModel;
        // Slots 0 to 4 are re-registered on every pass. Passing null unregisters a slot, which is
        // what happens after the view model has been cleared.
        updateLiveDataRegistration(0, viewModel != null ? viewModel.isLoading : null);
        updateLiveDataRegistration(1, viewModel != null ? viewModel.isRefreshing : null);
        updateLiveDataRegistration(2, sections);
        updateLiveDataRegistration(3, emptyStateType);
        updateLiveDataRegistration(4, placeholderMessage);
        if (dirtyFlags != 0 && viewModel != null) {
            swipeRefresh.setOnRefreshListener(viewModel::retrySearch);
            // safeUnbox turns a null Boolean into false, so a LiveData with no value yet stops the
            // spinner.
            swipeRefresh.setRefreshing(safeUnbox(viewModel.isLoading.getValue()));
            // Opened from the bottom bar (refreshing) the header shows the module icon, otherwise a
            // back chevron.
            boolean refreshing = safeUnbox(viewModel.isRefreshing.getValue());
            header.setIconLeft(refreshing ? R.drawable.ic_staffmembers : R.drawable.ic_chevron_left);
            CustomHeader.bindLeftIconDescription(header, refreshing ? 0 : R.string.access_content_description_icon_back);
            // The lambda reads isRefreshing again at click time. For example, if the value has
            // become true since binding, a tap does nothing and does not call goBack.
            CustomHeader.bindLeftIconClick(header, () -> {
                if (!safeUnbox(viewModel.isRefreshing.getValue())) {
                    viewModel.goBack();
                }
            });
            LecturerOverviewFragment.submitItems(recyclerView, sections.getValue());
            BaseViewModel.ErrorType state = emptyStateType.getValue();
            // The card is hidden for null or DONT_SHOW; any other ErrorType shows it. For example,
            // a state of null gives GONE.
            placeholder.getRoot().setVisibility(state == null || state == BaseViewModel.ErrorType.DONT_SHOW ? View.GONE : View.VISIBLE);
            Integer message = placeholderMessage.getValue();
            // The LiveData holds a string resource id. Null leaves the label null rather than
            // looking up a resource.
            placeholder.setLabel(message != null ? getRoot().getResources().getString(message) : null);
            placeholder.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_staffmembers));
            placeholder.setBadgeCount(viewModel.getIconColor());
        }
        // Runs on every pass, even when nothing here was dirty, so changes inside the placeholder
        // still reach its views.
        executeBindingsOn(placeholder);
    }
}
