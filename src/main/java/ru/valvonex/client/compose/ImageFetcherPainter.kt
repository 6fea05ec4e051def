/*
 * Loads an image by URL or holder key into a Compose Painter and draws it.
 * rememberImageFetcherPainter creates one painter per URL and ratio. StubAndFetchImage gates work
 * on whether loading has started, FetchImage tries synchronous cache hits, and LoadImage falls
 * back to a stub plus an asynchronous fetch whose callback writes results back. All results land
 * in the painter's snapshot-state fields, so onDraw re-runs when any of them changes and picks the
 * best available bitmap. Each bitmap the painter takes is reported with notifyUsed under
 * "in_image_view_" and released with notifyUnused under the same tag when it is replaced or
 * disposed.
 */
package ru.valvonex.client.compose

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.IntSize
import kotlin.math.abs
import kotlin.math.max
import kotlin.ranges.coerceIn
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.GeneralConstants
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.valvonex.client.di.blockingGet
import ru.valvonex.tools.di.ImageComponentHolder
import ru.valvonex.tools.imagefetcher.ImageCache
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.uikit.compose.LocalScreenActive
import ru.valvonex.utils.ThreadUtils

/**
 * A Painter that renders a loaded image, falling back to a stub image or a placeholder rect.
 *
 * @param placeholderRatio The aspect ratio used for the intrinsic size while no bitmap is available.
 * @param holderOrUrl The URL of the image.
 * @param failedRectColor The color to draw if the image fails to load. Defaults to transparent.
 */
