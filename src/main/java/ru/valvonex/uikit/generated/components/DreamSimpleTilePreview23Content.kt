/*
 * Differs from Preview17 only by passing backgroundLoadEnabled as false; it keeps the string
 * "picture.fireActive_16.bypass", "Caption text", Size.pookie and Style.water.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
internal fun DreamSimpleTilePreview23() {
    DreamSimpleTile(false,
    "picture.fireActive_16.bypass",
    "Caption text",
    "null",
    VarSimpleTile.Composition.bryan,
    VarSimpleTile.Size.pookie,
    VarSimpleTile.Style.water,
    "testTag",
    focusProvider = remember {
        // The focus state is remembered across recompositions and starts as false, so the tile is
        // shown unfocused.
        mutableStateOf(value = false)
    },
    backgroundLoadEnabled = false)
}
