/*
 * Lists the kinds of successful payment result, starting with UNDEFINED.
 */
package ru.valvonex.models.screen.paymentresult.success

enum class SuccessResultType{
    UNDEFINED,
    SUBSCRIPTION,
    SUBSCRIPTION_BY_CERTIFICATE,
    CONTENT,
    FORCE_RENEW,
}
