// Stand-in for II's immutable list type.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;

public abstract class wx extends AbstractList {
    public static final ux n = new ux();

    /** A list over the first size elements of array (not copied). */
    public static Lx j(int size, Object[] array) {
        return new Lx(array, size);
    }
}
