/*
 * Turns a scanned QR string into a space registration request and routes the outcome to overlays,
 * dialogs and one-shot events that the scanner activity observes. Construction fires the camera
 * availability check, and the activity answers with permissionCheckEvent and then
 * startCameraEvent. Every value set on scannedCode, whether from the analyzer or the launching
 * intent, runs registerCheckIn. That call attaches the repository LiveData as a source of
 * registrationResult, which a no-op forever observer keeps active. A 400 error opens a confirm
 * dialog whose OK runs unregisterSpace on the same mediator, and checkInEvent and
 * selectedRegistrationEvent make the activity add or remove a check-in alarm.
 */
package com.velsazo.mijnstucommapp.controller.screens.check_in.qr_code_scanner

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel
import com.velsazo.mijnstucommapp.ui.bindingadapters.checkin.CheckInState
import com.velsazo.mijnstucommapp.controller.screens.splash_screen.overlays.OverlayType
import com.velsazo.mijnstucommapp.data.ResourceStatus
import com.velsazo.mijnstucommapp.data.SingleLiveEvent
import com.velsazo.mijnstucommapp.repository.SpaceRegistrationRepository
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration
import com.velsazo.mijnstucommapp.models.modal_overlay.ModalOverlay
import com.velsazo.mijnstucommapp.models.storage.FileLocalStorage
import com.velsazo.mijnstucommapp.util.ResourcesUtils
import com.velsazo.mijnstucommapp.views.DialogMessage
import com.velsazo.studentapp.R
import java.util.Locale

/**
 * The QR Code scanner model that is responsible for handling the logic concerning the Registering
 * data.
 */
class QRCodeScannerViewModel: BaseViewModel() {

    /**
     * Collects the repository LiveData from both check-in and cancel requests; its own value is
     * set only when a check-in comes back approved.
     */
    private val registrationResult = MediatorLiveData<SpaceRegistration>()

    /**
     * Each value set here starts a new check-in request through the forever observer in init, even
     * when it repeats the previous code; the activity also observes it to stop frame analysis once
     * a non-empty code arrives.
     */
    val scannedCode = MutableLiveData<String>()

    val checkInEvent = SingleLiveEvent<SpaceRegistration>()

    /**
     * Carries the stored registration matching a cancelled space, or null when none matches, so
     * the activity can remove its alarm.
     */
    val selectedRegistrationEvent = SingleLiveEvent<SpaceRegistration>()

    val cameraAvailabilityEvent = SingleLiveEvent<Any>()

    val permissionCheckEvent = SingleLiveEvent<Any>()

    val startCameraEvent = SingleLiveEvent<Any>()

    private val checkInRepository = SpaceRegistrationRepository()

    /**
     * The view model has no lifecycle owner, so observeForever is used; the camera check is fired
     * first so the activity receives it when it starts observing.
     */
    init {
        cameraAvailabilityEvent.call()
        scannedCode.observeForever { registerCheckIn(it) }
        // Observe registrationResult, because it is a MediatorLiveData
        registrationResult.observeForever(NoOpRegistrationObserver)
    }

    /**
     * No-op [Observer] that keeps [registrationResult] active, so its sources are handled.
     */
    private object NoOpRegistrationObserver : Observer<SpaceRegistration> {
        /**
         * Left empty on purpose: the observer only has to exist so that the mediator's addSource
         * callbacks run.
         */
        override fun onChanged(data: SpaceRegistration?) {
        }
    }

    /**
     * Sets the state of the [isLoading] property and requests a [SpaceRegistration] for the
     * scanned code.
     */
    private fun registerCheckIn(qrCode: String) {
        // Shows loading at once; the source callback below then keeps it true only while the
        // resource state is LOADING.
        isLoading.value = true
        registrationResult.addSource(checkInRepository.getSpaceRegistration(qrCode)) {
            isLoading.value = it.state == ResourceStatus.LOADING
            when {
                // Success is read from an empty resource that still carries data; the status
                // string is upper-cased before comparison, so "approved" matches
                // CheckInState.APPROVED.
                it.isEmpty() && it.hasData() -> {
                    // Register successful
                    if (it.data!!.status!!.uppercase(Locale.getDefault()) == CheckInState.APPROVED.name) {
                        registrationResult.value = it.data!!
                        // Setting checkInEvent makes the activity schedule a check-in alarm for
                        // this registration.
                        checkInEvent.value = it.data!!
                        showCheckInStatusOverlay(OverlayType.CHECK_IN_SUCCESS, it.data!!)
                    } else {
                        // Registration failed due to crowded space.
                        showCheckInStatusOverlay(OverlayType.CHECK_IN_TOO_CROWDED, it.data!!)
                    }
                }
                it.hasError() -> {
                    val exception = it.networkError
                    // A 400 from the repository leads to the unregister prompt for this code
                    // rather than to the failure overlay.
                    if (exception.code == 400) {
                        showUnregisterDialog(qrCode)
                    } else {
                        showCheckInStatusOverlay(OverlayType.CHECK_IN_FAILED)
                    }
                }
            }
        }
    }

