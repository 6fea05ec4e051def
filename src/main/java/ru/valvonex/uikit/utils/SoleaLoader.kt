/*
 * Resolves an item's icon bitmap in three tiers: the shared bitmapCache keyed by uniqueKey, then a
 * bundled drawable listed in UiKitLocalIcons.ICONS, rendered on a worker dispatcher, then a
 * network fetch through ImageFetcher with a screen-density suffix. loadAndBindToView and load take
 * callbacks and launch coroutines, while loadDrawable suspends instead, and all three funnel into
 * loadBitmap. Both the local and network tiers add their results to bitmapCache, which this object
 * only ever adds to and reads from, from any thread.
 */
package ru.valvonex.uikit.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View

import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.nonsdkutils.CoroutineUtils
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.tools.imagefetcher.ImageCache
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.UiKitLocalIcons
import ru.valvonex.utils.Assert
import ru.valvonex.utils.NetworkUtils
import ru.valvonex.utils.ResourceUtils

object SoleaLoader {
    /**
     * With compat the listener runs on the main-immediate scope, while the unconfined scope runs
     * on the caller's thread until the first suspension and then on whichever thread resumes it.
     */
    private val mainScope = CoroutineScope(CoroutineUtils.Dispatchers.mainImmediate)
    private val ioDispatcher = CoroutineUtils.Dispatchers.UNBOUND_WORKER_DISPATCHER
    private val unconfined = CoroutineScope(CoroutineUtils.Dispatchers.unconfined)

    /**
     * Filled lazily from the first context that reaches loadFromNetwork, and later calls reuse
     * that suffix even if their density differs.
     */
    @Volatile
    private var sDensityMultiplier: String? = null

    val bitmapCache = ConcurrentHashMap<String, Bitmap>()

    fun interface UiKitIconLoadListener {
        fun onIconReady(drawable: BitmapDrawable?)
    }

    object EMPTY_LOADER_LISTENER : UiKitIconLoadListener {
        override fun onIconReady(drawable: BitmapDrawable?) = Unit
    }

    /**
     * A matching tag means a load for this item is already pending, so no second request starts.
     * The callback delivers only if the tag still matches: if the view is rebound from A to B
     * first, the tag becomes solea_B and A's result is dropped.
     */
    fun loadAndBindToView(imageView: View, item: SoleaItem?, compat: Boolean, iconLoadListener: UiKitIconLoadListener) {
        item ?: return
        val tag = R.id.iconTag
        if (imageView.getTag(tag) != "solea_${item.uniqueKey}") {
            imageView.setTag(tag, "solea_${item.uniqueKey}")
            load(
                context = imageView.context,
                item = item,
                compat = compat,
                listener = {
                    if (imageView.getTag(tag) == "solea_${item.uniqueKey}") {
                        // Clearing the tag lets a later bind of the same item start a new load,
                        // which will normally hit bitmapCache.
                        imageView.setTag(tag, null)
                        iconLoadListener.onIconReady(it)
                    }
                },
            )
        }
    }

    fun load(context: Context, item: SoleaItem?, compat: Boolean, listener: UiKitIconLoadListener) {
        launchSafe(if (compat) mainScope else unconfined) {
            // Null and NOTHING items still call the listener with null, so the caller is not left
            // waiting.
            if (item == null) {
                Assert.fail("null or trying to use NOTHING, fix the logic")
                listener.onIconReady(null)
                return@launchSafe
            }
            if (item.item == SoleaTypedItem.NOTHING) {
                Assert.fail("null or trying to use NOTHING, fix the logic")
                listener.onIconReady(null)
                return@launchSafe
            }
            val bitmap = loadBitmap(context, item)
            listener.onIconReady(bitmap?.let { BitmapDrawable(context.resources, it) })
        }
    }

    suspend fun loadDrawable(context: Context, item: SoleaItem?): BitmapDrawable? {
        if (item == null) {
            Assert.fail("null or trying to use NOTHING, fix the logic")
            return null
        }
        if (item.item == SoleaTypedItem.NOTHING) {
            Assert.fail("null or trying to use NOTHING, fix the logic")
            return null
        }
        val bitmap = loadBitmap(context, item)
        return bitmap?.let { BitmapDrawable(context.resources, it) }
    }

