package com.velsazo.mijnstucommapp.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.velsazo.mijnstucommapp.models.user.Barcode;

import d.d.e.a;
import d.d.e.k_2;
import d.d.e.u;
import d.d.e.w.b_2;

public class BarcodeUtils {

    /**
     * 250 by 40 dp is the size used for the linear formats. It is converted to pixels before
     * encoding.
     */
    private static Bitmap generateDefaultBarcode(a codeFormat, String content) {
        return generateBarcode(codeFormat, content, 250, 40);
    }

    private static Bitmap generateBarcode(a codeFormat, String content, int barCodeWidth, int barCodeHeight) {

        int barCodeWidthInPixels = AndroidUtil.dpToPx(barCodeWidth);
        int barCodeHeightInPixels = AndroidUtil.dpToPx(barCodeHeight);

        // Stays null when encoding fails, so callers must handle a null bitmap.
        Bitmap bitmap = null;
        try {
            b_2 result = new k_2().b(content, codeFormat, barCodeWidthInPixels, barCodeHeightInPixels);
            int width = result.p();
            int height = result.m();
            // ARGB_8888 keeps an alpha channel, which the TRANSPARENT background set below needs.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bitmap.setPixel(x, y, result.i(x, y) ? Color.BLACK : Color.TRANSPARENT);
                }
            }
        } catch (u | IllegalArgumentException e) {
            CrashReporter.logError("BarCodeUtils_generateBarCode() something went wrong format: " + codeFormat + " content: " + content + " dpWidth: " + barCodeWidth + " dpHeight: " + barCodeHeight, new Throwable(e));
        }
        return bitmap;
    }


    /**
     * A null type throws NullPointerException, because switching on a null String does. Type names
     * are matched exactly, case included.
     */
    public static Bitmap getBarcodeBitmap(Barcode barcode) {
        String barcodeType = barcode.getType();
        switch (barcodeType) {
            case "kBarcodeFormatCode39":
                return generateDefaultBarcode(a.CODE_39, barcode.getValue());
            case "kBarcodeFormatITF":
                return generateDefaultBarcode(a.ITF, barcode.getValue());
            case "kBarcodeFormatRSS14":
                return generateDefaultBarcode(a.RSS_14, barcode.getValue());
            case "kBarcodeFormatRSSExpanded":
                return generateDefaultBarcode(a.RSS_EXPANDED, barcode.getValue());
            case "kBarcodeFormatUPCA":
                return generateDefaultBarcode(a.UPC_A, barcode.getValue());
            case "kBarcodeFormatUPCE":
                return generateDefaultBarcode(a.UPC_E, barcode.getValue());
            case "kBarcodeFormatUPCEANExtension":
                return generateDefaultBarcode(a.UPC_EAN_EXTENSION, barcode.getValue());
            case "kBarcodeFormatPDF417":
                return generateDefaultBarcode(a.PDF_417, barcode.getValue());
            case "kBarcodeFormatQRCode":
                // QR codes get a 512 by 512 dp square. The default case below uses the 250 by 40
                // dp size instead.
                return generateBarcode(a.QR_CODE, barcode.getValue(), 512, 512);
            case "codabar":
                return generateBarcode(a.CODABAR, barcode.getValue(), 300, 50);
            default:
                // Unknown barcode types fall back to a QR code.
                return generateDefaultBarcode(a.QR_CODE, barcode.getValue());
        }
    }
}
