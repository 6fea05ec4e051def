package ru.valvonex.modelrepository;

import android.webkit.URLUtil;

import ru.valvonex.logging.L;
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
}