    /**
     * Order matters: cache first, then bundled resource, then network, and a null from any tier
     * falls through to the next.
     */
    suspend fun loadBitmap(context: Context, item: SoleaItem): Bitmap? {
        // Проверяем локальный кеш
        var bitmap: Bitmap? = bitmapCache[item.uniqueKey]
        if (bitmap != null) {
            return bitmap
        }
        // Пробуем загрузить из встроенных иконок
        val iconResId = UiKitLocalIcons.ICONS[item]
        if (iconResId != null) {
            bitmap = withContext(ioDispatcher) {
                val drawable =
                    ResourceUtils.getDrawable(context, iconResId) ?: return@withContext null
                // Если у дравабла есть картинка - вытаскиваем
                val source = (drawable as? BitmapDrawable)?.bitmap
                val bitmap = if (source != null) {
                    // Immutable resource bitmaps are copied into mutable ones, and if the config
                    // is null no copy is made, so this item falls through to the network.
                    if (!source.isMutable) {
                        source.config?.let { cfg -> source.copy(cfg, true) }
                    } else {
                        source
                    }
                } else {
                    (if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                        Bitmap.createBitmap(
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight,
                            Bitmap.Config.ARGB_8888
                        )
                    } else
                        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)).apply {
                        val canvas = Canvas(this)
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                    }
                }

                // Если битмапа по какими-то причинам нет, то отдаем null
                return@withContext bitmap?.also { bitmapCache[item.uniqueKey] = it }
            }
        }
        // Если не получилось, скачиваем с хранилища
        if (bitmap == null) {
            bitmap = loadFromNetwork(context, item)
        }
        return bitmap
    }

    private suspend fun loadBitmapInto(
        cb: (bitmap: Bitmap?) -> Unit,
        context: Context,
        item: SoleaItem
    ) {
        val bitmap = loadBitmap(context, item)
        cb(bitmap)
    }

    private suspend fun loadFromNetwork(context: Context, item: SoleaItem): Bitmap? {
        val resources = context.resources
        if (sDensityMultiplier == null) {
            // Density is rounded and capped at 3: 2.625 gives "@3x", 1.5 rounds up to "@2x", and
            // 1.0 gives an empty suffix.
            val dens = minOf(resources.displayMetrics.density.roundToInt(), 3)

            sDensityMultiplier = if (dens > 1) "@${dens}x" else ""
        }
        val url = "https://icons.example/${item.soleaPath}$sDensityMultiplier.png"
        val cached =
            ImageFetcher.getInstance().mImageCache.getFromMemCache(url)
        if (cached != null) {
            // A memory-cache hit is reported as used under the "in_image_view_" key before it is
            // returned.
            ImageCache.getInstance().notifyUsed("in_image_view_", cached)
        }
        // Suspends until onBitmapReady resumes the continuation with the fetched bitmap or null.
        val bitmap = cached ?: suspendCoroutine<Bitmap?> { cont ->
            ImageFetcher.getInstance()?.loadImage(url, object : JustLoadCallback(
                object : JustLoadCallback.ImageLoading {
                    override fun onBitmapReady(s: String?, bitmap: Bitmap?) {
                        cont.resume(bitmap)
                    }
                }
            ) {
                override fun onLoadFailed(reason: Int): Boolean {
                    // A 404 reports an assertion and returns false, while any other reason returns
                    // true only when the device has no network connection.
                    return if (reason == 404) {
                        Assert.fail("bitmap == null, item = $url, $item, null")
                        false
                    } else {
                        !NetworkUtils.isNetworkConnected(context)
                    }
                }
            })
        }
        if (bitmap != null) {
            // Only non-null network results are cached, so a failed fetch is retried on the next
            // call.
            bitmapCache.put(item.uniqueKey, bitmap)
        }
        return bitmap
    }
}
