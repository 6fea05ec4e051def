/*
 * Runnable that submits a contact confirmation code, with the app version and a mail flag, to MAPI
 * through Requester and reports the outcome on the event bus. It sends view message 1214 on
 * success and 1215 with the filled error container when the request is rejected. If the call
 * throws, it sends 1215 with a null payload.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.tools.EventBus;

/**
 * Sends new contact confirmation code to MAPI.
 */
public class RequestBindContactConfirm implements Runnable {
    public final int mAppVersion;
    public final String mCode;
    public final boolean mIsMail;

    public RequestBindContactConfirm(int appVersion, String code, boolean isMail) {
        mAppVersion = appVersion;
        mCode = code;
        mIsMail = isMail;
    }


    @Override
    public final void run() {
        try {
            final RequestRetrier.MapiErrorContainer errorContainer = new RequestRetrier.MapiErrorContainer();
            final boolean isOk = Requester.requestBindContactConfirm(mAppVersion,
                    mCode,
                    mIsMail,
                    errorContainer);

            if (isOk) {
                EventBus.sInstance.sendViewMessage(1214);
            } else {
                EventBus.sInstance.sendViewMessage(1215, 0, 0, errorContainer);
            }
        } catch (Exception ex) {
            L.e(ex);
            // The exception is logged and a failure is still reported, so listeners hear back even
            // when the request throws.
            EventBus.sInstance.sendViewMessage(1215, 0, 0, null);
        }
    }
}
