/*
 * Stores an extras string and the Narrow style set, then renders them through ExtrasBlock when
 * invoked inside composition. Nothing is changed on the way.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable

import ru.valvonex.dskt.generated.organism.DsPosterUprightDetailBlock

internal class DsKitPosterUprightDetailBlockExtrasBlockContent(
    private val extras: String,
    private val common: DsPosterUprightDetailBlock.Narrow,
) {

    @Composable
    operator fun invoke() {
        ExtrasBlock(
            extras = extras,
            common = common,
        )
    }

}
