/*
 * Stores the arguments of one GenresScreen.Screen call, including the seven state objects and the
 * changed flags. It replays that exact call with whatever Composer it is handed, so the screen can
 * be composed again later with the same state objects.
 */
package ru.valvonex.client.screensimpl.genres

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.CollectionFiltersInfoState
import ru.valvonex.models.screen.state.CollectionScreenItemsState
import ru.valvonex.models.screen.state.CollectionSortCheckedState
import ru.valvonex.models.screen.state.CollectionSortDataState
import ru.valvonex.models.screen.state.HeaderState

internal class ScreenRestart(
    private val screen: GenresScreen,
    private val startState: State<OnStartStopScreenState?>,
    private val header: State<HeaderState?>,
    private val items: State<CollectionScreenItemsState?>,
    private val filters: State<CollectionFiltersInfoState?>,
    private val sortSelection: State<CollectionSortCheckedState?>,
    private val sortItems: State<CollectionSortDataState?>,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The stored flags get bit 0x1 or-ed in and pass through updateChangedFlags before
        // reaching Screen. The force argument given to invoke is not read here.
        screen.Screen(startState, header, items, filters, sortSelection, sortItems, composer, updateChangedFlags(changedFlags or 0x1))
    }
}
