/*
 * Builds the queue of Hydra blocks still to be reported as seen, from the interactor's block-id
 * map and the current feed block states. Each unseen id is matched to its block state and turned
 * into a HydraBlock, either through createHydraBlock or through the collection path here. A block
 * is kept only if it carries some id.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.models.hydra.HydraBlock
import ru.valvonex.models.screen.state.infinity.InfinityBlockState

/**
 * An entry is unseen while its value is false; the result callbacks set it to true.
 */
private fun isNotSeen(entry: Map.Entry<Int, Boolean>): Boolean {
    val isSeen = entry.value
    return !isSeen
}

private fun InfinitySaveSeenItemsInteractor.hydraQueueBlock(
    flowState: Array<InfinityBlockState>?,
    entry: Map.Entry<Int, Boolean>
): HydraBlock? {
    val blockState: InfinityBlockState? = flowState?.firstOrNull { block ->
        block.id == entry.key
    }
    // True when the block is missing, has no items or has at most one item, so it is reported as a
    // single block rather than as a collection.
    val shouldUseOnlyCollectionId = blockState?.items?.takeIf { items -> items.size > 1 }?.isNotEmpty() != true

    if (shouldUseOnlyCollectionId || blockState == null || (blockState.id <= 0)) {
        return createHydraBlock(blockState, null)
    } else {
        val firstWatchedInCollectionIndex = blockIdToFinalCollectionPos[blockState.id] ?: -1

        // All collection items are sent only while the stored position is absent (-1) or at most
        // 0; a larger stored position yields no block.
        val blockData = if (firstWatchedInCollectionIndex <= 0 &&
            blockState.items != null
        ) {
            blockState.items?.map { block ->
                getCompilationOrContentBlockData(block)
            }?.toTypedArray()
        } else {
            // if session is > 0 => We will assume that user has already watched all elements of collection
            null
        }
        return if (blockData.isNullOrEmpty()) {
            null
        } else {
            InfinitySaveSeenItemsInteractor.createHydraBlockItem(
                blockData,
                blockState.logicName,
                blockState.type?.token,
                collection_id =
                    if ((blockState.items?.size ?: 0) > 1) {
                        blockState.collectionId
                    } else {
                        null
                    }
            )
        }
    }
}

/**
 * Passes when block_data is non-null and either its first element has a content or compilation id
 * of at least 0, or collection_id is at least 0, so a collection block with empty block_data still
 * passes.
 */
private val HydraBlock.hasHydraBlockData: Boolean
    get() {
        val contentId = this.block_data?.getOrNull(0)?.content_id ?: -1
        val contentIdExists = contentId >= 0
        val compilationId = this.block_data?.getOrNull(0)?.compilation_id ?: -1
        val compilationIdExists = compilationId >= 0
        val collectionId = this.collection_id ?: -1
        val collectionIdExists = collectionId >= 0
        return this.block_data != null && (contentIdExists || compilationIdExists || collectionIdExists)
    }

/**
 * With a null blocks array every lookup misses and createHydraBlock returns null, so the result is
 * empty.
 */
fun InfinitySaveSeenItemsInteractor.getHydraQueueBlocks(blocks: Array<InfinityBlockState>?): List<HydraBlock> =
    blocksIdsHydraMap
        .asSequence()
        .filter { entry -> isNotSeen(entry) }
        .mapNotNull { entry -> hydraQueueBlock(blocks, entry) }
        .filter { hydraBlock -> hydraBlock.hasHydraBlockData }
        .toList()
