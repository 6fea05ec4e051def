/*
 * Screen event with no payload; receivers tell it apart only by its type.
 */
package ru.valvonex.client.screensimpl.devicelimiter.event

import ru.valvonex.client.arch.event.ScreenEvent

class CloseDialogRequestedEvent : ScreenEvent()
