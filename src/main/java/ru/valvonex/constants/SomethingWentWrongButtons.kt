/*
 * Names three distinct buttons: a primary one, another one, and close.
 */
package ru.valvonex.constants

enum class SomethingWentWrongButtons {
    PRIMARY_BUTTON,
    OTHER_BUTTON,
    CLOSE_BUTTON
}
