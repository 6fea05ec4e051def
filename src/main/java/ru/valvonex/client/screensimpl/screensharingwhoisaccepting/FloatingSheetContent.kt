/*
 * Wraps the screen's FloatingSheet call in a composable lambda object, passing along the State
 * holder itself rather than a value read from it.
 */
package ru.valvonex.client.screensimpl.screensharingwhoisaccepting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.SharingWhoIsAcceptingScreenState

internal class FloatingSheetContent(
    private val screen: SharingWhoIsAcceptingScreen,
    private val screenState: State<SharingWhoIsAcceptingScreenState>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        screen.FloatingSheet(screenState)
    }
}
