/*
 * A ScreenEvent with no fields, so its class alone carries the signal.
 */
package ru.valvonex.client.screensimpl.whoiswatching.event

import ru.valvonex.client.arch.event.ScreenEvent

class HideWhoIsWatchingEvent : ScreenEvent()
