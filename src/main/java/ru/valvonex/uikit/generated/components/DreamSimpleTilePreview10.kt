/*
 * Shows the tile disabled yet checked, with water style, chase size, bryan composition and the
 * short caption "Text", and no click handler.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DreamSimpleTilePreview10() {
    DreamSimpleTile(
        false,
        leftIconName = "null",
        captionStr = "Text",
        iconName = "null",
        composition = VarSimpleTile.Composition.bryan,
        size = VarSimpleTile.Size.chase,
        style = VarSimpleTile.Style.water,
        testTag = "testTag",
        modifier = null,
        focusRequesterProvider = null,
        isChecked = remember {
            // The checked flag starts true and is remembered across recompositions.
            mutableStateOf(true)
        },
        isEnabled = false,
        onClick = null,
    )
}
