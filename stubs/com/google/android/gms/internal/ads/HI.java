// Stand-in for II's pair of a child and its track types.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class HI {
    public final oJ m;
    public final wx n;

    public HI(oJ m, List types) {
        this.m = m;
        this.n = wx.j(types.size(), types.toArray());
    }

    public long j() {
        return m.j();
    }

    public void b(long positionUs) {
        m.b(positionUs);
    }
}
