/*
 * Holds every argument for the screen's Filters composable, from scroll and nested-scroll state to
 * item arrays, measured sizes and loading state, and replays that call when invoked with a
 * composer.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

import ru.valvonex.models.screen.state.CatalogFilterItemState
import ru.valvonex.models.screen.state.CatalogFilterScreenState
import ru.valvonex.models.screen.state.CatalogItemState
import ru.valvonex.models.screen.state.FiltersLoadingState
import ru.valvonex.uikit.compose.nestedscroll.AppBarNestedScrollConnection

/**
 * changed and changed1 are the flag words captured with the arguments; the flags passed on to
 * Filters come from them, not from the changedFlags given to invoke.
 */
internal class FiltersContentLambda(
    val screen: CatalogFilterComposeScreen,
    val nestedScrollConnection: AppBarNestedScrollConnection,
    val columnScrollState: ScrollState,
    val buttonsHeight: MutableState<Dp>,
    val popularItems: Array<CatalogFilterItemState>,
    val paddingStartEnd: Float,
    val screenWidth: Float,
    val paddingBetweenColumns: Float,
    val itemWidthDp: Float,
    val genreItems: Array<CatalogFilterItemState>,
    val links: Array<CatalogItemState>,
    val screenState: State<CatalogFilterScreenState?>,
    val density: Density,
    val loadingState: State<FiltersLoadingState?>,
    val changed: Int,
    val changed1: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Passes along the composer it receives, sets the lowest bit of changed before calling
        // updateChangedFlags, and gives changed1 to updateChangedFlags without changes; a captured
        // changed of 6 is passed on as updateChangedFlags(7).
        screen.Filters(
            nestedScrollConnection = nestedScrollConnection,
            columnScrollState = columnScrollState,
            buttonsHeight = buttonsHeight,
            popularItems = popularItems,
            paddingStartEnd = paddingStartEnd,
            screenWidth = screenWidth,
            paddingBetweenColumns = paddingBetweenColumns,
            itemWidthDp = itemWidthDp,
            genreItems = genreItems,
            links = links,
            screenState = screenState,
            density = density,
            loadingState = loadingState,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            changed1 = updateChangedFlags(changed1)
        )
    }
}
