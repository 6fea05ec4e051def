/*
 * Requests a click-audit URL in the background, then opens the resulting address in a viewer
 * activity. doInBackground sends a GET that carries cookies from the shared SingleCookieStore and
 * fixed Referer and User-Agent headers. A redirect handler records any redirect that leaves the
 * original host. onPostExecute, on the main thread, starts an ACTION_VIEW intent for that recorded
 * URL, or for the original one if nothing was recorded. After the response, processCookies is
 * given the URL and the client.
 */
package ru.valvonex.client.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.net.URI;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

import ru.valvonex.constants.AndroidConstants;
import ru.valvonex.logging.L;
import ru.valvonex.tools.SingleCookieStore;
import ru.valvonex.utils.Assert;

public final class AuditSendTaskClick extends AsyncTask<Void, Void, Void> {
    private final String mUrl;
    private final Context mContext;

    /**
     * Written by the redirect handler on the background thread and read in onPostExecute, which
     * AsyncTask runs after doInBackground has finished; it stays null if no redirect changed host.
     */
    String mRedirectedUrl;

    @Override
    protected final Void doInBackground(Void[] params) {
        return openAuditUrl();
    }

    @Override
    protected final void onPostExecute(Void result) {
        if (mContext != null) {
            // Example: if the request to host A is redirected to host B, the URL on B opens; if it
            // only redirects within A, or never redirects, the original URL opens.
            String finalUrl = TextUtils.isEmpty(mRedirectedUrl) ? mUrl : mRedirectedUrl;
            L.dTag("AuditClick", "New url: ", finalUrl);
            final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
            mContext.startActivity(i);
        }
    }

    public AuditSendTaskClick(String url, Context context) {
        // The context must be non-null; it is used to start the viewer activity and to decide
        // whether the redirect handler is installed.
        Assert.assertNotNull(context);
        mUrl = url;
        mContext = context;
    }

    private Void openAuditUrl() {
        L.dTag("AuditClick", "Url = ", mUrl);
        DefaultHttpClient client = null;
        try {
            // Parsing first makes a malformed address throw before any client exists, landing in
            // the catch; its host is the reference for redirect comparison and it is passed to
            // processCookies.
            final URL uri = new URL(mUrl);
            client = new DefaultHttpClient();
            HttpGet get = new HttpGet(mUrl);

            final SingleCookieStore cookieStore = SingleCookieStore.InstanceHolder.INSTANCE;
            cookieStore.applyCookies(get);

            if (mContext != null) {
                // remembers the target when a redirect leaves the original host
                client.setRedirectHandler(new DefaultRedirectHandler() {
                    @Override
                    public final URI getLocationURI(final HttpResponse response, final HttpContext context)
                            throws ProtocolException {
                        final URI location = super.getLocationURI(response, context);
                        L.dTag("AuditClick", "Redirecting... to ", location);
                        // Only a host change is recorded. A later off-host redirect overwrites an
                        // earlier one, so the field ends up with the last redirect whose host
                        // differs from the original.
                        if (!location.getHost().equals(uri.getHost())) {
                            L.dTag("AuditClick", "Redirect url not equals: ", location.getHost(), " != ", uri.getHost());
                            mRedirectedUrl = location.toString();
                        }
                        return location;
                    }
                });
            }

            get.setHeader("Referer", "http://video-service.example/");
            get.setHeader("User-Agent", AndroidConstants.USER_AGENT);
            // Any failure here is logged and swallowed, so onPostExecute still runs and opens
            // whatever URL was recorded up to that point, or the original.
            client.execute(get);
            cookieStore.processCookies(uri, client);
        } catch (Exception ex) {
            L.e(ex);
        } finally {
            // client is still null only when URL parsing or client creation failed.
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
        return null;
    }
}
