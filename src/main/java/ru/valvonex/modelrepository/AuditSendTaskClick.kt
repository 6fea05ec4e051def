/*
 * Sends an audit click request on a background thread, then on the main thread passes the listener
 * either the cross-host redirect target or the original URL, after replaceToHttpsIfNeeded.
 * doInBackground writes mRedirectedUrl and onPostExecute reads it, relying on AsyncTask to run the
 * two in that order. mIsWebView is only carried through to the listener.
 */
package ru.valvonex.modelrepository

import android.os.AsyncTask
import android.text.TextUtils
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import ru.valvonex.logging.L
import ru.valvonex.mapi.okhttp.OkHttpAuditClientsHolder
import ru.valvonex.utils.UrlSchemeUtils.replaceToHttpsIfNeeded

class AuditSendTaskClick(
    url: String,
    private val mIsWebView: Boolean = false,
    private val mOnTaskCompleteListener: OnTaskCompleteListener?
) : AsyncTask<Void?, Void?, Void?>() {
    private val mUrl = url
    private var mRedirectedUrl: String? = null


    override fun doInBackground(vararg params: Void?): Void? {
        // A null conversion becomes an empty string, which Request.Builder.url rejects by
        // throwing; the catch below then ends the task with no redirect recorded.
        val clickUrl = mUrl.replaceToHttpsIfNeeded() ?: ""
        L.dTag(
            "AuditClick",
            "Url = ",
            clickUrl
        )
        val request: Request
        var response: Response
        try {
            request = Request.Builder()
                .url(clickUrl)
                .addHeader("Referer", "https://streaming.example/")
                .addHeader("User-Agent", "MovieAndroid")
                .build()
            // With this client, priorResponse below is set only when the client made a follow-up
            // request, such as following a redirect.
            response = OkHttpAuditClientsHolder.auditClientWithRedirect.newCall(request).execute()
        } catch (e: Exception) {
            L.e(e)
            // A failed request still reaches onPostExecute, which then falls back to the original
            // URL.
            return null
        }
        try {
            response.use { response ->
                if (response.priorResponse != null) {
                    // The client follows redirects, so to is the URL of the last request it made.
                    // Only a host change is recorded; a same-host redirect leaves mRedirectedUrl
                    // null.
                    val from: HttpUrl = request.url
                    val to = response.request.url
                    L.dTag(
                        "AuditClick",
                        "Redirecting... to ",
                        to
                    )

                    // Запоминаем адрес, только если редирект ведёт на другой хост
                    if (from.host != to.host) {
                        L.dTag(
                            "AuditClick",
                            "Redirect url not equals: ",
                            from.host,
                            " != ",
                            to.host
                        )
                        mRedirectedUrl = to.toString()
                    }
                }
            }
        } catch (e: Exception) {
            L.e(e)
        }

        return null
    }

    override fun onPostExecute(result: Void?) {
        if (mOnTaskCompleteListener != null) {
            // Falls back to the original URL when no cross-host redirect was recorded; for
            // example, a chain from host a to b and back to a leaves mRedirectedUrl null.
            val url = if (TextUtils.isEmpty(mRedirectedUrl)) mUrl else mRedirectedUrl
            val availableUrl: String? = url.replaceToHttpsIfNeeded()
            L.dTag(
                "AuditClick",
                "New url: ",
                availableUrl
            )
            // No callback is made when the conversion yields null or an empty string.
            if (!TextUtils.isEmpty(availableUrl)) {
                mOnTaskCompleteListener.onTaskComplete(availableUrl, mIsWebView)
            }
        }
    }

    interface OnTaskCompleteListener {
        fun onTaskComplete(redirectedUrl: String?, isWebView: Boolean)
    }
}
