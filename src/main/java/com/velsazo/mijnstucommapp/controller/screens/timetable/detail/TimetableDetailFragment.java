/*
 * Shows the details of one timetable event. It reads the event from the fragment arguments and
 * gives it to the view model. It then installs adapters for the detail rows and the staff list,
 * and finally pushes the configured lecturer-card flag into the view model's trigger.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.detail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.mijnstucommapp.databinding.FragmentTimetableDetailBinding;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.studentapp.R;

import java.io.Serializable;
import java.util.List;

public class TimetableDetailFragment extends BaseFragment<FragmentTimetableDetailBinding, TimetableDetailViewModel> {



    /**
     * Skips the update while the adapter or the list is null; recyclerView itself must be
     * non-null.
     */
    public static void setStaffMembers(RecyclerView recyclerView, List<StaffMember> staffMembers) {
        if (recyclerView.getAdapter() != null && staffMembers != null) {
            ((BindingListAdapter) recyclerView.getAdapter()).setItems(staffMembers);
        }
    }

    /**
     * Wraps the card to its content when there are no invitees, otherwise stretches it to its
     * parent's height.
     */
    public static void setCardHeightWrapContent(CardView cardView, boolean isInviteesEmpty) {
        ViewGroup.LayoutParams cardLayoutParams = cardView.getLayoutParams();
        if (isInviteesEmpty)
            cardLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        else
            cardLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        cardView.setLayoutParams(cardLayoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.timetable_event_detail_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TimetableEvent timetableEvent = null;
        if (getArguments() != null) {
            Serializable timetableEventSerializable = getArguments().getSerializable("event");
            if (timetableEventSerializable != null)
                timetableEvent = (TimetableEvent) timetableEventSerializable;
        }
        // With no "event" argument this passes null; each requested detail field then logs an
        // error and is dropped, leaving an empty detail list.
        viewModel.setEvent(timetableEvent);

        BindingListAdapter timetableDetailsAadpter = new BindingListAdapter<>(R.layout.item_generic_detail);
        binding.itemsList.setAdapter(timetableDetailsAadpter);
        binding.itemsList.setNestedScrollingEnabled(false);

        BindingListAdapter listItemAdapter = new BindingListAdapter<>(R.layout.lecturer_info_list_item);
        listItemAdapter.setExtraBinding(47, viewModel);
        binding.staffList.setAdapter(listItemAdapter);
        binding.staffList.setNestedScrollingEnabled(false);

        // Feeds the configured lecturer-card flag into the trigger that hasInviteesLiveData
        // combines with the event.
        viewModel.showInviteesTrigger.setValue(viewModel.shouldShowLecturers());
    }
}
