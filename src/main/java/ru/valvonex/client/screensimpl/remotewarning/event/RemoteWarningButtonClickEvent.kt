/*
 * Marks a click on the remote warning screen's own button, carrying no data.
 */
package ru.valvonex.client.screensimpl.remotewarning.event

import ru.valvonex.client.arch.event.ScreenEvent

class RemoteWarningButtonClickEvent : ScreenEvent()
