/*
 * Previews DreamSuperscript showing "sup" at size sheicu and style vigor.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Placed in the vigor group beside the kisa and fuka vigor previews.
 */
@Composable
@Preview(
    group = "vigor",
    heightDp = 600,
    name = "sheicu-vigor",
    showBackground = true,
    widthDp = 400,
)
fun DreamSuperscriptPreview9(
) = DreamSuperscript(
    text = "sup",
    size = VarSuperscript.Size.sheicu,
    style = VarSuperscript.Style.vigor,
    testTag = "testTag",
)
