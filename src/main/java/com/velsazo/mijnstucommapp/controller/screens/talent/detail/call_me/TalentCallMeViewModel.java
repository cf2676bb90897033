/*
 * Holds the call-me form state: the phone number, the share-data opt-in, the selected appointment
 * index and the Match. Submit is enabled by combining the phone number with the opt-in, which is
 * only required when the config shows the toggle. Appointment choices come from
 * ConfigProviderTalent, and the choice is stored as an index into that list. sendPhoneNumber posts
 * a phone contact with the chosen preference asynchronously; it then shows a confirmation that
 * goes back on OK, or an error message.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.detail.call_me;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem;
import com.velsazo.mijnstucommapp.config.ConfigProviderTalent;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.talent.AppointmentPreference;
import com.velsazo.mijnstucommapp.models.talent.Contact;
import com.velsazo.mijnstucommapp.models.talent.ContactTypes;
import com.velsazo.mijnstucommapp.models.talent.IDName;
import com.velsazo.mijnstucommapp.models.talent.Match;
import com.velsazo.mijnstucommapp.models.talent.VacancyContact;
import com.velsazo.mijnstucommapp.repository.TalentRepository;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.mijnstucommapp.views.card.CardItem;
import com.velsazo.mijnstucommapp.views.card.CardItemList;
import com.velsazo.mijnstucommapp.views.card.CardTextStyle;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

public class TalentCallMeViewModel extends BaseViewModel {

    public final MutableLiveData<String> phoneNumber = new MutableLiveData<>();

    private Match match;
    /**
     * This is an index into getAppointmentPreferences, and it starts at 0. sendPhoneNumber passes
     * the same integer to getTalentIDNameById as an id, so list order and ids must line up.
     */
    private final MutableLiveData<Integer> selectedAppointment = new MutableLiveData<>();
    public final MutableLiveData<Boolean> shareDataOptIn = new MutableLiveData<>();

    private final SingleLiveEvent<Integer> appointmentEvent = new SingleLiveEvent<>();

    private final TalentRepository repository = new TalentRepository();
    private final ConfigProviderTalent configProvider = new ConfigProviderTalent();

    public TalentCallMeViewModel() {
        selectedAppointment.setValue(0);
    }

    private void showConfirmPopup() {
        DialogMessage dialogMessage = new DialogMessage();
        dialogMessage.setTitleId(R.string.talent_detail_call_me_pop_up_title);
        dialogMessage.setDescriptionId(R.string.talent_detail_call_me_pop_up_text);
        dialogMessage.setPositiveButtonTextId(R.string.dialog_ok);
        // Pressing OK on the confirmation leaves the call-me screen.
        dialogMessage.setOnPositiveButtonRunnable(this::goBack);
        dialogMessage.setCancelable(false);
        navigateWithArgs(R.id.DynamicDialog, false, "dialog_message", dialogMessage);
    }

    public LiveData<Boolean> getSubmitEnabled() {
        // Each call builds a new combined LiveData. Examples: "12" is too short (two characters);
        // "123" passes only when the toggle is hidden, or when opt-in is TRUE. A null opt-in
        // counts as not opted in.
        return LiveDataMediators.combineLatest(phoneNumber, shareDataOptIn, (s, aBoolean) -> {
            if (configProvider.shouldShowToggleOptInShareData()) {
                return s != null && !s.isEmpty() && s.length() > 2 && Boolean.TRUE.equals(aBoolean);
            } else {
                return s != null && !s.isEmpty() && s.length() > 2;
            }
        });
    }

    public void setShareDataOptIn(Boolean optIn) {
        shareDataOptIn.setValue(optIn);
    }

    public GenericDetailItem getAppointmentHeader() {
        return new GenericDetailItem(R.string.talent_detail_call_me_appointment, R.string.talent_detail_call_me_appointment_text, R.drawable.ic_timetable);

    }

    public List<String> getAppointmentPreferences() {
        return configProvider.getAppointmentPreferences();
    }

    public List<CardItemList> getAppointmentItems() {
        List<CardItemList> cardItemLists = new ArrayList<>();

        // One single-line card per preference, in config order, so card positions match the
        // indices stored in selectedAppointment.
        for (String appointmentPreference : configProvider.getAppointmentPreferences()) {
            List<CardItem> cardItemList = new ArrayList<>();
            cardItemList.add(new CardItem(appointmentPreference, CardTextStyle.TITLE_SMALL_SINGLE_LINE));
            cardItemLists.add(new CardItemList(cardItemList));
        }
        return cardItemLists;
    }

    public LiveData<Integer> getSelectedAppointment() {
        return selectedAppointment;
    }

    public LiveData<Integer> getAppointmentEvent() {
        return appointmentEvent;
    }

    public void sendAppointmentEvent() {
        if (selectedAppointment.getValue() != null) {
            // Emits the current index so the activity opens the dropdown at that position; nothing
            // is emitted while the selection is null.
            appointmentEvent.setValue(selectedAppointment.getValue());
        }
    }


    public void selectAppointment(String appointment) {
        // A preference that is not in the list gives -1, and that value is stored as the
        // selection.
        int index = configProvider.getAppointmentPreferences().indexOf(appointment);
        selectedAppointment.setValue(index);
    }

    public void sendPhoneNumber() {
        // Without a selection, nothing is sent and isLoading stays unchanged.
        if (selectedAppointment.getValue() == null) {
            String message = tag + "_sendPhoneNumberToVacancy() - NPE for appointmentPreference.getValue(), returning....";
            config.logError(message, new NullPointerException(message));
            return;
        }

        isLoading.setValue(true);
        // The contact value is the current phone number text, which can be null if nothing was
        // typed.
        Contact contact = new Contact(new IDName(ContactTypes.PHONE.getValue(), ContactTypes.PHONE.getName()), phoneNumber.getValue());
        VacancyContact vacancyContact = new VacancyContact(contact, AppointmentPreference.getTalentIDNameById(selectedAppointment.getValue()));


        repository.submitVacancyContactAsync(repository.getTalentHash(), match.getId(), vacancyContact, result -> {
            if (result != null) {
                // A successful raw response is checked first, so it shows the confirmation even if
                // an error is also set. A null result, or one that is neither successful nor
                // carries an error, leaves isLoading true.
                if (result.getRawResponse().isSuccessful()) {
                    showConfirmPopup();
                    isLoading.setValue(false);
                } else if (result.getError() != null) {
                    navigationIdEvent.setValue(R.string.error_occurred);
                    isLoading.setValue(false);
                } else {
                    isLoading.setValue(true);
                }
            }
        });
    }

    public void setMatch(Match match) {
        this.match = match;
    }

    public boolean shouldShowShareDataToggle() {
        return configProvider.shouldShowToggleOptInShareData();
    }
}
