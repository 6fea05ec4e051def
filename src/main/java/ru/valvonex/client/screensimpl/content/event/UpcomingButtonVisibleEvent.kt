/*
 * Screen event without data; subscribers tell it apart by type.
 */
package ru.valvonex.client.screensimpl.content.event

import ru.valvonex.client.arch.event.ScreenEvent

class UpcomingButtonVisibleEvent : ScreenEvent()
