// Stand-in for II's load request (a position).
package com.google.android.gms.internal.ads;

public final class SG {
    public final long a;

    public SG(long a) {
        this.a = a;
    }
}
