/*
 * Screen event carrying a profile id and an isEnabled flag, both fixed at construction.
 */
package ru.valvonex.client.screensimpl.enablepincode.events

import ru.valvonex.client.arch.event.ScreenEvent

internal class PincodeEnableForProfileEvent(
    val profileId: Long,
    val isEnabled: Boolean
) : ScreenEvent()
