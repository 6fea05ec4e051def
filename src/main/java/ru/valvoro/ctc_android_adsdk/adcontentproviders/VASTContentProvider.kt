/*
 * Supplies a parsed VAST model as ad content and reads metadata from one VASTHolderView made on
 * first use.
 */
package ru.valvoro.ctc_android_adsdk.adcontentproviders

import android.content.Context

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import ru.valvoro.ctc_android_adsdk.view.VASTHolderView
import ru.valvoro.interfaces.AdContentProvider
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.models.VAST

class VASTContentProvider(val url: String, private val vast: VAST, private val context: Context) : AdContentProvider<VASTHolderView> {

    companion object {
        /**
         * Builds without checking its input, so it never returns null.
         */
        fun create(url: String, vast: VAST, context: Context): VASTContentProvider? {
            return VASTContentProvider(url, vast, context)
        }
    }

    private val view by lazy {
        VASTHolderView(context)
    }

    override fun adView() = view

    /**
     * coroutineScope waits for its child, so the returned Deferred has already completed.
     */
    override suspend fun getData() = coroutineScope { async { vast } }

    override suspend fun getMeta(): Deferred<AdMeta> {
        return coroutineScope {
            // The holder view's getMeta runs on the main dispatcher, and the call suspends until
            // it finishes.
            async(Dispatchers.Main) {
                adView().getMeta()
            }
        }
    }
}
