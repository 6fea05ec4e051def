/*
 * Holds only the QR code URL, which is null until set.
 */
package ru.valvonex.models.screen.state.payment

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class LinkSbpQrCodeState : ScreenState() {
    @Value
    var qrCodeUrl: String? = null
}
