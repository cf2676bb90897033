/*
 * Decodes QR codes from CameraX frames with ZXing and passes the decoded text to the callback.
 * Frames in an accepted YUV format have their first plane, the luminance data, read as a
 * full-frame source, then binarized and decoded. Frames without a code are skipped quietly, and
 * every frame is closed so CameraX can deliver the next one.
 */
package com.velsazo.mijnstucommapp.controller.screens.check_in.qr_code_scanner

import android.graphics.ImageFormat
import android.os.Build
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * Performs any desired processing on the data extracted from the analyzing use case, typically the
 * vision recognition stuff.
 */
class QrCodeAnalyzer(
        private val onQrCodeDetected: (data: String) -> Unit
): ImageAnalysis.Analyzer {

    /**
     * Restricting the hints to QR_CODE limits decoding to QR codes, and decodeWithState reuses
     * these hints on each frame.
     */
    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to arrayListOf(BarcodeFormat.QR_CODE)))
    }

    private val allowedFormats = mutableListOf(
        ImageFormat.YUV_420_888
    ).apply {
        // The 4:2:2 and 4:4:4 YUV constants only exist from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            addAll(listOf(ImageFormat.YUV_422_888, ImageFormat.YUV_444_888))
        }
    }

    override fun analyze(image: ImageProxy) {
        // Frames in other formats are closed and skipped, since their first plane may not hold
        // luminance bytes.
        if (image.format !in allowedFormats) {
            image.close()
            return
        }

        // Uses the whole frame as the crop, with no horizontal flip.
        val source =
            PlanarYUVLuminanceSource(
                image.planes[0].buffer.toByteArray(),
                image.width,
                image.height,
                0,
                0,
                image.width,
                image.height,
                false
            )

        val bitmap = BinaryBitmap(HybridBinarizer(source))
        try {
            // Throws NotFoundException when the frame holds no readable QR code.
            val qrCodeResult = reader.decodeWithState(bitmap)
            onQrCodeDetected(qrCodeResult.text)
        } catch (e: NotFoundException) {
            // No QR code found in this frame
        }

        image.close()
    }
}
