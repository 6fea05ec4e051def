/*
 * Empty ScreenEvent subclass with no data; only its type identifies the event.
 */
package ru.valvonex.client.screensimpl.childpopup.event

import ru.valvonex.client.arch.event.ScreenEvent

class ChildPopupNextButtonClickEvent : ScreenEvent()
