/*
 * Screen event carrying a single skip flag and no other data.
 */
package ru.valvonex.client.screensimpl.pincode

import ru.valvonex.client.arch.event.ScreenEvent

class PincodeEnableContinueEvent(
    public val skip: Boolean,
) : ScreenEvent() {

}
