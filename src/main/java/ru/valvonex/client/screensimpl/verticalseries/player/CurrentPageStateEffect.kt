/*
 * Runs each time the remembered page changes, publishing its index, deciding whether controls show
 * and stay up, and clearing the interaction flag the interaction collector sets.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerItemState

@Composable
internal fun currentPageStateEffect(
    currentPageIndex: MutableIntState,
    rememberedCurrentPage: Int,
    items: Array<VerticalSeriesPlayerItemState>,
    controlsAreVisible: MutableState<Boolean>,
    keepControlsUp: MutableState<Boolean>,
    renderedFirstFrameState: State<FlowRenderedFrameState>,
    userInteraction: MutableState<Boolean>,
) {
    LaunchedEffect(rememberedCurrentPage) {
        currentPageIndex.intValue = rememberedCurrentPage
        // An out-of-range index yields null, making both checks below false.
        val item = items.getOrNull(rememberedCurrentPage)
        // Never hides controls: episode 1 forces them on, and any other page keeps the prior
        // value.
        controlsAreVisible.value = item?.episodeNumber == 1 || controlsAreVisible.value
        keepControlsUp.value = if (item?.isTrailer == true) {
            true
        } else {
            // For non-trailers, controls stay up only while this page's first frame is still
            // unrendered.
            controlsAreVisible.value &&
                renderedFirstFrameState.value.index == rememberedCurrentPage &&
                !renderedFirstFrameState.value.renderedFrame
        }
        userInteraction.value = false
    }
}
