/*
 * Holds campaign referer parameters in a BaseParamsContainer, built empty, from three utm values,
 * from an "a=b&c=d" string, or from a map. getKnownKeys reports the three utm keys shared by all
 * instances.
 */
package ru.valvonex.framework.model.cpa;

import android.text.TextUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

import ru.valvonex.models.BaseParamsContainer;

public class CpaReferer extends BaseParamsContainer {
    private static final Collection<String> KNOWN_KEYS = new HashSet<String>() {{
        add("utm_source");
        add("utm_term");
        add("utm_medium");
    }};

    public CpaReferer() {
    }

    public CpaReferer(String source, String term, String medium) {
        set("utm_source", source);
        set("utm_term", term);
        set("utm_medium", medium);
    }

    /**
     * A null string leaves the container empty. Pairs without "=" are skipped, and "utm_term=b=c"
     * stores only "b" for utm_term.
     */
    public CpaReferer(String utm) {
        if (utm != null) {
            final String[] pairs = TextUtils.split(utm, "&");
            for (final String pair : pairs) {
                final String[] keyValue = TextUtils.split(pair, "=");
                if (keyValue.length >= 2) {
                    set(keyValue[0], keyValue[1]);
                }
            }
        }
    }

    public CpaReferer(Map<String, String> params) {
        super(params);
    }

    @Override
    public final Collection<String> getKnownKeys() {
        return KNOWN_KEYS;
    }
}
