/*
 * Gathers the send-invitation screen's texts and image address as mutable fields that start empty.
 */
package ru.valvonex.models.screen.state.sendsubscriptioninvitation

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class SendScreenState : ScreenState() {
    /**
     * Only the badge may be null; every other field starts as an empty string.
     */
    @Value
    var badgeText: String? = null

    @Value
    var imageUrl: String = ""

    @Value
    var title: String = ""

    @Value
    var subtitle: String = ""

    @Value
    var placeholder: String = ""
}
