/*
 * Modifier transform that attaches the threshold-based visibility callback and routes each boolean
 * that callback reports into a ScrollableToggle bound to isScrollable.
 */
package ru.valvonex.client.screensimpl.editprofile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.compose.onVisibilityChangedByThreshold

private class ThresholdModifierLambda(
    private val isScrollable: MutableState<Boolean>,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        // Each call creates a new toggle, but every toggle from this instance writes to the same
        // MutableState, so the most recent report determines the value.
        return modifier.onVisibilityChangedByThreshold(ScrollableToggle(isScrollable))
    }
}
