/*
 * Wraps the share screen's Screen composable, bound to one fixed share-state holder, as a plain
 * composable lambda.
 */
package ru.valvonex.client.screensimpl.sharecontent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.ShareScreenState

internal class ScreenComposable(private val screen: ShareContentScreen, private val shareState: State<ShareScreenState>) : @Composable () -> Unit {
    @Composable
    override fun invoke() = screen.Screen(shareState)
}
