/*
 * Shows the tile unchecked and enabled with fire style, luke size and bryan composition, the same
 * settings as the checked fire preview apart from the flag.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DreamSimpleTilePreview12() {
    DreamSimpleTile(
        false,
        leftIconName = "null",
        captionStr = "Caption text",
        iconName = "null",
        composition = VarSimpleTile.Composition.bryan,
        size = VarSimpleTile.Size.luke,
        style = VarSimpleTile.Style.fire,
        testTag = "testTag",
        modifier = null,
        focusRequesterProvider = null,
        isChecked = remember {
            // Starts unchecked and is kept by remember across recompositions.
            mutableStateOf(false)
        },
        isEnabled = true,
        onClick = null,
    )
}
