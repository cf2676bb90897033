/*
 * Loads staff members for the selected tab from StaffMemberRepository and holds them in a
 * MediatorLiveData. It derives the screen state by combining that list with the current search
 * filter. Changing selectedTab triggers loadTab, which swaps the repository source feeding
 * staffMembers. getSectionsByLetter groups the filtered list by the first letter of each last name
 * for the adapter. search replaces the filter, so every combined LiveData re-evaluates.
 * currentTabSource records the single source attached at a time.
 */
package com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.lecturer.LecturerDisplay;
import com.velsazo.mijnstucommapp.bindingadapters.lecturer.LecturerViewHelper;
import com.velsazo.mijnstucommapp.config.ConfigProviderLecturerInfo;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.mijnstucommapp.repository.StaffMemberRepository;
import com.velsazo.studentapp.R;

import java8.util.function.Predicate;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LecturerOverviewViewModel extends BaseViewModel implements LecturerDisplay {
    private final MediatorLiveData<List<StaffMember>> staffMembers = new MediatorLiveData<>();
    /**
     * This starts as a predicate accepting everyone and is replaced on each search.
     */
    private final MutableLiveData<Predicate<StaffMember>> staffMemberFilter = new MediatorLiveData<>();
    private final MutableLiveData<Integer> selectedTab = new MutableLiveData<>();
    public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    private final StaffMemberRepository repository = new StaffMemberRepository();
    /**
     * This is the repository source now feeding staffMembers; loadTab detaches it before attaching
     * the next one.
     */
    private LiveData<Resource<List<StaffMember>>> currentTabSource;
    private final ConfigProviderLecturerInfo configProvider = new ConfigProviderLecturerInfo();
    /**
     * This is built once from the active tabs' title resource ids. It relies on configProvider
     * being declared above it, since field initializers run in declaration order.
     */
    private List<Integer> tabIds = loadTabIds();

    public LecturerOverviewViewModel() {
        super();
        // The tab is set to 0 before the source is added, so once staffMembers gains an active
        // observer the mediator delivers 0 and loads the first tab.
        selectedTab.setValue(0);
        staffMemberFilter.setValue(lecturer -> true);
        if (selectedTab.getValue() != null) {
            staffMembers.addSource(selectedTab, tabIndex -> {
                loadTab(selectedTab.getValue(), false);
            });
        } else {
            isLoading.setValue(false);
            navigationIdEvent.setValue(R.string.staff_member_error_placeholder_message);
        }
    }

    /**
     * The index is resolved through the config. Tabs other than ABSENT call getStaffMembers, and
     * ABSENT calls getStaffMembersByDepartment, both passing forceFetch through.
     */
    private MutableLiveData<Resource<List<StaffMember>>> getTabSource(int index, boolean forceFetch) {
        LecturerTab lecturerTab = configProvider.getSelectedLecturerTab(index);
        // Every tab but ABSENT reads the plain member list; ABSENT reads the absent members.
        if (lecturerTab != LecturerTab.ABSENT) {
            return repository.getStaffMembers(forceFetch);
        } else {
            return repository.getStaffMembersByDepartment(forceFetch);
        }
    }

    /**
     * An empty last name goes under '-'; otherwise the uppercased first character is the key, so
     * "de Vries" goes under 'D'.
     */
    private Character getSectionKey(StaffMember staffMember) {
        return staffMember.getLastName().equals("") ? '-' : staffMember.getLastName().toUpperCase().charAt(0);
    }

    /**
     * The previous source is removed first, because the mediator would otherwise keep forwarding
     * the old tab's results into staffMembers. Null results are ignored, LOADING sets isLoading,
     * any data replaces the list and clears loading, and IDLE detaches the source.
     */
    private void loadTab(int index, boolean forceFetch) {
        MutableLiveData<Resource<List<StaffMember>>> source = getTabSource(index, forceFetch);
        if (currentTabSource != null) {
            staffMembers.removeSource(currentTabSource);
        }
        currentTabSource = source;
        staffMembers.addSource(source, result -> {
            if (result == null) {
                return;
            }
            isLoading.setValue(result.state == ResourceStatus.LOADING);
            if (result.hasData()) {
                staffMembers.setValue(result.getData());
                isLoading.setValue(false);
            }
            if (result.state == ResourceStatus.IDLE) {
                staffMembers.removeSource(source);
            }
        });
    }

    private List<Integer> loadTabIds() {
        List<Integer> tabIds = new ArrayList<>();
        for (LecturerTab tab : configProvider.getActiveTabs()) {
            tabIds.add(tab.getTitleResId());
        }
        return tabIds;
    }

    /**
     * After reconnecting, the current tab is reloaded without forcing a fetch.
     */
    @Override
    protected void onBecameOnline() {
        if (selectedTab.getValue() != null) {
            loadTab(selectedTab.getValue(), false);
        } else {
            isLoading.setValue(false);
            navigationIdEvent.setValue(R.string.staff_member_error_placeholder_message);
        }
    }

    public boolean isTabsEnabled() {
        return configProvider.areTabsEnabled();
    }

    /**
     * Each call builds a new derived LiveData; the state is empty when the grouped map is null or
     * has no sections.
     */
    public LiveData<Boolean> isEmptyState() {
        return Transformations.map(getSectionsByLetter(), lecturersPerSection -> {
            return lecturersPerSection == null || lecturersPerSection.isEmpty();
        });
    }

    /**
     * The checks run in order. Offline gives the no-internet text. A non-empty list with zero
     * filter matches gives no-results, e.g. 10 members and the query "xyz". An empty or null list
     * with a tab gives that tab's placeholder. Anything else, including a list with matches, gives
     * the general error text.
     */
    public LiveData<Integer> getPlaceholderMessage() {
        return LiveDataMediators.combineLatest(staffMembers, staffMemberFilter, (lecturers, filter) -> {
            if (isOffline()) {
                return R.string.staffmembers_placeholder_no_internet;
            }
            if (lecturers != null && !lecturers.isEmpty()) {
                long countResults = StreamSupport.stream(lecturers).filter(filter).count();
                if (countResults == 0) {
                    return R.string.staffmembers_search_no_results_found_placeholder;
                }
            } else if (selectedTab.getValue() != null) {
                LecturerTab selectedTab = configProvider.getSelectedLecturerTab(this.selectedTab.getValue());
                return selectedTab.getPlaceholderResId();
            }
            return R.string.staff_member_error_placeholder_message;
        });
    }

    /**
     * A null list maps to null. Otherwise the filtered members are grouped by section key, so
     * Adams, Baker and Allen give {'A':[Adams, Allen], 'B':[Baker]}. The adapter sorts the keys
     * itself.
     */
    public LiveData<Map<Character, List<StaffMember>>> getSectionsByLetter() {
        return LiveDataMediators.combineLatest(staffMembers, staffMemberFilter, (lecturers, filter) -> {
            if (lecturers == null) return null;
            return StreamSupport.stream(lecturers).filter(filter).collect(Collectors.groupingBy(this::getSectionKey));
        });
    }

    public LiveData<Boolean> hasStaffMembers() {
        return Transformations.map(staffMembers, staffMembers -> {
            return staffMembers != null && !staffMembers.isEmpty();
        });
    }

    public LiveData<Integer> getSelectedTab() {
        return selectedTab;
    }

    public List<Integer> getTabIds() {
        return tabIds;
    }

    /**
     * This is true only for a non-null list that is non-empty, or that has no selected tab, and
     * whose filter matches nothing. An empty list with a tab selected gives false.
     */
    public LiveData<Boolean> isNoResults() {
        return LiveDataMediators.combineLatest(staffMembers, staffMemberFilter, (staffMembers1, filter) -> {
            if (staffMembers1 != null && (!staffMembers1.isEmpty() || this.selectedTab.getValue() == null)) {
                return StreamSupport.stream(staffMembers1).filter(filter).count() == 0L;
            }
            return false;
        });
    }

    public LiveData<Boolean> hasSearchQuery() {
        return Transformations.map(searchQuery, query -> query != null && !query.isEmpty());
    }

    @Override
    public boolean shouldShowFaculty() {
        return configProvider.shouldShowLecturerAbbreviation();
    }

    /**
     * Matching is a case-insensitive substring test on the full name, so "ann" matches "Joanna".
     * An empty query matches everyone, since every string contains "".
     */
    public void search(CharSequence query) {
        searchQuery.setValue("" + query);
        staffMemberFilter.setValue(staffMember -> staffMember.getFullName().toLowerCase().contains(query.toString().toLowerCase()));
    }

    /**
     * Unlike onBecameOnline, this forces the repository to fetch again.
     */
    public void retrySearch() {
        if (selectedTab.getValue() != null) {
            loadTab(selectedTab.getValue(), true);
        } else {
            isLoading.setValue(false);
            navigationIdEvent.setValue(R.string.staff_member_error_placeholder_message);
        }
    }

    public void selectTab(int position) {
        // The refresh event fires before the tab changes; setting selectedTab then reaches loadTab
        // through the mediator's source.
        refreshEvent.call();
        selectedTab.setValue(position);
    }

    @Override
    public void onStaffMemberSelected(StaffMember staffMember) {
        refreshEvent.call();
        // The member travels under the "lecturer" key, which LecturerDetailFragment reads back.
        navigateWithArgs(R.id.action_Staffmembers_to_LecturerDetail, false, "lecturer", staffMember);
    }

    public LiveData<Boolean> shouldShowTabs() {
        return Transformations.map(getSectionsByLetter(), sectionsByLetter -> {
            // This is true when tabs are enabled, when any section exists, or when the query is
            // non-empty. The query is read at the moment the sections re-emit.
            return configProvider.areTabsEnabled() ||
                    sectionsByLetter != null && !sectionsByLetter.isEmpty() ||
                    searchQuery.getValue() != null && !searchQuery.getValue().isEmpty();
        });
    }

    public LiveData<ErrorType> getEmptyStateType() {
        // Combining with isOnline makes the result re-evaluate on connectivity changes. Offline
        // with no sections gives NO_INTERNET, any sections give DONT_SHOW, and otherwise the
        // result is NO_DATA.
        return LiveDataMediators.combineLatest(getSectionsByLetter(), isOnline, (sectionsByLetter, isOnline) -> {
            if (isOffline() && (sectionsByLetter == null || sectionsByLetter.isEmpty())) {
                return ErrorType.NO_INTERNET;
            } else if (sectionsByLetter != null && !sectionsByLetter.isEmpty()) {
                return ErrorType.DONT_SHOW;
            } else {
                return ErrorType.NO_DATA;
            }
        });
    }

    /**
     * These LecturerDisplay answers go to LecturerViewHelper with this view model, except
     * shouldShowImages, which is fixed to true on this screen.
     */
    @Override
    public String getFacultiesText(StaffMember staffMember) {
        return LecturerViewHelper.getFacultiesText(this, staffMember);
    }

    @Override
    public boolean isCompact() {
        return LecturerViewHelper.shouldShowLecturerFaculty(this);
    }

    @Override
    public boolean isVisible() {
        return LecturerViewHelper.shouldShowLecturerImages(this);
    }

    @Override
    public boolean isClickable() {
        return LecturerViewHelper.isVisible(this);
    }

    @Override
    public Drawable getLetterBadge(StaffMember staffMember) {
        return LecturerViewHelper.getLetterBadge(this, staffMember);
    }

    @Override
    public boolean shouldShowImages() {
        return true;
    }
}
