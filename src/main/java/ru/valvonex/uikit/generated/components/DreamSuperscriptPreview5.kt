/*
 * Previews DreamSuperscript showing "sup" at size sheicu and style default.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Joins the default group, next to the kisa and fuka default previews.
 */
@Composable
@Preview(
    group = "default",
    heightDp = 600,
    name = "sheicu-default",
    showBackground = true,
    widthDp = 400,
)
fun DreamSuperscriptPreview5(
) = DreamSuperscript(
    text = "sup",
    size = VarSuperscript.Size.sheicu,
    style = VarSuperscript.Style.default,
    testTag = "testTag",
)
