/*
 * Previews DreamSuperscript showing "sup" at size fuka and style vigor.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview(
    group = "vigor",
    heightDp = 600,
    name = "fuka-vigor",
    showBackground = true,
    widthDp = 400,
)
/**
 * The tag given here yields "testTag-Text" on the inner text view.
 */
fun DreamSuperscriptPreview14(
) = DreamSuperscript(
    text = "sup",
    size = VarSuperscript.Size.fuka,
    style = VarSuperscript.Style.vigor,
    testTag = "testTag",
)
