/*
 * Carries the tapped suggestion row's position to screen event subscribers.
 */
package ru.valvonex.client.screensimpl.search.events

import ru.valvonex.client.arch.event.ScreenEvent

class SuggestSearchItemClickEvent(val position: Int) : ScreenEvent()
