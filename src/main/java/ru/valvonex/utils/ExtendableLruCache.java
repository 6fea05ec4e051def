package ru.valvonex.utils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache that holds strong references to a limited number of values. Each time a value is accessed, it is moved to the head of a queue.
 *
 * <p>If your cached values hold resources that need to be explicitly released, override {@link #entryRemoved}.
 *
 * <p>By default, the cache size is measured in the number of entries. Override {@link #sizeOf} to size the cache in different units.
 */
public class ExtendableLruCache<K, V> {
    /**
     * These counters are used only by toString here.
     */
    public int mHitCount;
    public int mMissCount;
    public int mSize;
    public final int mMaxSize;
    public final LinkedHashMap<K, V> mMap;

    /**
     * @param maxSize for caches that do not override {@link #sizeOf}, this is the maximum number of entries in the cache. For all other caches, this is the maximum sum of the sizes of the entries in this cache.
     */
    public ExtendableLruCache(final int maxSize) {
        // A negative maxSize means the cache is unbounded.
        mMaxSize = maxSize < 0 ? Integer.MAX_VALUE : maxSize;
        // The map uses access order, so iteration runs from least to most recently used and the
        // first entry is the next one to evict.
        mMap = new LinkedHashMap<>(0, 0.75F, true);
    }

    public void entryRemoved(K key, V oldValue, V newValue) {
    }

    public int sizeOf(K key, V value) {
        return 1;
    }

    @Override
    public final String toString() {
        final int accesses = mHitCount + mMissCount;
        // The percentage is an integer and is truncated. For example, 2 hits out of 3 accesses
        // give 66.
        final int hitPercent = accesses != 0 ? mHitCount * 100 / accesses : 0;
        return "LruCache[maxSize=" + mMaxSize + ",hits=" + mHitCount + ",misses=" + mMissCount
                + ",hitRate=" + hitPercent + "%]";
    }

    /**
     * Removes the eldest entries until the total size is not above the requested size.
     */
    public final void trimToSize(final int maxSize) {
        while (mSize > maxSize) {
            // Stops if the map empties while mSize is still above the limit, so the loop cannot
            // spin forever.
            if (mMap.isEmpty()) {
                break;
            }
            final Iterator<Map.Entry<K, V>> iterator = mMap.entrySet().iterator();
            if (!iterator.hasNext()) {
                break;
            }
            final Map.Entry<K, V> eldest = iterator.next();
            final K key = eldest.getKey();
            final V value = eldest.getValue();
            mMap.remove(key);
            // Negative sizes count as zero, so removing an entry never increases mSize.
            mSize -= Math.max(sizeOf(key, value), 0);
            // A null newValue marks an eviction rather than a replacement.
            entryRemoved(key, value, null);
        }
    }
}
