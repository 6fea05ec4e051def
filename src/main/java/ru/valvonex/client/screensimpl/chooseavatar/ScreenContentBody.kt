/*
 * A composable callable that draws screen.Screen from the page state it was built with, and passes
 * nothing else.
 */
package ru.valvonex.client.screensimpl.chooseavatar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.PagesScreenState

internal class ScreenContentBody(
    private val screen: ChooseAvatarComposeScreen,
    private val screenState: State<PagesScreenState>,
) {
    @Composable
    operator fun invoke() {
        screen.Screen(screenState = this.screenState)
    }
}
