/*
 * Shows the disabled, checked tile with water style and pookie size, passing a left icon name
 * while the first argument is false.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DreamSimpleTilePreview11() {
    DreamSimpleTile(
        false,
        leftIconName = "picture.fireActive_16.bypass",
        captionStr = "Caption text",
        iconName = "null",
        composition = VarSimpleTile.Composition.bryan,
        size = VarSimpleTile.Size.pookie,
        style = VarSimpleTile.Style.water,
        testTag = "testTag",
        modifier = null,
        focusRequesterProvider = null,
        isChecked = remember {
            // Starts checked, and remember keeps the state object across recompositions.
            mutableStateOf(true)
        },
        isEnabled = false,
        onClick = null,
    )
}
