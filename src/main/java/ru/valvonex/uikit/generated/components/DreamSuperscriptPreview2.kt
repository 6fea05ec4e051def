/*
 * Previews DreamSuperscript showing "sup" at size kisa and style bright.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * The style name doubles as the group, collecting every bright size in one place.
 */
@Composable
@Preview(
    group = "bright",
    heightDp = 600,
    name = "kisa-bright",
    showBackground = true,
    widthDp = 400,
)
fun DreamSuperscriptPreview2(
) = DreamSuperscript(
    text = "sup",
    size = VarSuperscript.Size.kisa,
    style = VarSuperscript.Style.bright,
    testTag = "testTag",
)
