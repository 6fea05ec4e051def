/*
 * Sends a show-audit GET in the background and discards the result. It attaches the shared cookies
 * and fixed Referer and User-Agent headers, reads the body to its end, passes the URL and client
 * to processCookies, and shuts the client's connection manager down in a finally block. Nothing is
 * returned or displayed, and errors are only logged.
 */
package ru.valvonex.client.utils;

import android.os.AsyncTask;

import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import ru.valvonex.constants.AndroidConstants;
import ru.valvonex.logging.L;
import ru.valvonex.tools.SingleCookieStore;

public final class AuditSendTaskShow extends AsyncTask<Void, Void, Void> {
    private final String mUrl;

    @Override
    protected final Void doInBackground(Void[] params) {
        return openAuditUrl();
    }

    public AuditSendTaskShow(String url) {
        mUrl = url;
    }

    private Void openAuditUrl() {
        L.dTag("AuditShow", "Url = ", mUrl);
        try {
            // A malformed URL throws here, before a client is created, and is only logged by the
            // outer catch.
            final URL uri = new URL(mUrl);
            final DefaultHttpClient client = new DefaultHttpClient();
            try {
                HttpGet get = new HttpGet(mUrl);

                final SingleCookieStore cookieStore = SingleCookieStore.InstanceHolder.INSTANCE;
                cookieStore.applyCookies(get);

                get.setHeader("Referer", "http://video-service.example/");
                get.setHeader("User-Agent", AndroidConstants.USER_AGENT);
                final HttpResponse response = client.execute(get);
                final HttpEntity entity = response.getEntity();
                // Reading the entity to its end releases the connection; a response without a body
                // has no entity to consume.
                if (entity != null) {
                    entity.consumeContent();
                }
                cookieStore.processCookies(uri, client);
            } finally {
                // Runs even when execute fails; the original exception then continues to the outer
                // catch.
                client.getConnectionManager().shutdown();
            }
        } catch (Exception ex) {
            L.e(ex);
        }
        return null;
    }
}
