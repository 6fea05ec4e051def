/*
 * Turns a click on the share-subscriptions tile into a ShareSubsTileClickEvent. The event carries
 * the account's share action and is sent through fireEvent.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.client.screensimpl.profile.events.ShareSubsTileClickEvent
import ru.valvonex.models.screen.state.SubscriptionsTileState

internal class SubscriptionsBlockShareSubsTileClick(
	private val subscriptionsTileState: State<SubscriptionsTileState>,
	private val fireEvent: (ScreenEvent) -> Unit,
	private val userAccountInfoState: State<UserAccountInfoState>,
) : () -> Unit {
	override fun invoke() {
		// Clicks are ignored while the subscriptions tile is loading. The check reads the
		// subscriptions state, not the account info state.
		if (subscriptionsTileState.value.isLoading.not()) {
			fireEvent(ShareSubsTileClickEvent(userAccountInfoState.value.shareAction))
		}
	}
}
