/*
 * Draws one tab item per name in a TV tab bar and connects each item to D-pad handling. invoke
 * walks tabsNames.array and gives each index its own focus requester keyed "menu_item$i". Each
 * item gets click and focus handlers built from the shared selectedTab state and the onTabClick
 * callback, plus the onFocusUp and onFocusDown callbacks passed in. Reading selectedTab.value
 * during composition subscribes the items to it, so changing the selected index from outside
 * recomposes every item.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.onDpadEvent
import ru.valvonex.uikit.compose.rememberFocusRequester

internal class DsKitTabsTvItems(
    private val tabsNames: ImmutableArray<String>,
    private val selectedTab: MutableState<Int>,
    private val onTabClick: (Int) -> Unit,
    private val onFocusUp: () -> Unit,
    private val onFocusDown: () -> Unit,
    private val textWidths: List<Dp>,
    private val density: Density,
) {

    @Composable
    operator fun invoke() {
        tabsNames.array.forEachIndexed { i, title ->
            val focusRequester = rememberFocusRequester(null, "menu_item$i", false)
            focusRequester.canFocus = false
            // The value is read from mIsFocused only when this state is first remembered, and it
            // drives isTvMenu below.
            val isFocused = remember { mutableStateOf(focusRequester.mIsFocused.get()) }

            // The handler is rebuilt only when selectedTab or onTabClick change; the focus handler
            // below is also rebuilt when tabsNames changes.
            val onDpadClick = remember(selectedTab, onTabClick) { DsKitTabsTvClick(selectedTab, onTabClick) }
            val onDpadFocus = remember(selectedTab, tabsNames, onTabClick) { DsKitTabsTvFocus(selectedTab, tabsNames, onTabClick) }

            val focusModifier = Modifier.onDpadEvent(
                onClick = onDpadClick,
                onFocus = onDpadFocus,
                onFocusUp = onFocusUp,
                onFocusDown = onFocusDown,
            )

            // Only the item whose index equals selectedTab.value is marked selected; for example,
            // a value of 2 highlights just the third item.
            DsKitTabsItem(
                //
                // ОСНОВНОЕ
                //
                title = title as String,

                //
                // КАСТОМИЗАЦИЯ
                //
                textLabelProvider = TabsItemLabelProvider,
                testTag = "TabsItem",

                // ЖЕСТЫ
                modifier = focusModifier,

                focusRequester = focusRequester,
                width = TabsItemWidthProvider(textWidths, i, density),
                textBadgeProvider = TabsItemBadgeProvider,

                isTvMenu = isFocused.value,

                //
                // СОСТОЯНИЕ
                //
                isSelectedMenu = selectedTab.value == i,
                isFlowText = false,
            )
        }
    }

}
