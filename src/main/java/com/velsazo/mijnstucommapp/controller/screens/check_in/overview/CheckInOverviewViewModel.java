package com.velsazo.mijnstucommapp.controller.screens.check_in.overview;

import android.app.AlarmManager;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration;
import com.velsazo.mijnstucommapp.repository.SpaceRegistrationRepository;
import com.velsazo.mijnstucommapp.ui.bindingadapters.checkin.CheckInState;
import com.velsazo.mijnstucommapp.util.BaseUtils;
import com.velsazo.mijnstucommapp.util.CheckInAlarms;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The user's check-ins at spaces, as the server lists them: active ones (APPROVED) can be checked
 * out, which also cancels their reminder alarm; declined and expired ones show as expired.
 */
public class CheckInOverviewViewModel extends BaseViewModel {

    /**
     * Stays false: the overview is opened from the menu, so the header offers the way back.
     */
    public final MutableLiveData<Boolean> isRootScreen = new MutableLiveData<>(false);

    private final MutableLiveData<List<SpaceRegistration>> spaceRegistrations = new MutableLiveData<>();
    private final MutableLiveData<ErrorType> connectionState = new MutableLiveData<>();
    /**
     * The number of active check-ins in the list.
     */
    private final LiveData<Integer> counter = Transformations.map(spaceRegistrations, registrations -> {
        int active = 0;
        for (SpaceRegistration registration : registrations) {
            active += isCheckedIn(registration) ? 1 : 0;
        }
        return active;
    });

    private final SpaceRegistrationRepository repository = new SpaceRegistrationRepository();

    public CheckInOverviewViewModel() {
        loadSpaceRegistrations(false);
    }

    /**
     * The spinner runs while the request does; a failed request keeps the list that was shown.
     */
    private void loadSpaceRegistrations(boolean forceServerRequest) {
        observeOnce(repository.getSpaceRegistrations(forceServerRequest), resource -> {
            if (resource.hasError()) {
                // -200 is the code of a request that found no connection.
                connectionState.setValue(resource.getError().getCode() == -200 ? ErrorType.NO_INTERNET : ErrorType.NO_DATA);
                return;
            }
            List<SpaceRegistration> registrations = resource.hasData() ? resource.getData() : new ArrayList<>();
            spaceRegistrations.setValue(registrations);
            connectionState.setValue(registrations.isEmpty() ? ErrorType.NO_DATA : ErrorType.DONT_SHOW);
        });
    }

    /**
     * Hands the request's answer to onResponse and stops observing; isRefreshing follows the
     * request.
     */
    private <T> void observeOnce(LiveData<Resource<T>> request, androidx.lifecycle.Observer<Resource<T>> onResponse) {
        isRefreshing.setValue(true);
        request.observeForever(new androidx.lifecycle.Observer<Resource<T>>() {
            @Override
            public void onChanged(Resource<T> resource) {
                if (resource != null && resource.state == ResourceStatus.RESPONSE) {
                    request.removeObserver(this);
                    isRefreshing.setValue(false);
                    onResponse.onChanged(resource);
                }
            }
        });
    }

    /**
     * Null for a registration without a status the app knows.
     */
    private static CheckInState getState(SpaceRegistration registration) {
        if (registration == null || registration.getStatus() == null) {
            return null;
        }
        for (CheckInState state : CheckInState.values()) {
            if (state.name().equals(registration.getStatus().toUpperCase(Locale.ROOT))) {
                return state;
            }
        }
        return null;
    }

    public LiveData<List<SpaceRegistration>> getSpaceRegistrations() {
        return spaceRegistrations;
    }

    public LiveData<ErrorType> getConnectionState() {
        return connectionState;
    }

    public LiveData<Integer> getCounter() {
        return counter;
    }

    public int getContentOffset() {
        return getMarginDimension(R.dimen.header_height_large);
    }

    public boolean isCheckedIn(SpaceRegistration registration) {
        return getState(registration) == CheckInState.APPROVED;
    }

    /**
     * Only an active check-in can be checked out.
     */
    public boolean isActionVisible(SpaceRegistration registration) {
        return isCheckedIn(registration);
    }

    /**
     * A status the app does not know shows as expired.
     */
    public int getStatusText(SpaceRegistration registration) {
        CheckInState state = getState(registration);
        return state != null ? state.getStringResId() : R.string.check_in_state_expired;
    }

    /**
     * Checks out of the space; once the server agrees, the reminder alarm is cancelled and the list
     * reloaded.
     */
    public void onActionClick(SpaceRegistration registration) {
        if (!isCheckedIn(registration)) {
            return;
        }
        observeOnce(repository.registerSpaceForResult(registration), resource -> {
            if (resource.hasError()) {
                navigationIdEvent.setValue(R.string.check_in_overview_check_out_failed);
                return;
            }
            Context context = BaseUtils.getContext();
            CheckInAlarms.removeCheckInAlarm(registration, context, (AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
            loadSpaceRegistrations(true);
        });
    }

    /**
     * Opens the QR code scanner, to check in at another space.
     */
    public void openCheckInDashboard() {
        navigateToScreen(R.id.QRCodeScanner);
    }

    @Override
    public void refresh() {
        super.refresh();
        loadSpaceRegistrations(true);
    }
}
