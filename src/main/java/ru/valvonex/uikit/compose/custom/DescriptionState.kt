/*
 * Lists the three states a description can be in.
 */
package ru.valvonex.uikit.compose.custom

internal enum class DescriptionState {
    IDLE, EXPANDED, COLLAPSED
}
