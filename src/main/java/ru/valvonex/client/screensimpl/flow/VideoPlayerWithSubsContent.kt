package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoSizeState

/** Re-invokes [VideoPlayerWithSubs] with the captured arguments on recomposition. */
internal class VideoPlayerWithSubsContent(
    private val flowConstants: CommonFlowConstants,
    private val previewUrl: String?,
    private val renderedFirstFrame: State<FlowRenderedFrameState>,
    private val itemIndex: Int,
    private val isActiveNow: Boolean,
    private val isHighlight: Boolean,
    private val videoSizeState: State<FlowVideoSizeState>,
    private val subtitleText: String?,
    private val scrollByUserState: MutableState<Boolean>,
    private val fireEvent: (event: ScreenEvent) -> Unit,
    private val modifier: Modifier,
    private val previewWidth: Dp?,
    private val previewHeight: Dp?,
    private val usePreviewAspectRatio: Boolean,
    private val errorState: State<ErrorState>,
    private val forceFastExitAnimation: Boolean,
    private val changed: Int,
    private val changed1: Int,
    private val defaultMask: Int,
) : @Composable ((Composer?, Int) -> Unit) {
    /**
     * p2 is ignored and both captured flag words are refreshed. Only the first word gets the low
     * bit, which marks the call as forced so it is not skipped. The second word carries flags for
     * the later parameters, and defaultMask passes through unchanged.
     */
    @Composable
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) = VideoPlayerWithSubs(
        flowConstants,
        previewUrl,
        renderedFirstFrame,
        itemIndex,
        isActiveNow,
        isHighlight,
        videoSizeState,
        subtitleText,
        scrollByUserState,
        fireEvent,
        modifier,
        previewWidth,
        previewHeight,
        usePreviewAspectRatio,
        errorState,
        forceFastExitAnimation,
        p1,
        RecomposeScopeImplKt.updateChangedFlags(changed or 0b0001),
        RecomposeScopeImplKt.updateChangedFlags(changed1),
        defaultMask,
    )
}
