/*
 * Three card states: available, expired, or otherwise unavailable.
 */
package ru.valvonex.constants.bankcard

enum class CardState {
    AVAILABLE,
    EXPIRED,
    UNAVAILABLE
}
