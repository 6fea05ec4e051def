package ru.valvonex.client.screensimpl.userdevices

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.UserDevicesLogoutState

/**
 * The logout sheet's effects and wide-screen content for [UserDevicesScreen.Screen], built on
 * [ScreenSheetEffect], [ScreenSheetToggleEffect] and [UserDevicesScreen.LogoutScreen].
 */
@OptIn(ExperimentalMaterialApi::class)
internal object UserDevicesScreenEffects {

    /**
     * Runs when the sheet settles: a shown sheet that is hidden again clears the logout flags,
     * otherwise the sheet is marked as handled.
     */
    fun onSheetState(
        state: ModalBottomSheetState,
        handledBackClicked: MutableState<Boolean>,
        logout: State<UserDevicesLogoutState>,
        isSheetShown: MutableState<Boolean>,
    ) {
        ScreenSheetEffect(state, handledBackClicked, logout, isSheetShown).run()
    }

    /**
     * Shows or hides the sheet to follow the shown flag; suspends until the animation ends.
     */
    suspend fun onLogoutShown(
        state: ModalBottomSheetState,
        isSheetShown: MutableState<Boolean>,
    ) {
        ScreenSheetToggleEffect(state, isSheetShown).run()
    }

    /**
     * On wide screens the logout content is crossfaded in over the main block while shown.
     */
    @Composable
    fun crossfadeContent(
        shown: Boolean,
        screen: UserDevicesScreen,
        logout: State<UserDevicesLogoutState>,
        sheetState: ModalBottomSheetState,
    ) {
        if (shown) {
            screen.LogoutScreen(sheetState = sheetState, logout = logout)
        }
    }
}
