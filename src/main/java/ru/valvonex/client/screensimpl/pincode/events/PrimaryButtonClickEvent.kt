/*
 * Screen event for the primary button, carrying a confirmEmail flag.
 */
package ru.valvonex.client.screensimpl.pincode.events

import ru.valvonex.client.arch.event.ScreenEvent

class PrimaryButtonClickEvent(
    val confirmEmail: Boolean
) : ScreenEvent()
