/*
 * Screen state holding one TabToFocus value, which alone decides its equality, hash code and
 * string form.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class ScrollToTabState(
    @Value
    var tabToFocus: TabToFocus = TabToFocus.NOTHING
): ScreenState() {
    /**
     * Two instances holding the same tab compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollToTabState) return false
        return tabToFocus == other.tabToFocus
    }

    /**
     * Hashes only the tab, so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return tabToFocus.hashCode()
    }

    override fun toString(): String {
        return "ScrollToTabState(tabToFocus=$tabToFocus)"
    }
}
