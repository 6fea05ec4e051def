/*
 * Suspend extension on DpadFocusController that takes a row index.
 */
package ru.valvonex.uikit.compose

internal suspend fun DpadFocusController.setSelectedAtRow(
    row: Int,
) {
}
