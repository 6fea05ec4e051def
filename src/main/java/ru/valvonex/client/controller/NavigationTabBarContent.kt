/*
 * Renders the bottom tab bar as a composable lambda driven by a ComposeNavigationViewController.
 * On first composition it asks the controller to fill a remembered item array. Nothing is drawn
 * until that array is non-empty and the controller reports the bar visible and not full screen.
 * The padded bar height is derived from screen width plus the navigation bar inset and sent back
 * to the controller whenever the column's size changes. Container events are forwarded to the
 * controller on a new scope, and item clicks update currentTab, report a click through rocket and
 * switch the navigator's stack.
 */
package ru.valvonex.client.controller

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.client.appcore.entity.model.TabBarContainerEvent
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.rememberScreenLocals
import ru.valvonex.client.arch.screen.TabBarContainerStateProvider
import ru.valvonex.client.arch.screen.TabBarStateProvider
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.client.compose.AudioToolTip
import ru.valvonex.client.compose.CustomTabBar
import ru.valvonex.client.compose.HOME_INDICATOR_PADDING
import ru.valvonex.client.compose.TabBarContainer
import ru.valvonex.client.model.TabBarItem
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.dskt.generated.organism.DsTabBarItem
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.navigationBarHeightDp
import ru.valvonex.uikit.compose.rememberBlurState
import ru.valvonex.uikit.compose.screenWidthDp

internal class NavigationTabBarContent(
    private val controller: ComposeNavigationViewController,
    private val scope: CoroutineScope,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val currentTabBarState = TabBarStateProvider.currentTabBarState.collectAsState()
        val tabBarContainerState by TabBarContainerStateProvider.tabBarContainerStateFlow.collectAsState()
        val screenWidth = screenWidthDp()

        // Starts empty so the check further down keeps the bar hidden until createItems has filled
        // it.
        val items = remember { mutableStateOf(ImmutableArray(emptyArray<TabBarItem>())) }

        // Keyed on Unit, so createItems runs once each time this composable enters composition
        // rather than on every recomposition.
        LaunchedEffect(Unit) {
            controller.createItems(items)
        }

        val itemsValue = items.value
        val density = LocalDensity.current

        val homeIndicatorPadding = navigationBarHeightDp() + HOME_INDICATOR_PADDING

        // Example: a 600.dp or wider screen uses the wide item height, while a 599.dp screen uses
        // the narrow one; the home indicator padding is added in both cases.
        val tabBarHeightWithPadding = run {
            val isTablet = screenWidth >= 600.dp
            (if(isTablet) DsTabBarItem.wide.height else DsTabBarItem.narrow.height) + homeIndicatorPadding
        }

        val isBlurEnabled = controller.isBlurEnabled.collectAsState()

        val screenLocals = rememberScreenLocals(
            eventStateProvider = ScreenLocals.EventStateProvider.stub,
            stateChangeAction = {},
            formatTestTag = scope::baseFormatTestTag
        )

        // All three conditions must hold, and with zero items nothing below is composed, the
        // tooltip included.
        if(controller.isTabBarVisible.value && !controller.isFullScreen.value && itemsValue.size > 0) {
            // Always starts true because the outer condition already gates visibility; remember
            // keeps the same holder across recompositions.
            val isTabBarVisible = remember { mutableStateOf(true) }
            GridConfig.WithGridCompositionLocal(isTabBarVisible, LocalScreen provides screenLocals) {
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    // Shown only while the controller flag is set and the UI-test option is off;
                    // its dismiss callback clears that flag, and it receives the padded bar height
                    // negated.
                    if(controller.isAudioTooltipVisible.value && !GeneralConstants.DevelopOptions.sIsUiTests) {
                        val title = controller.strings.getString(2131951813)
                        val desc = controller.strings.getString(2131951812)
                        AudioToolTip(title, desc, { controller.isAudioTooltipVisible.value = false }, -tabBarHeightWithPadding, modifier = Modifier.recomposeTrafficLight())
                    }
                    // The callback passes every new measured size, together with the current
                    // density and the padded height, to the controller.
                    Column(
                        modifier = Modifier.recomposeTrafficLight().fillMaxWidth().onSizeChanged { size ->
                            controller.onTabBarSizeChanged(size, density, tabBarHeightWithPadding)
                        },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // In tablet mode the container gets 4.dp of bottom padding, and without a
                        // current tab bar state it falls back to a locally remembered blur state.
                        TabBarContainer(
                            tabBarContainerState = tabBarContainerState,
                            blurState = currentTabBarState.value?.blurState ?: rememberBlurState(),
                            isBlurEnabled = isBlurEnabled.value,
                            onEvent = { event: TabBarContainerEvent ->
                                controller.aliveRunner.newAliveIOCoroutineScope().launch {
                                    controller.fireContainerEvent(event)
                                }
                            },
                            modifier = Modifier.recomposeTrafficLight().fillMaxWidth().padding(bottom = if(isTabletMode()) 4.dp else 0.dp)
                        )
                        // Read once so the click handler and CustomTabBar share the same holder.
                        val currentTab = controller.currentTab

                        // fragmentStackIndex serves both as the index into TabBarItem.Type.entries
                        // and as the navigator stack index, so item stack indices must follow the
                        // enum order; an index outside entries throws.
                        CustomTabBar(
                            tabBarState = currentTabBarState,
                            items = itemsValue,
                            onItemClick = { item ->
                                currentTab.value = TabBarItem.Type.entries[item.fragmentStackIndex]

                                // Explicit title first, then the string resource, otherwise empty
                                val title = item.title
                                    ?: item.titleRes?.let { controller.strings.getString(it) }
                                    ?: ""

                                controller.rocket.click(
                                    RocketUiFactory.menuSection(
                                        item.uiId,
                                        title
                                    ),
                                    RocketUiFactory.justType(UIType.tab_bar)
                                )
                                controller.navigator.showStack(item.fragmentStackIndex)
                            },
                            currentTab = currentTab,
                            tabBarHeight = tabBarHeightWithPadding,
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
        }
    }
}
