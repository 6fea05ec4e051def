/*
 * Caches Bitmaps through SoftReferences in an insertion-ordered map that is capped by an estimated
 * byte total, and trims after each insertion. Trimming inserts a temporary null-keyed entry, so
 * that the map's insertion hook calls removeEldestEntry, and then deletes it. priorityMap maps
 * each key to its priority, while priorityList groups keys by priority, oldest first. put, remove,
 * clear and eviction keep both indexes in step with the map. When an IPriority is set, eviction of
 * an entry in the current priority is sent to another priority's entry or, through isRemoveLast,
 * to the first or newest entry.
 */
package com.google.android.imageloader;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.ref.SoftReference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A size-bounded cache for {@link Bitmap}. In addition to the standard {@code Map}
 * methods, a cache also knows how much space it has left and automatically evicts entries when it
 * runs out of space. The {@code Bitmap}s are held onto by {@code SoftReference}s so that they might
 * be garbage collected sooner if needed.
 */
@SuppressWarnings("serial")
public class SoftBitmapCache<K> extends LinkedHashMap<K, SoftReference<Bitmap>> {
  private static final int INITIAL_CAPACITY = 0x20;
  private static final long BYTES_PER_PIXEL = 4;
  private static final float LOAD_FACTOR = 0.75f;
  private static final String TAG = "cache";
  /*
   * Set while trimEldest inserts a placeholder entry, so that removeEldestEntry evicts an
   * entry only during trimming.
   */
  private boolean mRemove;
  private final long mMaxBytes;
  final Object mutex;

  public SoftBitmapCache(final long maxBytes) {
    // The false flag orders entries by insertion, so reads do not change which entry is eldest,
    // and re-putting a key keeps its old position.
    super(INITIAL_CAPACITY, LOAD_FACTOR, false);
    mMaxBytes = maxBytes;
    mutex = this;
  }

  public IPriority priorityChecker;
  private HashMap<K, Integer> priorityMap = new HashMap<K, Integer>(INITIAL_CAPACITY, LOAD_FACTOR);
  private HashMap<Integer, LinkedHashSet> priorityList = new HashMap<Integer, LinkedHashSet>(
      INITIAL_CAPACITY, LOAD_FACTOR);

  static long sizeOf(final SoftReference<Bitmap> value) {
    final Bitmap deref = value.get(); // This may be null
    // A reference the collector has cleared counts as zero bytes, so its entry stays but does not
    // count toward the limit. A 200 by 100 Bitmap counts as 80000 bytes.
    return deref != null ? deref.getWidth() * deref.getHeight() * BYTES_PER_PIXEL : 0;
  }

  private static long sizeOf(final Iterable<SoftReference<Bitmap>> values) {
    long result = 0;
    for (final SoftReference<Bitmap> value : values) {
      result += sizeOf(value);
    }
    return result;
  }

  @Override
  protected boolean removeEldestEntry(final Map.Entry<K, SoftReference<Bitmap>> eldest) {
    Log.i(TAG, "remove: " + eldest.getKey() + " " + mRemove + " "
        + (priorityChecker != null));
    if (mRemove) {
      if (priorityChecker != null) {
        final Integer priority = priorityMap.get(eldest.getKey());
        final int curPriority = priorityChecker.getCurrentPriority();
        Log.i(TAG, "remove: cur " + curPriority + " image " + priority);
        if (priority != null && priority == curPriority) {
          LinkedHashSet<K> list = null;
          Set<Integer> ps = priorityList.keySet();
          Iterator<Integer> it = ps.iterator();
          boolean keepIt = false;
          int p = Integer.MIN_VALUE;
          // Walks the priorities in HashMap order, skips the eldest's own priority, and stops at
          // the first non-empty set. The else branch below then evicts that set's oldest key
          // instead.
          while (it.hasNext()) {
            p = it.next();
            if (p == priority) {
              continue;
            }
            list = priorityList.get(p);
            if (list != null && !list.isEmpty()) {
              keepIt = true;
              break;
            }
          }
          if (!keepIt || list == null || list.isEmpty()) {

            // Reached when no other priority set has keys. With isRemoveLast at 0 the first key is
            // removed; above 0 the key before the placeholder, which is the newest real entry,
            // goes. For keys [a, b, c, null] these are a and c. Returning false stops the map from
            // evicting a second entry.
            if (isRemoveLast == 0) {
              Object[] sets = keySet().toArray();
              if (sets.length > 0) {
                Log.i(TAG, "remove: first");
                Object rem = sets[0];
                if (rem != null) {
                  // This class's remove also takes the key out of priorityMap and priorityList.
                  remove(rem);
                  return false;
                }
              }
            } else if (isRemoveLast > 0) {
              Object[] sets = keySet().toArray();
              if (sets.length > 1) {
                Log.i(TAG, "remove: last");
                Object rem = sets[sets.length - 2];
                if (rem != null) {
                  remove(rem);
                  return false;
                }
              }
            }
          } else { // evict an entry of another priority instead
            Iterator<K> keys = list.iterator();
            K dete = null;
            if (keys.hasNext()) {
              Log.i(TAG, "remove: from " + p);
              dete = keys.next();
              if (dete != null) {
                remove(dete);
                return false;
              }
            }
          }
        }
      }
      // The evicted eldest key leaves both priority indexes as well.
      final Integer eldestPriority = priorityMap.remove(eldest.getKey());
      if (eldestPriority != null && priorityList.get(eldestPriority) != null) {
        priorityList.get(eldestPriority).remove(eldest.getKey());
      }
      return true;
    }
    return false;
  }

