/*
 * Declares storage and lookup of an ETag string for each cache key.
 */
package ru.valvonex.tools.cache;

public interface IETagManager {
    String getETag(String key);
    void setETag(String key, String eTag);
}
