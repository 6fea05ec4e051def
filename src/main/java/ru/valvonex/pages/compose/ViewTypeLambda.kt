/*
 * Maps an index to that item's viewType, which may be null; the index must lie within blockItems.
 */
package ru.valvonex.pages.compose

import ru.valvonex.models.screen.state.SectionItemScreenState

internal class ViewTypeLambda(
    private val blockItems: Array<SectionItemScreenState>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = blockItems[index].viewType
}
