/*
 * Shows one DreamSimpleTile built only from literals, focused and unmocked. The caption is a
 * dotted string, imageKey stays the text "null", and the title reads "Caption text".
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 *  DreamSimpleTile preview block #5
 *
 *  orientation=bryan, size=pookie, style=water
 */
internal class DreamSimpleTilePreview5Content {
    @Composable
    operator fun invoke() = DreamSimpleTile(
        isDataMocked = false,
        caption = "picture.fireActive_16.bypass",
        title = "Caption text",
        imageKey = "null",
        orientation = VarSimpleTile.Composition.bryan,
        size = VarSimpleTile.Size.pookie,
        style = VarSimpleTile.Style.water,
        testTag = "testTag",
        scale = remember {
            // The true state is created once per composition site and survives recompositions
            // because it is wrapped in remember.
            mutableStateOf(true)
        },
        isFocused = true,
    )
}
