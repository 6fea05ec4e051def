/*
 * Stores every argument of one VideoPlayer call together with its Compose change and default
 * masks, so that the same call can run again later with only a new Composer supplied.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.FlowVideoSizeState

/** Re-invokes [VideoPlayer] with the captured arguments on recomposition. */
internal class VideoPlayerContent(
    private val flowConstants: CommonFlowConstants,
    private val itemIndex: Int,
    private val isMobileOrTabletPortraitHighlight: Boolean,
    private val previewImageState: MutableState<Boolean>,
    private val videoSizeState: State<FlowVideoSizeState>,
    private val scrollByUserState: MutableState<Boolean>,
    private val fireEvent: (event: ScreenEvent) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultMask: Int,
) : @Composable ((Composer?, Int) -> Unit) {
    /**
     * p1 becomes the composer of the repeated call and p2 is ignored; the stored changed value
     * gets its lowest bit set before it goes through updateChangedFlags, and defaultMask is passed
     * as stored.
     */
    @Composable
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) = VideoPlayer(
        flowConstants,
        itemIndex,
        isMobileOrTabletPortraitHighlight,
        previewImageState,
        videoSizeState,
        scrollByUserState,
        fireEvent,
        modifier,
        p1,
        RecomposeScopeImplKt.updateChangedFlags(changed or 0b0001),
        defaultMask,
    )
}
