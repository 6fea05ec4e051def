/*
 * Declares a screen event for a click on a user; index identifies that user.
 */
package ru.valvonex.client.screensimpl.screensharingwhoisaccepting.event

import ru.valvonex.client.arch.event.ScreenEvent

class SharingWhoIsAcceptingUserClickEvent(val index: Int) : ScreenEvent()
