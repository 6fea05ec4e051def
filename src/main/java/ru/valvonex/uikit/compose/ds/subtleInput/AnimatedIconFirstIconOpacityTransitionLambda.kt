package ru.valvonex.uikit.compose.ds.subtleInput

import androidx.compose.runtime.State
import ru.valvonex.dskt.generated.organism.DsSubtleInput

/**
 * Picks the in-transition duration by icon activity. The result is typed Any, so callers must know
 * its real type.
 */
private class AnimatedIconFirstIconOpacityTransitionLambda(
    private val isIconActive: State<Boolean>,
    private val common: DsSubtleInput.Narrow,
) : (Boolean) -> Any {

    // The passed state is ignored; the current value of isIconActive decides.
    override fun invoke(state: Boolean): Any {
        return if (isIconActive.value) common.iconActiveTransitionDurationIn else common.iconInactiveTransitionDurationIn
    }
}
