package ru.valvoro.models

/**
 * Kind of a roll's URL: an ad answer to request (com) or the promo shown with the roll.
 */
@Suppress("EnumEntryName")
enum class RollItemType {
    com,
    promo,
}
