/*
 * Sends a one-off GET request to the configured URI, asynchronously through OkHttp, with a
 * time-based query value. Nothing is sent when the URI is null or empty. The response is closed
 * without being read, and a failure is ignored.
 */
package com.dorsaren.sdk;

import android.net.Uri;

import java.io.IOException;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class ZeroPixelManager {
    /**
     * Upper bound, in milliseconds, of the random offset added to the current time.
     */
    private static final Double capPixelOffsetMillis = 10000.0d;
    public final OkHttpClient client;
    public final Uri baseUri;

    public ZeroPixelManager(OkHttpClient client, Uri url) {
        this.client = client;
        this.baseUri = url;
    }

    public final void sendPixel() {
        long timeOffset;
        Uri url = this.baseUri;
        if (url != null && !url.equals(Uri.EMPTY)) {
            Request.Builder requestBuilder = new Request.Builder();
            // Current time plus a random 0 to 10000 ms, rounded up. For example, a random value of
            // 0.25 adds 2500.
            timeOffset = (new Date()).getTime() + (long) Math.ceil(Math.random() * ZeroPixelManager.capPixelOffsetMillis);
            String timeOffsetString = Long.toString(timeOffset);

            // Built from baseUri each call, so offsets from earlier calls never accumulate.
            url = this.baseUri.buildUpon().appendQueryParameter("", timeOffsetString).build();
            Request pixelRequest = requestBuilder.url(url.toString()).get().build();
            // enqueue runs the call on OkHttp's own threads, so sendPixel returns immediately.
            this.client.newCall(pixelRequest).enqueue(new Callback() {
                @Override
                public final void onResponse(Call call, Response response) {
                    // Closing the response releases its connection back to the client.
                    response.close();
                }

                @Override
                public final void onFailure(Call call, IOException e) {
                    e.getMessage();
                }
            });
        }
    }
}
