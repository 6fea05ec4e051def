/*
 * Returns the markId of the item at a pager index; an index outside the array throws.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.uikit.compose.ImmutableArray

private class MarkIdByIndex(private val items: ImmutableArray<FlowItemState>) : (Int) -> Any {

    override fun invoke(index: Int): Any = items.array[index].markId
}
