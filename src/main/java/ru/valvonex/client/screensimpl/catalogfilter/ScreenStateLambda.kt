package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

import ru.valvonex.models.screen.state.CatalogFilterScreenState
import ru.valvonex.models.screen.state.FiltersLoadingState

/**
 * Replays screen.Screen with the captured loading and screen states when invoked with a composer.
 */
internal class ScreenStateLambda(
    val screen: CatalogFilterComposeScreen,
    val loadingState: State<FiltersLoadingState?>,
    val screenState: State<CatalogFilterScreenState?>,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Setting the lowest change bit forces Screen to run rather than skip.
        screen.Screen(
            loadingState = loadingState,
            screenState = screenState,
            composer = composer,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
