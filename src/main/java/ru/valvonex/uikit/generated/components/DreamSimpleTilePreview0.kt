/*
 * Shows the tile in the design preview checked and enabled, with fire style, luke size, bryan
 * composition and no left icon or click handler.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DreamSimpleTilePreview0() {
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
            // remember keeps this state across recompositions instead of creating it again on
            // every redraw.
            mutableStateOf(true)
        },
        isEnabled = true,
        onClick = null,
    )
}