    /**
     * Navigates to the modal overlay, which will show the User the Overlay for the chosen
     * [modelOverlayType].
     */
    private fun showCheckInStatusOverlay(
        modelOverlayType: OverlayType,
        checkInRegistration: SpaceRegistration? = null
    ) {
        // Built empty and filled per type; the strategy string and navigation below run for every
        // type, including the reported fallback.
        val modalOverlay = ModalOverlay()

        when (modelOverlayType) {
            OverlayType.CHECK_IN_SUCCESS -> {
                modalOverlay.apply {
                    layoutResId = R.layout.qr_code_scanner_register_succes_dialog
                    modalOverlayMessageString =
                        ResourcesUtils.getFormattedString(R.string.check_in_qr_code_register_success_description,
                            checkInRegistration?.space?.title
                        )
                    // Success closes the scanner, while both failure overlays send the user to the
                    // main screen instead.
                    overlayButtonRunnable = Runnable { finishEvent.call() }
                }
            }
            OverlayType.CHECK_IN_TOO_CROWDED -> {
                modalOverlay.apply {
                    layoutResId = R.layout.qr_code_scanner_register_failed_dialog
                    modalOverlayMessageString =
                        ResourcesUtils.getFormattedString(R.string.check_in_qr_code_register_too_crowded_description, checkInRegistration?.space?.title)
                    overlayButtonRunnable = Runnable { navigateToScreen(R.id.Main) }
                }
            }
            OverlayType.CHECK_IN_FAILED -> {
                modalOverlay.apply {
                    layoutResId = R.layout.qr_code_scanner_register_failed_dialog
                    modalOverlayMessageString =
                        ResourcesUtils.getString(R.string.check_in_qr_code_register_failed_description)
                    overlayButtonRunnable = Runnable { navigateToScreen(R.id.Main) }
                }
            }
            else -> {
                // Overlay types without a layout here are reported through config, and the overlay
                // is still opened with only its strategy string set.
                val errorMsg = "${tag}_showRegisterCheckInStatusDialog() - could not find modelOverLayType: $modelOverlayType"
                config.report(errorMsg, IllegalStateException(errorMsg))
            }
        }
        // The strategy string comes from the type's toString, upper-cased; for example
        // CHECK_IN_FAILED gives "CHECK_IN_FAILED".
        modalOverlay.modalOverlayStrategyString = modelOverlayType.toString().uppercase(Locale.getDefault())
        navigateWithArgs(R.id.ModalOverlay
            , false
            , "modal_overlay"
            , modalOverlay)
    }

    /**
     * Requests to cancel the [SpaceRegistration] based on the registration data passed from the
     * QR scanner.
     */
    private fun unregisterSpace(qrCode: String) {
        isLoading.value = true
        // The cancel request feeds the same mediator, so the no-op observer keeps this callback
        // running too.
        registrationResult.addSource(checkInRepository.cancelSpaceRegistration(qrCode)) {

            it?.let {
                isLoading.value = it.state == ResourceStatus.LOADING
                if (it.isEmpty()) {
                    val spaceRegistrations = FileLocalStorage.getInstance().spaceRegistrations
                    // The space id is the text after the last '/', parsed as an int; "a/b/42"
                    // gives 42, and a code with no '/' is parsed whole because lastIndexOf returns
                    // -1.
                    val spaceId = qrCode.substring(qrCode.lastIndexOf('/') + 1).toInt()

                    // Looks up the locally stored registration for that space so its alarm can be
                    // removed.
                    selectedRegistrationEvent.value = spaceRegistrations.firstOrNull { registration ->
                        registration.space.id == spaceId
                    }
                    navigateToScreen(R.id.Main)
                } else {
                    // A non-empty result closes the scanner.
                    finishEvent.call()
                }
            }
        }
    }

    /**
     * Asks the user to confirm cancelling the registration for this code; OK starts the cancel
     * request and Cancel closes the scanner.
     */
    private fun showUnregisterDialog(qrCode: String) {
        val dialogMessage = DialogMessage()
        dialogMessage.apply {
            titleId = R.string.check_in_qr_code_unregister_dialog_title
            descriptionId = R.string.check_in_qr_code_unregister_dialog_description
            positiveButtonTextId = R.string.dialog_ok
            negativeButtonTextId = R.string.dialog_cancel
            onPositiveButtonRunnable = Runnable {
                unregisterSpace(qrCode)
            }
            onNegativeButtonRunnable = Runnable { finishEvent.call() }
        }

        navigateWithArgs(R.id.DynamicDialog,
            false,
            "dialog_message",
            dialogMessage)
    }

    /**
     * Allows other classes to show a short permission denied message.
     */
    fun showNoCameraPermissionToast() {
        // The message is posted as a string resource id on navigationIdEvent, which the base
        // classes turn into the toast.
        navigationIdEvent.value = R.string.check_in_qr_code_no_camera_permission
    }

    /**
     * Allows other classes to trigger the camera view.
     */
    fun onCameraPermissionGranted() {
        startCameraEvent.call()
    }

    /**
     * Allows other classes to perform the navigate to previous screen.
     */
    fun navigateBack() {
        finishEvent.call()
    }

    /**
     * Allows other classes to request the camera permission.
     */
    fun requestCameraPermission() {
        permissionCheckEvent.call()
    }

    /**
     * Allows other classes to show a short no camera available message.
     */
    fun showNoCameraToast() {
        navigationIdEvent.value = R.string.check_in_qr_code_no_camera_available
    }

    /**
     * Handles the data from the QR code reader callback.
     * @param qrCodeData The scanned QR code data.
     */
    fun onQrCodeDetected(qrCodeData: String) {
        // Runs on the main executor that the analyzer was set with, so setting the value directly
        // is allowed.
        scannedCode.value = qrCodeData
    }


}