@Stable
class ImageFetcherPainter(
    placeholderRatio: Float,
    holderOrUrl: String?,
    val failedRectColor: Color = Color.Transparent
) : Painter() {

    /**
     * Public so callers can read the placeholder ratio; intrinsicSize uses it as the width of the
     * fallback size.
     */
    val emptyAspectRatio: Float = placeholderRatio

    // ── State ────────────────────────────────────────────────────────
    private val _loadState = mutableStateOf(LoadState.Initial)
    /**
     * These fields are Compose snapshot state, so writing any of them from composition, an effect
     * or a load callback makes onDraw run again with the new values. The Bitmap pair feeds the
     * native-canvas path and the ImageBitmap pair feeds the GPU path.
     */
    private val _imageBmp = mutableStateOf<Bitmap?>(null)
    private val _stubBmp = mutableStateOf<Bitmap?>(null)
    /**
     * When set, holds the asImageBitmap conversion of the Bitmap in the matching field; the GPU
     * branch of onDraw reads only these two fields.
     */
    private val _imageBmpGpu = mutableStateOf<ImageBitmap?>(null)
    private val _stubBmpGpu = mutableStateOf<ImageBitmap?>(null)
    /**
     * Height over width of the last bitmap measured by intrinsicSize, starting at
     * emptyAspectRatio; only intrinsicSize writes it.
     */
    private val _aspectRatio = mutableFloatStateOf(emptyAspectRatio)
    /**
     * Starts true. StubAndFetchImage turns it off while loading is not started and back on a few
     * frames after it starts; while it is off, onDraw paints only transparent.
     */
    private val _isRenderingAllowed = mutableStateOf(true)

    /**
     * Plain delegates to the snapshot fields, so other code can read and write state without
     * touching .value.
     */
    var loadState: LoadState
        get() = _loadState.value
        set(v) {
            _loadState.value = v
        }

    var imageBmp: Bitmap?
        get() = _imageBmp.value
        set(v) {
            _imageBmp.value = v
        }

    var stubBmp: Bitmap?
        get() = _stubBmp.value
        set(v) {
            _stubBmp.value = v
        }

    var imageBmpGpu: ImageBitmap?
        get() = _imageBmpGpu.value
        set(v) {
            _imageBmpGpu.value = v
        }

    var stubBmpGpu: ImageBitmap?
        get() = _stubBmpGpu.value
        set(v) {
            _stubBmpGpu.value = v
        }

    var isRenderingAllowed: Boolean
        get() = _isRenderingAllowed.value
        set(v) {
            _isRenderingAllowed.value = v
        }

    // ── Intrinsic size ───────────────────────────────────────────
    override val intrinsicSize: Size
        get() {
            // Priority: imageBmp → stubBmp → emptyAspectRatio fallback
            imageBmp?.let { bmp ->
                val w = bmp.width.toFloat();
                val h = bmp.height.toFloat()
                val size = Size(w, h)
                // Records height over width as a side effect, e.g. a 400x300 bitmap gives 0.75; a
                // zero-width bitmap keeps the previous ratio instead of dividing by zero.
                if (w != 0f) _aspectRatio.floatValue = h / w
                return size
            }

            // Reached only when no full image is set, so a stub drives layout until the real image
            // arrives.
            stubBmp?.let { bmp ->
                val w = bmp.width.toFloat();
                val h = bmp.height.toFloat()
                val size = Size(w, h)
                if (w != 0f) _aspectRatio.floatValue = h / w
                return size
            }

            // Placeholder size with height 1 and width emptyAspectRatio (callers pass width over
            // height), e.g. 1.5 gives 1.5x1 and 0.5625 gives 0.5625x1.
            return Size(emptyAspectRatio, 1f)
        }

    // ── Drawing ──────────────────────────────────────────────────
    override fun DrawScope.onDraw() {
        // Rendering is not allowed — just fill transparent.
        if (!_isRenderingAllowed.value) {
            drawRect(color = Color.Transparent)
            return
        }

        // ── Draw the loaded image or stub placeholder ──
        if (AppConfiguration.FeatureToggles.Toggle.USE_GPU_IMAGE_RENDERING.isOn) {
            // The toggle is read on every draw and decides which pair of fields is consulted; in
            // this branch only the ImageBitmap fields count.
            val gpuBmp = _imageBmpGpu.value
            val gpuStub = _stubBmpGpu.value

            // Order is full image, then stub, then the failure colour, then transparent; the
            // failure colour only shows when neither bitmap is present.
            if (gpuBmp != null) {
                drawGpuImage(this, gpuBmp)
            } else if (gpuStub != null) {
                drawGpuImage(this, gpuStub)
            } else if (loadState == LoadState.Failed) {
                drawRect(color = failedRectColor)
            } else {
                // Nothing loaded yet -- draw a transparent rect
                // so the background (activity/card surface) shows through
                drawRect(color = Color.Transparent)
            }
        } else {
            // drawContext.canvas is the Compose canvas; drawNativeCanvas reaches the Android
            // canvas under it to draw the Bitmap directly.
            val nativeCanvas = drawContext.canvas
            val bmp = imageBmp
            val stub = stubBmp

            if (bmp != null) {
                drawNativeCanvas(bmp, nativeCanvas, size)
            } else if (stub != null) {
                drawNativeCanvas(stub, nativeCanvas, size)
            } else if (loadState == LoadState.Failed) {
                drawRect(color = failedRectColor)
            } else {
                // Nothing loaded yet -- draw a transparent rect
                // so the background (activity/card surface) shows through
                drawRect(color = Color.Transparent)
            }
        }

        // ── Debug overlay: pixel-to-pixel check (only when developer option is on) ────
        if (GeneralConstants.DevelopOptions.sUsePixelToPixelOverlay) {
            // The overlay needs the full image to compare sizes, so stubs get no overlay.
            imageBmp?.let { bmp ->
                val nativeCanvas = drawContext.canvas
                val w = size.width
                val h = size.height
                val rect = RectF(0f, 0f, w, h)

                val viewW = w.toInt()
                val viewH = h.toInt()
                // Compares the view's size truncated to whole pixels with the bitmap's pixel size;
                // an exact match is green.
                val isExact = viewW == bmp.width && viewH == bmp.height
                val viewArea = viewW * viewH
                val bmpArea = bmp.width * bmp.height
                // A relative area difference under 20% counts as close, e.g. view 1080x600
                // (648000) against bitmap 1000x600 (600000) gives 48000/648000 ≈ 0.074, so cyan.
                // If both areas are zero the division gives NaN, the comparison is false and the
                // colour is red.
                val isApprox = abs(viewArea - bmpArea).toDouble() / max(viewArea, bmpArea) < 0.2
                val color = when {
                    isExact -> Color.Green
                    isApprox -> Color.Cyan
                    else -> Color.Red
                }

                val colorArgb = color.toArgb()
                val strokePaint = Paint().apply {
                    this.color = colorArgb
                    style = Paint.Style.STROKE
                    // The stroke is centred on the rect edge, so half of its 14 px falls outside
                    // the view bounds.
                    strokeWidth = 14f
                    isAntiAlias = true
                }

                // ── Fill overlay: semi-transparent color shows which area maps to bitmap ──
                // Combined with the border this tells exactly: which part of the view
                // shows the bitmap vs which part shows background.
                nativeCanvas.nativeCanvas.drawRect(
                    rect,
                    Paint().apply {
                        this.color = colorArgb
                        // Alpha is set after color, so 70 of 255 replaces the colour's own alpha.
                        alpha = 70
                        style = Paint.Style.FILL
                    }
                )
                nativeCanvas.nativeCanvas.drawRect(rect, strokePaint)

                // ── Dimension text — font size is proportional to the view size ──
                val label =
                    "View: ${w.toInt()}x${h.toInt()}  Bitmap: ${bmp.width}x${bmp.height}"

                // Clamp text size between 12 and 48 px so it's always readable
                val maxTextSize = (h * 0.045f).coerceIn(12f, 48f)
                val padding = 16f

                // Measure the label to make sure it fits inside the view.
                // If it's wider than available space (padding on each side), shrink the font.
                val availableWidth = w - padding * 2f
                // Starts at 4.5% of the view height clamped to 12..48, e.g. h=600 gives 27 and
                // h=100 gives 12.
                var adjustedTextSize = maxTextSize
                // Measure first to check width, then shrink if needed
                val measurePaint = Paint().apply {
                    isAntiAlias = true
                    typeface = Typeface.MONOSPACE
                    textSize = adjustedTextSize
                }
                // Shrinks one pixel at a time until the label fits or the size reaches 6, so on a
                // very narrow view the text can still be wider than the view.
                while (measurePaint.measureText(label) > availableWidth && adjustedTextSize > 6f) {
                    adjustedTextSize -= 1f
                    measurePaint.textSize = adjustedTextSize
                }

                // Create the actual drawing paint with the final size
                val drawPaint = Paint().apply {
                    this.color = Color.White.toArgb()
                    textSize = adjustedTextSize
                    isAntiAlias = true
                    typeface = Typeface.MONOSPACE
                    setShadowLayer(4f, 2f, 2f, Color.Black.toArgb())
                }
                val labelWidth = drawPaint.measureText(label)
                val fm = drawPaint.fontMetrics
                // Right-aligned at padding from the right edge; the baseline sits descent above
                // the bottom padding, so descenders stay inside it.
                nativeCanvas.nativeCanvas.drawText(
                    label,
                    w - labelWidth - padding,
                    h - padding - fm.descent,
                    drawPaint
                )
            }
        }
    }

    /**
     * A different JVM name is needed because the imageBmpGpu property setter already compiles to
     * setImageBmpGpu(ImageBitmap).
     */
    @JvmName("putImageBmpGpu")
    fun setImageBmpGpu(imageBmp: ImageBitmap) {
        _imageBmpGpu.value = imageBmp
    }

    companion object {
        /**
         * One shared filtering paint is reused by every native draw instead of allocating one per
         * frame.
         */
        @JvmField
        val BMP_FILTER_PAINT = Paint().apply { isFilterBitmap = true }

        /**
         * Scales the image into the whole draw area, truncating width and height to whole pixels.
         * Aspect ratio is not kept, so an undistorted picture needs the area sized to the bitmap's
         * ratio.
         */
        @JvmStatic
        fun drawGpuImage(scope: DrawScope, imgBmp: ImageBitmap) {
            // Bitmap filtering for smoother scaling
            val filterQuality = if (AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.USE_BITMAP_FILTER.isOn) {
                // Medium filtering smooths scaled pixels; None samples the nearest pixels, which
                // is cheaper.
                FilterQuality.Medium
            } else {
                FilterQuality.None
            }
            scope.drawImage(
                image = imgBmp,
                dstSize = IntSize(scope.size.width.toInt(), scope.size.height.toInt()),
                filterQuality = filterQuality
            )
        }

        /**
         * A null source rect stretches the whole bitmap into the size rect; a null paint draws
         * without bitmap filtering.
         */
        @JvmStatic
        fun drawNativeCanvas(bmp: Bitmap, nativeCanvas: Canvas, size: Size) {
            // Bitmap filtering for smoother scaling
            val paint = if (AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.USE_BITMAP_FILTER.isOn) BMP_FILTER_PAINT else null
            // Draw the bitmap stretched to fill the entire canvas area
            nativeCanvas.nativeCanvas.drawBitmap(
                bmp,
                null,
                RectF(0f, 0f, size.width, size.height),
                paint
            )
        }
    }

}

