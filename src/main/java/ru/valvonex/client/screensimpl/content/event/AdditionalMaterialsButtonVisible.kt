/*
 * Screen event carrying only a block UI title; equal titles make equal events.
 */
package ru.valvonex.client.screensimpl.content.event

import ru.valvonex.client.arch.event.ScreenEvent

data class AdditionalMaterialsButtonVisible(val blockUiTitle: String) : ScreenEvent()
