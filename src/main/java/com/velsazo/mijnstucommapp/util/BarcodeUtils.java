/*
 * Turns a Barcode model into a Bitmap by mapping its type string to a ZXing format and rendering
 * the encoded matrix pixel by pixel. getBarcodeBitmap picks the format and a size in dp.
 * generateBarcode converts that size with AndroidUtil.dpToPx, encodes with MultiFormatWriter and
 * paints set modules black.
 */
package com.velsazo.mijnstucommapp.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.velsazo.mijnstucommapp.models.user.Barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class BarcodeUtils {

    private static Bitmap generateDefaultBarcode(BarcodeFormat codeFormat, String content) {
        // Most formats share this 250 by 40 dp strip; the QR and codabar cases pass their own
        // sizes.
        return generateBarcode(codeFormat, content, 250, 40);
    }

    private static Bitmap generateBarcode(BarcodeFormat codeFormat, String content, int barCodeWidth, int barCodeHeight) {

        int barCodeWidthInPixels = AndroidUtil.dpToPx(barCodeWidth);
        int barCodeHeightInPixels = AndroidUtil.dpToPx(barCodeHeight);

        Bitmap bitmap = null;
        try {
            // The bitmap is then sized from the matrix's own width and height, so every matrix
            // cell gets a pixel whatever size the encoder returns.
            BitMatrix result = new MultiFormatWriter().encode(content, codeFormat, barCodeWidthInPixels, barCodeHeightInPixels);
            int width = result.getWidth();
            int height = result.getHeight();
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // Unset modules are transparent rather than white, so whatever is drawn behind
                    // the bitmap shows through.
                    bitmap.setPixel(x, y, result.get(x, y) ? Color.BLACK : Color.TRANSPARENT);
                }
            }
        } catch (WriterException | IllegalArgumentException e) {
            // On a failure, such as content the chosen format cannot hold, the error is logged and
            // null is returned, so callers must handle a null bitmap.
            CrashReporter.logError("BarCodeUtils_generateBarCode() something went wrong format: " + codeFormat + " content: " + content + " dpWidth: " + barCodeWidth + " dpHeight: " + barCodeHeight, new Throwable(e));
        }
        return bitmap;
    }


    public static Bitmap getBarcodeBitmap(Barcode barcode) {
        String barcodeType = barcode.getType();
        // A switch on a String throws NullPointerException when getType() returns null. Matching
        // is exact and case-sensitive, so any unlisted spelling reaches the default.
        switch (barcodeType) {
            case "kBarcodeFormatCode39":
                return generateDefaultBarcode(BarcodeFormat.CODE_39, barcode.getValue());
            case "kBarcodeFormatITF":
                return generateDefaultBarcode(BarcodeFormat.ITF, barcode.getValue());
            case "kBarcodeFormatRSS14":
                return generateDefaultBarcode(BarcodeFormat.RSS_14, barcode.getValue());
            case "kBarcodeFormatRSSExpanded":
                return generateDefaultBarcode(BarcodeFormat.RSS_EXPANDED, barcode.getValue());
            case "kBarcodeFormatUPCA":
                return generateDefaultBarcode(BarcodeFormat.UPC_A, barcode.getValue());
            case "kBarcodeFormatUPCE":
                return generateDefaultBarcode(BarcodeFormat.UPC_E, barcode.getValue());
            case "kBarcodeFormatUPCEANExtension":
                return generateDefaultBarcode(BarcodeFormat.UPC_EAN_EXTENSION, barcode.getValue());
            case "kBarcodeFormatPDF417":
                return generateDefaultBarcode(BarcodeFormat.PDF_417, barcode.getValue());
            case "kBarcodeFormatQRCode":
                // QR codes are square, so they get 512 by 512 dp instead of the strip size.
                return generateBarcode(BarcodeFormat.QR_CODE, barcode.getValue(), 512, 512);
            case "codabar":
                return generateBarcode(BarcodeFormat.CODABAR, barcode.getValue(), 300, 50);
            default:
                // Unknown barcode types fall back to a QR code.
                return generateDefaultBarcode(BarcodeFormat.QR_CODE, barcode.getValue());
        }
    }
}
