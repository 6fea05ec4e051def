/*
 * Previews DreamSuperscript showing "sup" at size kisa and style brightPale.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Listed under the brightPale group together with the fuka and sheicu sizes.
 */
@Composable
@Preview(
    group = "brightPale",
    heightDp = 600,
    name = "kisa-brightPale",
    showBackground = true,
    widthDp = 400,
)
fun DreamSuperscriptPreview3(
) = DreamSuperscript(
    text = "sup",
    size = VarSuperscript.Size.kisa,
    style = VarSuperscript.Style.brightPale,
    testTag = "testTag",
)
