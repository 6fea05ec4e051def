/*
 * Previews DreamSuperscript showing "sup" at size fuka and style default.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Shares the group "default" with the kisa and sheicu previews of this style.
 */
@Composable
@Preview(
    group = "default",
    heightDp = 600,
    name = "fuka-default",
    showBackground = true,
    widthDp = 400,
)
fun DreamSuperscriptPreview10(
) = DreamSuperscript(
    text = "sup",
    size = VarSuperscript.Size.fuka,
    style = VarSuperscript.Style.default,
    testTag = "testTag",
)
