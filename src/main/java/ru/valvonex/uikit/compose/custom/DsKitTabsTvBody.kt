/*
 * Draws a scrollable tab row whose indicator depends on a per-tab width list and a focus flag,
 * both kept in remembered state. The width list is snapshot state handed to the tab content,
 * together with the current density, and to the indicator, so a width written from one place
 * recomposes readers in the other. The focus flag starts from the focus requester's state and goes
 * into a remembered handler passed to the focus modifier; the indicator reads its value. The
 * selected index comes from the caller's MutableState and is read again on each recomposition.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.dpadFocusRequester

@Composable
private fun DsKitTabsTvBody(
    tabsNames: ImmutableArray<String>,
    paddingStartEnd: Dp,
    selectedTab: MutableState<Int>,
    onFocusUp: () -> Unit,
    onFocusDown: () -> Unit,
    selfFocus: () -> DpadFocusRequester,
    onTabClick: (Int) -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    paddingTop: Dp = 0.dp,
    paddingBottom: Dp = 0.dp,
    tabsBackgroundColor: Color = DsColor.metz.color
) {
    val density = LocalDensity.current
    val textWidths = remember { mutableStateListOf<Dp>() }
    // Pads the width cache so every tab has an entry
    if (textWidths.size < tabsNames.size) {
        repeat(tabsNames.size - textWidths.size) { textWidths.add(0.dp) }
    }

    // remember keeps only the value read on the first composition, so later focus changes must be
    // written into this state to show up.
    val focused = remember { mutableStateOf(selfFocus().mIsFocused.get()) }
    val focusRequester = selfFocus()
    // Remembered so that each recomposition passes the same handler instance, holding the same
    // focused state, to the focus modifier.
    val onFocusChanged = remember { DsKitTabsTvFocusHandler(focused) }

    ScrollableTabRow(
        selectedTabIndex = selectedTab.value,
        edgePadding = paddingStartEnd,
        modifier = modifier
            .padding(start = paddingStartEnd, top = paddingTop, end = paddingStartEnd, bottom = paddingBottom)
            .background(tabsBackgroundColor, RectangleShape)
            .dpadFocusRequester(
                focusRequester,
                handleClicks = false,
                onFocusChanged
            )
            .testTag(testTag),
        containerColor = tabsBackgroundColor,
        minTabWidth = 0.dp,
        indicator = { tabPositions ->
            DsKitTabsTvRowContent(
                tabPositions = tabPositions,
                detectedWidths = textWidths,
                selectedTab = selectedTab,
                isSelected = focused.value
            )
        },
        divider = {},
        tabs = {
            DsKitTabsTvTabs(
                selectedTab = selectedTab,
                onTabClick = onTabClick,
                onFocusUp = onFocusUp,
                onFocusDown = onFocusDown,
                tabsNames = tabsNames,
                detectedWidths = textWidths,
                density = density
            )
        }
    )
}
