/*
 * Wraps a player response as a NanoHTTPD response whose close is tied to a shared,
 * reference-counted entry in the loading-results holder, keyed by the request tag. Only the last
 * user of a tag closes the underlying stream; earlier closes just decrement the count.
 */
package com.dorsaren.sdk;

import com.dorsaren.sdk.dto.PlayerRequest;
import com.dorsaren.sdk.dto.PlayerResponse;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;

public class ClosableResponseDecorator extends NanoHTTPD.Response {

    public final LoadingResultsHolder loadingResults;
    public final PlayerRequest request;

    public ClosableResponseDecorator(PlayerRequest request, PlayerResponse response, LoadingResultsHolder loadingResults) {
        super(NanoHTTPD.Response.Status.lookup(response.getCode()), response.getMimeType(), response.getInputStream(), response.getSize());
        this.loadingResults = loadingResults;
        this.request = request;
    }

    @Override
    public final void close() throws IOException {
        synchronized (loadingResults) {
            LoadingResultsHolder.Result result = loadingResults.results.get(request.getTag());
            // A missing entry, or a count still above zero after decrementing, returns without
            // closing the stream; e.g. count 2 drops to 1 and returns, count 1 drops to 0, the
            // entry is removed and the stream closes.
            if (result != null && --result.refCount <= 0)
                loadingResults.results.remove(request.getTag());
            else return;
        }
        super.close();
    }
}
