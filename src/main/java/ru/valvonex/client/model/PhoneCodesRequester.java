/*
 * Fetches phone codes on whatever thread runs it, through a RequestRetrier whose doTrying calls
 * Requester.getPhoneCodes with the stored app version and the PersistCache instance. The PhoneCode
 * array is posted to the view layer as EventBus message 1148.
 */
package ru.valvonex.client.model;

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
    public void run() {
        final Retrier retrier = new RequestRetrier() {
            @Override
            protected final Object doTrying(Retrier.ErrorContainer container) throws Exception {
                return Requester.getPhoneCodes(mAppVersion, PersistCache.getInstance());
            }
        };
        // Only a result listener is set, so an error posts no message from here.
        retrier.mOnResultListener = (Retrier.OnResultListener<PhoneCode[]>) result -> EventBus.getInst().sendViewMessage(1148, result);
        retrier.start();
    }
}
