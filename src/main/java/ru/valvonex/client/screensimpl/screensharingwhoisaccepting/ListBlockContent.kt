/*
 * Wraps the screen's ListBlock call in a composable lambda object bound to the user array captured
 * at construction; each invocation renders that same array.
 */
package ru.valvonex.client.screensimpl.screensharingwhoisaccepting

import androidx.compose.runtime.Composable
import ru.valvonex.models.screen.state.SharingUserState
import ru.valvonex.uikit.compose.ImmutableArray

internal class ListBlockContent(
    private val screen: SharingWhoIsAcceptingScreen,
    private val availableUsers: ImmutableArray<SharingUserState>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        screen.ListBlock(array = availableUsers)
    }
}
