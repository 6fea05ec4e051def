package ru.valvonex.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ru.valvonex.constants.UtmConstants;

public final class UtmUtils {

    /**
     * Get UTM params from uri.
     * <p/>
     * Hotkeys: if uri host is a hotkey host, return hotkey params.
     * Otherwise, get UTM params from referrer or uri params.
     * </p>
     *
     * @return utm params map
     */
    public static Map<String, String> getUtmParams(Uri uri) {
        // Hotkey hosts win: their map holds only utm_medium and, if present, partner_batch, and
        // the query is not parsed.
        Map<String, String> param = null;
        if (uri != null) {
            final String host = uri.getHost();
            if (host != null && (StringUtils.equals(host, "miremote") || StringUtils.equals(host, "remotecontrol"))) {
                HashMap<String, String> map = new HashMap<>();
                param = map;
                map.put("utm_medium", "hotkey");

                final String batch = StringUtils.substring(100, uri.getQueryParameter("partner_batch"));
                if (batch != null) {
                    map.put("partner_batch", batch);
                }
            }
        }
        if (param == null) {
            param = Collections.emptyMap();
        }
        if (!param.isEmpty()) {
            return param;
        }
        // The referrer is parsed first, then the direct query, so a key found in both keeps the
        // query's value.
        HashMap<String, String> vars = new HashMap<>();
        if (uri != null) {
//        Try to get UTM from HTTP referrer.
            parseUriParams(uri.getQueryParameter("referrer"), vars);
//        Or try to get UTM from uri query directly.
            parseUriParams(uri.getQuery(), vars);
        }
        if (!vars.isEmpty()) {
            return vars;
        }
        // Collections.emptyMap is immutable, so callers must not add to the result.
        return Collections.emptyMap();
    }

    /**
     * The data's UTM params (getUtmParams), with the referer's for the keys the data lacks.
     */
    public static Map<String, String> getParams(Uri data, Uri referer) {
        final HashMap<String, String> params = new HashMap<>(getUtmParams(referer));
        params.putAll(getUtmParams(data));
        return params;
    }

    /**
     * Parse UTM params from uri line to the hashmap.
     */
    public static void parseUriParams(String uri, HashMap<String, String> result) {
        if (uri != null) {
            final String[] params = TextUtils.split(uri, "&");
            for (String paramStr : params) {
                final String[] param = TextUtils.split(paramStr, "=");
                if (param.length >= 2 && !TextUtils.isEmpty(param[0]) && !TextUtils.isEmpty(param[1]) &&
                        UtmConstants.PARAMS.contains(param[0])) {
                    result.put(param[0], param[1]);
                }
            }
        }
    }

    public static final Map<String, String> GOOGLE_PARAMS = null;

    public static final Map<String, String> GOOGLE_QUICK_SEARCH_BOX_PARAMS = null;

    static {
        /* Parameters for google hidden app-index campaign. */
        new HashMap<String, String>() {
            {
                put("g_source", "google");
                put("g_medium", "organic");
                put("g_campaign", "appindex");
            }
        };

        /* Parameters for hidden quick-search-box campaign, tagged as (organic). */
        new HashMap<String, String>() {
            {
                put("g_source", "(organic)");
                put("g_campaign", "(organic)");
            }
        };
    }
}
