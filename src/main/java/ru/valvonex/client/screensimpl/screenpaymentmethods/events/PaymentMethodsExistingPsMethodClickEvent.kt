/*
 * Screen event carrying the account id and optional payment-system key of a clicked existing
 * method.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.events

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.billing.PsKey

class PaymentMethodsExistingPsMethodClickEvent(val psAccountId: Long, val psKey: PsKey?, isInUse: Boolean) : ScreenEvent()
