/*
 * Matches Preview17's arguments except that it uses Style.moon instead of water and passes
 * backgroundLoadEnabled as false.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
internal fun DreamSimpleTilePreview19() {
    DreamSimpleTile(false,
    "picture.fireActive_16.bypass",
    "Caption text",
    "null",
    VarSimpleTile.Composition.bryan,
    VarSimpleTile.Size.pookie,
    VarSimpleTile.Style.moon,
    "testTag",
    focusProvider = remember {
        // The focus state is remembered across recompositions and starts as false, so the tile is
        // shown unfocused.
        mutableStateOf(value = false)
    },
    backgroundLoadEnabled = false)
}
