package com.google.android.gms.drive.widget;

import java.util.Random;

public class a {
    private static final Random a = new Random();

    public static int a(int bound) {
        return a.nextInt(bound);
    }
}
