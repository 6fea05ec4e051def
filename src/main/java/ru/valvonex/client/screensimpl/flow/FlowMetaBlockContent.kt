/*
 * Holds the arguments for the meta block so it can be drawn later by calling the object; invoke
 * passes them unchanged to MetaBlock.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.FlowItemState

/**
 * isMetaCollapsed is a plain Boolean rather than state, so a toggle reaches MetaBlock only when a
 * new instance is built with the new value.
 */
internal class FlowMetaBlockContent(
    private val flowConstants: CommonFlowConstants,
    private val item: FlowItemState,
    private val isMetaCollapsed: Boolean,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        MetaBlock(
            flowConstants = flowConstants,
            item = item,
            isMetaCollapsed = isMetaCollapsed,
            modifier = modifier
        )
    }
}
