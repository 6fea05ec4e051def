/*
 * Screen event that carries a single string value.
 */
package ru.valvonex.screensimpl.screensubscriptioninvitation

import ru.valvonex.client.arch.event.ScreenEvent

internal data class InputValueChanged(val value: String) : ScreenEvent()
