/*
 * Screen event exposing position as a public Java field.
 */
package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class MainMenuClickEvent(@JvmField val position: Int) : ScreenEvent()
