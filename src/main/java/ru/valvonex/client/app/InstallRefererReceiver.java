/*
 * Rewrites the install referrer extra before handing the intent to CpaManager, and does nothing
 * when the extra is missing or empty. A referrer containing '%' is treated as quoted and rebuilt
 * from the KNOWN_PARAMS whitelist. A referrer containing af_dp is scanned the same way, and event
 * 6150 is sent, but it is kept unchanged when it has no '%'.
 */
package ru.valvonex.client.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.framework.model.cpa.CpaManager;
import ru.valvonex.logging.L;
import ru.valvonex.tools.EventBus;

public class InstallRefererReceiver extends BroadcastReceiver {
    private static final String TAG = InstallRefererReceiver.class.getSimpleName();

    /**
     * Maps each accepted key to the value that replaces whatever value arrived, so a rebuilt
     * referrer keeps only key names and never the incoming values.
     */
    private static final Map<String, String> KNOWN_PARAMS = new HashMap<String, String>() {
        {
            put("utm_campaign", "(direct)");
            put("utm_source", "(direct)");
            put("utm_term", "(direct)");
            put("utm_medium", "(none)");
            put("utm_content", "(direct)");

            put("g_source", "(direct)");
            put("g_campaign", "(direct)");
            put("g_medium", "(none)");
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        L.dTag(TAG, "Intent ", intent.getAction());
        String referer = intent.getStringExtra("referrer");
        if (!TextUtils.isEmpty(referer)) {
            boolean isUnquoted = !referer.contains("%");
            if (!isUnquoted || referer.contains("af_dp")) {
                String[] params = TextUtils.split(referer, "&");
                if (params != null) {
                    StringBuilder sb = new StringBuilder();
                    for (String param : params) {
                        String[] keyToValue = TextUtils.split(param, "=");
                        // An empty segment, as between "&&", splits into an empty array and is
                        // skipped.
                        if (keyToValue.length > 0) {
                            if ("af_dp".equals(keyToValue[0])) {
                                EventBus.getInst().sendViewMessage(6150);
                            }

                            // Keys not in the whitelist are dropped. For example,
                            // "utm_source=google&foo=1%20" becomes "utm_source=(direct)&", with a
                            // trailing '&'.
                            String paramValue = KNOWN_PARAMS.get(keyToValue[0]);
                            if (paramValue != null) {
                                sb.append(keyToValue[0]).append("=").append(paramValue).append("&");
                            }
                        }
                    }

                    // An unquoted referrer reaches this point only because it contains af_dp, and
                    // it keeps its original text.
                    referer = isUnquoted ? referer : sb.toString();
                } else {
                    referer = "";
                }
            }

            L.dTag(TAG, "Install referer \"", intent.getStringExtra("referrer"), "\", decoded to \"", referer, "\"");

            // The same intent is modified, so CpaManager reads the rewritten referrer from the
            // usual extra.
            intent.putExtra("referrer", referer);

            CpaManager.getInstance().onReceive(context, intent);
        }
    }
}
