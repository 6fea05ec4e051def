/*
 * Previews the button in the esciene variation with a sample caption, the default focus requester
 * and no click action.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
internal fun DreamCodeCopyButtonPreview0() {
    DreamCodeCopyButton(
        captionStr = "a9109b0fd0",
        variation = VarCodeCopyButton.Variation.esciene,
        testTag = "testTag",
    )
}
