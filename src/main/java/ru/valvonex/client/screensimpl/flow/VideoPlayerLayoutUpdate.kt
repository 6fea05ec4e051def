/*
 * Applies layout settings to a PlayerView, but only when the stored video size belongs to this
 * item's index. A landscape video narrower than the given ratio is fitted and centered, and the
 * shared size is then zeroed; any other size goes to setPlayerLayoutSettings.
 */
package ru.valvonex.client.screensimpl.flow

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import ru.valvonex.models.screen.state.FlowVideoSizeState

/**
 * [PlayerView] update for the current item: a landscape video narrower than 16:9 is fitted and centered and its
 * stored size is reset, otherwise the regular player layout settings apply.
 */
internal class VideoPlayerLayoutUpdate(
    private val videoSizeState: State<FlowVideoSizeState>,
    private val itemIndex: Int,
    private val standard16to9ratio: Float,
    private val isMobileOrTabletPortraitHighlight: Boolean,
    private val screenWidth: Dp,
) : (PlayerView) -> Unit {
    override fun invoke(view: PlayerView) {
        if (videoSizeState.value.index == itemIndex) {
            val originalVideoWidth = videoSizeState.value.width
            val originalVideoHeight = videoSizeState.value.height
            // With standard16to9ratio at about 1.78, a 1440×1080 video gives 1.33 and takes this
            // branch, while 1920×1080 does not; portrait and square videos never qualify.
            val isAspectRatioChanged = originalVideoWidth > originalVideoHeight &&
                    (originalVideoWidth.toFloat() / originalVideoHeight < standard16to9ratio)
            if (isAspectRatioChanged) {
                view.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                )
                view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                // Zeroing the stored size in place makes the next call for this item fail the
                // width > height test, so that call goes to setPlayerLayoutSettings.
                videoSizeState.value.width = 0
                videoSizeState.value.height = 0
            } else {
                setPlayerLayoutSettings(view, isMobileOrTabletPortraitHighlight, screenWidth, standard16to9ratio)
            }
        }
    }
}
