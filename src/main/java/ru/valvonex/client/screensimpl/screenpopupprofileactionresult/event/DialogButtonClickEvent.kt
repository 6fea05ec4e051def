/*
 * Defines a screen event type that carries no data of its own.
 */
package ru.valvonex.client.screensimpl.screenpopupprofileactionresult.event

import ru.valvonex.client.arch.event.ScreenEvent

class DialogButtonClickEvent : ScreenEvent()
