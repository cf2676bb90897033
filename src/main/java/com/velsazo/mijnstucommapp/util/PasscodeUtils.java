/*
 * Manages the app's passcode lock and fingerprint setting on top of SharedPreferencesLocalStorage.
 * Passcodes are kept as SHA-256 hex hashes: storing, checking and matching all hash the input
 * first and compare the hashes. An empty stored string means no passcode is set. The lock flag can
 * only change while a passcode exists, and isAppLocked requires both a passcode and the set flag.
 * Fingerprint counts as enabled only when the user preference is on and BiometricManager reports
 * that the device can authenticate.
 */
package com.velsazo.mijnstucommapp.util;

import android.content.SharedPreferences;

import androidx.biometric.BiometricManager;
import androidx.preference.PreferenceManager;

import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.studentapp.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PasscodeUtils extends BaseUtils {

    public static boolean isPasscodeCorrect(String pass) {
        String encodedPass = hashPasscode(pass);
        // The input is hashed and compared with the stored hash, so the plain passcode is never
        // read back from storage.
        return encodedPass.equals(SharedPreferencesLocalStorage.getInstance().getPassCode());
    }

    public static boolean hasPasscode() {
        String passCode = SharedPreferencesLocalStorage.getInstance().getPassCode();
        // clearPasscode stores an empty string, so an empty stored value is the no-passcode state.
        return !passCode.isEmpty();
    }

    public static void disableFingerprint() {
        SharedPreferencesLocalStorage.getInstance().disableFingerPrint();
    }

    public static void enableFingerprint() {
        SharedPreferencesLocalStorage.getInstance().enableFingerPrint();
    }

    public static boolean passcodesMatch(String pass, String caseConfirm) {
        String encodedPass = hashPasscode(pass);
        String encodedCasePass = hashPasscode(caseConfirm);

        return encodedPass.equals(encodedCasePass);
    }

    public static void lockApp() {
        // Without a stored passcode the lock flag is left unchanged; unlockApp applies the same
        // rule.
        if (hasPasscode()) {
            SharedPreferencesLocalStorage.getInstance().setLock(true);
        }
    }

    public static void unlockApp() {
        if (hasPasscode()) {
            SharedPreferencesLocalStorage.getInstance().setLock(false);
        }
    }

    public static void storePasscode(String pass) {
        String hashedPass = hashPasscode(pass);
        SharedPreferencesLocalStorage.getInstance().storePassCode(hashedPass);
    }

    public static void clearPasscode() {
        SharedPreferencesLocalStorage.getInstance().storePassCode("");
    }

    private static String hashPasscode(String s) {
        try {
            String hexString = "";

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // getBytes encodes the passcode with the platform default charset before hashing.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuilder hexStringBuilder = new StringBuilder();

            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns the signed byte into 0 to 255, and the loop pads to two
                // digits: byte 10 becomes "0a" and -1 becomes "ff". Every hash is therefore 64
                // lowercase hex characters.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2) {
                    h = "0" + h;
                }
                hexStringBuilder.append(h);
            }
            hexString = hexStringBuilder.toString();

            return hexString;
        } catch (NoSuchAlgorithmException e) {
            CrashReporter.logError("passcodeUtilsTag_encode()",
                    new NoSuchAlgorithmException());

            // On failure the error is reported and an empty string is returned in place of a hash.
            return "";
        }
    }

    public static boolean isFingerprintAvailable() {
        return BiometricManager.from(BaseUtils.getContext()).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
    }

    public static boolean isFingerprintEnabled() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BaseUtils.getContext());
        boolean enableFingerprint = prefs.getBoolean(BaseUtils.getContext().getString(R.string.preference_key_enable_fingerprint),
                false);

        // Both the saved preference and the current biometric state must allow fingerprint use, so
        // this is false whenever canAuthenticate does not report success, whatever the preference
        // says.
        return (enableFingerprint && isFingerprintAvailable());
    }

    public static boolean isAppLocked() {
        // The storage singleton is created here if it is absent, so this check can run before
        // anything else has initialised storage.
        if (SharedPreferencesLocalStorage.getInstance() == null) {
            SharedPreferencesLocalStorage.setInstanceWithContext(BaseUtils.getContext());
        }
        return (PasscodeUtils.hasPasscode() && SharedPreferencesLocalStorage.getInstance().isLocked());
    }
}
