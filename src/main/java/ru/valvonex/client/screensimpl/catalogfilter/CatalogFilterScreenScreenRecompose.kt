/*
 * Captures a screen, three State holders (start/stop state, filter loading state and filter screen
 * state) and change flags, and invoke calls the screen's `Screen$1` with them and a supplied
 * Composer.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.CatalogFilterScreenState
import ru.valvonex.models.screen.state.FiltersLoadingState

internal class CatalogFilterScreenScreenRecompose(screen: CatalogFilterScreen, startState: State<OnStartStopScreenState>, loadingState: State<FiltersLoadingState>, screenState: State<CatalogFilterScreenState>, i: Int) :  Function2<Composer,Int,Unit> {
	val changedFlags : Int = i
	val screen : CatalogFilterScreen = screen
	val loadingState : State<FiltersLoadingState> = loadingState
	val startState : State<OnStartStopScreenState> = startState
	val screenState : State<CatalogFilterScreenState> = screenState
	final override operator fun invoke(composer: Composer, p1: Int) {
		// The State objects themselves are passed rather than their values, so the replayed call
		// reads whatever values they hold at that moment.
		screen.`Screen$1`(this.startState, this.loadingState, this.screenState, composer, updateChangedFlags(this.changedFlags or 1))
	}
	
}
