package ru.valvonex.client.screensimpl.profile

import ru.valvonex.models.screen.state.SubscriptionsTileState

internal class SubscriptionInfoblockUpdater(private val presenter: ProfileScreenPresenter) {

    suspend operator fun invoke(state: SubscriptionsTileState) {
        val title = state.title
        // A missing caption becomes an empty button title. The title is passed on unchanged.
        val caption = state.caption ?: ""
        presenter.subscriptionInfoblockTitle = title
        presenter.subscriptionButtonTitle = caption
        presenter.rocketInteractor.sectionImpressionSubscriptionInfoblock(title, true)
    }
}
