/*
 * Grid gravity modes, with START and FILL as the only values.
 */
package ru.valvonex.uikit.compose

enum class UiKitGridGravity {
    START,
    FILL,
}
