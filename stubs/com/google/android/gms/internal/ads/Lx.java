// Stand-in for II's immutable list over an array.
package com.google.android.gms.internal.ads;

public final class Lx extends wx {
    public final int p;
    private final Object[] array;

    Lx(Object[] array, int size) {
        this.array = array;
        this.p = size;
    }

    @Override
    public Object get(int i) {
        return array[i];
    }

    @Override
    public int size() {
        return p;
    }
}
