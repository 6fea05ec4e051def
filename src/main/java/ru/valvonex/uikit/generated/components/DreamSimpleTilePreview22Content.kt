/*
 * Differs from Preview16 only by passing backgroundLoadEnabled as false; the other arguments are
 * "Text", Composition.bryan, Size.chase, Style.water and tag "testTag".
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
internal fun DreamSimpleTilePreview22() {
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
    backgroundLoadEnabled = false)
}
