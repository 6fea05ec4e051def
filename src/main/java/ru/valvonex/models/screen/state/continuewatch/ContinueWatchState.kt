package ru.valvonex.models.screen.state.continuewatch

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

/**
 * Every text is non-null, unlike most sibling states, so Kotlin readers need no null checks.
 */
@Immutable
class ContinueWatchState() : ScreenState() {
    @Value
    var title: String = ""

    @Value
    var subtitle: String = ""

    @Value
    var primaryButtonText: String = ""

    @Value
    var otherButtonText: String = ""

    /** How far the user got, as the popup shows it (e.g. "1:03:10"). */
    @Value
    var timeLabel: String = ""

    /** The title of the content to continue. */
    @Value
    var contentTitle: String = ""

    /** The popup's state for a content: how far the user got and the content's title. */
    constructor(timeLabel: String, title: String) : this() {
        this.timeLabel = timeLabel
        this.contentTitle = title
        this.title = title
    }
}
