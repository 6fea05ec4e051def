/*
 * Screen event exposing pos as a public Java field.
 */
package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class PurchasesPosterClickEvent(@JvmField val pos: Int) : ScreenEvent()
