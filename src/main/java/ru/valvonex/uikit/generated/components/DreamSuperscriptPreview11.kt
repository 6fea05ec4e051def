/*
 * Previews DreamSuperscript showing "sup" at size fuka and style new.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview(
    group = "new",
    heightDp = 600,
    name = "fuka-new",
    showBackground = true,
    widthDp = 400,
)
/**
 * The inner text is tagged "testTag-Text", built from the tag passed here.
 */
fun DreamSuperscriptPreview11(
) = DreamSuperscript(
    text = "sup",
    size = VarSuperscript.Size.fuka,
    style = VarSuperscript.Style.new,
    testTag = "testTag",
)
