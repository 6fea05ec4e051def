package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.flow.ContentInfoRepository
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.screen.ContentParams

/**
 * One instance is shared within BasePresenterScope.
 */
@BasePresenterScope
class WatchTimeInteractor @Inject constructor(
    private val contentInfoRepository: ContentInfoRepository,
) {

    /**
     * The watch times of the card's content, each answer as one list in the server's order.
     */
    fun load(params: ContentParams): Flow<List<ContentCardWatchTime?>> =
        WatchTimeInteractorLoadFlow(contentInfoRepository.getContentWatchTimes(intArrayOf(params.contentId)))
}
