/*
 * Holds every argument of one LoginButtonShareSubsBlock call so Compose can run that call again as
 * a (Composer, Int) function. The focus requesters, event callback and State holders are stored as
 * given. A rerun therefore reads the current subscription tile, account and menu values through
 * the State objects instead of values fixed at capture time.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.model.MenuScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.models.screen.state.SubscriptionsTileState
import ru.valvonex.uikit.compose.DpadFocusRequester

/** Compose-лямбда `{ LoginButtonShareSubsBlock(...) }` lambda-parameter. */
private class LoginButtonShareSubsBlockRestartLambda(
    private val screenFocus: ScreenFocusRequester,
    private val profileSettingsButtonFocus: DpadFocusRequester,
    private val certificateFocus: DpadFocusRequester,
    private val loginButtonFocus: DpadFocusRequester,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val subscriptionsTileState: State<SubscriptionsTileState>,
    private val userAccountInfoState: State<UserAccountInfoState>,
    private val menuState: State<MenuScreenState>,
    private val isShareSubsVisible: Boolean,
    private val modifier: Modifier,
    private val `$changed`: Int,
    private val `$default`: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Compose passes the composer for this rerun as p1. The stored $default mask is passed
     * unchanged, so the same parameters fall back to their defaults as in the first call.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // $changed gets bit 0 set before updateChangedFlags. Compose reads that bit as a forced
        // call, so the block recomposes instead of being skipped for unchanged arguments.
        LoginButtonShareSubsBlock(
            screenFocus = screenFocus,
            profileSettingsButtonFocus = profileSettingsButtonFocus,
            certificateFocus = certificateFocus,
            loginButtonFocus = loginButtonFocus,
            fireEvent = fireEvent,
            subscriptionsTileState = subscriptionsTileState,
            userAccountInfoState = userAccountInfoState,
            menuState = menuState,
            isShareSubsVisible = isShareSubsVisible,
            modifier = modifier,
            `$composer` = p1,
            `$changed` = updateChangedFlags(`$changed` or 1),
            `$default` = `$default`,
        )
    }
}
