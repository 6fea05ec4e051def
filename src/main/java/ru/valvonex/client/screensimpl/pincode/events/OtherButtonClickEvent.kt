/*
 * Screen event for the other button, carrying a needHelp flag.
 */
package ru.valvonex.client.screensimpl.pincode.events

import ru.valvonex.client.arch.event.ScreenEvent

class OtherButtonClickEvent(
    val needHelp: Boolean
) : ScreenEvent()
