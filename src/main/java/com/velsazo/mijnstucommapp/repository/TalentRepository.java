/*
 * Handles talent matching: fetching and updating matches, and uploading and deleting a talent
 * profile keyed by a hashed student number. It also wraps Google Places and the Android Geocoder
 * for city search and coordinates. Network calls go through the config service and either return
 * LiveData via toLiveData or hand the response to a ResponseCallback. A locally stored flag
 * records whether the profile was sent, and uploadTalentProfile does not set it, so
 * markTalentProfileSent and clearTalentProfileSent are separate calls.
 */
package com.velsazo.mijnstucommapp.repository;

import android.location.Address;
import android.location.Geocoder;
import android.util.SparseArray;

import androidx.lifecycle.LiveData;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.velsazo.mijnstucommapp.VelsaZoApplication;
import com.velsazo.mijnstucommapp.config.ConfigProviderLogin;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginType;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResponseCallback;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Match;
import com.velsazo.mijnstucommapp.models.talent.Profile;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.models.talent.VacancyContact;
import com.velsazo.mijnstucommapp.serializers.ProfileSerializer;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.EndpointConfig;
import com.velsazo.mijnstucommapp.util.ErrorReporter;
import com.velsazo.mijnstucommapp.util.HashUtil;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TalentRepository extends BaseRepository {

    /**
     * Log prefix for this class, its simple name, placed before the method name in crash reports.
     */
    private final String logTag2 = TalentRepository.class.getSimpleName();

    /**
     * Posts the vacancy contact as JSON with the new match status and returns the outcome as
     * LiveData.
     */
    public LiveData<Resource<Void>> submitVacancyContact(String matchId, int status, VacancyContact vacancyContact) {
        return toLiveData(getConfigService().updateTalentMatch(matchId, status, toJson(vacancyContact)));
    }

    /**
     * Sends the same request as submitVacancyContact, but the response goes straight to the
     * callback instead of into LiveData.
     */
    public void submitVacancyContactAsync(String matchId, int status, VacancyContact vacancyContact, ResponseCallback callback) {
        getConfigService().updateTalentMatch(matchId, status, toJson(vacancyContact)).enqueue(callback::onResponse);
    }

    /**
     * Deletion is keyed by the talent hash, not the raw student number, so pass the value from
     * getTalentHash.
     */
    public void deleteTalentProfile(String talentHash, ResponseCallback callback) {
        getConfigService().deleteTalentProfile(talentHash).enqueue(callback::onResponse);
    }

    public void searchCityPredictions(PlacesClient apiClient, String constraint,
                                      LatLngBounds latLngBounds,
                                      OnSuccessListener<FindAutocompletePredictionsResponse> onSuccessListener) {
        // A fresh token on every call makes each query its own autocomplete session rather than
        // sharing one across keystrokes.
        AutocompleteSessionToken placesToken = AutocompleteSessionToken.newInstance();

        RectangularBounds bounds = RectangularBounds.newInstance(latLngBounds);

        // The bounds only bias results toward the area, while setCountry limits them to the
        // Netherlands.
        Task<FindAutocompletePredictionsResponse> task =
                apiClient.findAutocompletePredictions(FindAutocompletePredictionsRequest.builder()
                        .setLocationBias(bounds)
                        .setCountry("nl")
                        // Filter the request towards cities; exclude regions, countries etc.
                        .setTypeFilter(TypeFilter.CITIES)
                        .setSessionToken(placesToken)
                        .setQuery(constraint)
                        .build());

        task.addOnSuccessListener(onSuccessListener);
        // Only failures of type ApiException are logged; other failures are ignored. onSuccessListener is
        // not called on failure.
        task.addOnFailureListener(e -> {
            if (e instanceof ApiException) {
                CrashReporter.logError(logTag2 + "_getSearchPredictions(); onFailureListener..."
                                + " Message: " + e.getMessage(),
                        new Exception(e));
            }
        });
    }

    /**
     * Reverse-geocodes to the locality of the single best address. It returns an empty string when
     * nothing is found or the lookup throws, and can return null when that address has no
     * locality.
     */
    public String getCityForLatLng(LatLng latLng) {
        Geocoder geocoder = new Geocoder(VelsaZoApplication.getAppContext(), Locale.getDefault());

        String city = "";
        try {
            // getFromLocation is synchronous and may use the network, so this call blocks the
            // calling thread.
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);

            if(addresses != null && !addresses.isEmpty()) {
                city = addresses.get(0).getLocality();
            }

        } catch (Exception e) {
            // Any exception, such as an I/O failure or out-of-range coordinates, is logged with
            // the input, and the empty city is kept.
            CrashReporter.logError(logTag2 + "_getCityForLatLng() "
                            + "latLng: " + latLng
                            + " Geocoder: " + geocoder,
                    new Throwable(e));
        }

        return city;
    }

    /**
     * Asks only for the place's coordinates, so other Place fields are absent from the response.
     */
    public void fetchPlaceLatLng(PlacesClient apiClient,
                                 String placeId,
                                 OnSuccessListener<FetchPlaceResponse> onSuccessListener) {

        final Task<FetchPlaceResponse> task =
                apiClient.fetchPlace(FetchPlaceRequest.newInstance(placeId,
                        Collections.singletonList(Place.Field.LAT_LNG)));

        task.addOnSuccessListener(onSuccessListener);
        // As in searchCityPredictions(), only ApiException failures are logged, with their status code.
        task.addOnFailureListener(e -> {
            if (e instanceof ApiException) {
                final ApiException apiException = (ApiException) e;
                final int statusCode = apiException.getStatusCode();
                CrashReporter.logError(logTag2 + "_getLatLongForPlace();"
                                + " error retrieving latlong. Statuscode of APIException: " + statusCode
                                + ". Message: " + apiException.getMessage(),
                        new Exception(apiException));
            }
        });
    }

    public LiveData<Resource<List<Match>>> getTalentMatches(String talentHash) {
        return toLiveData(getConfigService().getTalentMatches(talentHash));
    }

    /**
     * Sends the new status for a match through getTalentProfileStep and hands the resulting Step
     * to the callback.
     */
    public void updateMatchStatus(int matchId, Integer statusBody, ResponseCallback<Step> callback) {
        getConfigService().getTalentProfileStep(matchId, statusBody).enqueue(callback::onResponse);
    }

    /**
     * Builds the profile key as the SHA-512 hex of the stored student number followed by the
     * client token. The same inputs always give the same key, and the method returns null if
     * SHA-512 is unavailable.
     */
    public String getTalentHash() {
        String studentNumber = SharedPreferencesLocalStorage.getInstance().getStudentNumber();
        String clientToken = EndpointConfig.getTerraToken();
        try {
            // The inputs are joined with no separator, so number 123 with token ab hashes the same
            // as 12 with 3ab.
            studentNumber = HashUtil.sha512Hex(studentNumber + clientToken);

        } catch (NoSuchAlgorithmException e) {
            CrashReporter.logError(logTag2 + "_getTalentHash()"
                            + " studentNumber: " + studentNumber,
                    new NoSuchAlgorithmException(e));

            // Callers get null rather than the unhashed number when hashing fails.
            studentNumber = null;
        }

        return studentNumber;
    }

    public boolean isDemoLogin() {
        // Constructs a new ConfigProviderLogin on each call and compares its login type with DEMO.
        return new ConfigProviderLogin(ErrorReporter.INSTANCE).getLoginType() == LoginType.DEMO;
    }

    public boolean isTalentProfileSentToApi() {
        return SharedPreferencesLocalStorage.getInstance().isTalentProfileSendToApi();
    }

    public void uploadTalentProfile(String talentHash, SparseArray<List<Answer>> talentAnswers, ResponseCallback callback) {
        // The answers are grouped under int keys in the SparseArray, and ProfileSerializer decides
        // how they appear in the JSON.
        Profile profile = new Profile(talentHash, talentAnswers);

        GsonBuilder gsonBuilder = new GsonBuilder();
        // The serializer must be registered before create() builds the instance, or Profile would be
        // serialized by default field mapping.
        gsonBuilder.registerTypeAdapter(Profile.class, new ProfileSerializer());

        // Serialize profile to JSON obj
        JsonElement jsonProfile = gsonBuilder.create().toJsonTree(profile);

        // The response only reaches the callback; the sent flag is not touched here.
        getConfigService().saveTalentProfile(talentHash, jsonProfile).enqueue(callback::onResponse);
    }

    public void clearTalentProfileSent() {
        // Counterpart of markTalentProfileSent; both act on the stored TalentProfileSendToApi
        // setting through its remove and set accessors.
        SharedPreferencesLocalStorage.getInstance().removeTalentProfileSendToApi();
    }

    public void markTalentProfileSent() {
        SharedPreferencesLocalStorage.getInstance().setTalentProfileSendToApi();
    }
}
