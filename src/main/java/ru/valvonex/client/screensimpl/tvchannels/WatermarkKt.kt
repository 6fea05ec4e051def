/*
 * Shows a watermark image over the TV player, aligned to one of four corners and sized from the
 * screen width and a dimension resource, both scaled by the model's percentage. A coroutine counts
 * down the watermark's duration only while playback runs and hides the image once it reaches zero;
 * a non-positive duration keeps it shown. Vertical padding is computed from rectangles supplied by
 * the caller, which depend on fullscreen mode and control visibility, so the image stays clear of
 * those areas.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.content.WatermarkPosition
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.client.compose.rememberImageFetcherPainter
import kotlin.math.abs
import kotlin.math.min

@Composable
fun BoxScope.Watermark(
    watermarkState: State<WatermarkState>,
    playerModeState: State<TvPlayerModeState>,
    isPlaying: Boolean,
    topFullscreenRect: MutableState<Rect?>,
    topRect: MutableState<Rect?>,
    topWindowedRect: MutableState<Rect?>,
    bottomFullscreenRect: MutableState<Rect?>,
    bottomRect: MutableState<Rect?>,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    isControlsVisible: MutableState<Boolean>,
) {
    val state = watermarkState.value
    val watermark = state.watermark ?: return
    val files = watermark.files
    if (files.isNullOrEmpty()) return
    val watermarkFile = files.first()

    val visible = remember(watermark, watermarkFile) { mutableStateOf(true) }
    // Remaining time is in milliseconds (duration 5 gives 5000). Being remembered per watermark
    // and file, it survives pause and resume, so the countdown continues rather than restarting.
    val remainingTime = remember(watermark, watermarkFile) { mutableStateOf(watermark.duration * 1000L) }

    // Any change of isPlaying cancels the running loop at its next delay and starts this block
    // again with the new value.
    LaunchedEffect(isPlaying, watermark, watermarkFile) {
        if (watermark.duration <= 0) {
            // Постоянный вотермарк
            visible.value = true
            return@LaunchedEffect
        }

        if (!isPlaying) {
            visible.value = false
            return@LaunchedEffect
        }

        visible.value = true
        // The deadline is rebuilt from the saved remaining time, so 3000 ms left at pause gives a
        // deadline 3000 ms after resume.
        val endTime = System.currentTimeMillis() + remainingTime.value
        while (isPlaying && visible.value) {
            val startTimeMs = System.currentTimeMillis()
            val timeLeft = endTime - startTimeMs
            // Negative leftovers are clamped to zero so the stored remaining time never goes below
            // zero.
            remainingTime.value = if (timeLeft < 0) 0L else timeLeft
            if (remainingTime.value <= 0L) {
                visible.value = false
                break
            }
            delay(100)
        }
    }

    // Returning before Image removes the watermark from composition while it is hidden or paused.
    if (!visible.value) return

    // The model's integer scale factor is a percentage, as the player's WatermarkContent reads it.
    val scaleFactor = watermark.scaleFactor / 100f
    val targetWidthDp = (LocalConfiguration.current.screenWidthDp * scaleFactor).toInt()
    val targetHeightDp = (dimenResource(R.dimen.fluid_size_91) * scaleFactor).toInt()
    val density = LocalDensity.current
    // Takes the smaller of the two scaled sizes, floored at 1, and later applies it as a width in
    // dp; for example 96 and 9 give 9.
    val targetWidthPx = when (min(targetWidthDp, targetHeightDp) < 1) {
        true -> 1f
        else -> min(targetWidthDp, targetHeightDp).toFloat()
    }
    val position = watermark.position ?: WatermarkPosition.UNKNOWN
    val alignment = when (position) {
        WatermarkPosition.TOP_LEFT -> Alignment.TopStart
        WatermarkPosition.TOP_RIGHT -> Alignment.TopEnd
        WatermarkPosition.BOTTOM_LEFT -> Alignment.BottomStart
        WatermarkPosition.BOTTOM_RIGHT -> Alignment.BottomEnd
        else -> Alignment.TopStart
    }

    var topPadding = 0f
    // Holds a dp value, not pixels; both branches below build on it.
    var bottomPadding = dimenResource(R.dimen.featureWatermarkBottom)
    val isFullscreen = playerModeState.value.isFullscreen
    // вотермарки внизу
    if (position != WatermarkPosition.TOP_LEFT &&
            position != WatermarkPosition.TOP_RIGHT &&
            position != WatermarkPosition.UNKNOWN) {

        val bottomRctValue = (if (isFullscreen) bottomFullscreenRect.value else if (position == WatermarkPosition.BOTTOM_RIGHT) bottomRect.value else null)
        val bottomTopRctValue = if (isFullscreen) bottomFullscreenRect.value else if (position == WatermarkPosition.BOTTOM_RIGHT) bottomRect.value else null
        // Both rectangles above resolve to the same value, so the inset equals that rectangle's
        // height, e.g. top 900 and bottom 1000 give 100 px.
        val bottomRectInset = if (bottomRctValue != null && bottomTopRctValue != null) {
            abs(bottomRctValue.top - bottomTopRctValue.bottom)
        } else 0f

        if (isControlsVisible.value || !isFullscreen) {
            // The pixel inset is turned into dp and added to the base; bottom-right in windowed
            // mode gets 28 dp more.
            bottomPadding = with(density) { bottomRectInset.toDp().value } + bottomPadding + (if (position == WatermarkPosition.BOTTOM_RIGHT && !isFullscreen) 28f else 0f)
        }
    // вотермарки вверху
    } else {
        // Windowed TOP_RIGHT yields null here and below, so its inset is zero.
        val topRctValue = (if (isFullscreen) topFullscreenRect.value else if (
            position == WatermarkPosition.TOP_RIGHT) null else topWindowedRect.value)
        val topBottomRctValue = if (isFullscreen) {
            if (position == WatermarkPosition.TOP_RIGHT) {
                topFullscreenRect.value
            } else {
                topRect.value
            }
        } else if (position == WatermarkPosition.TOP_RIGHT) {
            null
        } else {
            topRect.value
        }
        val topRectInset = if (topRctValue != null && topBottomRctValue != null) {
            abs(topRctValue.top - topBottomRctValue.bottom)
        } else 0f

        // Top watermarks reuse the bottom dimension as their base top offset, then drop bottom
        // padding entirely.
        topPadding = bottomPadding
        // TOP_LEFT always clears the rectangle gap; TOP_RIGHT and UNKNOWN do so only while
        // controls are shown.
        if (isControlsVisible.value || position == WatermarkPosition.TOP_LEFT) {
            topPadding = with(density) { topRectInset.toDp().value } + topPadding
        }
        bottomPadding = 0f
    }

    val horizontalPadding = dimenResource(R.dimen.featureWatermarkLeft).dp

    // Measured size of the image, written by onSizeChanged and passed to the painter so it can
    // fetch at that size.
    val watermarkSize = remember { mutableStateOf(IntSize.Zero) }

    Image(
        painter = rememberImageFetcherPainter(watermarkFile.url, 1f, false, watermarkSize),
        contentDescription = "watermark",
        modifier = modifier
            .padding(start = horizontalPadding, top = topPadding.dp, end = horizontalPadding, bottom = bottomPadding.dp)
            .width(targetWidthPx.dp)
            .wrapContentHeight()
            .align(alignment)
            .onSizeChanged { watermarkSize.value = it }
            .testTag("Watermark"),
    )
}
