/*
 * Screen event telling which super VPK button was clicked; isPrimary defaults to false.
 */
package ru.valvonex.client.screensimpl.screensupervpk.events

import ru.valvonex.client.arch.event.ScreenEvent

class SuperVpkButtonClickEvent(
    val isPrimary: Boolean = false,
) : ScreenEvent()
