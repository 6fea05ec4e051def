/*
 * Previews DreamSuperscript showing "sup" at size sheicu and style new.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview(
    group = "new",
    heightDp = 600,
    name = "sheicu-new",
    showBackground = true,
    widthDp = 400,
)
/**
 * Its inner text ends up tagged "testTag-Text" from the tag given here.
 */
fun DreamSuperscriptPreview6(
) = DreamSuperscript(
    text = "sup",
    size = VarSuperscript.Size.sheicu,
    style = VarSuperscript.Style.new,
    testTag = "testTag",
)
