/*
 * Data-free ScreenEvent; nothing but its class reaches the handler.
 */
package ru.valvonex.client.screensimpl.editprofile.event

import ru.valvonex.client.arch.event.ScreenEvent

class EditNameProfileClickEvent : ScreenEvent()
