/*
 * Hosts the call-me form. On creation it builds a dropdown dialog of appointment preferences
 * backed by the view model, hides the keyboard when the scroll view is touched, reads the Match
 * passed under "TALENT_MATCH" and then wires up the view-model observers. An appointment event
 * opens the dropdown at the current selection, and any change to the selected appointment closes
 * it.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.detail.call_me;

import android.os.Bundle;

import com.velsazo.mijnstucommapp.bindingadapters.BaseActivity;
import com.velsazo.mijnstucommapp.databinding.TalentCallMeBinding;
import com.velsazo.mijnstucommapp.models.talent.Match;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.mijnstucommapp.views.DropdownDialog;
import com.velsazo.studentapp.R;

public class TalentCallMeActivity extends BaseActivity<TalentCallMeBinding, TalentCallMeViewModel> {

    private DropdownDialog<String> appointmentDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog has to exist before observeViewModel runs, because both observers call into
        // it.
        appointmentDialog = new DropdownDialog<>(this);
        appointmentDialog.setItems(viewModel.getAppointmentPreferences(), R.layout.talent_detail_call_me_dropdown_dialog_list_item, viewModel);

        UiUtils.setHideKeyboardOnTouch(binding.scrollView, this);

        setPassedMatch();
        // LiveData delivers its current value to a new observer once the activity is started, so
        // the dismiss observer also fires once for the initial selection of 0.
        observeViewModel();
    }

    private void observeViewModel() {
        viewModel.getAppointmentEvent().observe(this, this::showAppointmentDialog);
        viewModel.getSelectedAppointment().observe(this, appointmentPreferences -> appointmentDialog.dismiss());
    }

    private void showAppointmentDialog(int selectedPosition) {
        // The position comes from the view model's selected index, so the list opens with the
        // current choice highlighted.
        appointmentDialog.setSelectedPosition(selectedPosition);
        appointmentDialog.show();
    }

    private void setPassedMatch() {
        if (getIntent() != null) {
            // If the extra is absent, the view model receives a null match.
            Match match = (Match) getIntent().getSerializableExtra("TALENT_MATCH");
            viewModel.setMatch(match);
        } else {
            String message = tag + "_setPassedMatchOnBinding: getArguments == null!";
            viewModel.config.logError(message, new IllegalStateException(message));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.talent_detail_call_me_activity;
    }
}
