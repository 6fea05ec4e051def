/*
 * Receives segment bytes or failures from script and hands them to the callback, which must be an
 * Engine. Byte deliveries run on one background thread, so they are handled one at a time in the
 * order they arrive.
 */
package com.dorsaren.sdk.webview.interfaces;

import android.webkit.JavascriptInterface;

import com.dorsaren.sdk.Engine;
import com.dorsaren.sdk.model.JsRequest;
import com.dorsaren.sdk.webview.LoadedCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SegmentLoadInterface {
    public LoadedCallback callback;
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public SegmentLoadInterface(LoadedCallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void returnSegment(final String segmentId, final byte[] bytes) {
        executor.execute(() -> {
            // Null or empty bytes are treated as an error; a request is removed only after its
            // callback has run, and an unknown id is dropped.
            if (bytes != null && bytes.length != 0) {
                Engine engine = (Engine) callback;
                JsRequest request = engine.requests.get(segmentId);
                if (request != null) {
                    request.callback.onLoaded(bytes);
                    engine.requests.remove(segmentId);
                }
            } else {
                ((Engine) callback).onRequestError(segmentId);
            }
        });
    }

    /**
     * Runs directly on the calling thread rather than through the executor, so it can run before
     * earlier deliveries still queued.
     */
    @JavascriptInterface
    public void errorRequestSegment(final String segmentId, String reason) {
        ((Engine) callback).onRequestError(segmentId);
    }
}
