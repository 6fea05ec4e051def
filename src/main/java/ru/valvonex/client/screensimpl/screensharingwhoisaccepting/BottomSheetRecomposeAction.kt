/*
 * Restart lambda for screen.BottomSheet. When Compose recomposes that scope, it invokes this
 * object, which calls BottomSheet again with the captured state, closeState and the new composer.
 * The incoming force argument is ignored; instead, `$changed or 1` sets the lowest flag bit, which
 * Compose treats as a forced recomposition, so the call is not skipped.
 */
package ru.valvonex.client.screensimpl.screensharingwhoisaccepting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.models.screen.state.SharingWhoIsAcceptingCloseState
import ru.valvonex.models.screen.state.SharingWhoIsAcceptingScreenState

internal class BottomSheetRecomposeAction(
    private val screen: SharingWhoIsAcceptingScreen,
    private val state: State<SharingWhoIsAcceptingScreenState>,
    private val closeState: State<SharingWhoIsAcceptingCloseState>,
    private val `$changed`: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(`$composer`: Composer, `$force`: Int) = screen.BottomSheet(
        state = state,
        closeState = closeState,
        `$composer` = `$composer`,
        `$changed` = updateChangedFlags(`$changed` or 1),
    )
}
