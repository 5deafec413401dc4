/*
 * A class-load block draws a random IV once per process and publishes its Base64 form in iv.
 * encode then encrypts each body with the fixed key and that same IV, so one header value serves
 * every request. The int constants are selectors for getKey, and getLogName hands names back
 * unchanged.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The remote-config request encoding: every body is AES/CBC/PKCS5 under the protocol key, with the
 * process's IV sent as the "iv" header (both Base64). The attribution key members hold no names
 * here: the conversion step finds no status and the organic flag keeps its default.
 */
public class ConversionKeys {
    public static final int STATUS_KEY = 0;
    public static final int ENABLED_KEY = 1;
    public static final int ORGANIC_VALUE = 2;
    public static final int NON_ORGANIC_VALUE = 3;

    /** Shared with the config server (stubs/standin/server/ConfigHandler). */
    public static final byte[] KEY = "cfg-protocol-k16".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] IV_BYTES = new byte[16];
    public static String iv;

    static {
        new SecureRandom().nextBytes(IV_BYTES);
        iv = Base64.encodeToString(IV_BYTES, Base64.NO_WRAP);
    }

    public static String getKey(int which) {
        return "";
    }

    public static String getLogName(String name) {
        return name;
    }

    public static String encode(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV_BYTES));
            // PKCS5 padding accepts any length: a 20-byte body pads to 32 bytes, and Base64 turns
            // that into 44 characters.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any cipher failure becomes unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
