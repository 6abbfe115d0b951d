// Stand-in for II's argument check.
package com.google.android.gms.internal.ads;

public final class Lc {
    public static void E(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }
}
