package ru.valvonex.uikit.compose.ds

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsSearchPoster

// classId 1 maps a touch state to a content container scale ratio, any other id yields the transition duration
internal class DsKitSearchPosterLambda2(
    private val narrow: DsSearchPoster.Narrow,
    private val classId: Int,
) : (TouchState) -> Any {
    override fun invoke(state: TouchState): Any =
        when (classId) {
            // Any TouchState beyond these four falls back to the touched ratio. The result is
            // typed Any, so callers must cast it to the type they expect.
            1 -> when (state) {
                TouchState.Focused -> narrow.focusedContentContainerScaleRatio
                TouchState.Hovered -> narrow.hoveredContentContainerScaleRatio
                TouchState.Idle -> narrow.idleContentContainerScaleRatio
                TouchState.Touched -> narrow.touchedContentContainerScaleRatio
                else -> narrow.touchedContentContainerScaleRatio
            }
            else -> narrow.transitionDuration
        }
}
