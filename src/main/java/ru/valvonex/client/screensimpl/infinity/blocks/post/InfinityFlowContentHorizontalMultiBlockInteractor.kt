/*
 * Builds horizontal item states from multi-content flow data and emits them once as a flow. Their
 * preview URLs are registered with the prefetcher when the flow is collected. The companion helper
 * returns a copy of a block with one item's favourite flag changed. The favourite collector calls
 * it for each flag.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.post

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.infinity.InfinityFavouritesRepository
import ru.valvonex.client.screensimpl.infinity.factory.InfinityPostBlockItemStateFactory
import ru.valvonex.models.papirus.infinity.FlowMultiContentData
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.infinity.InfinityFlowContentHorizontalBlockItemState
import ru.valvonex.tools.imagefetcher.Prefetcher

/**
 * [FlowInteractor] for [FlowMultiContentData]: builds horizontal flow item states
 * and prefetches their preview images.
 * */
@BasePresenterScope
class InfinityFlowContentHorizontalMultiBlockInteractor @Inject constructor(
    private val favouritesRepository: InfinityFavouritesRepository,
    private val resourcesWrapper: ResourcesWrapper,
    private val prefetcher: Prefetcher,
) :
    FlowInteractor<FlowMultiContentData, Array<InfinityFlowContentHorizontalBlockItemState>> {
    companion object {
        @JvmStatic
        fun updateFavouriteState(isFavourite: Boolean,
                                 blockState: InfinityBlockState,
                                 contentId :Int?): InfinityBlockState {
            // Copies the block and each item so that states already emitted are never mutated. The
            // copies are cast back to their concrete types.
            val newBlockState = blockState.copy() as InfinityBlockState
            // Items of other types are dropped rather than copied, and a null items array stays
            // null. For example, with item ids 1 and 2 and contentId 2, only the second copy gets
            // the new flag.
            newBlockState.items = blockState.items?.filterIsInstance<InfinityFlowContentHorizontalBlockItemState>()
                ?.map<InfinityFlowContentHorizontalBlockItemState, SectionItemScreenState> { current ->
                    (current.copy() as InfinityFlowContentHorizontalBlockItemState).apply {
                        // Uses equality, so a null contentId changes only items whose objectId is
                        // null.
                        if (current.objectId == contentId) {
                            inFavourite = isFavourite
                        }
                    }
                }?.toTypedArray()

            return newBlockState
        }
    }

    override fun doBusinessLogic(data: FlowMultiContentData): Flow<Array<InfinityFlowContentHorizontalBlockItemState>> {
        // Null data or a null flowBlockData gives an empty array, so the flow still emits once.
        val blockItems: Array<InfinityFlowContentHorizontalBlockItemState> = data?.flowBlockData?.map { element ->
            InfinityPostBlockItemStateFactory.createItemState(element, resourcesWrapper)
        }?.toTypedArray() ?: emptyArray()

        // onEach registers the URLs just before the array reaches the collector. Each new
        // collection registers them again under the same key.
        return flowOf<Array<InfinityFlowContentHorizontalBlockItemState>>(blockItems).onEach { states ->
            prefetcher.registerBatch(
                "FlowContentHorizontalKey",
                states.map { it.previewUrl }.toTypedArray()
            )
        }
    }


}
