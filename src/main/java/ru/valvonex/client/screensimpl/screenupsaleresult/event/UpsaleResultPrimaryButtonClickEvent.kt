/*
 * A ScreenEvent subclass with no payload, told apart from other events only by its type.
 */
package ru.valvonex.client.screensimpl.screenupsaleresult.event

import ru.valvonex.client.arch.event.ScreenEvent

class UpsaleResultPrimaryButtonClickEvent : ScreenEvent()
