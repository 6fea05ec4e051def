package ru.valvonex.uikit.compose.ds.input

/**
 * Whether the button beside an input can be pressed: ENABLE takes clicks, UNABLE shows the button
 * but ignores them.
 */
enum class DsInputControlButtonState {
    ENABLE,
    UNABLE,
}
