/*
 * Packages Caption's arguments in an object that acts as a parameterless composable, so the
 * caption can be handed over as a slot.
 */
package ru.valvonex.uikit.compose.ds.subtleInput

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsSubtleInput

private class CaptionLambda(
    private val text: String,
    private val isError: State<Boolean>,
    private val common: DsSubtleInput.Narrow,
    private val modifier: Modifier,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // isError stays a State holder here, so invoke itself never reads it.
        Caption(
            text,
            isError,
            common,
            modifier
        )
    }
}
