package ru.valvonex.uikit.compose.ds.subtleInput

import androidx.compose.runtime.State
import ru.valvonex.dskt.generated.organism.DsSubtleInput

/**
 * Gives the first icon's target opacity, active or inactive, from common. The result is typed Any.
 */
private class AnimatedIconFirstIconOpacityLambda(
    private val isIconActive: State<Boolean>,
    private val common: DsSubtleInput.Narrow,
) : (Boolean) -> Any {

    // The passed state is ignored; the current value of isIconActive decides.
    override fun invoke(state: Boolean): Any {
        return if (isIconActive.value) common.iconActiveOpacity else common.iconInactiveOpacity
    }
}
