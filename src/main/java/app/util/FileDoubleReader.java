/*
 * Reads the first line of a text file and parses it as a Double, throwing for a missing file and
 * returning null for other failures.
 */
package app.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;

public class FileDoubleReader {
    public static Double readDoubleFromFile(String fileName) throws FileNotFoundException {
        try {
            Double res = null;
            File file = new File(fileName);
            FileInputStream fis = new FileInputStream(file);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bif = new BufferedReader(isr);
            String line = bif.readLine();
            bif.close();
            isr.close();
            fis.close();
            // readLine returns null for an empty file, so null comes back before any parsing.
            if (line == null) {
                return null;
            }
            try {
                // On a non-numeric line res keeps its starting null, so the method returns null
                // rather than throwing.
                res = Double.parseDouble(line);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return res;
        } catch (FileNotFoundException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
