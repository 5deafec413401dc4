/*
 * Saves a lock gesture as the SHA-1 digest of its point values in gesture.key under the app's data
 * directory. A later gesture is checked by hashing it the same way and comparing the result with
 * the file contents. saveGesture and isGestureCorrect share that path and hashGesture, so nothing
 * can match until a gesture has been saved. readFile and writeFile are the raw file helpers both
 * of them use.
 */
package app.lock.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

/**
 * Stores the SHA-1 hash of the lock gesture in the app's data directory.
 */
public class GestureKeyStore {

    /**
     * Compares the Arrays.toString forms of the stored bytes and the new digest. A missing file
     * raises FileNotFoundException, an IOException, so the method returns false.
     */
    public static boolean isGestureCorrect(Context context, List<Integer> list) {
        try {
            final String GESTURE_FILE_NAME =
                    context.getApplicationInfo().dataDir + File.separator + "gesture.key";

            byte[] fileData = hashGesture(list);
            String realPsw = Arrays.toString(readFile(GESTURE_FILE_NAME));
            String inputPsw = Arrays.toString(fileData);

            return (inputPsw.equals(realPsw));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean saveGesture(Context context, List<Integer> list) {
        String path = context.getApplicationInfo().dataDir + File.separator + "gesture.key";
        File file = new File(path);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileOutputStream truncates the file on open, so each save replaces the earlier
            // digest completely.
            writeFile(path, hashGesture(list));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static byte[] hashGesture(List<Integer> list) {
        if (list == null) {
            return null;
        }
        // Each Integer is narrowed to one byte, so values wrap modulo 256; for example, both 3 and
        // 259 become 0x03.
        byte[] fileData = new byte[list.size()];

        for (int i = 0; i < list.size(); i ++) {
            fileData[i] = list.get(i).byteValue();
        }
        try {
            MessageDigest mDigest = MessageDigest.getInstance("SHA-1");
            // A SHA-1 digest is always 20 bytes, whatever the gesture length.
            return mDigest.digest(fileData);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a String from the same narrowed bytes using the platform default charset. A null list
     * gives an empty string.
     */
    public static String gestureToString(List<Integer> list) {
        if (list == null) return "";
        byte[] fileData = new byte[list.size()];

        for (int i = 0; i < list.size(); i ++) {
            fileData[i] = list.get(i).byteValue();
        }
        return new String(fileData);
    }

    public static byte[] readFile(final String fileName) throws IOException {
        FileInputStream inputStream = new FileInputStream(fileName);
        ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
        byte[] temp = new byte[1024];
        int size = 0;

        // Reads in 1024-byte chunks until read returns -1, so a file of any length is returned
        // whole.
        while ((size = inputStream.read(temp)) != -1) {
            bos.write(temp, 0, size);
        }
        inputStream.close();
        return bos.toByteArray();
    }

    public static void writeFile(String fileName, byte[] result_b) throws IOException {
        FileOutputStream outputStream = new FileOutputStream(fileName);
        outputStream.write(result_b);
        outputStream.close();
    }
}
