/*
 * Draws a single DreamSimpleTile with hard-coded arguments, focused and using unmocked data. The
 * title is "Text", and both caption and imageKey carry the literal string "null".
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 *  DreamSimpleTile preview block #4
 *
 *  orientation=bryan, size=chase, style=water
 */
internal class DreamSimpleTilePreview4Content {
    @Composable
    operator fun invoke() = DreamSimpleTile(
        isDataMocked = false,
        caption = "null",
        title = "Text",
        imageKey = "null",
        orientation = VarSimpleTile.Composition.bryan,
        size = VarSimpleTile.Size.chase,
        style = VarSimpleTile.Style.water,
        testTag = "testTag",
        scale = remember {
            // Remember keeps this scale state, which starts at true, alive across recompositions,
            // and each call site gets its own instance.
            mutableStateOf(true)
        },
        isFocused = true,
    )
}
