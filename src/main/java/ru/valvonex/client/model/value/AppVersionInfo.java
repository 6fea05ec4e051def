/*
 * Holds the app version record read from JSON: the annotated fields take top-level keys, and
 * afterCreateFromJson reads the nested capabilities and parameters objects to fill the flags, the
 * audit links and the analytics id. Fields keep their defaults when a nested key is missing or
 * null.
 */
package ru.valvonex.client.model.value;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.processor.Value;

public class AppVersionInfo extends GrandValue {
    public static final String LAST_VERSION_ID = "last_version_id";
    public static final String VERSION = "version";
    public static final String DESCRIPTION = "description";
    public static final String CRITICAL_UPDATE = "critical_update";
    public static final String CAPABILITIES = "capabilities";
    public static final String MEGAFON_NO_BOUNDARIES = "megafon_no_boundaries";
    public static final String IVENGO = "ivengo";
    public static final String IVENGO_AUDIT_LINKS = "ivengo_audit_links";
    public static final String GA_ID = "ga_id";
    public static final String PARAMETERS = "parameters";
    public static final String PUBLICATION_DATE = "publication_date";


    @Value(key = LAST_VERSION_ID)
    public int last_version_id;

    @Value(key = PUBLICATION_DATE)
    public String publication_date;

    @Value(key = VERSION)
    public String version;

    @Value(key = DESCRIPTION)
    public String description;

    @Value
    public String gaId = "";

    /**
     * When capabilities holds critical_update, afterCreateFromJson overwrites this field with that
     * value.
     */
    @Value(key = CRITICAL_UPDATE)
    public boolean isCriticalUpdate = false;

    @Value
    public boolean isIvengoEnable = false;

    @Value
    public boolean isMegafonNoBoundaries = false;

    @Value
    public String[] ivengoAudits = null;

    @Override
    public void afterCreateFromJson(final JSONObject object) throws JSONException {
        if (object.has(CAPABILITIES) && !object.isNull(CAPABILITIES)) {
            final JSONObject capabilities = object.getJSONObject(CAPABILITIES);
            if (capabilities.has(IVENGO) && !capabilities.isNull(IVENGO)) {
                isIvengoEnable = capabilities.getBoolean(IVENGO);
            }
            // Only the presence of the key is checked, so the flag turns on even when its value is
            // false or null.
            if (capabilities.has(MEGAFON_NO_BOUNDARIES)) {
                isMegafonNoBoundaries = true;
            }
            if (capabilities.has(CRITICAL_UPDATE)) {
                // getBoolean throws JSONException for a value that is neither a boolean nor a
                // "true"/"false" string, and that exception propagates out of this method.
                isCriticalUpdate = capabilities.getBoolean(CRITICAL_UPDATE);
            }
        }
        if (object.has(PARAMETERS) && !object.isNull(PARAMETERS)) {
            final JSONObject parameters = object.getJSONObject(PARAMETERS);
            if (parameters.has(IVENGO_AUDIT_LINKS) && !parameters.isNull(IVENGO_AUDIT_LINKS)) {
                // If the value is not an array, or any element cannot be read as a string, the
                // catch discards the partial result and builds a one-element array from the value
                // read as a string; for example "a" gives {"a"}.
                try {
                    final JSONArray audits = parameters.getJSONArray(IVENGO_AUDIT_LINKS);
                    ivengoAudits = new String[audits.length()];
                    for (int i = 0; i < ivengoAudits.length; i++) {
                        ivengoAudits[i] = audits.getString(i);
                    }
                } catch (final Exception e) {
                    // A single link may come as a plain string
                    ivengoAudits = new String[] { parameters.getString(IVENGO_AUDIT_LINKS) };
                }
            }
            if (parameters.has(GA_ID) && !parameters.isNull(GA_ID)) {
                gaId = parameters.getString(GA_ID);
            }
        }
    }

}
