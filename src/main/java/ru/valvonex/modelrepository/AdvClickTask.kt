/*
 * Resolves an ad click URL through ClickTask's redirect check and reports the resulting address to
 * an optional listener. IMA links are always reported, and links that are neither IMA nor Adriver
 * skip the request and pass through unchanged.
 */
package ru.valvonex.modelrepository

import android.content.Context
import ru.valvonex.tools.CookieProcessor

class AdvClickTask(
    context: Context,
    urlString: String,
    private val mIsIma: Boolean,
    private val mOnTaskCompleteListener: OnTaskCompleteListener?
) : ClickTask(context, urlString) {
    override fun doInBackground(vararg params: Void?): Void? {
        // Ссылки не IMA и не Adriver не запрашиваются, адрес остаётся исходным
        if (!mIsIma && !CookieProcessor.AdriverCookieProcessor.isAdriver(mUrlString)) {
            mRedirectedUrl = mUrlString
            return null
        }
        return super.doInBackground(*params)
    }

    /**
     * IMA tasks report at once, which skips ClickTask's checks for an empty address and a live
     * Context, so the listener may receive null.
     */
    override fun onPostExecute(result: Void?) {
        if (mIsIma) {
            onTaskComplete()
        } else {
            super.onPostExecute(result)
        }
    }

    override fun onTaskComplete() {
        mOnTaskCompleteListener?.onTaskComplete(mRedirectedUrl)
    }

    interface OnTaskCompleteListener {
        fun onTaskComplete(redirectedUrl: String?)
    }
}
