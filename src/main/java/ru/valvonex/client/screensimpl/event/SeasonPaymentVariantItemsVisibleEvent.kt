/*
 * Reports that both season payment variant buttons are shown, with their titles.
 */
package ru.valvonex.client.screensimpl.event

import ru.valvonex.client.arch.event.ScreenEvent

class SeasonPaymentVariantItemsVisibleEvent(val firstButtonTitle: String,
                                            val secondButtonTitle: String,) : ScreenEvent()
