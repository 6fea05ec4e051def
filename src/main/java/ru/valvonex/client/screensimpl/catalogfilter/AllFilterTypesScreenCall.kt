/*
 * Private wrapper that captures every argument of CatalogFilterScreen.AllFilterTypesScreen, so the
 * composable can later be run by invoking the object with no parameters. The three MutableState
 * focus flags are passed on as the same object references. Writes the screen makes to them are
 * therefore seen by any other holder of those flags, such as allFilterTypesStartFocus.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.CatalogFilterScreenState

private class AllFilterTypesScreenCall(
    private val screen: CatalogFilterScreen,
    private val startState: State<OnStartStopScreenState>,
    private val state: CatalogFilterScreenState,
    private val paddingStartEnd: Dp,
    private val paddingBetweenColumns: Dp,
    private val itemWidthDp: Dp,
    private val isAllGenresButtonFocused: MutableState<Boolean>,
    private val isAllCountriesButtonFocused: MutableState<Boolean>,
    private val isAllYearsButtonFocused: MutableState<Boolean>
) {
    /**
     * Must be called from a composable context, since it renders through a composable call on the
     * screen.
     */
    @Composable
    operator fun invoke() {
        screen.AllFilterTypesScreen(
            startState = startState,
            state = state,
            paddingStartEnd = paddingStartEnd,
            paddingBetweenColumns = paddingBetweenColumns,
            itemWidthDp = itemWidthDp,
            isAllGenresButtonFocused = isAllGenresButtonFocused,
            isAllCountriesButtonFocused = isAllCountriesButtonFocused,
            isAllYearsButtonFocused = isAllYearsButtonFocused
        )
    }
}
