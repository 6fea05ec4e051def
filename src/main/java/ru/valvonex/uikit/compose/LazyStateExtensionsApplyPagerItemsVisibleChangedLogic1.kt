/*
 * A shared callback taking two integers that does nothing when invoked.
 */
package ru.valvonex.uikit.compose

internal object LazyStateExtensionsApplyPagerItemsVisibleChangedLogic1 : kotlin.Function2<kotlin.Int, kotlin.Int, kotlin.Unit> {
    override fun invoke(p1: kotlin.Int, p2: kotlin.Int): kotlin.Unit {
    }
}
