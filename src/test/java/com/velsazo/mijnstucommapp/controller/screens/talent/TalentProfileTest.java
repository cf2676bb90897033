/*
 * Builds a talent profile by walking the wizard one step type at a time. Each step's navigation
 * bundle carries its Step under CURRENT_STEP. The test gives a new step view model the wizard and
 * that step, answers it, and the wizard then opens the next step's screen. A Geocoder shadow
 * answers location searches with a single city. At the end the preferences screen sums up the
 * answers from the Profile it receives, saving it sets the sent flag, and the backend's matches
 * reflect the answers.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent;

import static com.velsazo.mijnstucommapp.controller.screens.talent.TalentBackend.answer;
import static com.velsazo.mijnstucommapp.controller.screens.talent.TalentBackend.screen;
import static org.junit.Assert.assertEquals;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.libraries.places.api.Places;
import com.velsazo.mijnstucommapp.VelsaZoApplication;
import com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem;
import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests.TalentWizardStepInterestsViewModel;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.location.TalentWizardStepLocationViewModel;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.multiple_choice.TalentWizardStepMultipleChoiceViewModel;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.preferences.TalentWizardStepPreferencesViewModel;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.single_choice.TalentWizardStepSingleChoiceViewModel;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Match;
import com.velsazo.mijnstucommapp.models.talent.Profile;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.repository.TalentRepository;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

/** Build my talent profile: each step's answer loads the next step, the preferences sum them up, and the profile is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TalentProfileTest.CityGeocoder.class)
public class TalentProfileTest {

    /** The device's geocoder knows one city. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Robolectric runs this instead of the listener form of Geocoder.getFromLocationName, so
         * location searches never reach a real geocoder.
         */
        @Implementation
        protected void getFromLocationName(String name, int maxResults, Geocoder.GeocodeListener listener) {
            Address utrecht = new Address(Locale.getDefault());
            utrecht.setLocality("Utrecht");
            utrecht.setLatitude(52.09);
            utrecht.setLongitude(5.12);
            List<Address> found = new ArrayList<>();
            // A case-insensitive prefix test: "Utr" becomes "utr", which starts "utrecht", so one
            // address comes back. An empty name matches too, and any other text gives an empty
            // list. The listener is called at once, on the calling thread.
            if ("utrecht".startsWith(name.toLowerCase())) found.add(utrecht);
            listener.onGeocode(found);
        }
    }

    private StubServer server;

    @Before
    public void logIn() throws Exception {
        server = TalentBackend.start("500123456");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void eachAnswerLoadsTheNextStepAndTheProfileIsSaved() throws Exception {
        TalentWizardViewModel wizard = new TalentWizardViewModel();
        // Navigation is observed before any answer, so the first step's screen is in the list too.
        List<android.os.Bundle> screens = TalentBackend.screens(wizard);

        // The wizard opens its first step by itself; screen waits until it has asked for that
        // screen.
        Step study = (Step) screen(screens, R.id.TalentStepSingleChoice).getSerializable("CURRENT_STEP");
        TalentWizardStepSingleChoiceViewModel single = new TalentWizardStepSingleChoiceViewModel();
        single.setWizardViewModel(wizard);
        single.setStep(study);
        // Clicking a single-choice answer is enough to go on to the next step.
        single.onAnswerClicked(answer(study, "Software Engineering"));

        Step interests = (Step) screen(screens, R.id.TalentStepInterests).getSerializable("CURRENT_STEP");
        TalentWizardStepInterestsViewModel chips = new TalentWizardStepInterestsViewModel();
        chips.setWizardViewModel(wizard);
        chips.setStep(interests);
        chips.addAnswer(answer(interests, "Back-end development"));
        // Interests are collected with addAnswer and sent only by saveAnswer.
        chips.saveAnswer();

        Step work = (Step) screen(screens, R.id.TalentStepMultipleChoice).getSerializable("CURRENT_STEP");
        TalentWizardStepMultipleChoiceViewModel multiple = new TalentWizardStepMultipleChoiceViewModel();
        multiple.setWizardViewModel(wizard);
        multiple.setCurrentStep(work);
        multiple.onAnswerClicked(answer(work, "Internship"));
        // Multiple choice needs both the click and the explicit submit.
        multiple.submitSelectedAnswers();

        Step where = (Step) screen(screens, R.id.TalentStepLocation).getSerializable("CURRENT_STEP");
        TalentWizardStepLocationViewModel location = new TalentWizardStepLocationViewModel();
        location.setWizardViewModel(wizard);
        location.setPlacesClient(Places.createClient(VelsaZoApplication.getAppContext()));
        location.setCurrentStep(where);
        location.onSearchTextChanged("Utr");
        // Search results arrive later, so await waits for a non-empty list and takes the first
        // one.
        Answer utrecht = Backend.await(location.answers, found -> !found.isEmpty()).get(0);
        location.onAnswerSelected(utrecht);
        // Picking a place resolves its coordinates later; the radius is set only after
        // selectedLatLng holds a value.
        TalentBackend.waitFor(() -> location.selectedLatLng.getValue() != null);
        // The radius answer titled 25 shows up in the summary as within 25 km.
        location.setRadiusAnswer(answer(where, "25"));
        location.submitIfReady();

        // The preferences screen carries the Profile under PREFERENCES instead of a Step.
        Profile profile = (Profile) screen(screens, R.id.TalentStepPreferences).getSerializable("PREFERENCES");
        TalentWizardStepPreferencesViewModel preferences = new TalentWizardStepPreferencesViewModel();
        preferences.setWizardViewModel(wizard);
        preferences.setProfile(profile);
        List<GenericDetailItem> summary = preferences.getItemsLiveData().getValue();
        assertEquals("Software Engineering", summary.get(0).getSubTitle());
        // The second summary item joins the work type and the location with ", \n", and the radius
        // follows in brackets.
        assertEquals("Internship, \nUtrecht (within 25 km)", summary.get(1).getSubTitle());

        preferences.onNextClicked();
        // onNextClicked saves the profile; the stored sent flag turning on shows the save went
        // through.
        TalentBackend.waitFor(() -> SharedPreferencesLocalStorage.getInstance().isTalentProfileSendToApi());
        TalentRepository repository = new TalentRepository();
        List<Match> matches = TalentBackend.response(repository.getTalentMatches(repository.getTalentHash())).getData();
        // With the new profile saved, the backend's best match is a back-end role, which shows the
        // answers reached it.
        assertEquals("Back-end intern", matches.get(0).getTitle());
    }
}
