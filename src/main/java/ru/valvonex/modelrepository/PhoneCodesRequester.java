/*
 * Runnable that fetches phone codes for the given app version through a RequestRetrier, using the
 * PersistCache singleton. It posts the resulting PhoneCode array to the view side of the EventBus
 * under message 1148.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.db.PersistCache;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.PhoneCode;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;

public final class PhoneCodesRequester implements Runnable {
    private final int mAppVersion;

    public PhoneCodesRequester(int appVersion) {
        mAppVersion = appVersion;
    }

    @Override
    public final void run() {
        final Retrier retrier = new RequestRetrier() {
            @Override
            public final Object doTrying(Retrier.ErrorContainer errorContainer) throws Exception {
                return Requester.getPhoneCodes$27674982(mAppVersion, PersistCache.getInstance());
            }
        };
        // Assigned before retrier.start(), so a result produced during start already finds the
        // listener. It receives the value returned by doTrying as a PhoneCode array.
        retrier.mOnResultListener = new Retrier.OnResultListener<PhoneCode[]>() {
            @Override
            public final void onResult(PhoneCode[] result) {
                EventBus.getInst().sendViewMessage(1148, result);
            }
        };

        retrier.start();
    }
}
