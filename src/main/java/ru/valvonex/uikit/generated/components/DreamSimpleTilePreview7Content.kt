/*
 * Renders a fixed, unfocused DreamSimpleTile with unmocked data, the title "Caption text" and a
 * dotted caption string, while imageKey holds the literal text "null".
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 *  DreamSimpleTile preview block #7
 *
 *  orientation=bryan, size=pookie, style=moon
 */
internal class DreamSimpleTilePreview7Content {
    /**
     * Since invoke is an operator with an expression body, an instance is called like a function,
     * DreamSimpleTilePreview7Content()(), and yields what DreamSimpleTile yields.
     */
    @Composable
    operator fun invoke() = DreamSimpleTile(
        isDataMocked = false,
        caption = "picture.fireActive_16.bypass",
        title = "Caption text",
        imageKey = "null",
        orientation = VarSimpleTile.Composition.bryan,
        size = VarSimpleTile.Size.pookie,
        style = VarSimpleTile.Style.moon,
        testTag = "testTag",
        scale = remember {
            mutableStateOf(true)
        },
        isFocused = false,
    )
}
