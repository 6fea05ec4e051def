/*
 * Loads a segment through the Engine's web view path and falls back to a direct HTTP fetch. call
 * submits a JsRequest whose callback writes the segment bytes into a Buffer and signals
 * completion. The calling thread waits on that buffer until either callback sets the done flag. A
 * non-empty buffer becomes a WebViewSegmentPlayerResponse; otherwise the segment URI is fetched
 * with OkHttp.
 */
package com.dorsaren.sdk.loadtasks;

import android.util.Log;

import com.dorsaren.sdk.Engine;
import com.dorsaren.sdk.dto.NativePlayerResponse;
import com.dorsaren.sdk.dto.PlayerResponse;
import com.dorsaren.sdk.dto.SegmentPlayerRequest;
import com.dorsaren.sdk.dto.WebViewSegmentPlayerResponse;
import com.dorsaren.sdk.loadtasks.interfaces.TaskLoadCallback;
import com.dorsaren.sdk.model.JsRequest;
import com.dorsaren.sdk.model.SegmentResult;
import com.dorsaren.sdk.network.OkHttpProvider;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Callable;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class WebViewTaskLoad implements Callable {

    public final Engine engine;
    public final SegmentPlayerRequest request;
    public final float timeout;

    public WebViewTaskLoad(Engine engine, SegmentPlayerRequest request, long timeout) {
        this.engine = engine;
        this.request = request;
        // Divided by 1000 as a float, so 5000 becomes 5.0, and passed to engine.getSegment in that
        // form.
        this.timeout = (timeout / 1000f);
    }

    @Override
    public final Object call() throws IOException, InterruptedException {
        Buffer buffer = new Buffer();
        // A one-element array lets the anonymous callback set the flag. It is read and written
        // only while holding the buffer's monitor.
        final boolean[] done = new boolean[1];

        engine.getSegment(new JsRequest(request, new TaskLoadCallback() {

            @Override
            public final void onSegmentLoadError() {
                synchronized (buffer) {
                    done[0] = true;
                    buffer.notify();
                }
            }

            @Override
            public final void onSegmentLoaded(SegmentResult segmentResult) {
                synchronized (buffer) {
                    try {
                        buffer.write(segmentResult.data, 0, segmentResult.data.length);
                    } catch (Exception e) {
                        Log.e("WebViewTaskLoad", "Segment loaded but cant write to buffer: " + (buffer != null) + "\n" + "Segment: " + segmentResult.toString());
                    } finally {
                        // Set in finally so that a failed write still wakes the waiting thread
                        // instead of leaving it blocked.
                        done[0] = true;
                        buffer.notify();
                    }
                }
            }
        }), timeout);

        synchronized (buffer) {
            // The loop guards against spurious wakeups and handles a callback that finished before
            // the wait began, since done is then already true. No time limit applies here, so the
            // thread blocks until a callback fires.
            while (!done[0]) {
                buffer.wait();
            }
        }
        PlayerResponse result;
        // The error callback leaves the buffer empty, which sends control to the direct fetch, and
        // so does a segment that delivered no bytes.
        if (buffer.size > 0) {
            result = new WebViewSegmentPlayerResponse(buffer);
        } else {
            // Nothing came from the web view, load the segment directly
            Objects.toString(request.segment.uri);
            SegmentPlayerRequest segment = request;
            Request.Builder builder = new Request.Builder().url(segment.segment.uri.toString()).headers(Headers.of(segment.headers));
            Request requestNative = builder.build();
            Response response = OkHttpProvider.getConnection().newCall(requestNative).execute();
            result = new NativePlayerResponse(response);
        }
        return result;
    }
}
