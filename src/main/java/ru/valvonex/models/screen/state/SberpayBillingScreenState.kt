/*
 * Mutable state for a Sberpay billing screen: a title, a subtitle, a description and a QR code
 * URL. Each field is nullable, stays null until set and is marked Value.
 */
package ru.valvonex.models.screen.state

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

class SberpayBillingScreenState : ScreenState() {
    @Value
    @JvmField
    var subtitle: String? = null

    @Value
    @JvmField
    var title: String? = null

    @Value
    @JvmField
    var description: String? = null

    @Value
    @JvmField
    var qrCodeUrl: String? = null
}
