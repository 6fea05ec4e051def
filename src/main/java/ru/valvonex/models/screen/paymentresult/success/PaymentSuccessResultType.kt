/*
 * Kinds of successful payment result: subscriptions, certificate subscriptions, content and forced
 * renewals.
 */
package ru.valvonex.models.screen.paymentresult.success

enum class PaymentSuccessResultType {
    UNDEFINED,
    SUBSCRIPTION,
    SUBSCRIPTION_BY_CERTIFICATE,
    CONTENT,
    FORCE_RENEW
}
