/*
 * Lists finer kinds of successful payment result, starting with UNDEFINED.
 */
package ru.valvonex.models.screen.paymentresult.success

enum class SuccessResultSubtype {
    UNDEFINED,
    SUCCESS_PURCHASE,
    SUCCESS_PROLONGATION,
    SUCCESS_TRIAL,
    SUCCESS_UPSALE
}
