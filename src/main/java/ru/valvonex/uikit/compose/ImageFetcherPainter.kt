/*
 * Builds remembered bitmap painters for Compose from an image address and aspect ratio, filling
 * them from the image fetcher's caches or a background load. The public entry points resolve alias
 * parameters and defaults, then pass to one private builder that keys the painter on address and
 * ratio. While the screen is marked active, each composition pass checks memory caches first, may
 * take a scrap-pool bitmap as a stub, and otherwise starts a load whose callback writes the bitmap
 * and load state into the painter. Use marks in the shared image cache are raised and dropped
 * under string tags as bitmaps enter and leave the painter.
 */
package ru.valvonex.uikit.compose

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.launch
import ru.valvonex.tools.imagefetcher.ImageCache
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.utils.BitmapUtils
import ru.valvonex.utils.ThreadUtils

@Composable
fun rememberImageFetcherPainter(
    imageUrl: String? = null,
    aspectRatio: Float? = null,
    // The names below are the ones callers give the two parameters above; each, when given,
    // stands for its parameter. No ratio gives a square placeholder.
    url: String? = null,
    path: String? = null,
    source: String? = null,
    sizeRatio: Float? = null,
    proportion: Float? = null,
    ratio: Float? = null,
    imageRatio: Float? = null,
    imageFetcherAspectRatio: Float? = null,
): LoadableBmpPainter {
    // Earlier names win: with imageUrl = null, url = "a" and path = "b" the address is "a"; with
    // none given it is the empty string, and the ratio likewise falls back to 1f.
    val imageUrl = imageUrl ?: url ?: path ?: source ?: ""
    val aspectRatio = aspectRatio ?: sizeRatio ?: proportion ?: ratio ?: imageRatio ?: imageFetcherAspectRatio ?: 1f
    return rememberImageFetcherPainterOf(imageUrl, aspectRatio)
}

/**
 * The image's painter (as [rememberImageFetcherPainter]; no address gives the empty placeholder)
 * with a state for the size the image is laid out at, which callers fill from onSizeChanged.
 */
@Composable
fun rememberImageFetcherPainterWithSizeStateSpecialSafe(
    url: String?,
    aspectRatio: Float,
): Pair<LoadableBmpPainter, MutableState<IntSize>> {
    // A null address becomes empty, so it gets the same painter as an empty one.
    val painter = rememberImageFetcherPainter(imageUrl = url.orEmpty(), aspectRatio = aspectRatio)
    // Keyed on the raw address, so a new address starts the laid-out size over at zero.
    val sizeState = remember(url) { mutableStateOf(IntSize.Zero) }
    return painter to sizeState
}

