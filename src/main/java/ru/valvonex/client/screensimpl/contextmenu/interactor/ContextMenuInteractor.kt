/*
 * Merges three per-content checks into one flow of context menu flags: favourites status, dislike
 * status, and the content rate. The rate comes from an Rx request that is converted to a Flow.
 * Without a content id, no repository is queried and a single all-false value is emitted.
 */
package ru.valvonex.client.screensimpl.contextmenu.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FavouritesRepository
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.CheckContentRateRepository
import ru.valvonex.modelrepository.flow.BadAdviceRepository

@BasePresenterScope
@StabilityInferred(parameters = 0)
class ContextMenuInteractor @Inject constructor(
    private val favouritesRepository: FavouritesRepository,
    private val checkContentRateRepository: CheckContentRateRepository,
    private val badAdviceRepository: BadAdviceRepository
) {
    /**
     * All flags default to false; that default is what callers get when no content id is known.
     */
    data class ContextMenuParams(
        val isShowLater: Boolean = false,
        val isStarred: Boolean = false,
        val isDisliked: Boolean = false
    )

    fun getContextMenuParams(isCompilation: Boolean, contentId: Int?): Flow<ContextMenuParams> {
        contentId?.let { id ->
            val isShowLaterFlow = favouritesRepository.checkFavourites(id, isCompilation)


            val isDislikedFlow =
                badAdviceRepository.check(id, isCompilation)

            val isContentRateFlow =
                checkContentRateRepository
                    .request(
                        CheckContentRateRepository.Parameters(
                            id,
                            isCompilation
                        )
                    ).asFlow()

            // combine emits only after each of the three flows has produced a value. It then
            // re-emits whenever any of them changes, so the menu follows later status updates.
            return combine(isShowLaterFlow, isDislikedFlow, isContentRateFlow) { isShowLater, isDisliked, isStarredRequestResult ->

                val isStarred = isStarredRequestResult.get()?.value?.let { rate -> rate > 0 } ?: false

                ContextMenuParams(isShowLater, isStarred, isDisliked)
            }
        }
        /**
         * Reached only when contentId is null.
         */
        return flowOf(ContextMenuParams())
    }
}
