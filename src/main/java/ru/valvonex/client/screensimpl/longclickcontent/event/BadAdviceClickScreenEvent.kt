/*
 * A ScreenEvent subclass with no fields, so handlers tell it apart only by its type.
 */
package ru.valvonex.client.screensimpl.longclickcontent.event

import ru.valvonex.client.arch.event.ScreenEvent

class BadAdviceClickScreenEvent : ScreenEvent()
