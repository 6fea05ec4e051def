package ru.valvonex.client.screensimpl.screencollection

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.screens.factory.CollectionListItemStateFactory
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.CollectionScreenItemsState
import ru.valvonex.utils.Assert

/**
 * Преобразовывает [Array<LightContent>] в [CollectionScreenItemsState].
 */
internal class CollectionItemsStateMapper(
    private val collector : FlowCollector<CollectionScreenItemsState>,
    private val presenter : CollectionScreenPresenter,
    private val changedAfterFilterAndSorting : Boolean
) : FlowCollector<Array<LightContent>> {

    override suspend fun emit(contents : Array<LightContent>) {
        // Loading is cleared before the state is built, so the flag is already reset even if
        // building or the assertion throws.
        presenter.mIsLoading.set(false)

        val hasAdditionalCollectionModernStub = presenter.mCollectionItemsInteractor.mIsLastPageLoaded.not()

        // While the last page is not loaded, one stub slot is appended after the contents; for
        // example, 20 contents give 21 items.
        val visibleItemsCount = contents.size + if (hasAdditionalCollectionModernStub) 1 else 0

        val mSubscriptionController = presenter.mSubscriptionController

        val data = CollectionScreenItemsState().also { collectionScreenState ->

            collectionScreenState.changedAfterFilterAndSorting = changedAfterFilterAndSorting

            // Stubs from the factory share a base id; offsetting by index keeps ids unique, which
            // the duplicate check below requires.
            collectionScreenState.items = Array(visibleItemsCount) { index ->
                // заглушка в конце списка, пока последняя страница не загружена
                contents.getOrNull(index)
                    ?.let { content ->
                        CollectionItemStateFactory.createModernVerticalPoster(content, mSubscriptionController)
                    }
                    ?: CollectionItemStateFactory.createModernCollectionStub().also { stub ->
                        // "разнообразим" id стабов
                        stub.id += index
                    }
            }


            // STATE ASSERTIONS
            Assert.assertNoDuplicates(
                CollectionListItemStateFactory::class.java,
                collectionScreenState.items,
                { it.id }
            )

        }

        // Emission happens only after the items array is fully built and checked.
        collector.emit(data)
    }
}
