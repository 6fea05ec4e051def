/*
 * Holds the arguments for one AmountBadge call and forwards them when invoked from composition.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.valvonex.dskt.generated.organism.DsPoster

/** Re-runs [AmountBadge] with the captured arguments when its scope recomposes. */
internal class AmountBadgeBlock(
    val type: DsPoster.Type.BaseType,
    val amountBadge: AmountBadgeData,
    val isImageReady: Boolean,
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // The names differ from the callee's: amountBadge is passed as data and isImageReady as
        // show.
        AmountBadge(
            type = type,
            data = amountBadge,
            show = isImageReady,
            modifier = modifier
        )
    }
}
