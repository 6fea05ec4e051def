/*
 * Holds a QR code URL with its title and description; all three start null.
 */
package ru.valvonex.models.screen.state.payment

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class PayByNewSberPayState : ScreenState() {
    @Value
    var qrCodeUrl: String? = null

    @Value
    var qrTitle: String? = null

    @Value
    var qrDescription: String? = null
}
