/*
 * Loads a raster bitmap through ImageFetcher into an ImageFetcherPainter, unless a bitmap from the
 * memory cache was already passed in. The callback-based fetch is turned into a suspending call
 * with suspendCoroutine. Load failures are logged, and some are also reported. The result is then
 * applied on the main dispatcher: the painter gets its image and loadState, the bitmap is cached
 * under the url, and onRasterLoaded reports whether it worked.
 */
package ru.valvonex.client.compose

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.dskt.generated.raster.RasterTypedItem
import ru.valvonex.logging.Buglytics
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.utils.NetworkUtils

private suspend fun loadRaster(
    fromMemCache: Bitmap?,
    imageFetcher: ImageFetcher,
    url: String,
    context: Context,
    rasterItem: RasterTypedItem,
    imageFetcherPainter: ImageFetcherPainter,
    onRasterLoaded: (Boolean) -> Unit
) {
    // When a cached bitmap is given, nothing is fetched, the painter is left untouched and
    // onRasterLoaded is never invoked.
    if (fromMemCache != null) {
        return
    }
    // Suspends until onBitmapReady resumes the continuation; a null bmp leads to the Failed branch
    // below.
    val bitmap: Bitmap? = suspendCoroutine { continuation ->
        imageFetcher.loadImage(
            url,
            object : JustLoadCallback(object : JustLoadCallback.ImageLoading {
                override fun onBitmapReady(view: String, bmp: Bitmap?) {
                    continuation.resume(bmp)
                }
            }) {
                override fun onLoadFailed(code: Int, e: java.lang.Exception?): Boolean {
                    // With no network, the failure is only logged, with no assert report.
                    if (!NetworkUtils.isNetworkConnected(context)) {
                        Buglytics.log { "Ошибка загрузки $rasterItem, отстствует сеть" }
                        return true
                    }
                    // Substitutes an exception when the callback gives none, so the report always
                    // carries a cause.
                    val throwable = e ?: Exception("JustLoadCallback не вернул ошибку :(")
                    val assertException = Buglytics.AssertReportException(
                        Buglytics.concatenateLogMessage { "Получили ошибку загрузки растр изображения. Код ${code}" },
                        throwable
                    )
                    // Only exceptions that pass validateException are recorded and shown.
                    if (Buglytics.validateException(assertException)) {
                        Buglytics.recordException(assertException, 5)
                        Buglytics.showAssertReport(assertException)
                    }
                    return false
                }
            }
        )
    }

    // yield throws if the coroutine was cancelled while waiting, so a cancelled load never touches
    // the painter.
    yield()

    // Painter state changes on the main thread, with no re-dispatch when already there.
    withContext(Dispatchers.Main.immediate) {
        if (bitmap == null) {
            imageFetcherPainter.loadState = LoadState.Failed
            onRasterLoaded.invoke(false)
            return@withContext
        }

        // The toggle chooses between the GPU setter taking an ImageBitmap and the plain Bitmap
        // field.
        if (AppConfiguration.FeatureToggles.Toggle.USE_GPU_IMAGE_RENDERING.isOn()) {
            imageFetcherPainter.setImageBmpGpu(
                bitmap.asImageBitmap()
            )
        } else {
            imageFetcherPainter.imageBmp = bitmap
        }

        imageFetcherPainter.loadState = LoadState.LoadedImage

        // Only bitmaps that loaded are cached, keyed by url.
        imageFetcher.imageCache.addToCache(bitmap, url)

        onRasterLoaded.invoke(true)
    }
}
