/*
 * Fetches support info on whatever thread runs it, through a RequestRetrier whose doTrying calls
 * Requester.getSupportInfo with the stored app version and the PersistCache instance. The
 * SupportInfo result is posted to the view layer as EventBus message 1141.
 */
package ru.valvonex.client.model;

import ru.valvonex.db.PersistCache;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.SupportInfo;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;

public final class SupportInfoRequest implements Runnable {
    private final int mAppVersion;

    public SupportInfoRequest(int appVersion) {
        mAppVersion = appVersion;
    }

    @Override
    public void run() {
        final Retrier retrier = new RequestRetrier() {
            @Override
            protected final Object doTrying(Retrier.ErrorContainer container) throws Exception {
                return Requester.getSupportInfo(mAppVersion, PersistCache.getInstance());
            }
        };
        // Only a result listener is set, so an error posts no message from here.
        retrier.mOnResultListener = (Retrier.OnResultListener<SupportInfo>) result -> EventBus.getInst().sendViewMessage(1141, result);
        retrier.start();
    }
}
