/*
 * Holds one broadcast entry: an optional text badge, plus image URL, title and subtitle strings
 * that default to empty rather than null.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Stable
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value

@Stable
class BroadcastItemState : SectionItemScreenState() {
    @Value var textBadge: TextBadge? = null
    @Value var imageUrl = ""
    @Value var title = ""
    @Value var subtitle = ""
}
