/*
 * Slider item states, each paired with its own string key.
 */
package ru.valvonex.uikit.compose.ds

enum class SliderItemState(val state: String) {
    Core("item:core"),
    Next("item:next"),
    Outside("item:outside"),
    Prev("item:prev"),
}
