/*
 * Forwards two opacity states, an activation flag, a painter, a SoleaItem and styling to Icon
 * through an object that acts as a parameterless composable slot.
 */
package ru.valvonex.uikit.compose.ds.subtleInput

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsSubtleInput
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.utils.SoleaItem

private class IconLambda(
    private val firstIconOpacity: State<Float>,
    private val secondIconOpacity: State<Float>,
    private val secondAnimationActivated: Boolean,
    private val painter: LoadableBmpPainter,
    private val soleaItem: SoleaItem,
    private val type: DsSubtleInput.Type.BaseType,
    private val common: DsSubtleInput.Narrow,
    private val modifier: Modifier,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The opacities are passed as State holders, so invoke does not read them.
        // secondAnimationActivated is a plain Boolean fixed at construction, so a different value
        // needs a new IconLambda.
        Icon(
            firstIconOpacity,
            secondIconOpacity,
            secondAnimationActivated,
            painter,
            soleaItem,
            type,
            common,
            modifier
        )
    }
}
