/*
 * Supplies ad content for a VAST holder view from a list of Yandex ads. getData builds a VAST
 * model from the list on a background coroutine, while getMeta reads metadata from the same lazily
 * created view on the main thread.
 */
package ru.valvoro.ctc_android_adsdk.adcontentproviders

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import ru.valvoro.ctc_android_adsdk.view.VASTHolderView
import ru.valvoro.interfaces.AdContentProvider
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.models.VAST
import ru.valvoro.models.YandexAd

class YandexVASTContentProvider(
    val adList: List<YandexAd>,
    context: Context
) : AdContentProvider<VASTHolderView> {

    companion object {
        /**
         * Returns null instead of throwing when construction fails.
         */
        fun create(adList: List<YandexAd>, context: Context) = try {
            YandexVASTContentProvider(adList, context)
        } catch (e: Exception) {
            null
        }
    }

    private val view by lazy {
        VASTHolderView(
            context
        )
    }

    override fun adView() = view

    override suspend fun getData() = GlobalScope.async { VAST.createFromVmap(adList) }

    override suspend fun getMeta() = GlobalScope.async(Dispatchers.Main) {
        adView().getMeta()
    }
}
