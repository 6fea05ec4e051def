/*
 * Pairs a cached value with a mutable last-access time, starting at creation time.
 */
package dev.chrisbanes.haze

internal class CacheEntry<V>(val value: V) {
  var lastAccessTime: Long = System.currentTimeMillis()
}
