package ru.valvonex.uikit.compose.custom

/**
 * Which way a pager swipe is heading: to the tab on the left, staying on the current one, or to
 * the tab on the right.
 */
internal enum class TargetTab {
    LEFT,
    CURRENT,
    RIGHT,
}
