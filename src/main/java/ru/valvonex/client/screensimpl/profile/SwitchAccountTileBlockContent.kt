/*
 * Composes the account switch tile and, where the language can be switched, a 72 dp language
 * button, inside a LinearScope given by the caller. Clicks leave the block only as screen events
 * through fireEvent: the account tile fires SwitchAccountClickEvent, and the language button gets
 * a handler built from fireEvent and the captured locale. The state holder is read during invoke,
 * so a change in availability recomposes the block.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Locale
import ru.valvonex.appcore.entity.Language
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.SwitchAccountClickEvent
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.uikit.compose.compat.LinearScope

internal class SwitchAccountTileBlockContent(
    private val fireEvent: (ScreenEvent) -> Unit,
    private val language: Language,
    private val locale: Locale,
    private val turkDiziState: State<TurkDiziState>,
) : @Composable (LinearScope) -> Unit {
    @Composable
    override fun invoke(scope: LinearScope) {
        // weight is taken from LinearScope, not from plain Modifier, so the modifier has to be
        // built inside with(scope).
        SwitchAccountTile(
            modifier = with(scope) { Modifier.weight(true) },
            onceClickButton = {
                fireEvent(SwitchAccountClickEvent())
            },
        )
        // As in the profile header, the language button stands only where the language can be
        // switched.
        if (turkDiziState.value.available) {
            SwitchLanguageButton(
                language = language,
                modifier = Modifier.width(72.dp),
                onceClickButton = SwitchLanguageClickHandler(fireEvent, locale),
            )
        }
    }
}
