/*
 * Draws one DreamSimpleTile with a long multi-word string, Size.grant and Style.water, with
 * background loading disabled and the focus state starting false.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
internal fun DreamSimpleTilePreview20() {
    DreamSimpleTile(false,
    "null",
    "Series is already absolutely finished and some another words",
    "null",
    VarSimpleTile.Composition.bryan,
    VarSimpleTile.Size.grant,
    VarSimpleTile.Style.water,
    "testTag",
    focusProvider = remember {
        // This state is remembered, so recomposition keeps it; Preview2 starts the same tile as
        // true instead.
        mutableStateOf(value = false)
    },
    backgroundLoadEnabled = false)
}
