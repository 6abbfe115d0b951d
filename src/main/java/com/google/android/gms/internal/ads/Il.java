/*
 * Declares 27 methods for implementers to supply, operating on views with maps and an ImageView
 * scale type, on Bundles, on motion events, on strings and on the zzdc, zzdg and ca values. Two of
 * the methods return a JSONObject built from a view, two maps and a scale type. Three return a
 * boolean: one with no argument, one from a Bundle and one more with no argument.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.internal.client.zzdc;
import com.google.android.gms.ads.internal.client.zzdg;

import java.util.Map;

import org.json.JSONObject;

public interface Il {
    int zza();

    void a(zzdc value);

    void b(View view, Map map, Map map2, ImageView.ScaleType scaleType);

    void c(View view, Map map, Map map2, cm first, cm second);

    void d();

    boolean e();

    void f(Bundle bundle);

    void g(View view);

    void h(View view, View view2, Map map, Map map2, boolean flag, ImageView.ScaleType scaleType);

    void i(Bundle bundle);

    void j(ca value);

    JSONObject k(View view, Map map, Map map2, ImageView.ScaleType scaleType);

    void l(View view, Map map, Map map2, ImageView.ScaleType scaleType);

    void m(View view, View view2, Map map, Map map2, boolean flag, ImageView.ScaleType scaleType, int i);

    void n(View view);

    void o(zzdg value);

    void p(String str);

    boolean q(Bundle bundle);

    JSONObject r(View view, Map map, Map map2, ImageView.ScaleType scaleType);

    void s(MotionEvent motionEvent, View view);

    boolean zzE();

    void zzj();

    void zzk();

    void zzs();

    void zzu();
}
