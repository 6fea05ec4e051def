/*
 * Gives one grid child's 1-based cell, its spans and its gravity; a columnSpan of 0 spans to the
 * last column.
 */
package ru.valvonex.uikit.compose

data class UiKitGridPosition(
    var startColumn : Int = 1,
    var columnSpan : Int = 1,
    var startRow : Int = 1,
    var rowSpan : Int = 1,
    var gravity : UiKitGridGravity = UiKitGridGravity.FILL
)
