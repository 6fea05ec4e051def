package ru.valvonex.pages.event

/**
 * The button inside a block that a BlockClickEvent comes from.
 */
enum class ButtonId {
    SUBSCRIPTION_PLANK
}
