/*
 * Empty ScreenEvent subclass; handlers tell it apart only by its class.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.events

import ru.valvonex.client.arch.event.ScreenEvent

class DefaultButtonClickEvent: ScreenEvent()
