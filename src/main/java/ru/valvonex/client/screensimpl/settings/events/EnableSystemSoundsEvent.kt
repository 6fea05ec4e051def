/*
 * Module-internal screen event without data; its class identity is the whole message.
 */
package ru.valvonex.client.screensimpl.settings.events

import ru.valvonex.client.arch.event.ScreenEvent

internal class EnableSystemSoundsEvent : ScreenEvent()
