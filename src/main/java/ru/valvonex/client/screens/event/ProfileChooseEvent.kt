/*
 * Screen event carrying the position of a chosen profile.
 */
package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class ProfileChooseEvent(val position: Int) : ScreenEvent()
