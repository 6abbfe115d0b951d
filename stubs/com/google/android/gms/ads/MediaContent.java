// Stand-in for the ads SDK's MediaContent (a native ad's media; none without a network).
package com.google.android.gms.ads;

public interface MediaContent {
}
