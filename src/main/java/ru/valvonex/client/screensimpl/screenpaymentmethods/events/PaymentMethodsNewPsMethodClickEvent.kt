/*
 * Screen event carrying the optional payment-system key of a new method chosen for linking.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.events

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.billing.PsKey

class PaymentMethodsNewPsMethodClickEvent(val psKey: PsKey?) : ScreenEvent()
