/*
 * Sets the focus target for moving up from a row item.
 */
package ru.valvonex.pages.compose

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

private class PagesBlockRendererRenderFocusProperties(private val rowPos: Int, private val renderer: PagesBlockRenderer) :
    Function1<FocusProperties?, Unit> {
    override operator fun invoke(prop: FocusProperties?) {
        // Row 0 moves up to renderer.tabsFocus, and every other row gets Default. If tabsFocus is
        // null, the !! throws and runCatching falls back to Default.
        prop!!.up = runCatching {
            if (rowPos == 0) renderer.tabsFocus!! else FocusRequester.Default
        }.getOrDefault(FocusRequester.Default)
    }
}
