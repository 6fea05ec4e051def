/*
 * Lists the kinds of failed payment result, starting with UNDEFINED.
 */
package ru.valvonex.models.screen.paymentresult.error

enum class ErrorResultType {
    UNDEFINED,
    SUBSCRIPTION,
    CONTENT,
    FORCE_RENEW,
}
