/*
 * Payload-free ScreenEvent subclass; only its class identifies it to receivers.
 */
package ru.valvonex.client.screensimpl.profile.events

import ru.valvonex.client.arch.event.ScreenEvent

class ConfirmEmailButtonClickEvent : ScreenEvent()
