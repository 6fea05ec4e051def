/*
 * Data-free ScreenEvent; its type alone identifies this click to handlers.
 */
package ru.valvonex.client.screensimpl.editprofile.event

import ru.valvonex.client.arch.event.ScreenEvent

class DeleteProfileClickEvent : ScreenEvent()
