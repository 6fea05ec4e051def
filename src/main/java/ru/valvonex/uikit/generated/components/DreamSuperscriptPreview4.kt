/*
 * Previews DreamSuperscript showing "sup" at size kisa and style vigor.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview(
    group = "vigor",
    heightDp = 600,
    name = "kisa-vigor",
    showBackground = true,
    widthDp = 400,
)
/**
 * With "testTag" passed, the text inside carries the tag "testTag-Text".
 */
fun DreamSuperscriptPreview4(
) = DreamSuperscript(
    text = "sup",
    size = VarSuperscript.Size.kisa,
    style = VarSuperscript.Style.vigor,
    testTag = "testTag",
)
