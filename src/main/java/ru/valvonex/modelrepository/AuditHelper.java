package ru.valvonex.modelrepository;

import android.webkit.URLUtil;

import ru.valvonex.logging.L;
import ru.valvonex.models.content.Branding;
import ru.valvonex.models.content.CategoryInfo;
import ru.valvonex.models.content.IContent;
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

    /** Sends the click audit of a category's branding; without a branding nothing is sent. */
    public static void sendBrandingClickAudit(CategoryInfo categoryInfo) {
        if (categoryInfo != null) {
            sendBrandingClickAudit(categoryInfo.brandingForUse);
        }
    }

    /** Sends the click audit of a content's branding; without a branding nothing is sent. */
    public static void sendBrandingClickAudit(IContent content) {
        if (content != null) {
            sendBrandingClickAudit(content.getBranding());
        }
    }

    private static void sendBrandingClickAudit(Branding branding) {
        if (branding != null) {
            sendAudit(branding.click_audit);
        }
    }

    /** Sends the pixel audit of a shown category's branding; without a branding nothing is sent. */
    public static void sendBrandingPxAudit(CategoryInfo categoryInfo) {
        if (categoryInfo != null) {
            sendBrandingPxAudit(categoryInfo.brandingForUse);
        }
    }

    /** Sends the pixel audit of a shown content's branding; without a branding nothing is sent. */
    public static void sendBrandingPxAudit(IContent content) {
        if (content != null) {
            sendBrandingPxAudit(content.getBranding());
        }
    }

    private static void sendBrandingPxAudit(Branding branding) {
        if (branding != null) {
            sendAudit(branding.px_audit);
        }
    }
}
