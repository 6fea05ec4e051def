/*
 * Phases of a CheckCreditStatusInteractor poll, kept in its shared state field.
 */
package ru.valvonex.billing.entities

enum class CheckState {
    INIT,
    STARTED,
    FINISHED,
    FORCE_STOPPED
}
