// Stand-in for II's array growth rule.
package com.google.android.gms.internal.ads;

public final class px {
    /** The capacity to hold minCapacity: unchanged when it suffices, else grown by half plus one, at least minCapacity. */
    public static int d(int capacity, int minCapacity) {
        if (minCapacity <= capacity) {
            return capacity;
        }
        int grown = capacity + (capacity >> 1) + 1;
        return Math.max(grown, minCapacity);
    }
}
