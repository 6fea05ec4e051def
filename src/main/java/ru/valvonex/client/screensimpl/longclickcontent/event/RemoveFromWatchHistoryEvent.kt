/*
 * A ScreenEvent with no fields; every instance carries the same information.
 */
package ru.valvonex.client.screensimpl.longclickcontent.event

import ru.valvonex.client.arch.event.ScreenEvent

class RemoveFromWatchHistoryEvent : ScreenEvent()
