/*
 * Stand-in for org.alexd.jsonrpc.JSONRPCHttpClient of the JSON-RPC client library org.alexd.jsonrpc,
 * which no registry serves: own code written from the app's callers (ru.valvonex.mapi.light), with
 * only the members they use. Posts each request to the service URI through the OkHttp client it is
 * built with, the interceptor and the timeouts added.
 */
package org.alexd.jsonrpc;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class JSONRPCHttpClient extends JSONRPCClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient mHttpClient;
    private final String mServiceUri;

    JSONRPCHttpClient(OkHttpClient httpClient, String serviceUri) {
        mHttpClient = httpClient;
        mServiceUri = serviceUri;
    }

    @Override
    protected String doRequest(String rawRequest) throws JSONRPCException {
        final Request request = new Request.Builder()
                .url(mServiceUri)
                .post(RequestBody.create(rawRequest, JSON))
                .build();
        try (Response response = mHttpClient.newCall(request).execute()) {
            final ResponseBody body = response.body();
            final String text = body != null ? body.string() : "";
            if (!response.isSuccessful() && text.isEmpty()) {
                throw new JSONRPCException("HTTP " + response.code() + " from " + mServiceUri);
            }
            return text;
        } catch (IOException e) {
            throw new JSONRPCException("IO error: " + e.getMessage(), e);
        }
    }

    public static class Builder {
        private OkHttpClient mHttpClient;
        private String mServiceUri;
        private Interceptor mInterceptor;
        private int mConnectionTimeoutMs;
        private int mCallTimeoutMs;

        public Builder httpClient(OkHttpClient httpClient) {
            mHttpClient = httpClient;
            return this;
        }

        public Builder serviceUri(String serviceUri) {
            mServiceUri = serviceUri;
            return this;
        }

        public Builder interceptor(Interceptor interceptor) {
            mInterceptor = interceptor;
            return this;
        }

        public Builder connectionTimeout(int timeoutMs) {
            mConnectionTimeoutMs = timeoutMs;
            return this;
        }

        public Builder callTimeout(int timeoutMs) {
            mCallTimeoutMs = timeoutMs;
            return this;
        }

        public JSONRPCHttpClient build() {
            final OkHttpClient.Builder builder = (mHttpClient != null ? mHttpClient : new OkHttpClient()).newBuilder();
            if (mInterceptor != null) {
                builder.addInterceptor(mInterceptor);
            }
            if (mConnectionTimeoutMs > 0) {
                builder.connectTimeout(mConnectionTimeoutMs, TimeUnit.MILLISECONDS);
            }
            if (mCallTimeoutMs > 0) {
                builder.callTimeout(mCallTimeoutMs, TimeUnit.MILLISECONDS);
            }
            return new JSONRPCHttpClient(builder.build(), mServiceUri);
        }
    }
}
