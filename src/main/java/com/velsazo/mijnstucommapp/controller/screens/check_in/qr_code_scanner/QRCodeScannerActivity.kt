package com.velsazo.mijnstucommapp.controller.screens.check_in.qr_code_scanner

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.velsazo.mijnstucommapp.bindingadapters.BaseActivity
import com.velsazo.mijnstucommapp.databinding.FragmentQrCodeScannerBinding
import com.velsazo.mijnstucommapp.util.CheckInAlarms
import com.velsazo.studentapp.R

/**
 * This activity handles the camera access, displaying a live camera view and scanning the QR codes.
 * scans and evaluates the QR code data.
 */
class QRCodeScannerActivity: BaseActivity<FragmentQrCodeScannerBinding, QRCodeScannerViewModel>() {

    /**
     * Assigned in onCreate before observeViewModel(), because the check-in observers pass it to
     * CheckInAlarms.
     */
    private lateinit var alarmManager: AlarmManager

    /**
     * Stays null until the camera provider is ready, so a code that arrives earlier, e.g. from the
     * intent, only meets the safe call in handleScannedCode.
     */
    private var imageAnalysis: ImageAnalysis? = null

    override fun getLayoutId(): Int
        = R.layout.qr_code_scanner_activity

    companion object {

        /**
         * The request code used for asking permission at runtime when using the camera.
         */
        private const val PERMISSION_REQUEST_CODE_CAMERA = 10
    }

    /**
     * Checks if we have already been granted permission to use the camera and requests it otherwise.
     */
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED) {
            viewModel.onCameraPermissionGranted()
        } else {
            // No permission granted
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.CAMERA),
                PERMISSION_REQUEST_CODE_CAMERA
            )
        }
    }

    /**
     * Checks the camera availability.
     */
    private fun checkCameraAvailability() {
        // Any camera counts here, so a device with only a front or external camera still passes
        // this check.
        if (packageManager.hasSystemFeature(
                PackageManager.FEATURE_CAMERA_ANY
            )) {
            viewModel.requestCameraPermission()
        } else {
            viewModel.showNoCameraToast()
        }
    }

    /**
     * Handles the event of having scanned the QR code.
     * @param newValue the live data new value.
     */
    private fun handleScannedCode(newValue: String) {
        // The analyzer reports every frame that decodes. Clearing it after the first non-empty
        // code stops the same code from starting a new registration on each frame.
        if (newValue.isNotEmpty()) {
            // Stop analysing frames once a code has been scanned
            imageAnalysis?.clearAnalyzer()
        }
    }

    /**
     * Handles bundled data in the intent, if any is present.
     * @param intent The activity's intent.
     */
    private fun handleIntentData(intent: Intent?) {
        (intent?.data?.toString())?.let {
            // A URI that opens this activity is treated as a scanned code and goes through the
            // same registration path as a camera scan.
            if (!it.isNullOrBlank()) {
                viewModel.scannedCode.value = it
            }
        }
    }

    /**
     * Used for observing data based on model event trigger or function call.
     */
    private fun observeViewModel() {
        // Each observer is bound to this activity's lifecycle, so events only reach it while it is
        // started.
        viewModel.cameraAvailabilityEvent.observe(this) { checkCameraAvailability() }
        viewModel.permissionCheckEvent.observe(this) { checkCameraPermission() }
        viewModel.startCameraEvent.observe(this) { startCamera() }
        viewModel.scannedCode.observe(this) { handleScannedCode(it) }
        viewModel.checkInEvent.observe(this) {
            CheckInAlarms.addCheckInAlarm(it, this, alarmManager) }
        viewModel.selectedRegistrationEvent.observe(this) {
            CheckInAlarms.removeCheckInAlarm(
                it,
                this,
                alarmManager
            )
        }
    }

    /**
     * Starts the the CameraX imageAnalysis and binds it to the lifecycle.
     */
    private fun startCamera() {
        // The provider comes back as a future. The listener below runs on the main executor once
        // it has resolved.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(Runnable {
            val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider

            // Frames are analysed on the main thread, so the detection callback can set LiveData
            // values directly.
            val mainThreadExecutor = ContextCompat.getMainExecutor(this);
            val preview = Preview.Builder().build()
            // KEEP_ONLY_LATEST drops frames that arrive while a frame is still being decoded, so
            // decoding always works on the newest frame.
            imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
                .apply {


                    setAnalyzer(mainThreadExecutor, QrCodeAnalyzer {
                        viewModel.onQrCodeDetected(it)
                    })

                }

            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK).build()


            try {
                // Unbinding first keeps a repeated startCamera() from leaving use cases bound
                // twice.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis)
                preview?.setSurfaceProvider(binding.previewView.getSurfaceProvider())
            } catch (e: Exception) {
                // A binding failure is reported instead of crashing the activity. The screen then
                // stays without a preview.
                viewModel.config.report("${tag}_startCamera() - something went wrong: ${e.message}", Exception(e))
            }

        }, ContextCompat.getMainExecutor(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before observeViewModel(), which hands alarmManager to the alarm helpers.
        alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        handleIntentData(intent)
        observeViewModel()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE_CAMERA -> {
                // Both arrays are empty when the permission request is interrupted, so they are
                // checked before index 0 is read.
                if (permissions.isNotEmpty() && permissions[0] == Manifest.permission.CAMERA
                    && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    viewModel.onCameraPermissionGranted()
                } else {
                    viewModel.showNoCameraPermissionToast()
                }
            }
        }
    }

}
