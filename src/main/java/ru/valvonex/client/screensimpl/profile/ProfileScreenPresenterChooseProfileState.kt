/*
 * After a profile is chosen, refreshes the subscriptions tile, starts the balance use case, and
 * then refreshes the onboarding tile and all tiles.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.BalanceState
import kotlinx.coroutines.flow.flatMapMerge

internal suspend fun ProfileScreenPresenter.onChooseProfileState(it: ProfileListState) {
    updateSubscriptionsTileState()
    versionInfoProvider.fromVersionFlow()
        .flatMapMerge {
            val balanceState = BalanceState(
                it.second.isBalanceBonusVisible,
                it.second.isTransitionToSubscriptionCbVisible,
            )
            getCarrierBalance(balanceState)
        }
        .let { fireUseCase(it, BalanceState::class.java) }

    updateOnboardingTileState()
    updateTilesState()
}
