/*
 * Previews DreamSuperscript showing "sup" at size kisa and style default.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * The group equals the style name, so previews of each size with that style sit together.
 */
@Composable
@Preview(
    group = "default",
    heightDp = 600,
    name = "kisa-default",
    showBackground = true,
    widthDp = 400,
)
fun DreamSuperscriptPreview0(
) = DreamSuperscript(
    text = "sup",
    size = VarSuperscript.Size.kisa,
    style = VarSuperscript.Style.default,
    testTag = "testTag",
)
