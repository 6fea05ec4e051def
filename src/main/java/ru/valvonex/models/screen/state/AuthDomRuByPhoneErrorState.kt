/*
 * Compose-stable state for the phone authorization error view: an error flag plus a title and
 * subtitle, which start empty.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Stable
import ru.valvonex.processor.Value

@Stable
class AuthDomRuByPhoneErrorState : ScreenState() {

    @Value
    var isError: Boolean = false

    @Value
    var title: String = ""

    @Value
    var subtitle: String = ""
}
