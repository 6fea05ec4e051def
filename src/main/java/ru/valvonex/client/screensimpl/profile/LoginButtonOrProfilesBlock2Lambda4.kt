/*
 * Supplies the composable body of a linear layout scope, placing the auth button block first and
 * then a language switch fixed at 72.dp wide. Every input except the scope is captured at
 * construction. The scope arrives with each call. The one fireEvent callback goes to both
 * children, so their events reach the same handler.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Locale
import ru.valvonex.appcore.entity.Language
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.uikit.compose.compat.LinearScope
import ru.valvonex.uikit.compose.conditional

internal class LoginButtonOrProfilesBlock2Lambda4(
    private val isWide: Boolean,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val isShareSubs: Boolean,
    private val language: Language,
    private val locale: Locale,
    private val turkDiziState: State<TurkDiziState>
) : @Composable LinearScope.() -> Unit {

    @Composable
    override fun invoke(scope: LinearScope) {
        val isTouchable = !isWide
        // Remembered per scope, so recomposition keeps the same ConditionalClickLambda instance
        // unless a different scope is passed.
        val conditionalClickTrigger1 = remember(scope) { ConditionalClickLambda(scope) }
        // Only narrow layouts get the scope-dependent modifier
        val it_modifier = Modifier.conditional(
            isTouchable,
            conditionalClickTrigger1,
            null
        )
        // Keyed on fireEvent, so a new handler is built only when the callback itself changes.
        val onButtonClick = remember(fireEvent) { FireEventLambda(fireEvent) }


        ButtonAuthBlock(
            modifier = it_modifier,
            onButtonClick = onButtonClick,
            hideLogoutButton = isShareSubs
        )
        val modifier1 = Modifier.width(72.dp)
        SwitchLanguageButton(
            language = language,
            locale = locale,
            turkDiziState = turkDiziState,
            modifier = modifier1,
            fireEvent = fireEvent
        )
    }
}
