/*
 * Holds the values read from the JSON keys key, subsite, app_version, k1 and k2; each Value
 * annotation names the key for its field.
 */
package ru.valvonex.models;

import ru.valvonex.processor.Value;

public final class AppKeysInfo extends BaseValue {
    @Value(jsonKey = "key") public String key;
    @Value(jsonKey = "subsite") public int subsite;
    @Value(jsonKey = "app_version") public int app_version;
    @Value(jsonKey = "k1") public String k1;
    @Value(jsonKey = "k2") public String k2;
}
