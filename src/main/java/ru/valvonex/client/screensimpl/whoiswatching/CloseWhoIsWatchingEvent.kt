/*
 * A screen event carrying no data; only its type identifies it.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import ru.valvonex.client.arch.event.ScreenEvent

class CloseWhoIsWatchingEvent : ScreenEvent()
