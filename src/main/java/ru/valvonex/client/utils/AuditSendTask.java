/*
 * Sends a GET request to an audit URL on a background thread, with stored cookies, a fixed Referer
 * and the app user agent, then stores the cookies from the response. When built with a context, it
 * also watches redirects. The first redirect to a different host aborts the request and saves that
 * location. onPostExecute then opens the saved URL, or the original one, in a VIEW intent. Without
 * a context, the task only fires the request and opens nothing.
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
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

import ru.valvonex.constants.AndroidConstants;
import ru.valvonex.logging.L;
import ru.valvonex.tools.SingleCookieStore;
import ru.valvonex.utils.Assert;

public class AuditSendTask extends AsyncTask<Void, Void, Void> {
    private final String mUrl;

    private final Context mContext;

    /**
     * Written by the redirect handler during doInBackground and read in onPostExecute. AsyncTask
     * runs the two in that order, so the value set in the background is visible on the main
     * thread.
     */
    private String mRedirectedUrl;

    public AuditSendTask(String url) {
        mUrl = url;
        mContext = null;
    }

    public AuditSendTask(String url, Context context) {
        Assert.assertNotNull(context);
        mUrl  = url;
        mContext = context;
    }

    private void addRedirect(AbstractHttpClient httpclient, final HttpGet get, final URL url) {
        final DefaultRedirectHandler redirectHandler = new DefaultRedirectHandler() {
            @Override
            public URI getLocationURI(HttpResponse response, HttpContext context) throws ProtocolException {
                final URI location = super.getLocationURI(response, context);
                L.dTag("PromoAudit", "Redirecting... to ", location);
                if (!location.getHost().equals(url.getHost())){
                    L.dTag("PromoAudit", "Redirect url not equals: ", location.getHost(), " != ", url.getHost());
                    mRedirectedUrl = location.toString();
                    get.abort();
                }
                return location;
            }
        };

        httpclient.setRedirectHandler(redirectHandler);
    }

    @Override
    protected Void doInBackground(Void... args) {
        L.dTag("PromoAudit", "Url = ", mUrl);
        try {
            final URL url = new URL(mUrl);
            final DefaultHttpClient httpclient = new DefaultHttpClient();
            final HttpGet get = new HttpGet(mUrl);

            final SingleCookieStore cookieStore = SingleCookieStore.getInstance();
            // Stored cookies go onto the request before it is executed, and processCookies
            // afterwards saves whatever the server set. The order matters for audit endpoints that
            // read and refresh cookies.
            cookieStore.applyCookies(get);

            if (mContext != null) {
                addRedirect(httpclient, get, url);
            }

            get.setHeader("Referer", "http://video-portal.example/");
            get.setHeader("User-Agent", AndroidConstants.USER_AGENT);

            try {
                final HttpResponse response = httpclient.execute(get);
                if (response.getEntity() != null) {
                    // The body is consumed so the connection is released before the connection
                    // manager is shut down.
                    response.getEntity().consumeContent();
                }

                cookieStore.processCookies(url, httpclient);
            } finally {
                // Shutdown runs in finally, so connections are freed even when execute throws or
                // the request was aborted.
                httpclient.getConnectionManager().shutdown();
            }
        } catch (Exception ex) {
            L.e(ex);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (mContext != null) {
            final String url;
            // A null or empty redirect URL means no cross-host redirect happened, so the original
            // URL is opened.
            if (TextUtils.isEmpty(mRedirectedUrl)) {
                url = mUrl;
            } else {
                url = mRedirectedUrl;
            }
            L.dTag("PromoAudit", "New url: ", url);
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            mContext.startActivity(i);
        }
    }

}
