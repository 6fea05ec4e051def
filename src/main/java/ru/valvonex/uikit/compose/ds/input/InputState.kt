/*
 * Two named input states, each paired with a string key.
 */
package ru.valvonex.uikit.compose.ds.input

internal enum class InputState(val state: String) {
    Initial("initial"),
    Rearranged("rearranged"),
}
