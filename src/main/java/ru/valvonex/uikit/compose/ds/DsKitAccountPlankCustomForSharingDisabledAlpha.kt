/*
 * Maps a Modifier to the same chain with an alpha step appended, set to the disabled opacity held
 * by DsAccountPlank.Narrow.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

import ru.valvonex.dskt.generated.organism.DsAccountPlank

internal class DisabledAlpha(
    private val common: DsAccountPlank.Narrow,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.alpha(common.disabledOpacity)
    }
}
