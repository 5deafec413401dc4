package lib.common.util.random;

import java.util.Random;

/**
 * Random numbers for the launcher dialogs' cards.
 */
public class RandomUtil {
    public static final Random random = new Random();

    /** A number from min (included) to max (excluded). */
    public static int nextInt(int min, int max) {
        // max must be greater than min, or Random.nextInt throws; nextInt(3, 7) gives 3, 4, 5 or
        // 6.
        return min + random.nextInt(max - min);
    }
}
