/*
 * Intercepts the install referrer broadcast, rewrites the referrer extra when it holds '%', and
 * forwards the intent to CpaManager. When the referrer holds an af_dp parameter, a view message is
 * also sent through EventBus.
 */
package ru.valvonex.client.groot.cpa.referer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.client.groot.cpa.manager.CpaManager;
import ru.valvonex.logging.L;
import ru.valvonex.tools.EventBus;

public class InstallRefererReceiver extends BroadcastReceiver {
    private static final String TAG = "InstallRefererReceiver";

    /**
     * Parameters kept when a referrer is rewritten, each paired with the fixed value it is given;
     * any other key is dropped.
     */
    private final static Map<String, String> KNOWN_PARAMS = new HashMap<String, String>(){{
        put("utm_campaign", "(direct)");
        put("utm_source", "(direct)");
        put("utm_term", "(direct)");
        put("utm_medium", "(none)");
        put("utm_content", "(direct)");

        put("g_source", "(direct)");
        put("g_campaign", "(direct)");
        put("g_medium", "(none)");
    }};

    @Override
    public void onReceive(Context context, Intent intent) {
        L.dTag(TAG, "Intent ", intent.getAction());
        String referrer = intent.getStringExtra("referrer");
        // referrer, содержащий '%', заменяется известными параметрами со значениями по умолчанию
        if (!TextUtils.isEmpty(referrer)) {
            String newReferrerString = referrer;

            // The split loop runs when the referrer holds '%' or an af_dp key. With af_dp but no
            // '%', only the message is sent and the referrer passes through unchanged, e.g.
            // "utm_source=x&af_dp=y" stays as is.
            boolean queryEncoded = !referrer.contains("%");
            if (!queryEncoded || referrer.contains("af_dp")) {
                String[] params = TextUtils.split(referrer, "&");
                if (params == null) {
                    newReferrerString = "";
                } else {
                    StringBuilder newReferrerBuilder = new StringBuilder();

                    for (String param : params) {
                        String[] keyValue = TextUtils.split(param, "=");
                        // TextUtils.split returns an empty array for an empty piece, such as the
                        // one between "&&", and this check skips it.
                        if (keyValue.length > 0) {
                            if ("af_dp".equals(keyValue[0])) {
                                EventBus.getInst().sendViewMessage(6150);
                            }
                            // The incoming value is discarded: "utm_source=a%20b&foo=1" becomes
                            // "utm_source=(direct)&", keeping the trailing '&'.
                            String value = KNOWN_PARAMS.get(keyValue[0]);
                            if (value != null) {
                                newReferrerBuilder.append(keyValue[0]);
                                newReferrerBuilder.append("=");
                                newReferrerBuilder.append(value);
                                newReferrerBuilder.append("&");
                            }
                        }
                    }

                    if (queryEncoded) {
                        newReferrerString = referrer;
                    } else {
                        newReferrerString = newReferrerBuilder.toString();
                    }
                }
            }
            L.dTag(TAG, "Install referer \"", referrer, "\", decoded to \"", newReferrerString, "\"");
            // The rewritten value replaces the extra in the same intent. An empty or missing
            // referrer skips this branch, and CpaManager is not called.
            intent.putExtra("referrer", newReferrerString);
            CpaManager.getInstance().onReceive(context, intent);
        }
    }
}
