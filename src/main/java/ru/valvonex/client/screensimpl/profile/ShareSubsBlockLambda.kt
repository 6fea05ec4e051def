/*
 * Captures everything ShareSubsBlock needs, so the share-subscriptions block can later be composed
 * through a single invoke call that takes no arguments.
 */
package ru.valvonex.client.screensimpl.profile

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType

internal class ShareSubsBlockLambda(
    private val context: Context,
    private val gridType: UiKitGridType,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val isShareSubs: Boolean,
    private val userAccountInfoState: State<UserAccountInfoState>,
    private val modifier: Modifier
) {
    @Composable
    fun invoke() {
        // The account info stays a State holder, so its value is read inside ShareSubsBlock during
        // composition rather than fixed when this object was built.
        ShareSubsBlock(context, gridType, fireEvent, isShareSubs, userAccountInfoState, modifier)
    }
}
