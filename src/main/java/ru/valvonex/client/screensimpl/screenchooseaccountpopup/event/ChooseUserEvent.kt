/*
 * Screen event that records whether the second account was chosen.
 */
package ru.valvonex.client.screensimpl.screenchooseaccountpopup.event

import ru.valvonex.client.arch.event.ScreenEvent

class ChooseUserEvent(val isSecond: Boolean) : ScreenEvent()
