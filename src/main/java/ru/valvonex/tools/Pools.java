/*
 * Keeps a process-wide, thread-safe queue of int arrays for reuse: obtainInts hands out a pooled
 * array or a new one, and releaseInts puts an array back.
 */
package ru.valvonex.tools;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class Pools {

    private final static ConcurrentLinkedQueue<int[]> INTS_POOL = new ConcurrentLinkedQueue<>();

    public static void releaseInts(final int[] ints) {
        INTS_POOL.add(ints);
    }

    public static int[] obtainInts(final int length) {
        int[] ints = INTS_POOL.poll();
        // A pooled array may be longer than requested and keeps its old contents; a polled array
        // that is too short is discarded, not requeued.
        if (ints == null || ints.length < length) {
            ints = new int[length];
        }
        return ints;
    }
}
