/*
 * Kinds of buy button read by BuyButtonState.type, where NONE is the default.
 */
package ru.valvonex.models.screen.state

enum class BuyButtonType {
    NONE,
    BUY_CONTENT,
    BUY_SEASON,
    BUY_SUBSCRIPTION
}
