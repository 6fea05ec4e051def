package ru.valvonex.client.screensimpl.infinitycontextmenu

import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.CheckContentRateRepository
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository
import ru.valvonex.modelrepository.flow.BadAdviceRepository
import ru.valvonex.models.screen.state.infinity.InfinityContextMenuState

/**
 * Supplies an InfinityContextMenuState from the favourite, rating and bad-advice repositories,
 * with one instance per BasePresenterScope.
 */
@BasePresenterScope
class InfinityContextMenuInteractor @Inject constructor(
    private val checkInFavouriteRepository: CheckInFavouriteRepository,
    private val checkContentRateRepository: CheckContentRateRepository,
    private val badAdviceRepository: BadAdviceRepository
) : FlowInteractor<InfinityContextMenuInteractor.Params, InfinityContextMenuState> {

    /**
     * contentId is nullable, so callers may pass no content.
     */
    data class Params(
        val contentId: Int?,
        val isVideo: Boolean
    )
}
