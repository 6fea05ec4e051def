/*
 * Holds the arguments for the logo and title block, so the block can be built once and drawn later
 * by calling it; invoke passes each argument unchanged to LogoTitleBlock.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.FlowItemState

internal class FlowLogoTitleBlockContent(
    private val itemIndex: Int,
    private val flowConstants: CommonFlowConstants,
    private val item: FlowItemState,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val modifier: Modifier,
) {
    /**
     * Must be called from a composition. The item and modifier are the ones given at construction,
     * so changing them needs a new instance.
     */
    @Composable
    operator fun invoke() {
        LogoTitleBlock(
            itemIndex = itemIndex,
            flowConstants = flowConstants,
            item = item,
            fireEvent = fireEvent,
            modifier = modifier
        )
    }
}
