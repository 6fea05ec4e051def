/*
 * Plain value holder whose five public fields are bound to the JSON keys named in their @Value
 * annotations; each keeps its zero or null default until set.
 */
package ru.valvonex.models.version;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class PassOverGooglePlay extends BaseValue {
    @Value(jsonKey = "versionCode")
    public int version_code = 0;

    @Value(jsonKey = "versionName")
    public String version_name = null;

    @Value(jsonKey = "url")
    public String url = null;

    @Value(jsonKey = "sha256sum")
    public String sha256sum = null;

    @Value(jsonKey = "size")
    public long size = 0;
}
