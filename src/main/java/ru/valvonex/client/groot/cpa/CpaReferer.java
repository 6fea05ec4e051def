/*
 * Holds referral parameters and reports utm_source, utm_term and utm_medium as its known keys;
 * instances start empty, from three values, from a map, or parsed from a query-like string.
 */
package ru.valvonex.client.groot.cpa;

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

    public CpaReferer(String utmSource, String utmTerm, String utmMedium) {
        set("utm_source", utmSource);
        set("utm_term", utmTerm);
        set("utm_medium", utmMedium);
    }

    public CpaReferer(String string) {
        if (string != null) {
            // Empty pieces, as in "a=1&&b=2", split into no parts and are skipped.
            final String[] params = TextUtils.split(string, "&");
            for (String param : params) {
                final String[] tuple = TextUtils.split(param, "=");
                // Pieces without "=" are skipped, and "a=b=c" stores only a as b.
                if (tuple.length >= 2) {
                    set(tuple[0], tuple[1]);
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
