/*
 * A plain enum of four card-number variants, with no tokens or other state.
 */
package ru.valvonex.models.billing

enum class CardNumberVariant {
    SHORT,
    SHORT_FAT_DOT,
    SHORT_THREE_FAT_DOTS,
    LONG
}
