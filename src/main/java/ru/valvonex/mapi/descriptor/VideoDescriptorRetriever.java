/*
 * Fetches a signed video descriptor for a content item or trailer. getTimestamp caches a server
 * timestamp in two static fields for eight minutes. getVideoDescriptor uses that timestamp to
 * build the unsigned request, signs it with BlowfishCmac, adds the sign and sends the GET. Each
 * failure comes back as a Pair with a null first element and an ErrorObject second.
 */
package ru.valvonex.mapi.descriptor;

import android.text.TextUtils;

import androidx.core.util.Pair;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapping.value.ResponseData;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.models.content.VideoDescriptor;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.tools.RequestSignatureKeys;
import ru.valvonex.tools.secure.BlowfishCmac;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.HexUtils;

public class VideoDescriptorRetriever {

    /**
     * Last timestamp string from the server; empty means none has been cached yet.
     */
    public static String sTimestamp = "";
    /**
     * Wall-clock millis after which sTimestamp is stale; 0 forces a fetch on the first call.
     */
    public static long sTimestampLifetime = 0;

    public static Pair<String, ErrorObject> getTimestamp() {
        // Refetch when nothing is cached or the lifetime has passed; e.g. a fetch at 1,000,000 ms
        // is reused until 1,480,000 ms.
        if (TextUtils.isEmpty(sTimestamp) || sTimestampLifetime < System.currentTimeMillis()) {
            final Pair<String, ErrorObject> timestampPair = Requester.getTimestamp();
            // On a failed fetch, the cached value and lifetime stay as they were and only the
            // server's error is returned.
            if (TextUtils.isEmpty(timestampPair.first)) {
                return new Pair<String, ErrorObject>(null, timestampPair.second);
            }
            sTimestamp = timestampPair.first;
            sTimestampLifetime = System.currentTimeMillis() + 8 * 60 * 1000; // +8 минут;
        }
        return new Pair<String, ErrorObject>(sTimestamp, null);
    }

    @SuppressWarnings("UndefinedEquals")
    public static Pair<VideoDescriptor, ErrorObject> getVideoDescriptor(boolean isTrailer, int contentId, int videoId,
                                                                        String userToken, boolean accelerated, RequestSignatureKeys keys,
                                                                        boolean signUrl) {
        if (keys != null) {
            final Pair<String, ErrorObject> timestampPair = getTimestamp();
            if (TextUtils.isEmpty(timestampPair.first)) {
                return new Pair<VideoDescriptor, ErrorObject>(null, timestampPair.second);
            }

            final String timestamp = timestampPair.first;

            String sign = null;
            if (timestamp != null) {
                // The hash covers the literal path plus the query built without sign, taken as
                // bytes in the platform default charset; its lower-case hex becomes the sign.
                final String url = "/video/get/v7/?" + Requester.getDescriptorRequestBuilderWithoutSign(contentId, videoId, isTrailer, timestamp, userToken, accelerated, signUrl).buildParams();
                Assert.assertNotNull(url);

                sign = HexUtils.toHex(BlowfishCmac.calculateHash(url.getBytes(), keys)).toLowerCase();
            }

            if (sign != null) {
                // A second builder made from the same arguments carries the request, so its
                // parameters match those that were hashed; putParam takes the value first and the
                // name second.
                final RequestBuilder requestBuilder = Requester.getDescriptorRequestBuilderWithoutSign(contentId, videoId, isTrailer, timestamp, userToken, accelerated, signUrl);
                requestBuilder.putParam(sign, "sign");

                final RequestRetrier.MapiErrorContainer container = new RequestRetrier.MapiErrorContainer();
                final ResponseData responseData = IviHttpRequester.requestGetStream(requestBuilder, container);
                ErrorObject error = IviHttpRequester.getErrorObject(responseData);
                // An error object found in a received response gets status 200, because the HTTP
                // exchange itself succeeded.
                if (responseData != null && error != null)// ответ получен, поэтому ошибка помечается кодом 200
                {
                    error.status_code = 200;
                }
                final VideoDescriptor descriptor = (VideoDescriptor) IviHttpRequester.getResponseObject(responseData, VideoDescriptor.class, null, true, false);

                // Without an error in the body, any transport error the container collected is
                // used; either way the request URL is attached.
                if (error == null) error = container.mErrorObject;
                if (error != null)
                {
                    error.url = requestBuilder.getUrl();
                }

                return new Pair<VideoDescriptor, ErrorObject>(descriptor, error);
            }
            else {
                return new Pair<VideoDescriptor, ErrorObject>(null, new ErrorObject("could not obtain video descriptor, sign is null"));
            }
        }

        return new Pair<VideoDescriptor, ErrorObject>(null, new ErrorObject("could not obtain video descriptor, signature keys are null"));
    }
}
