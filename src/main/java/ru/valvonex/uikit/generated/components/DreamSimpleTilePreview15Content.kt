/*
 * Draws one DreamSimpleTile with fixed arguments: the string "Text", Composition.bryan,
 * Size.grant, Style.water, tag "testTag" and background loading enabled.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
internal fun DreamSimpleTilePreview15() {
    DreamSimpleTile(false,
    "null",
    "Text",
    "null",
    VarSimpleTile.Composition.bryan,
    VarSimpleTile.Size.grant,
    VarSimpleTile.Style.water,
    "testTag",
    focusProvider = remember {
        // The focus state is remembered, so it survives recomposition, and it starts unfocused.
        mutableStateOf(value = false)
    },
    backgroundLoadEnabled = true)
}
