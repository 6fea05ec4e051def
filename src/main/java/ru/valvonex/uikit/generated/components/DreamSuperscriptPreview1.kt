/*
 * Previews DreamSuperscript showing "sup" at size kisa and style new.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview(
    group = "new",
    heightDp = 600,
    name = "kisa-new",
    showBackground = true,
    widthDp = 400,
)
/**
 * Passing "testTag" makes the inner text's tag "testTag-Text" in this preview.
 */
fun DreamSuperscriptPreview1(
) = DreamSuperscript(
    text = "sup",
    size = VarSuperscript.Size.kisa,
    style = VarSuperscript.Style.new,
    testTag = "testTag",
)
