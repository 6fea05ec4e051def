/*
 * Screen event that pairs a profileId with an isEnabled flag.
 */
package ru.valvonex.client.screensimpl.pincode

import ru.valvonex.client.arch.event.ScreenEvent

class PincodeEnableForProfileEvent(
    val profileId: Long,
    val isEnabled: Boolean,
) : ScreenEvent()
