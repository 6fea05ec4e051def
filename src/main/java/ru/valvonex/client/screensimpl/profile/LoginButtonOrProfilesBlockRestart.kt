/*
 * Restart callback for the LoginButtonOrProfilesBlock composable. It captures every argument of
 * the earlier call, including the changed and default flag values, so the Compose runtime can run
 * the block again on its own. The focus requesters, the event sink and the four State holders are
 * passed through as they are. The block therefore reads the current values of those states when it
 * runs again.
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
import ru.valvonex.models.screen.state.SubscriptionsTileState
import ru.valvonex.uikit.compose.DpadFocusRequester

internal class LoginButtonOrProfilesBlockRestart(
    private val profileAvatarFocuses: () -> ConcurrentHashMap<Int, DpadFocusRequester>,
    private val screenFocus: ScreenFocusRequester,
    private val profileSettingsButtonFocus: DpadFocusRequester,
    private val loginButtonFocus: DpadFocusRequester,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val subscriptionsTileState: State<SubscriptionsTileState>,
    private val loginButtonState: State<LoginButtonState>,
    private val menuState: State<MenuScreenState>,
    private val profilesState: State<ProfileListState>,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    // Recomposes the block with the flags it was first called with
    override fun invoke(composer: Composer, force: Int) {
        // The Int the runtime passes in as force is not used, and only the captured flags are
        // forwarded. changed or 1 sets the low bit, which marks this call as forced so the block
        // is not skipped. The composer goes in just before the two flag arguments.
        LoginButtonOrProfilesBlock(
            profileAvatarFocuses,
            screenFocus,
            profileSettingsButtonFocus,
            loginButtonFocus,
            fireEvent,
            subscriptionsTileState,
            loginButtonState,
            menuState,
            profilesState,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            default,
        )
    }
}
