/*
 * Screen event whose mutable pinEncoded string is empty by default.
 */
package ru.valvonex.client.screensimpl.pincode.events

import ru.valvonex.client.arch.event.ScreenEvent

class DisableAdultPincodeEvent(
    var pinEncoded: String = ""
) : ScreenEvent()
