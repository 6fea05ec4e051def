/*
 * Shared dp spacings for laying out the content card buttons area.
 */
package ru.valvonex.client.screensimpl.contentcard.mainblocks

import androidx.compose.ui.unit.dp

internal object ContentCardButtonsConstants {
    val SPACE_BETWEEN_BUTTONS = 8.dp
    val SPACE_BETWEEN_TRAILER_TEXT = 6.dp
}
