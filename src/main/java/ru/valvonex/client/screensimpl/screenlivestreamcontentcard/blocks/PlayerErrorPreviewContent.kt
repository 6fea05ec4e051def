/*
 * Renders PlayerError inside the grid composition locals, with an empty thumbnail URL and
 * callbacks that do nothing.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.LocalFocusManager

@Composable
internal fun PlayerErrorPreviewContent() {
    // remember keeps the same sidebar state object across recompositions, and it starts as true.
    val showSidebar = remember { mutableStateOf(true) }
    GridConfig.WithGridCompositionLocal(
        showSidebar,
        LocalScreen provides screenLocals,
        LocalFocusManager provides localFocusManager,
    ) {
        PlayerError(Modifier, "", {}, {})
    }
}
