/*
 * Draws the same long-string Size.grant, Style.water tile as Preview20, but with the focus state
 * starting true and background loading enabled.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
internal fun DreamSimpleTilePreview2() {
    DreamSimpleTile(false,
    "null",
    "Series is already absolutely finished and some another words",
    "null",
    VarSimpleTile.Composition.bryan,
    VarSimpleTile.Size.grant,
    VarSimpleTile.Style.water,
    "testTag",
    focusProvider = remember {
        // The focus state is remembered, so recomposition keeps it, and it starts true, so the
        // tile is shown focused.
        mutableStateOf(value = true)
    },
    backgroundLoadEnabled = true)
}
