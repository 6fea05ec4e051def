/*
 * Outcomes of one credit-status poll run by CheckCreditStatusInteractor.
 */
package ru.valvonex.billing.entities

enum class CheckCreditStatusResult{
    SUCCESS,
    TRIAL_ALREADY_EXISTS,
    ATTEMPTS_EXCEED,
    FAIL
}
