/*
 * Renders the same sample caption with the icon shown, so both children share the caption block.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

@Composable
fun DreamCurrentContentOverlayPreview1() {
    DreamCurrentContentOverlay(
        hasCaption = true,
        captionStr = "Вечерний Ургант. Гость Иван Ургант",
        hasIcon = true,
        testTag = "testTag",
    )
}
