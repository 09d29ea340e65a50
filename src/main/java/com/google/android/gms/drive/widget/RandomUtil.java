/*
 * Shares one Random across all callers; nextInt returns a value from 0 to bound minus one and
 * throws IllegalArgumentException when bound is not positive.
 */
package com.google.android.gms.drive.widget;

import java.util.Random;

public class RandomUtil {
    private static final Random random = new Random();

    public static int nextInt(int bound) {
        return random.nextInt(bound);
    }
}
