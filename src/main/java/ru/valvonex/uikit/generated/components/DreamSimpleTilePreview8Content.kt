/*
 * Composes one unfocused, unmocked DreamSimpleTile whose long multi-word title exercises a lengthy
 * title. The caption and imageKey are both the literal string "null".
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 *  DreamSimpleTile preview block #8
 *
 *  orientation=bryan, size=grant, style=water
 */
internal class DreamSimpleTilePreview8Content {
    @Composable
    operator fun invoke() = DreamSimpleTile(
        isDataMocked = false,
        caption = "null",
        title = "Series is already absolutely finished and some another words",
        imageKey = "null",
        orientation = VarSimpleTile.Composition.bryan,
        size = VarSimpleTile.Size.grant,
        style = VarSimpleTile.Style.water,
        testTag = "testTag",
        scale = remember {
            // The scale state starts true and, being remembered, is kept across recompositions
            // rather than recreated each pass.
            mutableStateOf(true)
        },
        isFocused = false,
    )
}
