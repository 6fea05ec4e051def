/*
 * Carries a single error flag for the send-invitation screen, false unless the caller passes true.
 */
package ru.valvonex.models.screen.state.sendsubscriptioninvitation

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class SendErrorState(isError: Boolean = false) : ScreenState() {
    @Value
    var isError: Boolean = isError
}
