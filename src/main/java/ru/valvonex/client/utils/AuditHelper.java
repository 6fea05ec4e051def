/*
 * Sends audit requests: each http or https URL in the array becomes an AuditSendTaskShow task
 * handed to ThreadUtils.runOnWorker, and the promo variant feeds in the promo's click-audit URLs.
 */
package ru.valvonex.client.utils;

import android.webkit.URLUtil;

import ru.valvonex.logging.L;
import ru.valvonex.modelrepository.AuditSendTaskShow;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.ThreadUtils;

public final class AuditHelper {
    public static void sendAudit(String[] urls) {
        if (!ArrayUtils.isEmpty(urls)) {
            try {
                for (String url : urls) {
                    // Other schemes are skipped without any log entry.
                    if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                        ThreadUtils.runOnWorker(new AuditSendTaskShow(url));
                    }
                }
            } catch (Exception ex) {
                // An exception while queuing ends the loop, so the URLs after it are not sent; it
                // is only logged.
                L.e(ex);
            }
        }
    }

    public static void sendPromoClickAudit(Promo promo) {
        // A null promo sends nothing.
        if (promo != null) {
            sendAudit(promo.getClickAudit());
        }
    }
}
