/*
 * Names which axis, vertical or horizontal, a next-focus search prefers.
 */
package ru.valvonex.uikit.compose

enum class NextFocusSearchStrategy {
    UP_DOWN_PRIORITY,
    LEFT_RIGHT_PRIORITY
}
