/*
 * If the state carries a share action, first reports an impression of the share-subscription
 * infoblock for the main profile page. It then fetches landing subscriptions and forwards every
 * badge-updated state from AccountInfoBadgesFlow into the given collector.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.models.ProfileTileType
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun ProfileScreenPresenter.emitAccountInfo(
    it: FlowCollector<UserAccountInfoState>,
    state: UserAccountInfoState,
) {
    state.shareAction?.let { shareAction ->
        val rocketUiElement = RocketUiFactory.shareSubscriptionInfoblock(shareAction.caption)
        rocketInteractor.rocket.sectionImpression(
            rocketUiElement,
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            ProfileRocketInteractor.getPage(ProfileTileType.MAIN),
        )
    }


    val landingSubscriptionsFlow = landingRepository.getLandingSubscriptions()
    // emitAll suspends until the landing-subscriptions flow completes, so the collector gets one
    // state per emitted array.
    AccountInfoBadgesFlow(landingSubscriptionsFlow, state)
        .let { flow -> it.emitAll(flow) }
}
