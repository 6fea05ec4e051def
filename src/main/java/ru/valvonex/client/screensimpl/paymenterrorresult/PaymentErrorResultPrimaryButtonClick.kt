/*
 * A data-free ScreenEvent that subscribers tell apart by its class alone.
 */
package ru.valvonex.client.screensimpl.paymenterrorresult

import ru.valvonex.client.arch.event.ScreenEvent

internal class PaymentErrorResultPrimaryButtonClick : ScreenEvent()
