/*
 * Previews DreamSuperscript showing "sup" at size fuka and style brightPale.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * The group name matches the style, placing this preview beside other brightPale sizes.
 */
@Composable
@Preview(
    group = "brightPale",
    heightDp = 600,
    name = "fuka-brightPale",
    showBackground = true,
    widthDp = 400,
)
fun DreamSuperscriptPreview13(
) = DreamSuperscript(
    text = "sup",
    size = VarSuperscript.Size.fuka,
    style = VarSuperscript.Style.brightPale,
    testTag = "testTag",
)
