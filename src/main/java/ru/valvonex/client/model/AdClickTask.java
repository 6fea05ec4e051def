/*
 * Opens an advertising click target in an external viewer after resolving it off the main thread.
 * For URLs containing one particular ad-server host, doInBackground sends a GET with a fixed
 * Referer, the ad user agent and any saved cookie. Its redirect handler stores in newUrl the first
 * redirect whose host differs from the original, then aborts the request. Other URLs pass straight
 * through. onPostExecute starts a VIEW activity for newUrl and sends the click-tracking audits
 * only when that start succeeds.
 */
package ru.valvonex.client.model;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.zendevia.asyncmvp.core.PreferencesManager;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

import ru.valvonex.client.media.base.AvdStatistics;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.L;

/**
 * Нужен для обработки перехода по рекламе
 */
public class AdClickTask extends AsyncTask<Void, Void, Void> {

    private String   url;
    private String[] clickTracking;
    /**
     * Written on the background thread and read in onPostExecute. It stays null if the request
     * fails before any redirect, and then nothing is opened.
     */
    protected String newUrl;



    // region Lifecycle & Initialization

    private Context mContext;


    public AdClickTask(Context context, String url) {
        this(context, url, null);
    }

    /**
     * clickTracking may be null; the loop only builds a debug string, with each entry followed by
     * ", ".
     */
    public AdClickTask(Context context, String url, String[] clickTracking) {
        mContext = context;
        this.url = url;
        L.d("url: ", url);
        this.clickTracking = clickTracking;
        if (clickTracking != null) {
            StringBuilder tmpString = new StringBuilder();
            for (String s : clickTracking) {
                tmpString.append(s);
                tmpString.append(", ");
            }
            L.d("clickTracking: ", tmpString.toString());
        }
    }

    // endregion



    @Override
    protected Void doInBackground(Void... p) {

        //Если ссылка не на рекламу adriver, то не просылаем их трекинг про клики
        if (!url.contains("ad.adriver.ru")) {
            // Links to any other host are opened as given, with no request made.
            newUrl = url;
            return null;
        }
        try {
            // Kept final so the anonymous handler can compare redirect hosts against it. A
            // malformed string throws MalformedURLException, which leaves newUrl null.
            final URL url = new URL(null, this.url);
            final DefaultHttpClient httpclient = new DefaultHttpClient();
            final HttpGet get = new HttpGet(this.url);

            get.setHeader("Referer", "http://portal.example/");
            get.setHeader("User-Agent", BaseConstants.USER_AGENT_AVD);

            final String cidCookie = PreferencesManager.getInst().get("cid_cookie", null);

            if (cidCookie != null) {
                get.setHeader("Cookie", cidCookie);
                L.d("setHeader Cookie: ", cidCookie);
            }

            DefaultRedirectHandler handler = new DefaultRedirectHandler() {
                @Override
                public URI getLocationURI(HttpResponse response, HttpContext context) throws ProtocolException {

                    URI uri = super.getLocationURI(response, context);

                    String locationURIHost = uri.getHost();
                    L.d("locationURIHost: ", locationURIHost);
                    String urlHost = url.getHost();
                    L.d("urlHost: ", urlHost);

                    //если хост в ответе отличается от нашего, то запоминаем
                    //новый адрес и отменяем дальнейшие редиректы
                    if (uri.getHost().equals(url.getHost())) {
                        newUrl = AdClickTask.this.url;
                        L.d("newUrl from url: ", newUrl);
                    } else {
                        newUrl = uri.toString();
                        L.d("redirect url newUrl: ", newUrl);
                        // Aborting stops redirect-following here, so the external host is loaded
                        // by the viewer rather than by this client.
                        get.abort();
                    }

                    // On a same-host redirect the client follows the returned location, and newUrl
                    // keeps the original address.
                    return super.getLocationURI(response, context);
                }

                @Override
                public boolean isRedirectRequested(HttpResponse response, HttpContext context) {
                    return super.isRedirectRequested(response, context);
                }
            };
            httpclient.setRedirectHandler(handler);
            //HTTP Get Request
            try {
                httpclient.execute(get);
            } finally {
                // Runs even when execute throws, including after the abort, so the client's
                // connections are always released.
                httpclient.getConnectionManager().shutdown();
            }


        } catch (MalformedURLException e) {
            // All failures are only logged, and newUrl keeps whatever value it already had,
            // possibly null.
            L.e(e);
        } catch (ClientProtocolException e) {
            L.e(e);
        } catch (IOException e) {
            L.e(e);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        L.d("newUrl: ", newUrl);
        if (!TextUtils.isEmpty(newUrl)) {
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(newUrl));
            // Needed because startActivity is called on a Context that may not be an Activity.
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                mContext.startActivity(viewIntent);
                // Audits go out only after startActivity returned normally. An
                // ActivityNotFoundException skips them and is only logged.
                AvdStatistics.sendAudits(-1, clickTracking);
            } catch (ActivityNotFoundException e) {
                L.ee(e);
            }
        }

    }

}
