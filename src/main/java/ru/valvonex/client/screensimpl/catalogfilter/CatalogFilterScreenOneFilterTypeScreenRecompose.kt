/*
 * Holds the arguments of one OneFilterTypeScreen_KLGhzwk call on a CatalogFilterScreen so the call
 * can be run again with a Composer. The constructor stores the screen state, both paddings, the
 * item width, the three focus flags and an integer of change flags, and invoke replays the call
 * with them.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.models.screen.state.CatalogFilterScreenState

internal class CatalogFilterScreenOneFilterTypeScreenRecompose(screen: CatalogFilterScreen, screenState: CatalogFilterScreenState, paddingStartEnd: Float, paddingBetweenColumns: Float, itemWidthDp: Float, isAllGenresButtonFocused: MutableState<Boolean>, isAllCountriesButtonFocused: MutableState<Boolean>, isAllYearsButtonFocused: MutableState<Boolean>, i: Int) :  Function2<Composer,Int,Unit> {
	val changedFlags : Int = i
	val screen : CatalogFilterScreen = screen
	val isAllGenresButtonFocused : MutableState<Boolean> = isAllGenresButtonFocused
	val itemWidthDp : Float = itemWidthDp
	val isAllCountriesButtonFocused : MutableState<Boolean> = isAllCountriesButtonFocused
	val paddingBetweenColumns : Float = paddingBetweenColumns
	val paddingStartEnd : Float = paddingStartEnd
	val screenState : CatalogFilterScreenState = screenState
	val isAllYearsButtonFocused : MutableState<Boolean> = isAllYearsButtonFocused
	final override operator fun invoke(composer: Composer, p1: Int) {
		// The three MutableState focus flags are passed as the same objects, so writes during the
		// replayed call reach every other holder; the stored flags get their lowest bit set and
		// then go through updateChangedFlags.
		screen.OneFilterTypeScreen_KLGhzwk(this.screenState, this.paddingStartEnd, this.paddingBetweenColumns, this.itemWidthDp, this.isAllGenresButtonFocused, this.isAllCountriesButtonFocused, this.isAllYearsButtonFocused, composer, updateChangedFlags(this.changedFlags or 1))
	}
	
}
