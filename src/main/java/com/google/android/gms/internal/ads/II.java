/*
 * Combines several child sources into one, each paired with its list of track types, and answers
 * position queries by combining the answers of all children. Each combined position is the
 * smallest child value, and children that report Long.MIN_VALUE are skipped. j caches its last
 * result in n and reuses it when no child with track type 1, 2 or 4 has a position. k keeps
 * calling k on the furthest-behind children until none of them reports progress, and b forwards a
 * position to every child.
 */
package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.List;

public final class II implements oJ {

    public long n;
    /**
     * Immutable list of HI pairs built once in the constructor; every method iterates it up to
     * m.p.
     */
    public final Lx m;

    public II(List sources, List trackTypes) {
        ux builder = wx.n;
        // The working array starts with 4 slots and is replaced by a copy of length d whenever
        // px.d returns more than the current length.
        hv.g(4, "initialCapacity");

        Object[] array = new Object[4];

        int size0 = sources.size();
        int size1 = trackTypes.size();

        boolean sizesDiffer;
        if (size0 == size1) {
            sizesDiffer = false;
        } else {
            sizesDiffer = true;
        }

        // Whether the two lists have equal sizes is passed to Lc.E before any pairs are built,
        // since pairs are taken by matching index.
        Lc.E(!sizesDiffer);

        int i = 0;
        int sz = 0;

        while (i < sources.size()) {
            HI pair = new HI(
                    (oJ) sources.get(i),
                    (List) trackTypes.get(i)
            );

            int capacity = array.length;

            sz += 1;

            int d = px.d(capacity, sz);
            if (d > capacity) {
                array = Arrays.copyOf(array, d);
            }

            array[sz - 1] = pair;

            i += 1;
        }

        this.m = wx.j(sz, array);
        // Long.MIN_VALUE + 1 marks n as not yet set; j compares against it.
        this.n = -9223372036854775807L;
    }

    @Override
    public final boolean zzp() {
        int i = 0;
        // Returns true as soon as one child does.
        while (i < m.p) {
            oJ source =
                    ((HI) m.get(i)).m;
            if (source.zzp()) {
                return true;
            }
            i++;
        }
        return false;
    }

    @Override
    public final long j() {
        int i = 0;
        long bufferedPositionUs = Long.MAX_VALUE;
        long totalBufferedDurationUs = Long.MAX_VALUE;

        while (i < m.p) {
            HI sourceAndDurationsOffsets =
                    (HI) m.get(i);

            long position = sourceAndDurationsOffsets.j();

            wx types = sourceAndDurationsOffsets.n;

            // Only children listing track type 1, 2 or 4 feed the main minimum; every child with a
            // position feeds the fallback minimum.
            boolean isVideoOrAudio =
                    types.contains(1)
                            || types.contains(2)
                            || types.contains(4);

            if (isVideoOrAudio && position != Long.MIN_VALUE) {
                bufferedPositionUs =
                        Math.min(bufferedPositionUs, position);
            }

            if (position != Long.MIN_VALUE) {
                totalBufferedDurationUs =
                        Math.min(totalBufferedDurationUs, position);
            }

            i++;
        }

        // For example, with child A (types [1], position 500) and child B (types [3], position
        // 200), the result is 500 and n becomes 500. With only B, the cached 500 is returned; if n
        // were unset, 200 would be.
        if (bufferedPositionUs != Long.MAX_VALUE) {

            n = bufferedPositionUs;
            return bufferedPositionUs;

        } else if (totalBufferedDurationUs != Long.MAX_VALUE) {

            long previous = n;

            if (previous != -9223372036854775807L) {
                return previous;
            } else {
                return totalBufferedDurationUs;
            }

        } else {
            return Long.MIN_VALUE;
        }
    }

    @Override
    public final long zzc() {
        int i = 0;
        long nextLoadPositionUs = Long.MAX_VALUE;

        while (i < m.p) {

            oJ source =
                    ((HI) m.get(i)).m;

            long childPosition = source.zzc();

            if (childPosition != Long.MIN_VALUE) {
                nextLoadPositionUs =
                        Math.min(nextLoadPositionUs, childPosition);
            }

            i++;
        }

        // Returns Long.MIN_VALUE when no child reports a position.
        if (nextLoadPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        } else {
            return nextLoadPositionUs;
        }
    }

    @Override
    public final boolean k(SG request) {
        boolean madeProgressOverall = false;

        boolean madeProgressThisIteration;

        // Each pass takes the overall minimum again, so children that advanced are measured
        // afresh.
        do {
            long bufferedPositionUs = zzc();

            if (bufferedPositionUs == Long.MIN_VALUE) {
                return madeProgressOverall;
            }

            madeProgressThisIteration = false;

            int i = 0;
            while (i < m.p) {

                HI sourceAndDurationsOffsets =
                        (HI) m.get(i);

                long childPosition =
                        sourceAndDurationsOffsets.m.zzc();

                boolean behindRequest =
                        childPosition != Long.MIN_VALUE
                                && childPosition <= request.a;

                // A child is called if it sits at the overall minimum, or if its own position is
                // no later than request.a.
                boolean shouldContinue =
                        childPosition == bufferedPositionUs
                                || behindRequest;

                if (shouldContinue) {

                    oJ source =
                            ((HI) m.get(i)).m;

                    madeProgressThisIteration |=
                            source.k(request);

                }

                i++;
            }

            madeProgressOverall |= madeProgressThisIteration;

        } while (madeProgressThisIteration);

        return madeProgressOverall;
    }

    @Override
    public final void b(long positionUs) {
        int i = 0;
        while (i < m.p) {
            HI source =
                    (HI) m.get(i);
            // Calls b on each pair in list order with the same position.
            source.b(positionUs);
            i++;
        }
    }
}
