/*
 * Keeps the page state and D-pad focus controller and passes both to the ApplyCanFocus composable
 * when Content() is composed.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.uikit.compose.DpadFocusController

private class ApplyCanFocusContent(
    private val page: State<PagesScreenState>,
    private val dpad: DpadFocusController,
) {

    @Composable
    fun Content() {
        ApplyCanFocus(page, dpad)
    }
}
