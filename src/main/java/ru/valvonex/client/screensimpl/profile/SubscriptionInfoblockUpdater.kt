package ru.valvonex.client.screensimpl.profile

import ru.valvonex.models.screen.state.SubscriptionsTileState

internal class SubscriptionInfoblockUpdater(private val presenter: ProfileScreenPresenter) {

    suspend operator fun invoke(state: SubscriptionsTileState) {
        // A missing title or caption becomes empty text, as the presenter's fields start.
        val title = state.title.orEmpty()
        val caption = state.caption ?: ""
        presenter.subscriptionInfoblockTitle = title
        presenter.subscriptionButtonTitle = caption
        presenter.rocketInteractor.sectionImpressionSubscriptionInfoblock(title, true)
    }
}