  private void trimEldest() {
    // super.remove is required because this class's remove ignores a null key. Clearing the
    // placeholder first makes the next put a new insertion, which is what calls removeEldestEntry.
    super.remove(null);
    mRemove = true;
    try {
      super.put(null, null);
    } finally {
      mRemove = false;
    }
    super.remove(null);
  }

  public void trim() {
    while (sizeOf(values()) > mMaxBytes) {
      trimEldest();
    }
  }

  private NullPointerException nullKeyException() {
    return new NullPointerException("Key is null");
  }

  public Bitmap getBitmap(final Object key) {
    // Returns null both for an absent key and for a Bitmap the collector has cleared; a null key
    // throws from get.
    final SoftReference<Bitmap> ref = get(key);
    return ref == null ? null : ref.get(); // This may be null
  }

  public void put(K key, Bitmap value, int priority) {
    synchronized (mutex) {
      put(key, new SoftReference<Bitmap>(value));
      // The put may trim the new key away, for example when its Bitmap alone exceeds the limit,
      // and then no priority is recorded.
      if (!super.containsKey(key)) {
        return;
      }
      Integer oldPriority = priorityMap.put(key, priority);
      // A key that changes priority leaves its old set first: putting k at priority 1 and then at
      // 2 leaves k only in set 2.
      if (oldPriority != null && oldPriority != priority) {
        LinkedHashSet<K> oldKeys = priorityList.get(oldPriority);
        if (oldKeys != null) {
          oldKeys.remove(key);
        }
      }

      LinkedHashSet<K> priorityKeys = priorityList.get(priority);
      if (priorityKeys == null) {
        priorityKeys = new LinkedHashSet<K>();
        priorityList.put(priority, priorityKeys);
      }
      priorityKeys.add(key);
    }
  }

  // **** Synchronized below here ****

  @Override
  public void clear() {
    synchronized (mutex) {
      super.clear();
      priorityMap.clear();
      priorityList.clear();
    }
  }

  @Override
  public boolean containsKey(final Object key) {
    synchronized (mutex) {
      if (key == null) {
        throw nullKeyException();
      }
      return super.containsKey(key);
    }
  }

  @Override
  public boolean containsValue(final Object value) {
    synchronized (mutex) {
      return super.containsValue(value);
    }
  }

  @Override
  public Set<Map.Entry<K, SoftReference<Bitmap>>> entrySet() {
    synchronized (mutex) {
      return Collections.synchronizedSet(super.entrySet());
    }
  }

  @Override
  public boolean equals(final Object object) {
    synchronized (mutex) {
      return super.equals(object);
    }
  }

  @Override
  public SoftReference<Bitmap> get(final Object key) {
    synchronized (mutex) {
      if (key == null) {
        throw nullKeyException();
      }
      return super.get(key);
    }
  }

  @Override
  public int hashCode() {
    synchronized (mutex) {
      return super.hashCode();
    }
  }

  @Override
  public boolean isEmpty() {
    synchronized (mutex) {
      return super.isEmpty();
    }
  }

  @Override
  public Set<K> keySet() {
    synchronized (mutex) {
      return Collections.synchronizedSet(super.keySet());
    }
  }

  @Override
  public SoftReference<Bitmap> put(final K key, final SoftReference<Bitmap> value) {
    synchronized (mutex) {
      if (key == null) {
        throw nullKeyException();
      }
      Log.i(TAG, "put: " + key);
      try {
        return super.put(key, value);
      } finally {
        trim();
      }
    }
  }

  @Override
  public void putAll(final Map<? extends K, ? extends SoftReference<Bitmap>> map) {
    synchronized (mutex) {
      if (map.containsKey(null)) {
        throw nullKeyException();
      }
      try {
        super.putAll(map);
      } finally {
        trim();
      }
    }
  }

  /**
   * Static, so one setting applies to every instance; a negative value falls back to plain eldest
   * eviction.
   */
  public static short isRemoveLast = -1; // -1 disabled, 0 first, >0 last

  @Override
  public SoftReference<Bitmap> remove(final Object key) {
    synchronized (mutex) {
      if (key == null) {
        // A null key is ignored and yields null, unlike DrawableCache, which throws.
        return null;
      }
      Log.i(TAG, "remove: key " + key);
      Integer priority = priorityMap.remove(key);
      if (priority != null) {
        LinkedHashSet<K> priorities = priorityList.get(priority);
        if (priorities != null) {
          priorities.remove(key);
        }
      }
      SoftReference<Bitmap> ref = super.remove(key);
      return ref;
    }
  }

  @Override
  public int size() {
    synchronized (mutex) {
      return super.size();
    }
  }

  @Override
  public Collection<SoftReference<Bitmap>> values() {
    synchronized (mutex) {
      return Collections.synchronizedCollection(super.values());
    }
  }

  @Override
  public String toString() {
    synchronized (mutex) {
      return super.toString();
    }
  }

  private void writeObject(final ObjectOutputStream stream) throws IOException {
    synchronized (mutex) {
      stream.defaultWriteObject();
    }
  }
}
