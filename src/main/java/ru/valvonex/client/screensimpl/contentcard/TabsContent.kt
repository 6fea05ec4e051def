/*
 * Captures the D-pad focus controller, tab data, selected index, focus flag and modifier once,
 * then renders Tabs with them on each invocation, so the tab row can be handed around as an
 * object.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.contentcard.PapirusState
import ru.valvonex.uikit.compose.DpadFocusController

internal class TabsContent(
    private val dpad: DpadFocusController,
    private val tabBlocks: State<PapirusState?>,
    private val currentTabIndex: MutableState<Int>,
    private val tabsFocused: MutableState<Boolean>,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // The index and focus flag are passed as mutable state, so Tabs can change the selected
        // tab and focus status that other holders of the same state then read.
        Tabs(
            dpad = dpad,
            tabBlocks = tabBlocks,
            currentTabIndex = currentTabIndex,
            tabsFocused = tabsFocused,
            modifier = modifier,
        )
    }
}
