package ru.valvonex.client.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.IntSize

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import ru.valvonex.client.di.blockingGet
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.tools.di.ImageComponentHolder
import ru.valvonex.tools.imagefetcher.ImageCache
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.uikit.compose.LocalScreenActive
import ru.valvonex.utils.ThreadUtils

@Composable
fun rememberImageFetcherPainter(
    holderOrUrl: String,
    placeholderRatio: Float,
    parseHolder: Boolean = true,
    size: State<IntSize>? = null,
): ImageFetcherPainter {
    // A new painter is created whenever the URL or ratio changes, so anything loaded into the
    // previous painter is not carried over.
    val painter = remember(holderOrUrl, placeholderRatio) {
        ImageFetcherPainter(
            placeholderRatio = placeholderRatio,
            holderOrUrl = holderOrUrl,
        )
    }
    // The toggles are read once per remembered instance, so a change while this call stays in
    // composition is not picked up.
    val hasGpuImageRendering = remember {
        AppConfiguration.FeatureToggles.Toggle.USE_GPU_IMAGE_RENDERING.isOn()
    }

    val hasHotStartRenderingDelay = remember {
        AppConfiguration.FeatureToggles.Toggle.TECH_HOT_START_DELAY_BITMAP_RENDERING.isOn()
    }
    // With the hot-start delay toggle on, screen activity is ignored and fetching always starts.
    if (hasHotStartRenderingDelay) {
        StubAndFetchImage(
            bmpPainter = painter,
            holderOrUrl = holderOrUrl,
            hasGpuImageRendering = hasGpuImageRendering,
            parseHolder = parseHolder,
            size = size,
            started = true,
        )
    } else {
        val isScreenActive = LocalScreenActive.current
        StubAndFetchImage(
            bmpPainter = painter,
            holderOrUrl = holderOrUrl,
            hasGpuImageRendering = hasGpuImageRendering,
            parseHolder = parseHolder,
            size = size,
            started = isScreenActive,
        )
    }

    return painter
}

@Composable
fun StubAndFetchImage(
    bmpPainter: ImageFetcherPainter,
    holderOrUrl: String,
    hasGpuImageRendering: Boolean,
    parseHolder: Boolean,
    size: State<IntSize>?,
    started: Boolean,
) {
    // Restarts whenever the URL or the started flag changes. When not started, all four bitmap
    // fields are cleared, so nothing stays drawable.
    LaunchedEffect(holderOrUrl, started) {
        if (started) {
            // Four frames must pass after start before drawing is allowed.
            repeat(4) {
                // Skip a few frames before rendering is allowed
                withFrameNanos {}
            }
            bmpPainter.isRenderingAllowed = true
        } else {
            bmpPainter.isRenderingAllowed = false
            bmpPainter.imageBmp = null
            bmpPainter.stubBmp = null
            bmpPainter.imageBmpGpu = null
            bmpPainter.stubBmpGpu = null
        }
    }
    // FetchImage leaves composition when the screen becomes inactive, which runs its dispose
    // block.
    if (started) {
        FetchImage(bmpPainter, hasGpuImageRendering, parseHolder, size, holderOrUrl)
    }
}

