/*
 * Event with no payload; the leave-group result presenter closes the screen on it.
 */
package ru.valvonex.client.screensimpl.screensharingleavegroupresult.event

import ru.valvonex.client.arch.event.ScreenEvent

internal class ShowTimeIsUpEvent : ScreenEvent()
