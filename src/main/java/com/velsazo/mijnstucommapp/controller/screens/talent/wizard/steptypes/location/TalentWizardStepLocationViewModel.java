/*
 * Drives the location step of the talent wizard. The user picks a place either from the "use
 * current location" option or from Places autocomplete predictions, then picks a radius, and both
 * are submitted to the shared wizard view model. Typed text updates a filter and, when non-empty,
 * queries predictions bounded around the last known coordinates. Choosing a prediction fetches its
 * coordinates into selectedLatLng. selectedAnswer, radiusAnswer and selectedLatLng together gate
 * submission, so setWizardViewModel and setPlacesClient must be called before the user interacts
 * with the step.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.location;

import android.content.Intent;
import android.provider.Settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.maps.android.SphericalUtil;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.config.ConfigProviderTalent;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.repository.TalentRepository;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.util.BaseUtils;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.HardwareStatusUtils;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.studentapp.R;

import java8.util.function.Predicate;
import java8.util.stream.StreamSupport;

import java.util.ArrayList;
import java.util.List;

public class TalentWizardStepLocationViewModel extends BaseViewModel {
    /**
     * Used for reverse lookups of a city name, for prediction searches and for fetching a
     * prediction's coordinates.
     */
    private final TalentRepository placesHelper;

    // LiveData
    private final MutableLiveData<Predicate<Answer>> answerFilter;
    /**
     * The chosen place as an answer whose title is the place name; it is null while nothing is
     * chosen or after the location is cleared.
     */
    private final MutableLiveData<Answer> selectedAnswer;
    private final MutableLiveData<String> searchQuery;

    public final MutableLiveData<Step> currentStep;
    public final MutableLiveData<List<Answer>> answers;
    public final MutableLiveData<Boolean> permissionHintVisible;
    /**
     * Coordinates of the chosen place, set by a map pick or by a fetched prediction; they also
     * centre the prediction search bounds.
     */
    public final MutableLiveData<LatLng> selectedLatLng;

    public final SingleLiveEvent<Object> clearEvent;
    public final SingleLiveEvent<Object> requestLocationPermissionEvent;
    public final SingleLiveEvent<Object> locationSettingsEvent;
    /**
     * Chosen radius; getCurrentRadius parses its title as an integer.
     */
    public final SingleLiveEvent<Answer> radiusAnswer;

    /**
     * The activity-shared wizard model; it must be set before getCategoryColor, getCategoryIcon,
     * goBack or submission run.
     */
    private TalentWizardViewModel wizardViewModel;
    private PlacesClient placesClient;
    private ConfigProviderTalent configProvider;

    public TalentWizardStepLocationViewModel() {
        answerFilter = new MutableLiveData<>();
        selectedAnswer = new MutableLiveData<>();
        searchQuery = new MutableLiveData<>();

        currentStep = new MutableLiveData<>();
        answers = new MutableLiveData<>();
        permissionHintVisible = new MutableLiveData<>();
        selectedLatLng = new MutableLiveData<>();

        clearEvent = new SingleLiveEvent<>();
        requestLocationPermissionEvent = new SingleLiveEvent<>();
        locationSettingsEvent = new SingleLiveEvent<>();
        radiusAnswer = new SingleLiveEvent<>();
        placesHelper = new TalentRepository();
        configProvider = new ConfigProviderTalent();

        // A match-all filter keeps every option visible until text is typed. The hint shows only
        // when location permission is missing at construction. The initial list holds just the
        // current-location option when permission is granted, and is empty otherwise.
        answerFilter.setValue(answer -> true);
        requestLocationPermissionEvent.call();
        permissionHintVisible.setValue(!HardwareStatusUtils.hasLocationPermission());
        answers.setValue(buildLocationOptions());

    }

    /**
     * Marks the given radius answer as selected among the step's possible answers, then re-posts
     * the same step object so observers redraw even though the reference is unchanged.
     */
    private void updateSelectedAnswer(Answer selectedAnswer) {
        if (currentStep.getValue() != null) {
            Step step = currentStep.getValue();
            List<Answer> answers = step.getPossibleAnswers();
            selectAnswer(answers, selectedAnswer);
            step.setPossibleAnswers(answers);
        }

        currentStep.setValue(currentStep.getValue());
    }

    /**
     * Clears every selection in place, then finds the answer by equals and flags it, so an answer
     * not in the list leaves all items unselected. The same list is returned, mutated, not a new
     * one.
     */
    private List<Answer> selectAnswer(List<Answer> answers, Answer selectedAnswer) {
        if (answers != null && !answers.isEmpty()) {
            answers = clearSelections(answers);
            int selectedIndex = answers.indexOf(selectedAnswer);

            if (selectedAnswer != null && selectedIndex >= 0 && selectedIndex < answers.size()) {
                selectedAnswer.setSelected(true);
                answers.set(selectedIndex, selectedAnswer);
            }
        }

        return answers;
    }

    /**
     * Appends latitude and longitude as two answers whose title is the number as text and whose
     * content is its key, e.g. 52.09 becomes title "52.09" with content "latitude". Nothing is
     * added when no coordinates are set.
     */
    private void addCoordinateAnswers(List<Answer> answers) {
        LatLng latLng = selectedLatLng.getValue();
        Answer latitude = new Answer();
        Answer longitude = new Answer();

        if (latLng != null) {
            latitude.setTitle(String.valueOf(latLng.latitude));
            latitude.setContent("latitude");
            longitude.setTitle(String.valueOf(latLng.longitude));
            longitude.setContent("longitude");
            answers.add(latitude);
            answers.add(longitude);
        }
    }

    public LiveData<Step> getCurrentStep() {
        return currentStep;
    }

    /**
     * The corners lie on the square's diagonal, so each sits radius times sqrt(2) away, at heading
     * 225 for the south-west corner and 45 for the north-east one, and computeOffset reads that
     * distance in metres. For a radius of 1000 the corners are about 1414 m out. A radius of 0
     * puts both corners on the centre.
     */
    public LatLngBounds buildSearchBounds(double easyRadius, LatLng latLng) {
        if (latLng == null) {
            latLng = new LatLng(52.092876, 5.10448); // utrecht location by default
        }

        // Corners of a square around the center whose half side equals the radius
        double distance = easyRadius * Math.sqrt(2);
        LatLng southWest = SphericalUtil.computeOffset(latLng, distance, 225);
        LatLng northEast = SphericalUtil.computeOffset(latLng, distance, 45);

        return new LatLngBounds(southWest, northEast);
    }

    /**
     * Returns 0 when no step has been set yet; the same holds for getCategoryIcon.
     */
    public int getCategoryColor() {
        if (currentStep.getValue() != null) {
            return wizardViewModel.getCategoryColor(currentStep.getValue());
        }

        return 0;
    }

    public int getCategoryIcon() {
        if (currentStep.getValue() != null) {
            return wizardViewModel.getCategoryIcon(currentStep.getValue());
        }

        return 0;
    }

    public String getStepStructure() { return configProvider.getStepStructure(); }

    /**
     * Submission becomes possible once both a place and a radius have been chosen.
     */
    public LiveData<Boolean> canSubmitAnswer() {
        return LiveDataMediators.combineNonNull(selectedAnswer, radiusAnswer,
                (a, r) -> a != null && r != null);
    }

    /**
     * Returns the radius title as an integer, or 0 when no radius is chosen or its title is not a
     * whole number; in the second case the parse error is also reported.
     */
    private int getCurrentRadius() {
        if (radiusAnswer.getValue() != null && radiusAnswer.getValue().getTitle() != null) {
            try {
                return Integer.parseInt(radiusAnswer.getValue().getTitle());
            } catch (Exception e) {
                CrashReporter.logError(tag + "_getCurrentRadius(); error getting the currentRadiusAnswer.getValue().getTitle()  ; " + e.getMessage(), new Throwable(e));
            }
        }

        return 0;
    }

    /**
     * The selection flag is written into the step before radiusAnswer changes, so observers of
     * radiusAnswer see the step already updated.
     */
    public void setRadiusAnswer(Answer radiusAnswer) {
        updateSelectedAnswer(radiusAnswer);
        this.radiusAnswer.setValue(radiusAnswer);
    }

    /**
     * The current-location option is only marked in the list, and the search is reset without
     * making it selectedAnswer. Any other answer becomes the selection: it hides the hint, clears
     * the search, starts a coordinate fetch and is then marked in the list.
     */
    public void onAnswerSelected(Answer answer) {
        String currentLocationTitle = ResourcesUtils.getString2(R.string.talent_location_use_current_location);
        // First prediction item is not an autocomplete and is for 'use current location' which should be selectable from the list
        boolean shouldSelectOnlyFromList = answer != null && answer.getTitle().equals(currentLocationTitle);

        if (shouldSelectOnlyFromList) {
            List<Answer> answers = this.answers.getValue();
            selectAnswer(answers, answer);
            this.answers.setValue(answers);
            resetSearch();
        } else {
            permissionHintVisible.setValue(false);
            refreshEvent.call();
            clearEvent.call();
            selectedAnswer.setValue(answer);
            fetchPlaceDetails(answer);

            List<Answer> answers = this.answers.getValue();
            selectAnswer(answers, answer);
            this.answers.setValue(answers);
        }
    }

    /**
     * A map pick stores the coordinates first, then turns them into a city name that becomes the
     * selected answer. No place-details fetch is needed because the coordinates are already known.
     */
    public void onLatLngSelected(LatLng latLng) {
        String city;
        selectedLatLng.setValue(latLng);

        city = placesHelper.getCityForLatLng(latLng);
        Answer answer = new Answer(city);
        selectedAnswer.setValue(answer);
    }

    public void onSearchCleared() {
        refreshEvent.call();
    }

    /**
     * When GPS is off, the user gets a dialog that points to the location settings; otherwise the
     * location settings event is raised for the view to handle.
     */
    public void onUseCurrentLocation() {
        if (!HardwareStatusUtils.isGpsEnabled()) {
            showLocationDialog();
        } else {
            locationSettingsEvent.call();
        }
    }

    /**
     * Exposes the selection only when the hint value is null, or when the hint is hidden and the
     * selection has a title. For example, a hint value of true always yields null, so the
     * selection stays hidden while the hint is shown.
     */
    public LiveData<Answer> getVisibleSelection() {
        return LiveDataMediators.combineLatest(permissionHintVisible, selectedAnswer, (permissionsHint, selected) -> {
            if (permissionsHint == null || (!permissionsHint && selected != null && selected.getTitle() != null)) {
                return selected;
            } else {
                return null;
            }
        });
    }

    public void onLocationCleared() {
        selectedAnswer.setValue(null);
        clearEvent.call();
    }

    public boolean isLocationPermissionDenied() {
        return !HardwareStatusUtils.hasLocationPermission();
    }

    /**
     * Submits only when a place and a radius are set. submitLocationAnswer also needs coordinates
     * and a step, and does nothing if either is missing.
     */
    public void submitIfReady() {
        if (selectedAnswer.getValue() != null && radiusAnswer.getValue() != null) {
            submitLocationAnswer();
        }
    }


    /**
     * The current-location option always counts as selected, whatever its flag says.
     */
    public boolean isAnswerSelected(Answer answer) {
        return answer.isSelected() || answer.getTitle().equals(ResourcesUtils.getString2(R.string.talent_location_use_current_location));
    }

    public void showPermissionHint() {
        permissionHintVisible.setValue(true);
    }

    /**
     * The query is lowercased once and used twice. Only non-empty text queries Places, bounded by
     * the current radius around selectedLatLng, and the reply replaces the answer list. The filter
     * is updated every time, and an empty query matches every title because every string contains
     * the empty string.
     */
    public void onSearchTextChanged(CharSequence charSequence) {
        String query = charSequence.toString().toLowerCase();
        searchQuery.setValue(query);

        if (charSequence.toString().length() > 0) {
            int radius = getCurrentRadius();

            placesHelper.searchCityPredictions(placesClient, query, buildSearchBounds(radius, selectedLatLng.getValue()), task -> {
                FindAutocompletePredictionsResponse response = task;
                List<AutocompletePrediction> predictions = response.getAutocompletePredictions();
                showPredictions(predictions);
            });
        }

        answerFilter.setValue(answer -> answer.getTitle().toLowerCase().contains(query));
    }

    public void setCurrentStep(Step step) {
        currentStep.setValue(step);
    }

    // Navigation
    public void showLocationDialog() {
        DialogMessage dialogMessage = new DialogMessage();
        dialogMessage.setTitleId(R.string.talent_location_dialog_title);
        dialogMessage.setDescriptionId(R.string.talent_location_dialog_content);
        dialogMessage.setOnPositiveButtonRunnable(() -> BaseUtils.launchIntent(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        dialogMessage.setPositiveButtonTextId(R.string.dialog_ok);
        dialogMessage.setNegativeButtonTextId(R.string.dialog_cancel);
        navigateWithArgs(R.id.action_TalentStepLocation_to_dynamicDialog, false,
                "dialog_message", dialogMessage);
    }

    /**
     * The first back press only dismisses a visible permission hint and clears the search; the
     * wizard goes back a step only when the hint is already hidden.
     */
    @Override
    public void goBack() {
        if (isPermissionHintVisible()) {
            permissionHintVisible.setValue(false);
            clearEvent.call();
        } else {
            wizardViewModel.goBack();
        }
    }

    public void onStepEntered() {
    }

    // Private

    private void resetSearch() {
        // Clears the selection and hides the hint, then asks for permission again and clears and
        // refreshes the view.
        selectedAnswer.setValue(null);
        requestLocationPermissionEvent.call();
        permissionHintVisible.setValue(false);
        clearEvent.call();
        refreshEvent.call();
    }

    private boolean isPermissionHintVisible() {
        return this.permissionHintVisible.getValue() != null && this.permissionHintVisible.getValue();
    }

    private List<Answer> clearSelections(List<Answer> items) {
        for (Answer item : items) {
            if (item.isSelected()) {
                item.setSelected(false);
            }
        }

        return items;
    }

    /**
     * Every option list starts here: one current-location entry when permission is granted,
     * otherwise nothing. Permission is checked on each call, so a grant after construction shows
     * up in the next prediction reply.
     */
    private List<Answer> buildLocationOptions() {
        List<Answer> locationOptions = new ArrayList<>();
        boolean isPermissionGranted = HardwareStatusUtils.hasLocationPermission();

        if (isPermissionGranted) {
            Answer currentLocationAnswer = new Answer();
            currentLocationAnswer.setTitle(ResourcesUtils.getString2(R.string.talent_location_use_current_location));
            locationOptions.add(currentLocationAnswer);
        }

        return locationOptions;
    }

    /**
     * Only prediction answers carry a place id in their content, so the current-location option,
     * which has none, never triggers a fetch. The reply overwrites selectedLatLng.
     */
    private void fetchPlaceDetails(Answer answer) {
        if (answer != null && answer.getContent() != null) {
            placesHelper.fetchPlaceLatLng(placesClient, answer.getContent(), task -> {
                FetchPlaceResponse response = task;
                Place place = response.getPlace();
                selectedLatLng.setValue(place.getLatLng());
            });
        }
    }

    /**
     * Rebuilds the list as the current-location option followed by one answer per prediction,
     * titled with the prediction's primary text and holding its place id. A prediction whose title
     * equals the current selection comes back already marked.
     */
    private void showPredictions(List<AutocompletePrediction> predictionList) {
        // Add currentLocationAnswer in front
        List<Answer> preparedAnswers = buildLocationOptions();

        for (AutocompletePrediction prediction : predictionList) {
            String predictionText = prediction.getPrimaryText(null).toString();
            Answer predictionAnswer = new Answer(predictionText);
            predictionAnswer.setContent(prediction.getPlaceId()); // To look up the details of this prediction

            if (isSelectedTitle(predictionText)) {
                predictionAnswer.setSelected(true);
            }

            preparedAnswers.add(predictionAnswer);
        }

        answers.setValue(preparedAnswers);
    }

    private boolean isSelectedTitle(String answerTitle) {
        // Use title to match between predictions and chip answer that must be selected.
        return selectedAnswer.getValue() != null && answerTitle.equals(selectedAnswer.getValue().getTitle());
    }

    /**
     * The city answer is tagged "city_name" and followed by latitude and longitude. The radius
     * answer is tagged "radius", stamped with the step's type and category, and passed separately
     * as the main answer along with the step id. Both are the stored objects, changed in place.
     */
    private void submitLocationAnswer() {
        if (selectedAnswer.getValue() != null && selectedLatLng.getValue() != null && radiusAnswer.getValue() != null && currentStep.getValue() != null) {
            List<Answer> answers = new ArrayList<>();
            Answer cityAnswer = selectedAnswer.getValue();
            cityAnswer.setContent("city_name");
            answers.add(cityAnswer);
            addCoordinateAnswers(answers);
            Answer radius = radiusAnswer.getValue();
            radius.setContent("radius");
            radius.setAnswerType(currentStep.getValue().getAnswerType());
            radius.setCategory(currentStep.getValue().getCategoryName());

            wizardViewModel.onAnswerSelected(radiusAnswer.getValue(), currentStep.getValue().getCurrentStepId(), answers);
        }
    }

    // Setters
    public void setWizardViewModel(TalentWizardViewModel wizardViewModel) {
        this.wizardViewModel = wizardViewModel;
    }

    public void setPlacesClient(PlacesClient placesClient) {
        this.placesClient = placesClient;
    }

    /**
     * True when the list is empty or when no item passes the current filter.
     */
    public LiveData<Boolean> isListEmpty() {
        return LiveDataMediators.combineNonNull(answers, answerFilter,
                (list, filter) -> list.isEmpty() || StreamSupport.stream(list).filter(filter).count() == 0L);
    }
}
