/*
 * Previews the button in the straine variation with the same sample caption and the default click
 * and focus handling.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
internal fun DreamCodeCopyButtonPreview1() {
    DreamCodeCopyButton(
        captionStr = "a9109b0fd0",
        variation = VarCodeCopyButton.Variation.straine,
        testTag = "testTag",
    )
}
