/*
 * Parses a version-info JSON object into public fields and an AdvTimeoutParams holder, all inside
 * the constructor. Each key is read only when present, and mostly only when non-null, so absent
 * keys leave the field initializers in place: empty gaId, false flags, null strings and 0 for
 * last_version_id. A value that cannot be read as the expected type makes the constructor throw
 * JSONException, except for the audit links and last_version_id, which have fallbacks.
 */
package ru.valvonex.framework.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.value.AdvTimeoutParams;

public class AppVersionInfo {

    public static final String CAPABILITIES = "capabilities";
    public static final String IVENGO = "ivengo";
    public static final String MEGAFON_NO_BOUNDARIES = "megafon_no_boundaries";
    public static final String PARAMETERS = "parameters";
    public static final String VERSION = "version";
    public static final String DESCRIPTION = "description";
    public static final String LAST_VERSION_ID = "last_version_id";
    public static final String CRITICAL_UPDATE = "critical_update";
    public static final String IVENGO_AUDIT_LINKS = "ivengo_audit_links";
    public static final String PUBLICATION_DATE = "publication_date";
    public static final String GA_ID = "ga_id";
    public static final String ENABLE_MRAID = "enable_mraid";

    public String gaId = "";

    public boolean isIvengoEnable = false;
    public boolean isMegafonNoBoundaries = false;

    public String[] ivengoAudits = null;
    public String version;
    public String description;
    public int last_version_id;
    public boolean isCriticalUpdate = false;
    public boolean isMraidEnabled = false;
    public String publication_date;

    /**
     * Параметры, отдаваемые при запросе версии приложения
     */
    private AdvTimeoutParams mAdvTimeoutParams;

    /**
     * The blocks are independent of each other; a JSONException from any getter aborts the whole
     * parse, so the caller never receives a partly built object.
     */
    public AppVersionInfo(final JSONObject jsonObject) throws JSONException {

        if (jsonObject.has(CAPABILITIES) && !jsonObject.isNull(CAPABILITIES)) {
            JSONObject capabilities = jsonObject.getJSONObject(CAPABILITIES);
            if (capabilities.has(IVENGO) && !capabilities.isNull(IVENGO)) {
                isIvengoEnable = capabilities.getBoolean(IVENGO);
            }
            // Presence alone sets this flag: the key's value is never read, so even false or null
            // turns it on.
            if (capabilities.has(MEGAFON_NO_BOUNDARIES)) {
                isMegafonNoBoundaries = true;
            }
            // Same presence-only rule as the flag above, so a value of false still sets
            // isMraidEnabled.
            if (capabilities.has(ENABLE_MRAID)) {
                isMraidEnabled = true;
            }
        }
        if (jsonObject.has(PARAMETERS) && !jsonObject.isNull(PARAMETERS)) {
            final JSONObject parameters = jsonObject.getJSONObject(PARAMETERS);
            // Built from the whole parameters object whenever that object is present; without it
            // mAdvTimeoutParams stays null.
            mAdvTimeoutParams = new AdvTimeoutParams(parameters);
            if (parameters.has(IVENGO_AUDIT_LINKS) && !parameters.isNull(IVENGO_AUDIT_LINKS)) {
                // The links may arrive as an array or as a single value: an array fills one slot
                // per element, so two URLs give a length-2 array; if reading it as an array fails,
                // the catch wraps the plain string in a one-element array, and a failure there
                // propagates out of the constructor.
                try {
                    final JSONArray jsonArray = parameters.getJSONArray(IVENGO_AUDIT_LINKS);
                    ivengoAudits = new String[jsonArray.length()];
                    for (int i = 0; i < ivengoAudits.length; i++) {
                        ivengoAudits[i] = jsonArray.getString(i);
                    }
                } catch (Exception ex) {
                    ivengoAudits = new String[]{parameters.getString(IVENGO_AUDIT_LINKS)};
                }
            }
            if (parameters.has(GA_ID) && !parameters.isNull(GA_ID)) {
                gaId = parameters.getString(GA_ID);
            }
        }
        if (jsonObject.has(PUBLICATION_DATE) && !jsonObject.isNull(PUBLICATION_DATE)) {
            publication_date = jsonObject.getString(PUBLICATION_DATE);
        }
        if (jsonObject.has(VERSION) && !jsonObject.isNull(VERSION)) {
            version = jsonObject.getString(VERSION);
        }
        if (jsonObject.has(DESCRIPTION) && !jsonObject.isNull(DESCRIPTION)) {
            description = jsonObject.getString(DESCRIPTION);
        }
        if (jsonObject.has(LAST_VERSION_ID) && !jsonObject.isNull(LAST_VERSION_ID)) {
            // Read as a string and then parsed, so "12" gives 12 while a non-numeric value such as
            // "abc" gives -1; an absent or null key leaves 0.
            final String last_version_id_str = jsonObject.getString(LAST_VERSION_ID);
            try {
                last_version_id = Integer.parseInt(last_version_id_str);
            } catch (Exception ex) {
                last_version_id = -1;
            }
        }
        if (jsonObject.has(CRITICAL_UPDATE) && !jsonObject.isNull(CRITICAL_UPDATE)) {
            isCriticalUpdate = jsonObject.getBoolean(CRITICAL_UPDATE);
        }
    }

    /**
     * Returns null when the parsed JSON had no parameters object.
     */
    public AdvTimeoutParams getAdvParams() {
        return mAdvTimeoutParams;
    }

}
