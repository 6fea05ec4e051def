/*
 * Screen event with no data; only its type signals listeners.
 */
package ru.valvonex.client.screensimpl.profile.events

import ru.valvonex.client.arch.event.ScreenEvent

class BurgerClickEvent : ScreenEvent()
