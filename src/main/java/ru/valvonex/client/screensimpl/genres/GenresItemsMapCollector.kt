/*
 * Turns each content array into a CollectionScreenItemsState and emits it downstream. Each content
 * becomes a vertical poster item. While the interactor reports the last page as not loaded, one
 * stub item is appended after the posters. Item ids are checked for duplicates before the state is
 * emitted.
 */
package ru.valvonex.client.screensimpl.genres

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.CollectionScreenItemsState
import ru.valvonex.utils.Assert

class GenresItemsMapCollector(
    private val downstream: FlowCollector<CollectionScreenItemsState>,
    private val presenter: GenresScreenPresenter,
    private val changedAfterFilterAndSorting: Boolean,
) : FlowCollector<Array<LightContent>?> {
    override suspend fun emit(contents: Array<LightContent>?) {
        // пока не загружена последняя страница, в конце списка показывается заглушка
        val coloredPlaceholdersCount = if (!presenter.mGenresItemsInteractor.mIsLastPageLoaded) 1 else 0
        val subscriptionController = presenter.mSubscriptionController

        val screenState = CollectionScreenItemsState()
        // A null array throws here, so nulls must be filtered out upstream. With 20 contents and
        // the last page not loaded, totalItems is 21 and position 20 becomes the stub.
        val totalItems = contents!!.size + coloredPlaceholdersCount
        screenState.changedAfterFilterAndSorting = changedAfterFilterAndSorting
        screenState.items = Array(totalItems) { position: Int ->
            contents.getOrNull(position)?.let { content ->
                CollectionItemStateFactory.createModernVerticalPoster(
                    content,
                    subscriptionController,
                )
            } ?: CollectionItemStateFactory.createModernCollectionStub().also {
                // Adding the position to the stub id keeps stubs at different positions apart
                // under the duplicate check.
                it.id += position
            }
        }

        Assert.assertNoDuplicates(
            CollectionItemStateFactory::class.java,
            screenState.items
        ) { collectionItemState: CollectionItemState -> collectionItemState.id.toString() }

        downstream.emit(screenState)
    }
}
