/*
 * Chooses where D-pad focus lands on the profile screen by trying sources in a fixed order. First
 * it tries the chosen profile, when focus state asks for it. Next it tries the key last recorded
 * by the screen focus requester. Last it falls back to the login button or a menu item. isFocus
 * carries the result of each attempt, so a later step runs only when the earlier steps placed no
 * focus.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.util.concurrent.ConcurrentHashMap
import ru.valvonex.client.arch.model.MenuScreenState
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.ProfileScreenRequestFocusState
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.LoginButtonState
import ru.valvonex.uikit.compose.DpadFocusRequester

internal class ScreenFocusEffect(
    private val startStop: OnStartStopScreenState,
    private val menuState: State<MenuScreenState>,
    private val requestFocusState: State<ProfileScreenRequestFocusState>,
    private val screenFocus: ScreenFocusRequester,
    private val profilesState: State<ProfileListState>,
    private val loginButtonState: State<LoginButtonState>,
    private val loginButtonFocus: DpadFocusRequester,
    private val menuFocuses: ConcurrentHashMap<Int, DpadFocusRequester>,
    private val isShareSubs: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // If the screen is inactive or the menu is empty, every focus request is skipped.
        if (startStop.isScreenActive() && menuState.value.items.isNotEmpty()) {
            var isFocus = false
            if (requestFocusState.value.setFocusOnChosenProfile) {
                // requestFocus reports whether focus was placed, and the current profile index
                // selects the item under the PROFILES key.
                isFocus = screenFocus.requestFocus(
                    ProfileFocusKey.PROFILES.focusKey,
                    profilesState.value.currentProfileIndex
                )
            }
            // The index passed depends on the last key. PROFILES uses the current profile index,
            // MENU uses the stored index, and any other key uses null. For example, a stored MENU
            // key with index 2 gives requestFocus(MENU, 2).
            if (!isFocus && screenFocus._lastFocusState.focusKey != null) {
                isFocus = screenFocus._lastFocusState.focusKey?.let { key ->
                    screenFocus.requestFocus(key, when (key) {
                        ProfileFocusKey.PROFILES.focusKey -> profilesState.value.currentProfileIndex
                        ProfileFocusKey.MENU.focusKey -> screenFocus._lastFocusState.index
                        else -> null
                    })
                } ?: false
            }
            // Nothing restored: focus the login button or the selected menu item
            if (!isFocus) {
                // The login button takes focus only when isShareSubs is true and the button is
                // also visible.
                if (isShareSubs.value && loginButtonState.value.isVisible) {
                    loginButtonFocus.requestFocus()
                } else {
                    val selectedIndex = menuState.value.items.indexOfFirst { it.isSelected }
                    // indexOfFirst gives -1 when no item is selected, so the lookup uses key -1. A
                    // requester that is already focused is left alone.
                    menuFocuses[selectedIndex]?.takeIf { !it.mIsFocused.get() }?.requestFocus()
                }
            }
        }
    }
}
