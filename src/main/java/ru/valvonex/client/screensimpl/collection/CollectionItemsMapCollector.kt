/*
 * Turns each content array from upstream into one items state for the collection screen and emits
 * it downstream. Each entry becomes a vertical poster, and one stub is appended while the
 * interactor reports more pages to load. The items are then cut down to the first one for each id.
 * The presenter's loading flag and last-page state are read again on every emission.
 */
package ru.valvonex.client.screensimpl.collection

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.screens.factory.CollectionListItemStateFactory
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.CollectionScreenItemsState
import ru.valvonex.utils.Assert

class CollectionItemsMapCollector<T> (
    private val collector: FlowCollector<CollectionScreenItemsState>,
    private val presenter: CollectionScreenPresenter,
    private val changedAfterFilterAndSorting: Boolean,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val catalogueBlocks = value as Array<LightContent>
        // Cleared as soon as a page arrives, before the state is built.
        presenter.mIsLoading.set(false)
        val bIsLastPageLoaded = presenter.mCollectionItemsInteractor.mIsLastPageLoaded
        val needLoaderItem = !bIsLastPageLoaded
        val subscriptionController = presenter.mSubscriptionController

        val state = CollectionScreenItemsState()
        // One extra stub item at the end while more pages can be loaded
        val itemsCount = catalogueBlocks.size + (if (needLoaderItem) 1 else 0)
        val ids = LinkedHashSet<Any?>()
        state.changedAfterFilterAndSorting = changedAfterFilterAndSorting
        val items: Array<CollectionItemState> = Array(itemsCount) { i ->
            if (catalogueBlocks.getOrNull(i) != null) {
                CollectionItemStateFactory.createModernVerticalPoster(catalogueBlocks[i], subscriptionController)
            } else {
                // With 3 entries and more pages to load, itemsCount is 4 and i is 3 here, so the
                // stub's id gets its index applied through +=.
                CollectionItemStateFactory.createModernCollectionStub().also { it.id += i }
            }
        }
        // Keep only the first item for each id
        state.items = items.filter { ids.add(it.id) }.toTypedArray()
        Assert.assertNoDuplicates(CollectionListItemStateFactory::class.java, state.items) { it.id }

        collector.emit(state)
    }
}
