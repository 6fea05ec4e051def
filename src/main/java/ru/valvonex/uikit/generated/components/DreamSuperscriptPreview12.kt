/*
 * Previews DreamSuperscript showing "sup" at size fuka and style bright.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Grouped with the other bright previews, so the three sizes can be compared.
 */
@Composable
@Preview(
    group = "bright",
    heightDp = 600,
    name = "fuka-bright",
    showBackground = true,
    widthDp = 400,
)
fun DreamSuperscriptPreview12(
) = DreamSuperscript(
    text = "sup",
    size = VarSuperscript.Size.fuka,
    style = VarSuperscript.Style.bright,
    testTag = "testTag",
)
