/*
 * Keeps one flag saying whether the send-result animation should start; it is false by default.
 */
package ru.valvonex.models.screen.state.sendsubscriptioninvitationresult

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class SendResultAnimationState(startAnimation: Boolean = false) : ScreenState() {
    @Value
    var startAnimation: Boolean = startAnimation
}
