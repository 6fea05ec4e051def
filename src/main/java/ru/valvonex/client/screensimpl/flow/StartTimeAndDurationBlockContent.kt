/*
 * Captures everything StartTimeAndDurationBlock needs for one flow item (constants, index,
 * activity flag, item state, live player position and modifier) and replays it on each composition
 * through invoke.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.FlowPlayerPositionState

/**
 * Отображение функции StartTimeAndDurationBlock.
 */
internal class StartTimeAndDurationBlockContent(
    private val flowConstants: CommonFlowConstants,
    private val itemIndex: Int,
    private val isActiveNow: Boolean,
    private val item: FlowItemState,
    private val playerPositionState: State<FlowPlayerPositionState>,
    private val modifier: Modifier,
) {
    /**
     * Визуализация функции StartTimeAndDurationBlock.
     */
    @Composable
    operator fun invoke() {
        // Every stored field passes through unchanged. The player position stays a State, so its
        // value is read inside StartTimeAndDurationBlock rather than when this object is built.
        StartTimeAndDurationBlock(
            flowConstants = flowConstants,
            itemIndex = itemIndex,
            isActiveNow = isActiveNow,
            item = item,
            playerPositionState = playerPositionState,
            modifier = modifier,
        )
    }
}
