package ru.valvonex.client.screensimpl.infinity.factory

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.models.papirus.infinity.InfinityBlock
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.pages.interactor.businesslogic.ModernPromoShieldRules

/**
 * Builds a feed block's state from the block of the infinity answer. The block is loading until
 * its own content is loaded (InfinityBlocksController.loadBlock).
 */
@StabilityInferred(parameters = 0)
object InfinityBlockStateFactory {

    /**
     * indexInCollections is the block's number among the feed's collections (0 for other types).
     */
    @Suppress("UNUSED_PARAMETER")
    fun create(
        infinityBlock: InfinityBlock,
        resources: ResourcesWrapper,
        promoRules: ModernPromoShieldRules,
        indexInCollections: Int,
    ): InfinityBlockState = InfinityBlockState().apply {
        id = infinityBlock.id
        type = infinityBlock.type
        typeIndex = indexInCollections
        version = infinityBlock.version
        title = infinityBlock.title
        subtitle = infinityBlock.subtitle?.joinToString()
        hru = infinityBlock.hru
        grootIdentifier = infinityBlock.grootIdentifier
        grootParams = infinityBlock.grootParams
        requestParams = infinityBlock.requestParams.orEmpty()
        promoData = infinityBlock.promoData
        flowSingleData = infinityBlock.flowSingleData
        flowMultipleData = infinityBlock.flowMultipleData
        logicName = infinityBlock.logicName
        isLoading = true
        recomposeKey = infinityBlock.id.toString()
    }
}
