/*
 * Lets the user pick a place for a location step of the talent wizard, by search or by device
 * location, plus a radius; the map shows a marker and a radius circle. The fragment owns the map,
 * the fused location client and the permission flow, while the step view model holds the chosen
 * LatLng, the radius answer and the visible selection, which observers draw. onViewCreated builds
 * the location request and callback, starts loading the map, fills the answer list, passes the
 * step and then attaches observers. Drawing waits until the map callback sets map, which then
 * replays any location already chosen.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel;
import com.velsazo.mijnstucommapp.databinding.TalentLocationRadiusCircleBinding;
import com.velsazo.mijnstucommapp.databinding.TalentWizardStepLocationBinding;
import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.util.HardwareStatusUtils;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.mijnstucommapp.util.StringUtils;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

import java.io.IOException;
import java.util.List;

public class TalentWizardStepLocationFragment extends BaseFragment<TalentWizardStepLocationBinding, TalentWizardStepLocationViewModel> {

    private FusedLocationProviderClient fusedLocationClient;

    private LocationCallback locationCallback;
    private LocationRequest locationRequest;

    private GoogleMap map;

    private Circle circle;

    /**
     * Binding adapter for the answers attribute; it is skipped until the list has an adapter,
     * which must be a BindingListAdapter of answers.
     */
    @BindingAdapter("answers")
    public static void setListAnswers(RecyclerView recyclerView, List<Answer> answers) {
        if (recyclerView == null || recyclerView.getAdapter() == null || answers == null) return;
        BindingListAdapter<Answer> adapter = (BindingListAdapter<Answer>) recyclerView.getAdapter();
        adapter.setItems(answers);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a context the fused client stays null, and each use of it below checks for that.
        if (getContext() != null) {
            Places.initialize(getContext(), getString(R.string.google_maps_api_key));
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.talent_wizard_step_fragment_location;
    }

    @Override
    public void onDestroyView() {
        // Stops any pending update request so the callback no longer delivers once the view is
        // gone.
        if (fusedLocationClient != null && locationCallback != null)
            fusedLocationClient.removeLocationUpdates(locationCallback);
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // This request code matches the one in requestLocationPermission. Only the first
            // result is checked: a grant goes to the current location, while a denial or an empty,
            // cancelled result falls back to onStepEntered.
            case 123:
                if (permissions.length > 0 && permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewModel.onUseCurrentLocation();
                } else {
                    viewModel.onStepEntered();
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null) {
            TalentWizardViewModel sharedViewModel = new ViewModelProvider(getActivity()).get(TalentWizardViewModel.class);
            viewModel.setWizardViewModel(sharedViewModel);
        }

        // The request and callback are built before the observers, since locationSettingsEvent
        // leads to moveToCurrentLocation, which uses both.
        createLocationRequest();
        createLocationCallback();
        initMap();
        setupList();
        passCurrentStepToViewModel();
        observeViewModel();
        setupUi();
        // Creating the Places client needs the initialize call from onCreate to have run.
        if (getContext() != null) {
            PlacesClient placesClient = Places.createClient(getContext());
            viewModel.setPlacesClient(placesClient);
        }
    }

    private void focusSearch(Boolean permissionHintVisible) {
        // Acts only while the hint is visible; null counts as hidden.
        if (permissionHintVisible == null || !permissionHintVisible || getActivity() == null)
            return;
        binding.inputField.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it.
            imm.showSoftInput(binding.inputField, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void setupFocusListener() {
        binding.inputField.setOnFocusChangeListener((view, hasFocus) -> {
            // Focusing the field shows the permission hint, whose visibility in turn drives
            // focusSearch.
            if (hasFocus) {
                viewModel.showPermissionHint();
            }
        });
    }

    private void renderPossibleAnswers(Step step) {
        // Old views are removed first, so each step emission rebuilds the radius options instead
        // of adding duplicates.
        binding.contentLayout.removeAllViews();
        if (step == null || step.getPossibleAnswers() == null)
            return;
        for (Answer answer : step.getPossibleAnswers()) {
            // This local binding hides the fragment's binding, hence this.binding for the
            // container.
            TalentLocationRadiusCircleBinding binding = TalentLocationRadiusCircleBinding.inflate(
                    getLayoutInflater(),
                    this.binding.contentLayout,
                    false
            );

            binding.setAnswer(answer);
            binding.setViewModel(viewModel);
            // Applies the variables now so the view is complete before it is added.
            binding.executePendingBindings();

            this.binding.contentLayout.addView(binding.getRoot());
        }
    }

    private void setupUi() {
        setupEditorAction();

        UiUtils.setHideKeyboardOnTouch(binding.mapContainer, getActivity());
        setupFocusListener();
    }

    private void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) return;

                // If one result carries several fixes, each non-null fix is selected in turn, so
                // the last one wins.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        viewModel.onLatLngSelected(latLng);
                        // A single fix is enough, stop listening for further updates
                        if (fusedLocationClient != null)
                            fusedLocationClient.removeLocationUpdates(locationCallback);
                    }
                }
            }
        };
    }

    /**
     * Used only when there is no last known location; both intervals are 1000 ms.
     */
    private void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(100);
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
    }

    private void observeViewModel() {
        // Each observer follows the view lifecycle: clear events drop focus, permission events
        // start the permission flow, step changes rebuild the radius options, and settings events
        // fetch the device location.
        viewModel.clearEvent.observe(getViewLifecycleOwner(), v -> binding.inputField.clearFocus());
        viewModel.requestLocationPermissionEvent.observe(getViewLifecycleOwner(), v -> requestLocationPermission());

        viewModel.currentStep.observe(
                getViewLifecycleOwner(), this::renderPossibleAnswers
        );

        viewModel.locationSettingsEvent.observe(
                getViewLifecycleOwner(), v -> moveToCurrentLocation()
        );

        // Location and radius are drawn by separate observers, and each drawing method reads the
        // other's current value.
        viewModel.selectedLatLng.observe(getViewLifecycleOwner(), this::drawSelectedLocation);

        viewModel.radiusAnswer.observe(getViewLifecycleOwner(), this::drawRadiusCircle);

        viewModel.getVisibleSelection().observe(getViewLifecycleOwner(), answer -> {
            showAnswerText(answer);
        });

        viewModel.permissionHintVisible.observe(getViewLifecycleOwner(), this::focusSearch);
    }

    private void setupEditorAction() {
        binding.inputField.setOnEditorActionListener((v, actionId, e) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search key only asks the view model to clear the search; it is consumed so
                // the default action does not also run.
                viewModel.onSearchCleared();
                return true;
            }
            return false;
        });
    }

    private void showAnswerText(Answer answer) {
        // A null answer, or one without a title, empties the field.
        if (answer == null || answer.getTitle() == null || answer.getTitle().length() <= 0) {
            binding.inputField.setText("");
            return;
        }
        binding.inputField.setText(answer.getTitle());
    }

    private void passCurrentStepToViewModel() {
        if (getArguments() != null) {
            Step currentStep = (Step) getArguments().getSerializable("CURRENT_STEP");
            viewModel.setCurrentStep(currentStep);
            binding.setStep(currentStep);
        } else {
            String message = tag + "_passCurrentStepToViewModel: getArguments == null!";
            // Without arguments the error is logged and no step is set, so no radius options are
            // rendered.
            viewModel.config.logError(message, new IllegalStateException(message));
        }
    }

    private void drawRadiusCircle(Answer answer) {
        // The old circle is removed before any early return, so a missing map, a missing location
        // or a non-numeric title leaves no circle at all.
        if (circle != null) {
            circle.remove();
        }

        if (map == null || answer == null || viewModel.selectedLatLng.getValue() == null || !StringUtils.isDouble(answer.getTitle()))
            return;

        LatLng selectedLocation = viewModel.selectedLatLng.getValue();
        // The answer title holds the radius in kilometres
        double radius = Double.parseDouble(answer.getTitle()) * 1000;

        // The radius is in metres here, so a title of 5 gives 5000.
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(selectedLocation)
                .radius(radius)
                .strokeWidth(2)
                .strokeColor(ResourcesUtils.getColor(R.color.default_blue))
                .fillColor(ResourcesUtils.getColor(R.color.talent_wizard_step_location_circle_color))
                .clickable(false);
        // The circle is kept so the next redraw can remove it.
        circle = map.addCircle(circleOptions);

        // The camera fits the bounds the view model builds around the circle, with 30 pixels of
        // padding.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(viewModel.buildSearchBounds(radius, selectedLocation), 30);
        map.animateCamera(cameraUpdate);
    }

    private void drawSelectedLocation(LatLng selectedLatLng) {
        if (map == null || selectedLatLng == null) return;

        MarkerOptions marker = new MarkerOptions();
        marker.position(selectedLatLng);
        // Drawable resource of the location marker
        marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_blue));

        // Clearing the map also drops the earlier marker and circle, which is why the radius is
        // drawn again below.
        map.clear();
        map.addMarker(marker);

        // Zooms to level 8 on the point; when a radius exists, the redraw that follows animates
        // again to fit the circle.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(selectedLatLng, 8);
        map.animateCamera(cameraUpdate);

        if (viewModel.radiusAnswer.getValue() != null) {
            drawRadiusCircle(viewModel.radiusAnswer.getValue());
        }
    }

    private void moveToCurrentLocation() {
        // With GPS off a dialog is shown instead of looking for a fix.
        if (HardwareStatusUtils.isGpsEnabled()) {
            if (fusedLocationClient != null) {
                fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
                    // Without a cached fix, updates are started instead, and the callback takes
                    // the first fix and removes itself.
                    if (location != null) {
                        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        viewModel.onLatLngSelected(latLng);
                    } else
                        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
                });
            }
        } else {
            viewModel.showLocationDialog();
        }
    }

    private void setupList() {
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(
                binding.locationList.getContext(), R.anim.layout_animation_from_bottom
        );

        BindingListAdapter<Answer> adapter = new BindingListAdapter<>(R.layout.talent_wizard_list_item_step_location);
        // 47 is the binding variable id of the view model in the list item layout
        adapter.setExtraBinding(47, viewModel);
        binding.locationList.setAdapter(adapter);
        binding.locationList.setNestedScrollingEnabled(false);
        binding.locationList.setLayoutAnimation(animation);
        // Scheduling the layout animation makes the items animate in from the bottom on the first
        // layout.
        binding.locationList.scheduleLayoutAnimation();
    }

    private void initMap() {
        // The map loads asynchronously; map stays null until the callback runs, and the drawing
        // methods return early until then.
        if (map == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            if (mapFragment != null) {
                mapFragment.getMapAsync(googleMap -> {
                    map = googleMap;
                    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                    map.getUiSettings().setIndoorLevelPickerEnabled(false);
                    map.getUiSettings().setMyLocationButtonEnabled(false);
                    map.getUiSettings().setMapToolbarEnabled(false);
                    map.getUiSettings().setZoomControlsEnabled(false);
                    map.getUiSettings().setCompassEnabled(false);

                    // After setup the map starts at the default country zoom, then shows any
                    // location chosen before the map was ready.
                    moveToDefaultZoom();
                    drawSelectedLocation(viewModel.selectedLatLng.getValue());
                });
            }
        }
    }

    private void moveToDefaultZoom() {
        try {
            // Geocoding the country name is a blocking lookup; on failure the error is logged and
            // the camera stays where it is.
            Geocoder geocoder = new Geocoder(getContext());
            List<Address> addresses = geocoder.getFromLocationName("Netherlands", 1);

            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
                // The first match is centred at zoom 6.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 6));
            }
        } catch (IOException e) {
            String message = tag + "_doDefaultZoomIn() - Unable to do the first zoom in.";
            viewModel.config.logError(message, new IOException(e));
        }
    }

    private void requestLocationPermission() {
        // An existing grant skips the dialog; otherwise the fragment's own requestPermissions
        // sends the answer to onRequestPermissionsResult with code 123.
        if (getContext() != null && androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            viewModel.onUseCurrentLocation();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 123);
        }
    }

}
