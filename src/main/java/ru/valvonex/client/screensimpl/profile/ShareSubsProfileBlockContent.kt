/*
 * Stores everything the share-subscriptions profile block needs and draws it when invoked.
 * Invoking the object from composition passes each stored value unchanged to
 * ShareSubsProfileBlock.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.model.MenuScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.BalanceState
import ru.valvonex.models.screen.state.LoginButtonState
import ru.valvonex.models.screen.state.SubscriptionsTileState
import ru.valvonex.uikit.compose.DpadFocusRequester

/**
 * Most inputs are Compose State holders rather than plain values, so the block can read their
 * current values when it composes, not values fixed when this object was built.
 */
internal class ShareSubsProfileBlockContent(
	private val screenFocus: ScreenFocusRequester,
	private val fireEvent: (ScreenEvent) -> Unit,
	private val balanceState: State<BalanceState>,
	private val loginButtonState: State<LoginButtonState>,
	private val subscriptionsTileState: State<SubscriptionsTileState>,
	private val userAccountInfoState: State<UserAccountInfoState>,
	private val menuState: State<MenuScreenState>,
	private val profilesState: State<ProfileListState>,
	private val certificateFocus: DpadFocusRequester,
	private val switchAccountFocus: DpadFocusRequester,
	private val createChildFocus: DpadFocusRequester,
	private val isShareSubsVisible: Boolean,
	private val modifier: Modifier,
) {
	@Composable
	operator fun invoke() {
		// Arguments are passed by position, so their order must match ShareSubsProfileBlock's
		// parameters. Swapping the three DpadFocusRequester values would still compile but would
		// send focus to the wrong targets.
		ShareSubsProfileBlock(
			screenFocus,
			fireEvent,
			balanceState,
			loginButtonState,
			subscriptionsTileState,
			userAccountInfoState,
			menuState,
			profilesState,
			certificateFocus,
			switchAccountFocus,
			createChildFocus,
			isShareSubsVisible,
			modifier,
		)
	}
}
