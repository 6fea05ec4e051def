/*
 * Wraps one BottomBlock call with every argument it needs, so Compose can run that call again on
 * its own. Compose invokes it with a fresh composer. Nothing else is recomputed: the same share
 * state, coroutine scope, sheet state and cancel flag captured at construction are passed straight
 * back in.
 */
package ru.valvonex.client.screensimpl.sharecontent

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.models.screen.state.ShareScreenState

// Re-runs BottomBlock when its recompose scope is restarted.
internal class BottomBlockRestart(
    private val screen: ShareContentScreen,
    private val shareState: State<ShareScreenState>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val needToSendCancelRocket: MutableState<Boolean>,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // changed or 1 sets bit 0 of the saved change flags, which Compose treats as a forced
        // re-run rather than a skip. The force argument Compose passes in is not forwarded.
        screen.BottomBlock(
            shareState = shareState,
            scope = scope,
            sheetState = sheetState,
            needToSendCancelRocket = needToSendCancelRocket,
            composer,
            updateChangedFlags(changed or 1)
        )
    }

}
