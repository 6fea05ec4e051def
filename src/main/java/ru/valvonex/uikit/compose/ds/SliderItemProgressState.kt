/*
 * Progress states for a slider item, each paired with a string key.
 */
package ru.valvonex.uikit.compose.ds

enum class SliderItemProgressState(val state: String) {
    Current("item:current"),
    Ordinary("item:ordinary"),
    Passed("item:passed")
}
