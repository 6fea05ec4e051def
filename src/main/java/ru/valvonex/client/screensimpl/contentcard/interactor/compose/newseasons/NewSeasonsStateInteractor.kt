package ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons

import javax.inject.Inject
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.models.screen.state.contentcard.NewSeasonsBlockState
import ru.valvonex.tools.StringResourceWrapper

/**
 * Interactor for the TvSeasons block; the updaters below read its public strings and
 * subscriptionController.
 */
@BasePresenterScope
class NewSeasonsStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    val strings: StringResourceWrapper,
    val subscriptionController: SubscriptionController,
) : BaseStateInteractor<NewSeasonsBlockState>(PapirusBlockType.TvSeasons, contentParamsHolder) {
    companion object {
        /**
         * Episodes per page: OptionsUpdater chunks episode numbers by this, so 45 episodes give
         * 1-20, 21-40 and 41-45.
         */
        const val EPISODES_PAGE_SIZE = 20
    }
}
