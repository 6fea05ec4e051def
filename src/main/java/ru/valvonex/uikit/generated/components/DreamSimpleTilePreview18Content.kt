/*
 * Draws one DreamSimpleTile with "Caption text", Composition.bryan, Size.luke and Style.fire, with
 * background loading disabled.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
internal fun DreamSimpleTilePreview18() {
    DreamSimpleTile(false,
    "null",
    "Caption text",
    "null",
    VarSimpleTile.Composition.bryan,
    VarSimpleTile.Size.luke,
    VarSimpleTile.Style.fire,
    "testTag",
    focusProvider = remember {
        // The focus state is remembered across recompositions and starts as false, so the tile is
        // shown unfocused.
        mutableStateOf(value = false)
    },
    backgroundLoadEnabled = false)
}
