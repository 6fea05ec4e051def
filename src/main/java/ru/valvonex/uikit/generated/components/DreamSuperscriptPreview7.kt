/*
 * Previews DreamSuperscript showing "sup" at size sheicu and style bright.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Shown in the bright group so that all three sizes of it line up.
 */
@Composable
@Preview(
    group = "bright",
    heightDp = 600,
    name = "sheicu-bright",
    showBackground = true,
    widthDp = 400,
)
fun DreamSuperscriptPreview7(
) = DreamSuperscript(
    text = "sup",
    size = VarSuperscript.Size.sheicu,
    style = VarSuperscript.Style.bright,
    testTag = "testTag",
)
