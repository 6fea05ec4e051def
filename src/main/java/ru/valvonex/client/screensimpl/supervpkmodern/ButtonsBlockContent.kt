/*
 * Composable lambda that draws the screen's buttons block from the given state. It passes the
 * State holder rather than its current value, so ButtonsBlock reads the value itself.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ru.valvonex.models.screen.state.SuperVpkState

internal class ButtonsBlockContent(
    private val screen: SuperVpkModernScreen,
    private val vpkState: State<SuperVpkState>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        screen.ButtonsBlock(vpkState)
    }
}
