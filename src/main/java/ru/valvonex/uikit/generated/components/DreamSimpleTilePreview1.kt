/*
 * Shows the tile checked and enabled with moon style and pookie size, giving a left icon name
 * while the first argument still passes false.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DreamSimpleTilePreview1() {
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
            // Held in remember, so the checked flag survives recomposition of the preview.
            mutableStateOf(true)
        },
        isEnabled = true,
        onClick = null,
    )
}
