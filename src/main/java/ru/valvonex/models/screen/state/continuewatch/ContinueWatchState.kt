package ru.valvonex.models.screen.state.continuewatch

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

/**
 * Every text is non-null, unlike most sibling states, so Kotlin readers need no null checks.
 */
@Immutable
class ContinueWatchState : ScreenState() {
    @Value
    var title: String = ""

    @Value
    var subtitle: String = ""

    @Value
    var primaryButtonText: String = ""

    @Value
    var otherButtonText: String = ""
}
