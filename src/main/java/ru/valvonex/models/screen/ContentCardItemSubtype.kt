/*
 * Tells which of a content card item's two buttons it has, if any.
 */
package ru.valvonex.models.screen

enum class ContentCardItemSubtype {
    NO,
    HAS_TWO_BUTTONS,
    HAS_FIRST_BUTTON,
    HAS_SECOND_BUTTON
}
