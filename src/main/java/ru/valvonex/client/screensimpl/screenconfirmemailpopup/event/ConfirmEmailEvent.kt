/*
 * Declares an event with no data, identified only by its type.
 */
package ru.valvonex.client.screensimpl.screenconfirmemailpopup.event

import ru.valvonex.client.arch.event.ScreenEvent

class ConfirmEmailEvent : ScreenEvent()
