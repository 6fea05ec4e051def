/*
 * Screen event exposing isVisible as a public Java field.
 */
package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class BrandingVisibleEvent(@JvmField val isVisible: Boolean) : ScreenEvent()
