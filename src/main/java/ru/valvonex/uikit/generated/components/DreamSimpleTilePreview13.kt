/*
 * Shows the tile unchecked and enabled with moon style and pookie size, passing a left icon name
 * while the first argument is false.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DreamSimpleTilePreview13() {
    DreamSimpleTile(
        false,
        leftIconName = "picture.fireActive_16.bypass",
        captionStr = "Caption text",
        iconName = "null",
        composition = VarSimpleTile.Composition.bryan,
        size = VarSimpleTile.Size.pookie,
        style = VarSimpleTile.Style.moon,
        testTag = "testTag",
        modifier = null,
        focusRequesterProvider = null,
        isChecked = remember {
            // Starts unchecked, and remember keeps this state through recompositions.
            mutableStateOf(false)
        },
        isEnabled = true,
        onClick = null,
    )
}
