/*
 * Public screen event with no payload; handlers recognise it by type alone.
 */
package ru.valvonex.client.screensimpl.settings.events

import ru.valvonex.client.arch.event.ScreenEvent

class EnableLogsClickEvent : ScreenEvent()