@Composable
fun FetchImage(
    bmpPainter: ImageFetcherPainter,
    hasGpuImageRendering: Boolean,
    parseHolder: Boolean,
    size: State<IntSize>?,
    holderOrUrl: String,
) {
    // Flow previews bypass the prefetcher and come from a separate LRU cache or disk. They are
    // also skipped on dispose.
    val isFlowImage = holderOrUrl.startsWith("flow_preview_")
    val imageFetcher = ImageComponentHolder.blockingGet().imageFetcher

    var possibleFrameImage = when {
        isFlowImage -> null
        else -> run {
            val p = ImageComponentHolder.blockingGet().prefetcher()
            // Rewrite rules can map the URL to a key cached under another URL. On a hit, the batch
            // is resolved with that bitmap's actual size. Otherwise the plain URL is tried.
            val key = when {
                holderOrUrl.isEmpty() || !Prefetcher.isEnabled() -> null
                else -> p.rewriteRulesMap[holderOrUrl]
            }
            val predicted = when {
                key != null -> {
                    imageFetcher.imageCache.getFromMemCache(key)?.also { bmp ->
                        p.resolveBatch(IntSize(bmp.width, bmp.height), holderOrUrl)
                    } ?: imageFetcher.imageCache.getFromMemCache(holderOrUrl)
                }
                else -> imageFetcher.imageCache.getFromMemCache(holderOrUrl)
            }
            predicted
        }
    }

    val cache = ImageComponentHolder.blockingGet().imageCache
    val maybeTheImage = when {
        isFlowImage -> cache.flowImagesLRUCache[holderOrUrl]
        else -> null
    }

    when {
        // Order matters: flow cache, then memory cache, then asynchronous load. A cached bitmap is
        // applied only when the painter has no image and is not yet loaded, so recomposition never
        // replaces a delivered image.
        maybeTheImage != null -> run {

            if (bmpPainter.imageBmp == null) {
                when {
                    bmpPainter.loadState != LoadState.LoadedImage -> {
                        if (hasGpuImageRendering) {
                            bmpPainter.imageBmpGpu = maybeTheImage.asImageBitmap()
                        }
                        bmpPainter.imageBmp = maybeTheImage
                        bmpPainter.loadState = LoadState.LoadedImage
                    }
                    else -> Unit
                }
            }

        }
        possibleFrameImage != null -> run {

            if (bmpPainter.imageBmp == null) {
                when {
                    bmpPainter.loadState != LoadState.LoadedImage -> {
                        if (hasGpuImageRendering) {
                            bmpPainter.imageBmpGpu = possibleFrameImage.asImageBitmap()
                        }
                        bmpPainter.imageBmp = possibleFrameImage
                        cache.notifyUsed("in_image_view_", possibleFrameImage)
                        bmpPainter.loadState = LoadState.LoadedImage
                    }
                    else -> Unit
                }
            }
            // Runs on every composition where the bitmap was found, whether or not it was assigned
            // above.
            cache.notifyUnused("in_apply_image_view_operation", possibleFrameImage)

        }
        else -> {
            LoadImage(
                bmpPainter = bmpPainter,
                cache = cache,
                fetcher = imageFetcher,
                hasGpuImageRendering = hasGpuImageRendering,
                isFlowImage = isFlowImage,
                parseHolder = parseHolder,
                sizeState = size,
                url = holderOrUrl,
            )
        }
    }
    // Each bitmap released here under "in_image_view_" matches the notifyUsed made when it was
    // assigned. The state goes back to Initial so the next URL starts fresh.
    DisposableEffect(holderOrUrl) {
        onDispose {
            when {
                isFlowImage -> Unit
                else -> {
                    bmpPainter.loadState = LoadState.Initial

                    bmpPainter.imageBmp?.let {
                        bmpPainter.imageBmp = null
                        bmpPainter.imageBmpGpu = null
                        cache.notifyUnused("in_image_view_", it)
                    }
                    bmpPainter.stubBmp?.let {
                        bmpPainter.stubBmp = null
                        bmpPainter.stubBmpGpu = null

                        cache.notifyUnused("in_image_view_", it)
                    }
                }
            }
        }
    }
}

