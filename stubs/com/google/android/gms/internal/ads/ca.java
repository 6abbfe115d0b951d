// Stand-in for a type that only appears in Il's signatures.
package com.google.android.gms.internal.ads;

public interface ca {
}
