/*
 * A screen event with no payload, so its class alone identifies it.
 */
package ru.valvonex.client.screensimpl.profile.events

import ru.valvonex.client.arch.event.ScreenEvent

class DeleteAccountButtonClickEvent: ScreenEvent()