/**
 * One painter is remembered per URL and ratio, so changing either yields a new painter with fresh
 * empty state. Both toggles are read once and remembered, so a later toggle change does not affect
 * a painter that is already composed.
 */
@Composable
fun rememberImageFetcherPainter(
    holderOrUrl: String,
    placeholderRatio: Float,
    parseHolder: Boolean = true,
    size: State<IntSize>? = null,
): ImageFetcherPainter {
    val painter = remember(holderOrUrl, placeholderRatio) {
        ImageFetcherPainter(
            placeholderRatio = placeholderRatio,
            holderOrUrl = holderOrUrl,
        )
    }
    val hasGpuImageRendering = remember {
        AppConfiguration.FeatureToggles.Toggle.USE_GPU_IMAGE_RENDERING.isOn
    }

    val hasHotStartRenderingDelay = remember {
        AppConfiguration.FeatureToggles.Toggle.TECH_HOT_START_DELAY_BITMAP_RENDERING.isOn
    }
    // With the hot-start toggle on, loading starts at once regardless of screen state; otherwise
    // it follows LocalScreenActive, so an inactive screen drops the bitmaps.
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

/**
 * The effect restarts whenever the URL or started changes. Going active waits four frames and then
 * enables drawing; going inactive disables drawing and clears all four bitmap fields. FetchImage
 * is composed only while started is true, so its dispose hook runs when started turns false.
 */
@Composable
fun StubAndFetchImage(
    bmpPainter: ImageFetcherPainter,
    holderOrUrl: String,
    hasGpuImageRendering: Boolean,
    parseHolder: Boolean,
    size: State<IntSize>?,
    started: Boolean,
) {
    LaunchedEffect(holderOrUrl, started) {
        if (started) {
            repeat(4) {
                // Skip a few frames before rendering is allowed
                withFrameNanos {}
            }
            bmpPainter.isRenderingAllowed = true
        } else {
            bmpPainter.isRenderingAllowed = false
            // Clearing all four fields lets the painter drop its bitmaps while loading is stopped;
            // this path reports nothing to the cache.
            bmpPainter.imageBmp = null
            bmpPainter.stubBmp = null
            bmpPainter.imageBmpGpu = null
            bmpPainter.stubBmpGpu = null
        }
    }
    if (started) {
        FetchImage(bmpPainter, hasGpuImageRendering, parseHolder, size, holderOrUrl)
    }
}

/**
 * Runs on every recomposition and first tries to fill the painter synchronously from memory, so a
 * cached image shows on the first frame without a load. Flow-preview keys are looked up only in
 * the flow LRU cache; other keys go through the prefetcher's rewrite map and then the memory
 * cache.
 */
@Composable
fun FetchImage(
    bmpPainter: ImageFetcherPainter,
    hasGpuImageRendering: Boolean,
    parseHolder: Boolean,
    size: State<IntSize>?,
    holderOrUrl: String,
) {
    val isFlowImage = holderOrUrl.startsWith("flow_preview_")
    val imageFetcher = ImageComponentHolder.blockingGet().imageFetcher

    var possibleFrameImage = when {
        isFlowImage -> null
        else -> run {
            val prefetcher = ImageComponentHolder.blockingGet().prefetcher()
            val key = when {
                // Empty keys and a disabled prefetcher skip the rewrite map and look up the raw
                // URL.
                holderOrUrl.isEmpty() || !Prefetcher.isEnabled() -> null
                else -> prefetcher.rewriteRulesMap[holderOrUrl]
            }
            val predicted = when {
                key != null -> {
                    // A hit under the rewritten key also tells the prefetcher the size that was
                    // actually used; a miss falls back to the raw URL in the memory cache.
                    imageFetcher.mImageCache.getFromMemCache(key)?.also { bmp ->
                        prefetcher.resolveBatch(IntSize(bmp.width, bmp.height), holderOrUrl)
                    } ?: imageFetcher.mImageCache.getFromMemCache(holderOrUrl)
                }
                else -> imageFetcher.mImageCache.getFromMemCache(holderOrUrl)
            }
            predicted
        }
    }

    val cache = ImageComponentHolder.blockingGet().imageCache
    val maybeTheImage = when {
        // The cast allows a null result when the flow cache has no entry.
        isFlowImage -> cache.mFlowImagesLRUCache.get(holderOrUrl) as Bitmap?
        else -> null
    }

    when {
        maybeTheImage != null -> run {

            // Sets the painter only once: later recompositions leave it untouched when an image is
            // already set or the state is LoadedImage.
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
        // A memory-cache hit is reported used under the view tag while the painter holds it. The
        // apply-operation tag is released on every pass, including passes that keep the existing
        // image.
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
            cache.notifyUnused("in_apply_image_view_operation", possibleFrameImage)

        }
        else -> {
            // With no synchronous hit, LoadImage shows a stub and fetches asynchronously.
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
    // Keyed on the URL, so it fires when the URL changes or FetchImage leaves composition.
    // Non-flow bitmaps held by the painter are released under the view tag and the state resets to
    // Initial; flow images were never reported used here, so they are left alone.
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

/**
 * Fills the painter when memory has nothing. Flow previews are read from disk on a worker thread;
 * other URLs show a holder stub at once when parseHolder is set, then fetch the real image,
 * possibly from a size-specific URL.
 */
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
                // The disk read runs off the main thread, and the result is posted back through
                // scope, so painter state is written from the composition's coroutine context.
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
                val holderImage = fetcher.mImageCache.getHolderImage(url)
                if (holderImage != null) {
                    // The stub is taken only once and never over a loaded image;
                    // LoadedImageOrScrap marks that something other than the final image is shown.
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
            // With pixel-to-pixel on, the current size becomes an effect key, so each size change
            // restarts the load for the new size; otherwise the effect runs once per URL.
            val toReload = if (hasPixelToPixel && sizeState != null) sizeState.value else null
            LaunchedEffect(url, toReload) {
                // С pixel-to-pixel грузим только при ненулевом размере
                if (!hasPixelToPixel || sizeState == null || sizeState.value.width > 0 || sizeState.value.height > 0) {
                    // For example, with pixel-to-pixel on and a 0x0 size nothing loads yet; once
                    // layout reports 360x0 the width check passes and the load starts.
                    val transform = when {
                        // A known size asks the prefetcher to record the batch and uses
                        // Prefetcher.replaceSize's result as the URL to load; otherwise the plain
                        // URL is fetched.
                        sizeState != null && (sizeState.value.width > 0 || sizeState.value.height > 0) -> {
                            val prefetcher = ImageComponentHolder.blockingGet().prefetcher()
                            prefetcher.resolveBatch(sizeState.value, url)
                            Prefetcher.replaceSize(sizeState.value, url)
                        }
                        else -> null
                    }

                    // Whatever thread the fetcher calls back on, the body hops to scope before
                    // touching painter state, and those launches stop once scope is cancelled.
                    val justLoadCallback = JustLoadCallback { _, bitmap ->
                        scope.launch {
                            when {
                                url.isBlank() && bitmap == null && false -> {
                                    bmpPainter.loadState = LoadState.LoadedImageOrScrap
                                }
                                bitmap == null -> {
                                    // Показываем ошибку, если ничего не загрузили
                                    if (bmpPainter.stubBmp == null) {
                                        // With a stub set, the state stays as it was; Failed makes
                                        // onDraw paint failedRectColor.
                                        bmpPainter.loadState = LoadState.Failed
                                    }
                                }
                                // Identity checks skip re-delivery of a bitmap the painter already
                                // holds, so it is not reported used twice.
                                bitmap == bmpPainter.stubBmp -> Unit
                                bitmap == bmpPainter.imageBmp -> Unit
                                else -> {
                                    if (hasGpuImageRendering) {
                                        bmpPainter.imageBmpGpu = bitmap.asImageBitmap()
                                    } else {
                                        bmpPainter.imageBmpGpu = null
                                    }

                                    // The new bitmap is reported used before the old image and the
                                    // stub are released.
                                    val oldBmp = bmpPainter.imageBmp
                                    bmpPainter.imageBmp = bitmap
                                    cache.notifyUsed("in_image_view_", bitmap)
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
    // Cancels the scope when LoadImage leaves composition, so a callback that arrives later
    // launches nothing and cannot write into the painter.
    DisposableEffect(scope) {
        onDispose {
            scope.cancel()
        }
    }
}
