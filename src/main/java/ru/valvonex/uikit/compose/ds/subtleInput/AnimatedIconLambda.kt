/*
 * Wraps a call to AnimatedIcon in an object that acts as a parameterless composable function, so
 * the icon can be passed where a composable slot is expected.
 */
package ru.valvonex.uikit.compose.ds.subtleInput

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsSubtleInput

private class AnimatedIconLambda(
    private val type: DsSubtleInput.Type.BaseType,
    private val common: DsSubtleInput.Narrow,
    private val isWithIcon: State<Boolean>,
    private val isIconActive: State<Boolean>,
    private val isIconBlinking: State<Boolean>,
    private val modifier: Modifier,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The three flags are passed as State holders rather than their values, so invoke reads
        // none of them itself.
        AnimatedIcon(
            type,
            common,
            isWithIcon,
            isIconActive,
            isIconBlinking,
            modifier
        )
    }
}
