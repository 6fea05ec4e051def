/*
 * Describes an add-phone button: whether it is shown, enabled and confirmed, its side-note style
 * as both a number and a string key, and the phone text. The fields isConfirmed and
 * sidenoteStyleKey lack @JvmField, so Java reaches them through accessors.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

@Immutable
class AddPhoneButtonState : ScreenState() {

    @Value
    @JvmField
    var isVisible = false

    @Value
    @JvmField
    var isEnabled = false

    @Value
    var isConfirmed = false

    @Value
    @JvmField
    var sidenoteStyle = 0

    @Value
    var sidenoteStyleKey: String = ""

    @Value
    @JvmField
    var phone: String = ""
}
