/*
 * Carries which popup button was pressed: true means open settings.
 */
package ru.valvonex.client.screensimpl.screenpopupupdatefirmware.events

import ru.valvonex.client.arch.event.ScreenEvent

class DialogButtonClickEvent(val openSettings: Boolean) : ScreenEvent()
