/*
 * Requests a click URL on a background thread. When the reply is a redirect, it stores either the
 * cross-host target or the original URL in mRedirectedUrl for subclasses to read in
 * onTaskComplete. onPostExecute calls that hook only if an address was stored and the Context is
 * still reachable; the base hook does nothing. A non-redirect reply or an IOException leaves
 * mRedirectedUrl null, so no completion is reported.
 */
package ru.valvonex.modelrepository

import android.content.Context
import android.os.AsyncTask
import android.text.TextUtils
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.logging.L
import ru.valvonex.mapi.okhttp.OkHttpAuditClientsHolder
import java.io.IOException
import java.lang.ref.WeakReference

open class ClickTask(context: Context, urlString: String) : AsyncTask<Void?, Void?, Void?>() {
    val mUrlString: String

    /**
     * Held weakly so a pending task does not keep the Context alive; it is only checked for
     * presence.
     */
    private val mContextRef: WeakReference<Context?>
    protected var mRedirectedUrl: String? = null


    init {
        this.mContextRef = WeakReference<Context?>(context)
        this.mUrlString = urlString
        L.d("url: ", mUrlString)
    }

    override fun doInBackground(vararg params: Void?): Void? {
        val request: Request
        val response: Response
        try {
            request = Request.Builder()
                .url(mUrlString)
                .addHeader("Referer", "https://streaming.example/")
                .addHeader("User-Agent", GeneralConstants.sUserAgentProvider.provideUserAgent())
                .build()
            response = OkHttpAuditClientsHolder.auditClient.newCall(request).execute()
        } catch (e: IOException) {
            L.ee(e)
            return null
        }

        try {
            response.use { response ->
                if (response.isRedirect) {

                    val from: HttpUrl = request.url
                    // Location is resolved against the request URL, so a relative value such as
                    // /next keeps the original host and counts as a same-host redirect. With no
                    // Location header, the request URL itself is used.
                    val to: HttpUrl = response.header("Location")?.let { from.resolve(it) }
                        ?: response.request.url
                    L.d(
                        "locationURIHost: " + to.host + ", urlHost: " + from.host
                    )

                    if (from.host != to.host) {
                        mRedirectedUrl = to.toString()
                        L.d("redirect url newUrl: ", mRedirectedUrl)
                    } else {
                        mRedirectedUrl = mUrlString
                        L.d("newUrl from url: ", mUrlString)
                    }
                }
            }
        } catch (e: IOException) {
            L.ee(e)
        }

        return null
    }

    override fun onPostExecute(result: Void?) {
        L.d("newUrl: ", mRedirectedUrl)
        // An empty address counts as no result, the same as null.
        if (!TextUtils.isEmpty(mRedirectedUrl)) {
            val context = mContextRef.get()
            if (context != null) {
                onTaskComplete()
            } else {
                L.d("ClickTask: WeakReference lost a Context object")
            }
        }
    }

    protected open fun onTaskComplete() {
    }
}
