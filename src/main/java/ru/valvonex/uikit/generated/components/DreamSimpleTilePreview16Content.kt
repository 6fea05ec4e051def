/*
 * Draws one DreamSimpleTile like Preview15 but with Size.chase: the string "Text",
 * Composition.bryan, Style.water, tag "testTag" and background loading enabled.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
internal fun DreamSimpleTilePreview16() {
    DreamSimpleTile(false,
    "null",
    "Text",
    "null",
    VarSimpleTile.Composition.bryan,
    VarSimpleTile.Size.chase,
    VarSimpleTile.Style.water,
    "testTag",
    focusProvider = remember {
        // The focus state is remembered across recompositions and starts as false, so the tile is
        // shown unfocused.
        mutableStateOf(value = false)
    },
    backgroundLoadEnabled = true)
}
