/*
 * Reports a click on a season payment variant button, with its title.
 */
package ru.valvonex.client.screensimpl.event

import ru.valvonex.client.arch.event.ScreenEvent

data class SeasonPaymentVariantItemClickEvent(
    val isFirstButton: Boolean,
    val title: String,
) : ScreenEvent()
