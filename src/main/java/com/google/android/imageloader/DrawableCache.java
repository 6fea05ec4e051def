/*
 * Keeps Drawables in a least-recently-used map that is capped by an estimated byte total, and
 * trims after each put or putAll until the total fits. To evict, trimEldest inserts a temporary
 * null-keyed entry, which makes the map's insertion hook pass its eldest entry to
 * removeEldestEntry, and then deletes the placeholder. An optional IPriority, together with
 * priorityMap, lets eviction spare entries that were stored under the current priority. The
 * overridden map methods lock on the cache itself.
 */
package com.google.android.imageloader;

import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * This class is the same as {@code SoftBitmapCache} except it holds onto Drawables using a
 * strong reference.
 */
@SuppressWarnings("serial")
public class DrawableCache<K> extends LinkedHashMap<K, Drawable> {
  private static final int INITIAL_CAPACITY = 0x20;
  private static final long BYTES_PER_PIXEL = 4;
  private static final float LOAD_FACTOR = 0.75f;
  private static final String TAG = "cache";

  /*
   * Set while trimEldest inserts a placeholder entry, so that removeEldestEntry evicts the
   * eldest entry only during trimming.
   */
  private boolean mRemove;
  private final long mMaxBytes;
  final Object mutex;

  public DrawableCache(final long maxBytes) {
    // The true flag orders entries by access, so the eldest entry is the one least recently read
    // or written.
    super(INITIAL_CAPACITY, LOAD_FACTOR, true);
    mMaxBytes = maxBytes;
    mutex = this;
  }

  public IPriority priorityChecker;
  private HashMap<K, Integer> priorityMap = new HashMap<K, Integer>(INITIAL_CAPACITY, LOAD_FACTOR);

  /**
   * Width times height at four bytes per pixel, so a 100 by 50 Drawable counts as 20000 bytes.
   */
  static long sizeOf(final Drawable value) {
    return value.getIntrinsicWidth() * value.getMinimumHeight() * BYTES_PER_PIXEL;
  }

  private static long sizeOf(final Iterable<Drawable> values) {
    long result = 0;
    for (final Drawable value : values) {
      result += sizeOf(value);
    }
    return result;
  }

  @Override
  protected boolean removeEldestEntry(final Map.Entry<K, Drawable> eldest) {
    Log.i(TAG, "remove: " + eldest.getKey() + " " + mRemove + " "
        + (priorityChecker != null));
    // Outside trimEldest every insertion keeps the eldest entry. With a priority checker set, an
    // eldest entry whose stored priority equals the current priority is kept while an entry of
    // another priority can be evicted in its place.
    if (mRemove) {
      if (priorityChecker != null) {
        final Integer priority = priorityMap.get(eldest.getKey());
        final int curPriority = priorityChecker.getCurrentPriority();
        if (priority != null && priority == curPriority) {
          Log.i(TAG, "remove: skip");
          // Scans from least to most recently used, skipping the null placeholder, and removes the
          // first key that has another priority or none. If no key qualifies, the eldest is
          // evicted below.
          for (final Iterator<K> it = super.keySet().iterator(); it.hasNext();) {
            final K key = it.next();
            final Integer other = priorityMap.get(key);
            if (key != null && (other == null || other != curPriority)) {
              it.remove();
              priorityMap.remove(key);
              return false;
            }
          }
        }
      }
      priorityMap.remove(eldest.getKey());
      return true;
    }
    return false;
  }

  private void trimEldest() {
    // super.remove is needed because this class's remove rejects null. Clearing a leftover
    // placeholder makes the put below a new insertion, which is the only kind that calls
    // removeEldestEntry.
    super.remove(null);
    mRemove = true;
    try {
      super.put(null, null);
    } finally {
      // Resetting in finally keeps ordinary puts from evicting, even if the insertion throws.
      mRemove = false;
    }
    super.remove(null);
  }

  private void trim() {
    // Each pass removes one entry. A single Drawable larger than mMaxBytes is therefore itself
    // evicted by this loop.
    while (sizeOf(values()) > mMaxBytes) {
      trimEldest();
    }
  }

  private NullPointerException nullKeyException() {
    return new NullPointerException("Key is null");
  }

  public Drawable put(K key, Drawable value, int priority) {
    synchronized (mutex) {
      // The put may trim the new key away, for example when it alone exceeds the limit, so the
      // priority is kept only if the key is still present.
      Drawable ret = put(key, value);
      if (super.containsKey(key)) {
        priorityMap.put(key, priority);
      }
      return ret;
    }
  }

  // **** Synchronized below here ****

  @Override
  public void clear() {
    synchronized (mutex) {
      priorityMap.clear();
      super.clear();
    }
  }

  @Override
  public boolean containsKey(final Object key) {
    synchronized (mutex) {
      if (key == null) {
        // A null key is reserved for the trimming placeholder.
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
  public Set<Map.Entry<K, Drawable>> entrySet() {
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
  public Drawable get(final Object key) {
    // Under access order a read reorders entries, so get needs the lock as well.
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
  public Drawable put(final K key, final Drawable value) {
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
  public void putAll(final Map<? extends K, ? extends Drawable> map) {
    synchronized (mutex) {
      // A null key in the argument rejects the whole call before anything is copied.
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

  @Override
  public Drawable remove(final Object key) {
    synchronized (mutex) {
      if (key == null) {
        throw nullKeyException();
      }
      // The priority record goes with the entry. Clearing the callback of the removed Drawable
      // stops it from notifying whatever was displaying it.
      priorityMap.remove(key);
      Drawable ret = super.remove(key);
      if (ret != null) {
        ret.setCallback(null);
      }
      return ret;
    }
  }

  @Override
  public int size() {
    synchronized (mutex) {
      return super.size();
    }
  }

  @Override
  public Collection<Drawable> values() {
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
