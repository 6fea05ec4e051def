/*
 * Follows an ad click URL in the background and then opens wherever it leads. doInBackground sends
 * a GET with a fixed referer, the ad user agent and cookies from the shared cookie store; its
 * redirect handler records the target of a redirect to another host and aborts, while a same-host
 * redirect records the original URL. Cookies are stored back after the request completes.
 * onPostExecute, on the main thread, opens the recorded URL with ACTION_VIEW: URLs passing
 * isIviScheme start as a new task, others through startActivityForResult with request code 201.
 */
package ru.valvonex.framework.model;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

import ru.valvonex.client.utils.UrlSchemeHelper;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.logging.L;
import ru.valvonex.tools.SingleCookieStore;

public class ClickTask extends AsyncTask<Void, Void, Void> {
    /**
     * Held weakly so the pending task does not keep the screen alive; if it has been collected,
     * nothing is opened.
     */
    private final WeakReference<Context> mContextRef;
    protected final String mUrlString;
    /**
     * Stays null when the request makes no redirect, in which case onPostExecute opens nothing.
     */
    protected String mRedirectedUrl;

    public ClickTask(Context context, String url) {
        mContextRef = new WeakReference<Context>(context);
        mUrlString = url;
        L.d("url: ", url);
    }

    @Override
    protected void onPostExecute(final Void result) {
        L.d("newUrl: ", mRedirectedUrl);
        if (!TextUtils.isEmpty(mRedirectedUrl)) {
            final Context context = mContextRef.get();
            if (context != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mRedirectedUrl));
                Activity activity = (Activity) context;
                try {
                    if (UrlSchemeHelper.isIviScheme(mRedirectedUrl)) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        activity.startActivityForResult(intent, 201);
                    }
                } catch (ActivityNotFoundException | SecurityException e) {
                    L.ee(e);
                }
            } else {
                L.d("ClickTask: WeakReference lost a Context object");
            }
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        final URL url;
        try {
            // A malformed URL throws MalformedURLException, an IOException, and is logged by the
            // catch below.
            url = new URL(null, mUrlString);
            DefaultHttpClient httpclient = new DefaultHttpClient();
            final HttpGet httpget = new HttpGet(mUrlString);
            httpget.setHeader("Referer", "http://referer-host.example/");
            httpget.setHeader("User-Agent", BaseConstants.USER_AGENT_FOR_ADV);
            SingleCookieStore singleCookieStore = SingleCookieStore.InstanceHolder.INSTANCE;
            singleCookieStore.applyCookies(httpget);
            // Redirects to a foreign host are not followed; their target is remembered and opened later
            DefaultRedirectHandler redirectHandler = new DefaultRedirectHandler() {
                @Override
                public URI getLocationURI(HttpResponse response, HttpContext context) throws ProtocolException {
                    URI uri = super.getLocationURI(response, context);
                    final String locationURIHost = uri.getHost();
                    L.d("locationURIHost: ", locationURIHost);
                    final String urlHost = url.getHost();
                    L.d("urlHost: ", urlHost);
                    // For a click on a.com redirected to b.com/x, "b.com/x" is recorded and the
                    // request stopped; a redirect to a.com/y keeps the original click URL.
                    if (!locationURIHost.equals(urlHost)) {
                        mRedirectedUrl = uri.toString();
                        L.d("redirect url newUrl: ", mRedirectedUrl);
                        // Aborting stops the request, so the foreign target is opened later by
                        // onPostExecute rather than fetched here.
                        httpget.abort();
                    } else {
                        mRedirectedUrl = mUrlString;
                        L.d("newUrl from url: ", mRedirectedUrl);
                    }
                    return uri;
                }
            };
            httpclient.setRedirectHandler(redirectHandler);
            try {
                httpclient.execute(httpget);
                // Reached only when execute returns normally.
                singleCookieStore.processCookies(url, httpclient);
            } finally {
                // Runs in finally so the client's connections are released even when execute
                // throws.
                httpclient.getConnectionManager().shutdown();
            }
        } catch (IOException e) {
            L.ee(e);
        }
        // The task's only output is mRedirectedUrl, read by onPostExecute.
        return null;
    }
}
