/*
 * Composes one DreamSimpleTile from fixed values, unfocused and unmocked, titled "Caption text".
 * The caption and imageKey are set to the string "null" rather than null.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 *  DreamSimpleTile preview block #6
 *
 *  orientation=bryan, size=luke, style=fire
 */
internal class DreamSimpleTilePreview6Content {
    @Composable
    operator fun invoke() = DreamSimpleTile(
        isDataMocked = false,
        caption = "null",
        title = "Caption text",
        imageKey = "null",
        orientation = VarSimpleTile.Composition.bryan,
        size = VarSimpleTile.Size.luke,
        style = VarSimpleTile.Style.fire,
        testTag = "testTag",
        scale = remember {
            // This remembered state starts at true; without remember, a fresh state would be built
            // on every recomposition.
            mutableStateOf(true)
        },
        isFocused = false,
    )
}
