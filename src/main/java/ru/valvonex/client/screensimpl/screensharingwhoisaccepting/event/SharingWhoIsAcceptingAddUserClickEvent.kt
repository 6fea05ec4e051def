/*
 * Declares a screen event raised when the add-user action is clicked.
 */
package ru.valvonex.client.screensimpl.screensharingwhoisaccepting.event

import ru.valvonex.client.arch.event.ScreenEvent

class SharingWhoIsAcceptingAddUserClickEvent : ScreenEvent()
