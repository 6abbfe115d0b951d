// Stand-in for II's argument check.
package com.google.android.gms.internal.ads;

public final class hv {
    public static int g(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
