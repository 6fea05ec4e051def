/*
 * Screen event for the who-is-watching screen, built from a skip flag.
 */
package ru.valvonex.client.screensimpl.whoiswatching.event

import ru.valvonex.client.arch.event.ScreenEvent

class SkipWhoIsWatchingEvent(isSkip: Boolean) : ScreenEvent()
