/*
 * Builds collection blocks from LightContent items. The constructor fixes the block view type to
 * PAGES_MODERN_COLLECTION_BLOCK. Even so, both item creation and the watch-all view type branch on
 * mViewType across three block types, each picking its own factory method or watch-all type. Each
 * created item is checked against the block with canHaveCollectionItem. An unknown block type or a
 * mismatched item is reported through Assert.fail and yields null, which the parent's setItems
 * skips.
 */
package ru.valvonex.pages.interactor.state

import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.FunctionalSectionItemScreenState
import ru.valvonex.utils.Assert

internal class CollectionStatePagesInteractor(
    block: Block,
    private val mResources: ResourcesWrapper,
    private val mSubscriptionController: SubscriptionController,
    perfSettingsController: PerfSettingsController
) : BaseCollectionStatePagesInteractor<LightContent, CollectionItemState>(
    block,
    perfSettingsController,
    RecyclerViewTypeImpl.PAGES_MODERN_COLLECTION_BLOCK,
    RecyclerViewTypeImpl.MODERN_PAGES_ONE_COLUMN_LOADING_BLOCK,
    RecyclerViewTypeImpl.STUB_PAGES_MODERN_COLLECTION_ITEM,
    mResources
) {

    override fun createContentItemState(content: Any?): FunctionalSectionItemScreenState? {
        // Any value that is not LightContent, null included, makes this cast throw
        // ClassCastException.
        val contentCollection = content as LightContent
        val itemState = when (mViewType) {
            RecyclerViewTypeImpl.PAGES_MODERN_COLLECTION_BLOCK -> {
                CollectionItemStateFactory.createModernVerticalPoster(contentCollection, mSubscriptionController)
            }

            RecyclerViewTypeImpl.PAGES_COLLECTION_HORIZONTAL_POSTERS_BLOCK -> {
                CollectionItemStateFactory.createHorizontalPoster(contentCollection, mSubscriptionController)
            }

            RecyclerViewTypeImpl.PAGES_COLLECTION_BLOCK -> {
                CollectionItemStateFactory.create(contentCollection, mSubscriptionController, mResources)
            }

            else -> {
                // If Assert.fail returns, this return leaves the whole function, not just the when
                // branch.
                Assert.fail("Unknown view type: $mViewType")
                return null
            }
        }
        // The item's viewType is used as an index into entries, that is, as the position of a
        // RecyclerViewTypeImpl constant; an out-of-range value throws IndexOutOfBoundsException.
        val viewType = RecyclerViewTypeImpl.entries[itemState.viewType]
        if (!mViewType.canHaveCollectionItem(viewType)) {
            Assert.fail("can't have collection item with view type $viewType when block type is $mViewType ")
            return null
        }
        return itemState
    }

    override fun createWatchAllItemState(): FunctionalSectionItemScreenState {
        // This is an empty state; the parent's setItems gives it the watch-all view type and marks
        // it functional.
        return CollectionItemState()
    }

    override fun getWatchAllViewType(): RecyclerViewTypeImpl {
        return when (mViewType) {
            RecyclerViewTypeImpl.PAGES_MODERN_COLLECTION_BLOCK -> {
                RecyclerViewTypeImpl.PAGES_MODERN_COLLECTION_WATCH_ALL_ITEM
            }

            RecyclerViewTypeImpl.PAGES_COLLECTION_HORIZONTAL_POSTERS_BLOCK -> {
                RecyclerViewTypeImpl.PAGES_HORIZONTAL_COLLECTION_WATCH_ALL_ITEM
            }

            RecyclerViewTypeImpl.PAGES_COLLECTION_BLOCK -> {
                RecyclerViewTypeImpl.PAGES_COLLECTION_WATCH_ALL_ITEM
            }

            else -> {
                // After reporting, this falls back to the plain collection watch-all type so
                // setItems still gets a value.
                Assert.fail("Unknown view type: $mViewType")
                RecyclerViewTypeImpl.PAGES_COLLECTION_WATCH_ALL_ITEM
            }
        }
    }
}
