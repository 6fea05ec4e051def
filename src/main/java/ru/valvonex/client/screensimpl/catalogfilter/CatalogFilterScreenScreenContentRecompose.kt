/*
 * Stores a screen, its flow provider and change flags, so that invoke can call ScreenContent again
 * with a supplied Composer.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.client.arch.screen.BaseComposeScreen

internal class CatalogFilterScreenScreenContentRecompose(screen: CatalogFilterScreen, flowProvider: BaseComposeScreen.FlowProvider, i: Int) :  Function2<Composer,Int,Unit> {
	val changedFlags : Int = i
	val screen : CatalogFilterScreen = screen
	val flowProvider : BaseComposeScreen.FlowProvider = flowProvider
	final override operator fun invoke(composer: Composer, p1: Int) {
		// Only the stored flags, with their lowest bit set, reach ScreenContent.
		this.screen.ScreenContent(this.flowProvider, composer, updateChangedFlags(this.changedFlags or 1))
	}
	
}