@Composable
private fun rememberImageFetcherPainterOf(
    imageUrl: String,
    aspectRatio: Float,
) = remember(imageUrl, aspectRatio) {
    LoadableBmpPainter(
        emptyAspectRatio = aspectRatio,
        url = imageUrl
    )
}.also { painter ->
    val screenActive = LocalScreenActive.current
    // картинки грузим только пока экран активен
    key(screenActive) {
        if (screenActive) {
            val context = LocalContext.current
            val imageFetcher = ImageFetcher.getInstance(context)
            val isFlowPreviewImage = imageUrl.startsWith("flow_preview_")
            // Flow previews skip the fetcher's memory cache and are looked up only in the flow LRU
            // cache.
            val memImage = if (isFlowPreviewImage) null else
                imageFetcher.mImageCache.getFromMemCache(imageUrl)
            val imageCache = ImageCache.getInstance(context)
            val flowPreviewImage = if (isFlowPreviewImage)
                imageCache.mFlowImagesLRUCache.get(imageUrl) as? Bitmap else null
            if (flowPreviewImage != null) {
                // This block runs on every recomposition, so the check keeps an image already
                // taken from being set and marked again.
                if (painter.imageBmp == null && painter.loadState != LoadState.LoadedImage) {
                    painter.imageBmp = flowPreviewImage
                    painter.loadState = LoadState.LoadedImage
                }
            } else if (memImage != null) {
                if (painter.imageBmp == null && painter.loadState != LoadState.LoadedImage) {
                    painter.imageBmp = memImage
                    // The painter's hold is recorded under the in_image_view_ tag, which the
                    // dispose step later releases.
                    imageCache.notifyUsed("in_image_view_", memImage)
                    painter.loadState = LoadState.LoadedImage
                }
                // Runs on every recomposition that finds the bitmap in memory, whether or not it
                // was taken on this pass.
                imageCache.notifyUnused("in_apply_image_view_operation", memImage)
            } else {
                val coroutineScope = rememberCoroutineScope()
                if (isFlowPreviewImage) {
                    // The file is read on a worker and the result applied through the
                    // composition's scope, which is cancelled when the composition goes away, so a
                    // late read is dropped; a missing file leaves the painter Failed.
                    LaunchedEffect(imageUrl) {
                        ThreadUtils.runOnWorker({
                            // A flow preview evicted from memory was written to the file cache under its address.
                            val readFromFile = imageCache.mFileCache.load(imageUrl)
                            coroutineScope.launch {
                                painter.imageBmp = readFromFile
                                painter.loadState = if (readFromFile != null) LoadState.LoadedImage else LoadState.Failed
                            }
                        }, true)
                    }
                } else {
                    val fetcherCache = imageFetcher.mImageCache
                    // сначала ищем в верхнем пуле, потом в нижнем
                    val imageFromCachePools = fetcherCache.mCachePoolScrapHi.getAndNotifyUsed(
                        imageUrl,
                        "in_apply_image_view_operation"
                    ) ?: fetcherCache.mCachePoolScrapLow.getAndNotifyUsed(
                        imageUrl,
                        "in_apply_image_view_operation"
                    )
                    // A pooled bitmap becomes the stub only while no stub is held and no real
                    // image is shown; LoadedImageOrScrap marks that only the stub is showing.
                    if (imageFromCachePools != null && painter.stubBmp == null && painter.loadState != LoadState.LoadedImage) {
                        painter.stubBmp = imageFromCachePools
                        imageCache.notifyUsed("in_image_view_", imageFromCachePools)
                        painter.loadState = LoadState.LoadedImageOrScrap
                    }
                    // The pool lookup marked the bitmap used under in_apply_image_view_operation;
                    // that mark is dropped here, leaving only the in_image_view_ mark when it was
                    // kept as the stub.
                    if (imageFromCachePools != null) {
                        imageCache.notifyUnused(
                            "in_apply_image_view_operation",
                            imageFromCachePools
                        )
                    }
                    LaunchedEffect(imageUrl) {
                        imageFetcher.loadImage(imageUrl, JustLoadCallback { _, bmp ->
                            coroutineScope.launch {
                                // A failed load shows Failed only when there is no stub to keep
                                // showing.
                                if (bmp == null) {
                                    if (painter.stubBmp == null) {
                                        painter.loadState = LoadState.Failed
                                    }
                                } else if (bmp != painter.stubBmp) {
                                    val oldBmp = painter.imageBmp
                                    if (bmp != oldBmp) {
                                        painter.imageBmp = bmp
                                        painter.loadState = LoadState.LoadedImage
                                        imageCache.notifyUnused(
                                            "in_apply_image_view_operation",
                                            bmp
                                        )
                                        // Once the new image is in place, the previous image and
                                        // any stub are released from the painter under
                                        // in_image_view_.
                                        imageCache.notifyUnused("in_image_view_", oldBmp)
                                        val stub = painter.stubBmp
                                        if (stub != null) {
                                            painter.stubBmp = null
                                            imageCache.notifyUnused(
                                                "in_image_view_",
                                                stub
                                            )
                                        }
                                    }
                                }
                            }
                        })
                    }
                }
            }
            DisposableEffect(imageUrl) {
                onDispose {
                    // на flow отключаем отпускание картинки
                    if (!isFlowPreviewImage) {
                        // Resetting to Initial lets the next active pass take the image from the
                        // caches again; flow previews skip this and keep their bitmap and state
                        // through the dispose.
                        painter.loadState = LoadState.Initial
                        val oldBmp = painter.imageBmp
                        if (oldBmp != null) {
                            painter.imageBmp = null
                            imageCache.notifyUnused("in_image_view_", oldBmp)
                        }
                        val stub = painter.stubBmp
                        if (stub != null) {
                            painter.stubBmp = null
                            imageCache.notifyUnused("in_image_view_", stub)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Writes the average colour of the stub if there is one, else of the real image; with neither,
 * outColor keeps its value.
 */
private suspend fun updateAverageColor(
    painter: LoadableBmpPainter,
    outColor: MutableState<Color>
) {
    painter.stubBmp?.also { stubBmp ->
        outColor.value = Color(BitmapUtils.getAverageColor(stubBmp).toArgb())
    } ?: painter.imageBmp?.also { actualBmp ->
        outColor.value = Color(BitmapUtils.getAverageColor(actualBmp).toArgb())
    }
}
