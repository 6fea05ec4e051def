/*
 * Turns an (index, tab) key function into an index-only one by reading items[index]. An index out
 * of range throws.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.models.screen.state.infinity.InfinityTabState

internal class SegmentTabKeyLambda(
    private val key: Function2<Int, InfinityTabState, Any>,
    private val items: Array<InfinityTabState> ): (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
