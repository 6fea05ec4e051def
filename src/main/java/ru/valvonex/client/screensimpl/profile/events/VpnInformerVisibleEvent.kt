/*
 * Screen event with no fields; only its type signals listeners.
 */
package ru.valvonex.client.screensimpl.profile.events

import ru.valvonex.client.arch.event.ScreenEvent

class VpnInformerVisibleEvent : ScreenEvent()
