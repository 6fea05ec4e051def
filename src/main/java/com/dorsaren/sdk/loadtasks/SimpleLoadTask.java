/*
 * Forwards a SimplePlayerRequest to its URI through the shared OkHttp client and wraps the
 * response unchanged.
 */
package com.dorsaren.sdk.loadtasks;

import com.dorsaren.sdk.dto.NativePlayerResponse;
import com.dorsaren.sdk.dto.SimplePlayerRequest;
import com.dorsaren.sdk.network.OkHttpProvider;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public class SimpleLoadTask implements Callable {

    public final SimplePlayerRequest request;

    public SimpleLoadTask(SimplePlayerRequest request) {
        this.request = request;
    }

    @Override
    public final Object call() throws IOException {
        // No method is set on the builder, so OkHttp sends GET whatever method the incoming
        // session used.
        Request.Builder builder = new Request.Builder().url(request.uri.toString()).headers(Headers.of(request.headers));
        Request suffixRequest = builder.build();
        // This call blocks until headers arrive, and any network IOException propagates out of
        // call.
        Response response = OkHttpProvider.getConnection().newCall(suffixRequest).execute();
        return new NativePlayerResponse(response);
    }

}
