/*
 * Captures the arguments of the state-driven SwitchLanguageButton overload and replays them
 * whenever this parameterless composable is invoked.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import java.util.Locale
import ru.valvonex.appcore.entity.Language
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.TurkDiziState

internal class SwitchLanguageButtonRestartCopy(
    private val language: Language,
    private val locale: Locale,
    private val turkDiziState: State<TurkDiziState>,
    private val modifier: Modifier,
    private val fireEvent: (ScreenEvent) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // turkDiziState is forwarded as a holder, unread here, so its value is read inside the
        // button; the other arguments pass through unchanged.
        SwitchLanguageButton(
            language = language,
            locale = locale,
            turkDiziState = turkDiziState,
            modifier = modifier,
            fireEvent = fireEvent,
        )
    }
}
