/*
 * Shows the tile unchecked and enabled with water style and grant size, using a long caption to
 * preview how lengthy text is laid out.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DreamSimpleTilePreview14() {
    DreamSimpleTile(
        false,
        leftIconName = "null",
        captionStr = "Series is already absolutely finished and some another words",
        iconName = "null",
        composition = VarSimpleTile.Composition.bryan,
        size = VarSimpleTile.Size.grant,
        style = VarSimpleTile.Style.water,
        testTag = "testTag",
        modifier = null,
        focusRequesterProvider = null,
        isChecked = remember {
            // Starts unchecked and is remembered so recomposition does not reset it.
            mutableStateOf(false)
        },
        isEnabled = true,
        onClick = null,
    )
}
