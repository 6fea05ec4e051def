/*
 * Packs every argument of SwitchAccountTileBlock into an object that is itself a parameterless
 * composable function. Calling it renders the block with exactly the captured values, so a caller
 * can pass the block around as a plain composable lambda.
 */
package ru.valvonex.client.screensimpl.profile

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import java.util.Locale
import ru.valvonex.appcore.entity.Language
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.AuthDependentProfileState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType

internal class SwitchAccountTileBlockRestart(
    private val authDependentState: State<AuthDependentProfileState>,
    private val context: Context,
    private val turkDiziState: State<TurkDiziState>,
    private val gridType: UiKitGridType,
    private val language: Language,
    private val locale: Locale,
    private val isShareSubs: Boolean,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments pass through unchanged; the two State holders are forwarded as holders, not
        // read here, so the callee sees their current values when it reads them.
        SwitchAccountTileBlock(
            authDependentState = authDependentState,
            context = context,
            turkDiziState = turkDiziState,
            gridType = gridType,
            language = language,
            locale = locale,
            isShareSubs = isShareSubs,
            fireEvent = fireEvent,
            modifier = modifier,
        )
    }
}
