/*
 * Keeps the screen with its two State holders and passes them to Screen as the holders themselves,
 * not their current values. loadingState becomes isLoadingState and screenState becomes
 * filterState, so Screen reads the latest values on its own.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ru.valvonex.models.screen.state.CatalogFilterScreenState
import ru.valvonex.models.screen.state.FiltersLoadingState

/**
 * Replays screen.Screen with the captured loading and screen states.
 */
internal class ScreenStateLambda(
    val screen: CatalogFilterComposeScreen,
    val loadingState: State<FiltersLoadingState>,
    val screenState: State<CatalogFilterScreenState>,
    val changed: Int
) {
    @Composable
    operator fun invoke() {
        screen.Screen(
            isLoadingState = loadingState,
            filterState = screenState,
        )
    }
}
