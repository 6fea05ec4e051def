/*
 * Carries CPA referral parameters in BaseParamsContainer storage, built empty, from a map, from
 * three utm values, or by parsing a query-style string.
 */
package ru.valvonex.groot.cpa.referer;

import android.text.TextUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

import ru.valvonex.models.BaseParamsContainer;

/**
 * Данные о CPA-рефере в формате utm_source/utm_medium/utm_term
 */
public class CpaReferer extends BaseParamsContainer {
    public static final String KEY_SOURCE = "utm_source";
    public static final String KEY_MEDIUM = "utm_medium";
    public static final String KEY_TERM = "utm_term";

    /**
     * Built once through an anonymous HashSet subclass and returned by getKnownKeys for every
     * instance.
     */
    private static final Collection<String> KNOWN_KEYS = new HashSet<String>() {
        {
            add(KEY_SOURCE);
            add(KEY_TERM);
            add(KEY_MEDIUM);
        }
    };

    public CpaReferer() {
    }

    public CpaReferer(final Map<String, String> params) {
        super(params);
    }

    public CpaReferer(final String utmSource, final String utmTerm, final String utmMedium) {
        set(KEY_SOURCE, utmSource);
        set(KEY_TERM, utmTerm);
        set(KEY_MEDIUM, utmMedium);
    }

    /**
     * A null string yields an object with nothing set.
     */
    public CpaReferer(final String referer) {
        if (referer != null) {
            final String[] split = TextUtils.split(referer, "&");
            //iterate
            for (String s : split) {
                final String[] args = TextUtils.split(s, "=");
                // Parts without '=' are skipped and text after a second '=' is dropped:
                // utm_source=a=b&x sets utm_source to a and ignores x.
                if (args.length >= 2) {
                    set(args[0], args[1]);
                }
            }
        }
    }

    @Override
    public final Collection<String> getKnownKeys() {
        return KNOWN_KEYS;
    }
}
