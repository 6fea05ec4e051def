/*
 * Stores an optional icon item and a block type so that Icon can be called later as a composable
 * function, ignoring the Composer and change flags it receives.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.uikit.utils.SoleaItem

private class IconLambda(private val titleIconData: SoleaItem?, private val type: DsPosterUprightBlock.Type.BaseType) :
    @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        Icon(titleIconData, type)
    }
}
