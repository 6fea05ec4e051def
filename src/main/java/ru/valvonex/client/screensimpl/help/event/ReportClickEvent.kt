/*
 * An empty ScreenEvent subtype that listeners can recognise only by its class.
 */
package ru.valvonex.client.screensimpl.help.event

import ru.valvonex.client.arch.event.ScreenEvent

class ReportClickEvent : ScreenEvent()
