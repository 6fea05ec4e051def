/*
 * Stores the arguments of a NavigationMenu call so Compose can invoke it again as a (Composer,
 * Int) function. menuFocuses is kept as a provider, so each rerun sees the requester map it
 * returns at that time. The State holders supply the current menu, login button and profile
 * values.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import java.util.concurrent.ConcurrentHashMap

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.model.MenuScreenState
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.LoginButtonState
import ru.valvonex.uikit.compose.DpadFocusRequester

/** Compose-лямбда `{ NavigationMenu(...) }` lambda-parameter. */
private class NavigationMenuRestartLambda(
    private val screenFocus: ScreenFocusRequester,
    private val menuFocuses: () -> ConcurrentHashMap<Int, DpadFocusRequester>,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val menuState: State<MenuScreenState>,
    private val loginButtonState: State<LoginButtonState>,
    private val profilesState: State<ProfileListState>,
    private val isShareSubs: Boolean,
    private val modifier: Modifier,
    private val `$changed`: Int,
    private val `$default`: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * p1 is the composer for this pass. The original $default mask is reused so that omitted
     * parameters keep their defaults.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // $changed gets bit 0 set before updateChangedFlags, which forces NavigationMenu to run
        // rather than skip.
        NavigationMenu(
            screenFocus = screenFocus,
            menuFocuses = menuFocuses,
            fireEvent = fireEvent,
            menuState = menuState,
            loginButtonState = loginButtonState,
            profilesState = profilesState,
            isShareSubs = isShareSubs,
            modifier = modifier,
            `$composer` = p1,
            `$changed` = updateChangedFlags(`$changed` or 1),
            `$default` = `$default`,
        )
    }
}
