package ru.valvonex.modelrepository;

import android.webkit.URLUtil;

import ru.valvonex.logging.L;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.ThreadUtils;

public class AuditHelper {

    public static void sendAudit(String[] audit) {
         if(!ArrayUtils.isEmpty(audit)) {
            try {
                for(String url : audit) {
                    // Only http and https URLs are sent, each as its own worker task. A null or
                    // empty array does nothing.
                    if(URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                        ThreadUtils.runOnWorker(new AuditSendTaskShow(url), true);
                    }
                }
            } catch (final Exception error) {
                L.e(error);
            }
        }
    }

    /** Sends a shown promo's pixel audit; a null promo sends nothing. */
    public static void sendPromoPxAudit(Promo promo) {
        if (promo != null) {
            sendAudit(promo.getPxAudit());
        }
    }

    /** Sends the pixel audit of each shown promo; a null array sends nothing. */
    public static void sendPromoPxAudit(Promo[] promos) {
        if (promos != null) {
            for (Promo promo : promos) {
                sendPromoPxAudit(promo);
            }
        }
    }
}
