/*
 * Describes one entry of a broadcasts block by extending SectionItemScreenState with an optional
 * image, a description that starts empty, and an optional text badge.
 */
package ru.valvonex.models.screen.state.newcontentcard.broadcasts

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value

@Immutable
public class NewBroadcastItemState : SectionItemScreenState() {

    @Value
    public var imageUrl: String? = null

    @Value
    public var description: String = ""

    @Value
    public var textBadge: TextBadge? = null
}
