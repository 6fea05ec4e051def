/*
 * Previews DreamSuperscript showing "sup" at size sheicu and style brightPale.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * The group follows the style, keeping this preview with the other brightPale ones.
 */
@Composable
@Preview(
    group = "brightPale",
    heightDp = 600,
    name = "sheicu-brightPale",
    showBackground = true,
    widthDp = 400,
)
fun DreamSuperscriptPreview8(
) = DreamSuperscript(
    text = "sup",
    size = VarSuperscript.Size.sheicu,
    style = VarSuperscript.Style.brightPale,
    testTag = "testTag",
)
