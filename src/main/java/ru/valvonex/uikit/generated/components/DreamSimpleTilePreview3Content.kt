/*
 * Renders one fixed DreamSimpleTile sample from literal arguments, focused and unmocked. The
 * caption and imageKey get the four-letter text "null", not a null reference.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 *  DreamSimpleTile preview block #3
 *
 *  orientation=bryan, size=grant, style=water
 */
internal class DreamSimpleTilePreview3Content {
    @Composable
    operator fun invoke() = DreamSimpleTile(
        isDataMocked = false,
        caption = "null",
        title = "Text",
        imageKey = "null",
        orientation = VarSimpleTile.Composition.bryan,
        size = VarSimpleTile.Size.grant,
        style = VarSimpleTile.Style.water,
        testTag = "testTag",
        scale = remember {
            // Because this state is wrapped in remember, it is made on first composition and kept
            // across recompositions instead of being reset to true.
            mutableStateOf(true)
        },
        isFocused = true,
    )
}
