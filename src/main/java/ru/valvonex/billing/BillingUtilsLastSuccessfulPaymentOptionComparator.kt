/*
 * Orders payment options by their account's last successful payment time, newest first, by
 * comparing the second argument's time with the first's.
 */
package ru.valvonex.billing

import ru.valvonex.models.billing.PaymentOption

class BillingUtilsLastSuccessfulPaymentOptionComparator :
    Comparator<PaymentOption> {

    override fun compare(paymentMethod: PaymentOption, otherPaymentMethod: PaymentOption) =
        compareValues(
            otherPaymentMethod.payment_system_account.last_successful_payment_time,
            paymentMethod.payment_system_account.last_successful_payment_time
        )
}
