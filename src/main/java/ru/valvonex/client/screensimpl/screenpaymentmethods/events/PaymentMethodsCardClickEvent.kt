/*
 * Event carrying the account id and payment method of a clicked payment card.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.events

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.billing.PsMethod

class PaymentMethodsCardClickEvent(
        val psAccountId: Long,
        val psMethod: PsMethod,
) : ScreenEvent()
