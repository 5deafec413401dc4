/*
 * Hashes text with MD5 into lower-case hex and reads the app's first signing certificate as a hex
 * string; both are stateless static helpers.
 */
package app.net.sign;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Request signing of the config protocol: encode is the lower-case hex MD5 of a text; getSign is
 * the app's signing certificate as hex ("" when the package manager reports none).
 */
public class SignUtils {

    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0 to 255 and %02x pads it to two
                // digits, so byte -1 gives "ff" and 10 gives "0a"; the 16-byte digest yields 32
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Every Java platform must provide MD5, so this is not expected; wrapping it spares
            // callers a checked exception.
            throw new IllegalStateException(e);
        }
    }

    public static String getSign(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            // Only the first certificate is used; a null or empty array maps to "", the same as a
            // missing package.
            return signatures == null || signatures.length == 0 ? "" : signatures[0].toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
