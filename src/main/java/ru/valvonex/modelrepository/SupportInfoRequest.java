/*
 * Runnable that fetches support info from MAPI with a GET through a RequestRetrier and posts the
 * parsed SupportInfo to the event bus as view message 1141. The request carries the session, AB
 * bucket and partner id setters plus the app version. In this code only the result listener sends
 * anything, so no failure message is posted here.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.models.support.SupportInfo;
import ru.valvonex.storage.PersistCache;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;

/**
 * gets support phone number via GET method
 */
public class SupportInfoRequest implements Runnable {
    public final int mAppVersion;

    public SupportInfoRequest(int appVersion) {
        mAppVersion = appVersion;
    }


    @Override
    public final void run() {
        RequestRetrier<SupportInfo> supportInfoRequester = new RequestRetrier<SupportInfo>() {
            @Override
            public final SupportInfo doTrying(RequestRetrier.MapiErrorContainer errorContainer) {
                PersistCache.Companion.getInstance();
                final RequestBuilder builder = new RequestBuilder(
                        "https://api.streaming.example/mobileapi/support/phone/v6/",
                        Requester.SESSION_SETTER, Requester.USER_AB_BUCKET_SETTER, Requester.PARTNER_ID_SETTER);
                builder.putParam(mAppVersion, "app_version");
                // The GET stream is parsed straight into a SupportInfo, and the cast relies on the
                // parser returning that class.
                return (SupportInfo) IviHttpRequester.getResponseObject(
                        IviHttpRequester.requestGetStream(builder, null),
                        SupportInfo.class, null, true, false);
            }
        };
        // The listener is attached before start(), so a result is forwarded as the payload of 1141
        // whatever its content.
        supportInfoRequester.mOnResultListener = new Retrier.OnResultListener<SupportInfo>() {
            @Override
            public void onResult(SupportInfo supportInfo) {
                EventBus.sInstance.sendViewMessage(1141, 0, 0, supportInfo);
            }
        };
        supportInfoRequester.start();
    }
}
