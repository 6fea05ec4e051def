/*
 * Declares per-key tracking of Cache-Control values and whether entries have expired.
 */
package ru.valvonex.tools.cache;

public interface ICacheControlManager {
    boolean isCacheExpired(String key);
    boolean isCacheImmortal(String key);
    void setCacheControlValue(String key, String cacheControl);
}
