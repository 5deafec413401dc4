/*
 * Reads the first line of a text file and parses it as a double, so a line "45000" yields 45000.0.
 */
package app.cpu.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;

public class FileNumberReader {

    public static Double readNumber(String path) throws FileNotFoundException {
        try {
            File file = new File(path);

            FileInputStream fIn = new FileInputStream(file);
            InputStreamReader isr = new InputStreamReader(fIn);
            BufferedReader buffreader = new BufferedReader(isr);

            String line = buffreader.readLine();
            buffreader.close();
            isr.close();
            fIn.close();

            // For an empty file, readLine returns null and so does this method.
            if (line == null) {
                return null;
            }

            Double d = null;

            // A line that is not numeric is printed and null is returned, so callers must handle
            // null as well as a number.
            try {
                d = Double.parseDouble(line);
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }


            return d;
        } catch (FileNotFoundException e) {
            // A missing file is rethrown to the caller; every other failure is printed and turned
            // into null.
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
