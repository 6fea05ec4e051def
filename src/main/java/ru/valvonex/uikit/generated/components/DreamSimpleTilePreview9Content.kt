/*
 * Draws a fixed DreamSimpleTile titled "Text", unfocused and unmocked. The caption and imageKey
 * receive the four-letter string "null", not a null value.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 *  DreamSimpleTile preview block #9
 *
 *  orientation=bryan, size=grant, style=water
 */
internal class DreamSimpleTilePreview9Content {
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
            // Remember holds this true-initialised state per call site so that recomposition does
            // not replace it.
            mutableStateOf(true)
        },
        isFocused = false,
    )
}
