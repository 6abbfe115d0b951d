// Stand-in for an ads SDK internal type that only appears in Il's signatures.
package com.google.android.gms.ads.internal.client;

public interface zzdg {
}
