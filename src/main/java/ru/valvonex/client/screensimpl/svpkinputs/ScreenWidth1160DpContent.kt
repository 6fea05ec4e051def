// updateChangedFlags is internal to the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.svpkinputs

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.client.screensimpl.svpkinputs.event.SvpkInputsEvents

/**
 * A (Composer, Int) callback that re-runs screen.ScreenWidth1160Dp with the scope, states and list
 * captured when it was built.
 */
internal class ScreenWidth1160DpContent(
    private val screen: SvpkInputsScreen,
    private val scope: BoxScope,
    private val state: State<SvpkInputsUiState>,
    private val customStyles: State<ViewStateTexts>,
    private val list: SnapshotStateList<SvpkInputsEvents.InputData>,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, currentFlags: Int) {
        // The currentFlags argument is ignored; the flags captured at construction, with bit 0
        // set, are passed through the runtime's updateChangedFlags instead.
        screen.ScreenWidth1160Dp(
            scope,
            state,
            customStyles,
            list,
            composer,
            updateChangedFlags(changedFlags or 0b1),
        )
    }
}
