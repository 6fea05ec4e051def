/*
 * Supplies MRAID ad content. It keeps the markup it was built with and hands it back as data, and
 * it reads metadata from one MraidView created on first use.
 */
package ru.valvoro.ctc_android_adsdk.adcontentproviders

import android.content.Context

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import ru.valvoro.ctc_android_adsdk.mraid.MraidMeta
import ru.valvoro.ctc_android_adsdk.mraid.MraidView
import ru.valvoro.interfaces.AdContentProvider

class MraidContentProvider(private val initData: String, val context: Context) : AdContentProvider<MraidView> {

    private val mraidView by lazy {
        MraidView(context)
    }

    override fun adView() = mraidView

    override suspend fun getData() = GlobalScope.async { initData }

    /**
     * Calling adView() here creates the view if needed. GlobalScope.async runs on
     * Dispatchers.Default and is not cancelled with the caller.
     */
    override suspend fun getMeta(): Deferred<MraidMeta> {
        return GlobalScope.async {
            adView().getMeta()
        }
    }

    /**
     * Rejects markup that holds neither "mraid.js" nor "<script". For example, "<div>hi</div>"
     * throws, so create returns null for it.
     */
    init {
        if (!initData.contains("mraid.js") &&
            !initData.contains("<script")
        ) {
            throw Exception()
        }
    }

    companion object {
        fun create(initData: String, context: Context): MraidContentProvider? {
            return try {
                MraidContentProvider(initData, context)
            } catch (e: Exception) {
                null
            }
        }
    }
}
