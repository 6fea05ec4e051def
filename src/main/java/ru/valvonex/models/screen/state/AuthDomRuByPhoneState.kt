/*
 * Compose-stable state for the phone authorization screen. It holds the title, subtitle, button
 * and attempts captions, the typed input and the button's enabled flag. Strings start empty and
 * the button starts disabled.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Stable
import ru.valvonex.processor.Value

@Stable
class AuthDomRuByPhoneState : ScreenState() {

    @Value
    var buttonEnabled: Boolean = false

    @Value
    var title: String = ""

    @Value
    var subtitle: String = ""

    @Value
    var buttonCaption: String = ""

    @Value
    var attemptsCaption: String = ""

    @Value
    var typedText: String = ""
}
