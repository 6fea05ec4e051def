/*
 * Hosts a data-binding tab row inside Compose through `AndroidView`. The binding is inflated once
 * and kept, so the factory builds the tabs a single time. Later changes reach the view only
 * through the update step. That step reads the position holder, a focus flag set by the D-pad
 * focus callback, and the titles array. Tab clicks and vertical D-pad moves leave through the
 * passed callbacks.
 */
package ru.valvonex.client.tv.ui.components.compose

import android.view.LayoutInflater

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.databinding.DataBindingUtil

import ru.valvonex.arch.R
import ru.valvonex.arch.databinding.RowTabsCatalosBinding
import ru.valvonex.models.screen.state.CurrentTabState
import ru.valvonex.models.screen.state.TabsScreenState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.dpadFocusRequester

@Composable
fun CatalogTabs(
    tabsState: State<TabsScreenState>,
    currentTabState: State<CurrentTabState>,
    onFocusUp: () -> Unit,
    onFocusDown: () -> Unit,
    selfFocus: () -> DpadFocusRequester,
    onTabClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // This is initialised from currentTabState and kept in step with it. Factory and update read
    // this holder, not currentTabState.
    val currentTabPosition = remember { mutableStateOf(currentTabState.value.currentTab) }
    // Keyed on the tab value, so it runs only when that value changes, copying it into the holder
    // the view callbacks read.
    LaunchedEffect(currentTabState.value.currentTab) {
        currentTabPosition.value = currentTabState.value.currentTab
    }

    val context = LocalContext.current

    // Remembered so recompositions reuse one view tree; a new binding would discard tabs and
    // listeners set up earlier.
    val binding = remember {
        DataBindingUtil.inflate<RowTabsCatalosBinding>(
            LayoutInflater.from(context),
            R.layout.row_tabs_catalos,
            null,
            false
        )
    }
    // Starts false and is set by `CatalogTabsFocusChanged`; while true, every update re-requests
    // focus on the tabs.
    val focused = remember { mutableStateOf(false) }

    // Null when the tab list is null, which gives an empty titles array below.
    val tabsCount = tabsState.value.tabs?.size
    // The titles are recomputed when the tab count or the tabs change.
    val titles = remember(tabsCount, tabsState.value.tabs) { tabsState.value.tabs?.map { it.title }?.toTypedArray() ?: emptyArray() }

    // Factory and update objects are rebuilt on each composition with the current titles, but
    // `AndroidView` calls the factory once, so title changes reach the view only through the
    // update.
    AndroidView(
        factory = CatalogTabsFactory(
            binding = binding,
            currentTabPosition = currentTabPosition,
            onTabClick = onTabClick,
            titles = titles,
            onFocusUp = onFocusUp,
            onFocusDown = onFocusDown,
        ),
        update = CatalogTabsUpdate(
            focused = focused,
            binding = binding,
            currentTabPosition = currentTabPosition,
            titles = titles,
            onFocusUp = onFocusUp,
            onFocusDown = onFocusDown,
        ),
        modifier = modifier
            .dpadFocusRequester(
                selfFocus(),
                false,
                remember { CatalogTabsFocusChanged(focused) },
            )
    )
}
