/*
 * Four slider button phases, from untouched through two swipe stages to filled.
 */
package ru.valvonex.uikit.compose.ds

enum class SliderButtonState {
    DEFAULT, FIRST_PART_SWIPED, SECOND_PART_SWIPED, FILLED,
}
