// Stand-in for II's list builder type (only held as wx.n).
package com.google.android.gms.internal.ads;

public final class ux {
}
