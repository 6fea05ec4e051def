/*
 * Database operations called without waiting for a result: logging an app event, updating an ad's
 * time, and saving a cached value.
 */
package ru.valvonex.client.model;

import ru.valvonex.client.model.applog.IviAppLog;
import ru.valvonex.framework.model.value.Adv;

public interface IDatabaseAsync {
    void insertAppLog(IviAppLog event);
    void updateAdvTime(Adv adv, long time);

    /**
     * Two overloads store a cached value under a key and type, one for text and one for raw bytes.
     */
    void sendSaveCached(String key, String type, String value);
    void sendSaveCached(String key, String type, byte[] value);
}
