// Stand-in for the ads SDK's AdapterStatus (one mediation adapter's state).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
