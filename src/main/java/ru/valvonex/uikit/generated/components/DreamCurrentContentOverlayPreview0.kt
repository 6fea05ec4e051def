/*
 * Renders the overlay with a sample caption shown and the icon hidden, tagged "testTag".
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

@Composable
fun DreamCurrentContentOverlayPreview0() {
    DreamCurrentContentOverlay(
        hasCaption = true,
        captionStr = "Вечерний Ургант. Гость Иван Ургант",
        hasIcon = false,
        testTag = "testTag",
    )
}
