/*
 * Backs the talent detail screen. It holds the Match handed over by the fragment and the selected
 * tab index, and it builds display items such as a round letter-badge logo, the company location
 * and the website. In demo logins, every contact action shows a demo dialog instead of doing real
 * work. Otherwise, a website click records a web contact with the repository and then opens the
 * url. An email request opens an input dialog; the entered text is validated and submitted
 * asynchronously, and the user sees either a confirmation or an error message. Call-me navigates
 * onward with the match. setMatch has to run before any contact action or hasContactType, because
 * those read the stored match.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.detail;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import badge.LetterBadgeDrawable;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginType;
import com.velsazo.mijnstucommapp.models.talent.AppointmentPreference;
import com.velsazo.mijnstucommapp.models.talent.Contact;
import com.velsazo.mijnstucommapp.models.talent.ContactTypes;
import com.velsazo.mijnstucommapp.models.talent.IDName;
import com.velsazo.mijnstucommapp.models.talent.Match;
import com.velsazo.mijnstucommapp.models.talent.VacancyContact;
import com.velsazo.mijnstucommapp.repository.TalentRepository;
import com.velsazo.mijnstucommapp.util.BaseUtils;
import com.velsazo.mijnstucommapp.util.FontProvider;
import com.velsazo.mijnstucommapp.util.IntentUtils;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.mijnstucommapp.util.StringUtils;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.studentapp.R;

public class TalentDetailViewModel extends BaseViewModel {

    /**
     * Stays null until setMatch is called; hasContactType, onWebsiteClicked, onCallMeClicked and
     * sendEmailContact all dereference it.
     */
    private Match match;

    private final MutableLiveData<Integer> selectedTab = new MutableLiveData<>();

    private final TalentRepository repository = new TalentRepository();


    public TalentDetailViewModel() {
        // Starting at 0 means the first tab counts as selected before the user touches the tab
        // bar.
        selectedTab.setValue(0);
    }

    public Drawable createCompanyLogo(Match match) {
        // Takes the first two characters, upper-cased, when the company name has at least two; for
        // example "velo" gives "VE". A missing company, a null name or a one-character name gives
        // an empty badge text.
        String companyName = (match.getCompany() != null && match.getCompany().getName() != null && !match.getCompany().getName().isEmpty() && match.getCompany().getName().length() >= 2) ? match.getCompany().getName().substring(0, 2).toUpperCase() : "";

        // text drawable with the first two letters of the company name
        LetterBadgeDrawable.OptionsStep optionsStep = LetterBadgeDrawable.builder()
                .toOptions();

        optionsStep.bold();
        optionsStep.textSize(BaseUtils.getResources().getDimensionPixelSize(R.dimen.text_drawable_text_size));
        optionsStep.typeface(FontProvider.getRegularTypeface());

        // The badge is drawn as a circle filled with the default blue, with the bold text options
        // set above.
        return optionsStep.toBuild().buildRound(companyName, ResourcesUtils.getColor(R.color.default_blue));
    }

    public GenericDetailItem getCompanyLocation(Match match) {
        // There are no null checks here, so the match must carry a company with a location.
        String city = match.getCompany().getLocation().getCity();
        return new GenericDetailItem(R.string.talent_detail_company_location, city, R.drawable.ic_location_pin);
    }

    public LiveData<Integer> getSelectedTab() {
        return selectedTab;
    }

    public GenericDetailItem getCompanyWebsite(Match match) {
        String website = match.getCompany().getWebsite();
        return new GenericDetailItem(R.string.talent_detail_company_website, website, R.drawable.ic_lessons);
    }

    public void onWebsiteClicked(String url) {
        // Demo logins never reach the repository; they only get the demo dialog.
        if (loginConfig.getLoginType() == LoginType.DEMO) {
            showDemoDialog();
        } else {
            Contact contactUrl = new Contact(new IDName(ContactTypes.WEB.getValue(), ContactTypes.WEB.getName()));
            // The web contact is sent with the no-preference appointment value, because choosing a
            // link implies no call time.
            VacancyContact vacancyContactUrl = new VacancyContact(contactUrl, AppointmentPreference.getTalentIDNameById(AppointmentPreference.NO_PREFERENCE.getValue()));

            // This uses the stored match's id, not the match passed to the display methods, so
            // setMatch must have run.
            repository.submitVacancyContact(repository.getTalentHash(), match.getId(), vacancyContactUrl);

            // The url opens after the submit call, whatever that call returns.
            openUrl(url);
        }
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab.setValue(selectedTab);
    }

    public void openUrl(String url) {
        IntentUtils.openWebsite(url);
    }

    public void setMatch(Match match) {
        this.match = match;
    }

    /**
     * Scans the match's contact types and lets the first entry with a matching id decide. For
     * example, with types [PHONE, WEB] and an empty apply url, hasContactType(WEB) returns false
     * while PHONE returns true. An id that is not listed returns false.
     */
    public boolean hasContactType(int id) {
        for (IDName idName : match.getContactTypes()) {
            if (idName.getId() == id) {
                // a web contact is only available when there is an apply url
                if (id == ContactTypes.WEB.getValue() && (match.getApplyUrl() == null || match.getApplyUrl().isEmpty())) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public void onCallMeClicked() {
        if (loginConfig.getLoginType() == LoginType.DEMO) {
            showDemoDialog();
        } else {
            // The match is passed under "TALENT_MATCH", which is the key TalentCallMeActivity
            // reads from its intent.
            navigateWithArgs(R.id.action_TalentDetail_to_TalentCallMe, false, "TALENT_MATCH", match);
        }
    }

    public void showEmailMeDialog() {
        if (loginConfig.getLoginType() == LoginType.DEMO) {
            showDemoDialog();
        } else {
            DialogMessage dialogMessage = new DialogMessage();
            dialogMessage.setTitleId(R.string.talent_detail_email_me_pop_up_title);
            dialogMessage.setDescriptionId(R.string.talent_detail_email_me_pop_up_text);
            dialogMessage.setHintId(R.string.talent_detail_email_me_pop_up_hint);
            dialogMessage.setPositiveButtonTextId(R.string.dialog_ok);
            dialogMessage.setNegativeButtonTextId(R.string.dialog_cancel);
            // With input enabled, the positive-button listener receives the entered value, which
            // onEmailEntered casts to String.
            dialogMessage.setHasInput(true);
            dialogMessage.setOnPositiveButtonClickListener(this::onEmailEntered);
            // The dialog cannot be dismissed by cancelling, so the user has to choose OK or
            // Cancel.
            dialogMessage.setCancelable(false);

            navigateWithArgs(R.id.action_TalentDetail_to_DynamicDialog, false, "dialog_message", dialogMessage);
        }
    }

    private void onEmailEntered(Object o) {
        String email = (String) o;
        if (isValidEmail(email)) {
            sendEmailContact(email);
        } else {
            // On invalid input, the failure message id is posted, the current dialog is dismissed,
            // and a fresh email dialog opens, so the user can retry until they enter a valid
            // address or cancel.
            navigationIdEvent.setValue(R.string.talent_detail_email_me_message_failed);
            dismissEvent.call();

            showEmailMeDialog();
        }
    }

    private void sendEmailContact(String email) {
        Contact contactEmail = new Contact(new IDName(ContactTypes.EMAIL.getValue(), ContactTypes.EMAIL.getName()), email);

        // Unlike the web contact, this one carries the entered email as its value. It is still
        // sent with the no-preference appointment.
        VacancyContact vacancyContactEmail = new VacancyContact(contactEmail, AppointmentPreference.getTalentIDNameById(AppointmentPreference.NO_PREFERENCE.getValue()));
        repository.submitVacancyContactAsync(repository.getTalentHash(), match.getId(), vacancyContactEmail, result -> {
            // A null result.getError() is treated as success and shows the call-me confirmation texts.
            // Anything else shows a generic error.
            if (result.getError() == null) {
                showCallMePopup();
            } else {
                navigationIdEvent.setValue(R.string.error_occurred);
            }
        });
    }

    private void showDemoDialog() {
        DialogMessage dialogMessage = new DialogMessage();
        dialogMessage.setTitleId(R.string.talent_detail_demo_app_dialog_title);
        dialogMessage.setDescriptionId(R.string.talent_detail_demo_app_dialog_description);
        dialogMessage.setPositiveButtonTextId(R.string.talent_detail_demo_app_dialog_positive_button);
        // The positive button starts an email to the general address from the string resources.
        dialogMessage.setOnPositiveButtonRunnable(() -> IntentUtils.sendEmail(ResourcesUtils.getString2(R.string.general_email_address)));
        dialogMessage.setNegativeButtonTextId(R.string.dialog_cancel);

        navigateWithArgs(R.id.action_TalentDetail_to_DynamicDialog, false, "dialog_message", dialogMessage);
    }

    private void showCallMePopup() {
        DialogMessage dialogMessage = new DialogMessage();
        dialogMessage.setTitleId(R.string.talent_detail_call_me_pop_up_title);
        dialogMessage.setDescriptionId(R.string.talent_detail_call_me_pop_up_text);
        dialogMessage.setPositiveButtonTextId(R.string.dialog_ok);
        // No positive-button action is set here, unlike the confirmation on the call-me screen,
        // which goes back.
        dialogMessage.setCancelable(false);
        navigateWithArgs(R.id.action_TalentDetail_to_DynamicDialog, false, "dialog_message", dialogMessage);
    }

    private boolean isValidEmail(String s) {
        return StringUtils.isValidEmail(s);
    }
}
