/*
 * Builds lazy list item keys: an item's recomposeKey, or else anycollection_ plus its index, so
 * index 3 without a key gives anycollection_3.
 */
package ru.valvonex.pages.compose

import ru.valvonex.models.screen.state.SectionItemScreenState

internal class RecomposeKeyLambda(
    private val blockItems: Array<SectionItemScreenState>,
) : (Int) -> String {
    override fun invoke(index: Int): String =
        blockItems[index].recomposeKey ?: ("anycollection_$index")
}
