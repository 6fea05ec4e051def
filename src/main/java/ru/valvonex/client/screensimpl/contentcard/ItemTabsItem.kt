/*
 * Builds the lazy-list content for the tabs row of the content card. Each time it composes, it
 * records a TABS rocket item under its key, and then it shows either placeholder stubs or the real
 * Tabs.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.ContentCardItemType
import ru.valvonex.models.screen.ContentRocketItem
import ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState
import ru.valvonex.models.screen.state.contentcard.PapirusState
import ru.valvonex.uikit.compose.DpadFocusController

@Composable
private fun ItemTabsItem(
    keyToRocketItem: () -> HashMap<Any, ContentRocketItem>,
    key: String,
    buttonsRowBlock: State<ButtonsRowBlockState>,
    tabBlocksState: State<PapirusState>,
    startStopState: State<OnStartStopScreenState>,
    dpad: DpadFocusController,
    focusedTabIndex: MutableIntState,
    tabsFocused: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit {
    return {
        // Writing again under the same key replaces the earlier entry, so repeated compositions
        // leave one entry per key.
        keyToRocketItem()[key] = ContentRocketItem(type = ContentCardItemType.TABS, id = key)

        // isButtonsEmpty is true while the buttons or their block are loading, or once loading is
        // done and neither button exists.
        val buttons = buttonsRowBlock.value
        val isButtonsEmpty =
            !(buttons.isLoading.not() && buttons.buttonsBlockState?.isLoading != true && (buttons.buttonsBlockState?.firstButton != null || buttons.buttonsBlockState?.secondButton != null))

        // Because && binds tighter than ||, stubs show if there are no tab blocks, or if the
        // buttons are empty and countStart is exactly 1. For example, with tabs present, buttons
        // loading and countStart 2, Tabs is shown.
        if (tabBlocksState.value.tabBlocks.isEmpty() || isButtonsEmpty && startStopState.value.countStart == 1) {
            TabsStubs()
        } else {
            Tabs(
                dpad,
                tabBlocksState,
                focusedTabIndex,
                tabsFocused,
                Modifier
                    .padding(bottom = 32.dp)
                    .height(TABS_HEIGHT),
            )
        }
    }
}
