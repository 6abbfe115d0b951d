// Stand-in for the ads SDK's AdRequest (carries nothing: no targeting without a network).
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
