/*
 * Screen event for the account popup; it carries no data.
 */
package ru.valvonex.client.screensimpl.screenchooseaccountpopup.event

import ru.valvonex.client.arch.event.ScreenEvent

class CloseEvent : ScreenEvent()
