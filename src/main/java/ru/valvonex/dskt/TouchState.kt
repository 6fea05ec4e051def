/*
 * Declares four touch-interaction states as plain enum constants without data.
 */
package ru.valvonex.dskt

enum class TouchState {
    Idle,
    Focused,
    Touched,
    Hovered
}
