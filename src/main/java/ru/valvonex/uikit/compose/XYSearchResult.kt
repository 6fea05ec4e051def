/*
 * Immutable value pairing integer x and y with an isNewPosition flag; equality compares all three.
 */
package ru.valvonex.uikit.compose

data class XYSearchResult(
    val x: Int,
    val y: Int,
    val isNewPosition: Boolean,
)
