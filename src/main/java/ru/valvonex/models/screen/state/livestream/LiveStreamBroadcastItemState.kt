/*
 * Mutable state for one broadcast entry with an optional text badge, an image URL, a title and a
 * subtitle. The strings start empty rather than null.
 */
package ru.valvonex.models.screen.state.livestream

import androidx.compose.runtime.Stable
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class LiveStreamBroadcastItemState : ScreenState() {
    @Value
    var textBadge: TextBadge? = null

    @Value
    var imageUrl: String = ""

    @Value
    var title: String = ""

    @Value
    var subtitle: String = ""

    /**
     * Every item gets this same fixed key unless it is overwritten.
     */
    @Value
    var recomposeKey: String = "BroadcastItem"
}