@Composable
fun LoadImage(
    bmpPainter: ImageFetcherPainter,
    cache: ImageCache,
    fetcher: ImageFetcher,
    hasGpuImageRendering: Boolean,
    isFlowImage: Boolean,
    parseHolder: Boolean,
    sizeState: State<IntSize>?,
    url: String,
) {
    val scope = rememberCoroutineScope()
    when {
        isFlowImage -> {
            LaunchedEffect(url) {
                // The disk read runs on a worker thread, and painter fields are written back
                // through the composition scope. A missing file still ends in LoadedImage with a
                // null bitmap.
                ThreadUtils.runOnWorker({
                    val flowImageFromDisk = cache.getFlowImageFromDisk(url)
                    scope.launch {
                        if (hasGpuImageRendering) {
                            bmpPainter.imageBmpGpu = flowImageFromDisk?.asImageBitmap()
                        }
                        bmpPainter.imageBmp = flowImageFromDisk
                        bmpPainter.loadState = LoadState.LoadedImage
                    }
                }, true)
            }
        }
        else -> {
            if (parseHolder) {
                val holderImage = fetcher.imageCache.getHolderImage(url)
                if (holderImage != null) {
                    // The holder stub is applied only once, and never after the real image has
                    // loaded.
                    if (bmpPainter.stubBmp == null && bmpPainter.loadState != LoadState.LoadedImage) {
                        if (hasGpuImageRendering) {
                            bmpPainter.stubBmpGpu = holderImage.asImageBitmap()
                        } else {
                            bmpPainter.stubBmpGpu = null
                        }
                        bmpPainter.stubBmp = holderImage
                        cache.notifyUsed("in_image_view_", holderImage)
                        bmpPainter.loadState = LoadState.LoadedImageOrScrap
                    }
                    cache.notifyUnused("in_apply_image_view_operation", holderImage)
                }
            }

            val hasPixelToPixel = remember { AppConfiguration.hasPixelToPixelFeature() }
            // With pixel-to-pixel on, the size becomes an effect key, so a resize reloads.
            // Otherwise the value is null, and size changes do not restart loading.
            val toReload = if (hasPixelToPixel && sizeState != null) sizeState.value else null
            LaunchedEffect(url, toReload) {
                // С pixel-to-pixel грузим только при ненулевом размере
                if (!hasPixelToPixel || sizeState == null || sizeState.value.width > 0 || sizeState.value.height > 0) {
                    // A positive width or height rewrites the URL to that size; for example, 0x0
                    // loads the unmodified URL.
                    val transform = when {
                        sizeState != null && (sizeState.value.width > 0 || sizeState.value.height > 0) -> {
                            val p = ImageComponentHolder.blockingGet().prefetcher()
                            p.resolveBatch(sizeState.value, url)
                            Prefetcher.replaceSize(sizeState.value, url)
                        }
                        else -> null
                    }

                    val justLoadCallback = JustLoadCallback { _, bitmap ->
                        scope.launch {
                            when {
                                url.isBlank() && bitmap == null && false -> {
                                    bmpPainter.loadState = LoadState.LoadedImageOrScrap
                                }
                                bitmap == null -> {
                                    // Показываем ошибку, если ничего не загрузили
                                    if (bmpPainter.stubBmp == null) {
                                        bmpPainter.loadState = LoadState.Failed
                                    }
                                }
                                // A bitmap already held as stub or image is ignored, so it is not
                                // released twice.
                                bitmap == bmpPainter.stubBmp -> Unit
                                bitmap == bmpPainter.imageBmp -> Unit
                                else -> {
                                    if (hasGpuImageRendering) {
                                        bmpPainter.imageBmpGpu = bitmap.asImageBitmap()
                                    } else {
                                        bmpPainter.imageBmpGpu = null
                                    }

                                    // The previous image and the stub are released only after the
                                    // new bitmap is in place.
                                    val oldBmp = bmpPainter.imageBmp
                                    bmpPainter.imageBmp = bitmap
                                    bmpPainter.loadState = LoadState.LoadedImage

                                    cache.notifyUnused("in_apply_image_view_operation", bitmap)
                                    cache.notifyUnused("in_image_view_", oldBmp)

                                    bmpPainter.stubBmp?.let {
                                        bmpPainter.stubBmp = null
                                        bmpPainter.stubBmpGpu = null
                                        cache.notifyUnused("in_image_view_", it)
                                    }
                                }
                            }
                        }
                    }
                    fetcher.loadImage(
                        transform ?: url,
                        justLoadCallback,
                    )
                }
            }
        }
    }
    // Cancelling on dispose keeps late load callbacks from writing into this painter.
    DisposableEffect(scope) {
        onDispose {
            scope.cancel()
        }
    }
}
