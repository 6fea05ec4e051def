/*
 * Acts as a size-change callback for the tab bar. It publishes the bar's height in dp (measured
 * height plus top padding) to TabBarStateProvider, and a pixel height for the controller's bottom
 * spacer.
 */
package ru.valvonex.client.controller

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

import ru.valvonex.client.arch.screen.TabBarStateProvider
import ru.valvonex.client.compose.HOME_INDICATOR_PADDING

class TabBarHeightUpdateAction(
    private val density: Density,
    private val controller: ComposeNavigationViewController,
    private val tabBarYPadding: Dp,
) : (IntSize) -> Unit {

    override fun invoke(intSize: IntSize) {
        TabBarStateProvider.tabBarHeight.value =
            with(density) { intSize.height.toDp() + ComposeNavigationViewController.TAB_BAR_TOP_PADDING }
        // This pixel value comes from tabBarYPadding plus HOME_INDICATOR_PADDING, not from the
        // measured intSize.
        controller.tabBarHeightPxStateFlow.value = with(density) {
            (tabBarYPadding + HOME_INDICATOR_PADDING).roundToPx()
        }
    }
}
