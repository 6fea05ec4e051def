/*
 * Wraps a Label call with fixed text, common styling and a modifier in a parameterless composable,
 * and holds no State of its own.
 */
package ru.valvonex.uikit.compose.ds.subtleInput

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsSubtleInput

private class LabelLambda(
    private val text: String,
    private val common: DsSubtleInput.Narrow,
    private val modifier: Modifier,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Label(
            text,
            common,
            modifier
        )
    }
}
