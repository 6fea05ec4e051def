/*
 * A screen event carrying a single isSkip flag, fixed at construction.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import ru.valvonex.client.arch.event.ScreenEvent

class SkipWhoIsWatchingEvent(
    val isSkip: Boolean
) : ScreenEvent()
