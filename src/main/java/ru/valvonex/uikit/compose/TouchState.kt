/*
 * Three interaction states that a touchable item can be in.
 */
package ru.valvonex.uikit.compose

enum class TouchState {
    Idle, Focused, Touched
}
