/*
 * Builds a Yandex instream ad request from the page id, the optional category and the parameters,
 * then loads it on the main thread and wraps the resulting inroll queue together with the same
 * parameters. The view is created lazily and reused, and meta is read from it. Both getData and
 * getMeta return a Deferred started in GlobalScope, so callers must await it. The Deferred is not
 * tied to the caller's lifecycle.
 */
package ru.valvoro.ctc_android_adsdk.adcontentproviders

import android.content.Context
import com.yandex.mobile.ads.instream.InstreamAdBreakQueue
import com.yandex.mobile.ads.instream.InstreamAdLoader
import com.yandex.mobile.ads.instream.InstreamAdRequestConfiguration
import com.yandex.mobile.ads.instream.inroll.Inroll
import com.yandex.mobile.ads.instream.inroll.InrollQueueProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import ru.valvoro.ctc_android_adsdk.view.YandexInstreamView
import ru.valvoro.extensions.loadAd
import ru.valvoro.interfaces.AdContentProvider
import ru.valvoro.interfaces.adstate.AdMeta

class YandexInstreamContentProvider(
  val pageId: String,
  val categoryId: String?,
  val params: Map<String, String>,
  val context: Context
) : AdContentProvider<YandexInstreamView> {

  /**
   * Created on the first adView() or getMeta() call with the provider's context, then reused for
   * this provider's lifetime.
   */
  private val view by lazy { YandexInstreamView(context) }

  override fun adView() = view

  companion object {
    /**
     * Turns any exception thrown during construction into a null result instead of propagating it.
     */
    fun create(
      pageId: String, categoryId: String?,
      params: Map<String, String>,
      context: Context
    ) = try {
      val contentProvider =
        YandexInstreamContentProvider(
          pageId = pageId,
          categoryId = categoryId,
          params = params,
          context = context
        )
      contentProvider
    } catch (e: Exception) {
      null
    }
  }

  /**
   * data is null both when no ad was returned and when loading threw, so callers check it rather
   * than catching errors.
   */
  data class DataWrapper(
    val data: InstreamAdBreakQueue<Inroll>?,
    val params: Map<String, String>
  )

  /**
   * The returned Deferred runs the block on Dispatchers.Main. Builder errors above the try fail
   * the Deferred itself rather than producing a wrapper.
   */
  override suspend fun getData() = GlobalScope.async(Dispatchers.Main) {
    val adLoader = InstreamAdLoader(context)
    val requestConfig = InstreamAdRequestConfiguration.Builder(pageId)
      .setParameters(params)
    /**
     * The category is set only when one was given; otherwise the request carries just the page id
     * and parameters.
     */
    if (categoryId != null) {
      requestConfig.setCategoryId(categoryId)
    }
    val configuration = requestConfig.build()
    try {
      val ad = adLoader.loadAd(context, configuration)
      val data = if (ad == null) {
        null
      } else {
        val adProvider = InrollQueueProvider(context, ad)
        adProvider.queue
      }
      DataWrapper(data, params)
    } catch (e: Exception) {
      e.printStackTrace()
      DataWrapper(null, params)
    }
  }

  /**
   * Calling this creates the view if it does not exist yet.
   */
  override suspend fun getMeta() = GlobalScope.async(Dispatchers.Main) {
    val adView = adView()
    adView.getMeta()
  }
}
