// Stand-in for II's loadable child (a source II combines).
package com.google.android.gms.internal.ads;

public interface oJ {
    boolean zzp();

    long j();

    long zzc();

    boolean k(SG request);

    void b(long positionUs);
}
