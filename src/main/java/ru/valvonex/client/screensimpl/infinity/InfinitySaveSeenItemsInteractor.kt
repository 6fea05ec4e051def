/*
 * Reports to Hydra which feed blocks and collection items the user has seen, and keeps track of
 * what was already reported. createHydraBlock and its helpers turn a block state into a HydraBlock
 * with content, compilation or collection ids. doBusinessLogic sends an array of these blocks
 * together with version, profile and country data. The public maps, the position and the latches
 * are shared state: getHydraQueueBlocks reads them and the visibility result callbacks in the same
 * package write them. cleanUp resets the maps and the position before a full reload.
 */
package ru.valvonex.client.screensimpl.infinity

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.CountryRepository
import ru.valvonex.models.CountryResult
import ru.valvonex.models.hydra.BlockData
import ru.valvonex.models.hydra.HydraBlock
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.models.papirus.infinity.InfinityBlockType
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.version.VersionData
import ru.valvonex.pivi.HydraPiviRequester

class InfinitySaveSeenItemsInteractor @Inject constructor(
    private val hydraPiviRequester: HydraPiviRequester,
    private val versionProvider: VersionInfoProvider.Runner,
    private val countryRepository: CountryRepository,
    private val userController: UserController,
    internal val aliveRunner: AliveRunner,
) : FlowInteractor<InfinitySaveSeenItemsInteractor.Params, Any> {

    /**
     * Arrays compare by reference in generated data class methods, so equality and hash use the
     * array contents instead.
     */
    data class Params(val hydraBlocks: Array<HydraBlock>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Params
            return hydraBlocks.contentEquals(other.hydraBlocks)
        }

        override fun hashCode(): Int = hydraBlocks.contentHashCode()
    }

    /**
     * Filled by the first country emission in doBusinessLogic and reused by later calls, so the
     * country repository is queried only until one result arrives.
     */
    private var cachedCountry: CountryResult? = null
    /**
     * Maps a block id to whether the block is fully reported; getHydraQueueBlocks picks up the
     * entries that are false.
     */
    val blocksIdsHydraMap: MutableMap<Int, Boolean> = ConcurrentHashMap<Int, Boolean>()
    /**
     * Maps a block id to the last collection item index already sent; an absent entry is read as
     * -1, meaning nothing was sent.
     */
    val blockIdToFinalCollectionPos: MutableMap<Int, Int> = ConcurrentHashMap<Int, Int>()

    /**
     * Row position of the last successful single-block report, -1 when none.
     */
    @Volatile
    var lastVisibleHydraPosition: Int = -1

    /**
     * Starts with count 0, so an await returns at once; onSingleVisibilityResult or the catch in
     * processHydraVisibilitySingle counts it down after each request.
     */
    @Volatile
    var hydraVisibilityLatch: CountDownLatch = CountDownLatch(0)

    /**
     * Works the same way for collection requests and is counted down by the collection result
     * handler and its catch.
     */
    @Volatile
    var hydraVisibilityCollectionLatch: CountDownLatch = CountDownLatch(0)

    /**
     * Forgets what was reported as seen before a full reload of the feed.
     */
    fun cleanUp() {
        blocksIdsHydraMap.clear()
        blockIdToFinalCollectionPos.clear()
        lastVisibleHydraPosition = -1
    }

    /*  gets content_ids if infinity block item is collection or simple infinity block item */
    fun createHydraBlock(
        infinityBlock: InfinityBlockState?,
        collectionItemVisiblePos: Int? = null,
        onBlockCreated: () -> Unit = {}
    ): HydraBlock? {
        if(collectionItemVisiblePos != null) {
            val itemRowVisiblePos = collectionItemVisiblePos
            // A missing block and a missing entry both give -1, meaning no item of this collection
            // was sent yet.
            val firstWatchedInCollectionIndex = blockIdToFinalCollectionPos[infinityBlock?.id ?: -1] ?: -1

            // Sends only the items between the last reported position and the visible one. For
            // example, stored 3 and visible 7 drop 4 items and take 4. Stored -1 and visible 7
            // take 8 items from the start. Equal positions take nothing.
            val blockData = if (firstWatchedInCollectionIndex <= itemRowVisiblePos
                && infinityBlock != null) {
                infinityBlock.items?.drop((firstWatchedInCollectionIndex + 1).coerceAtLeast(0))
                    ?.take(itemRowVisiblePos - firstWatchedInCollectionIndex)
                    ?.map { item -> getCompilationOrContentBlockData(item) }
                    ?.toTypedArray()
            } else {
                // If last visible pos in collection is less, then current visible item => we haven't
                // watched something new in collection, just strolling through it
                null
            }

            return if (blockData.isNullOrEmpty()) {
                null
            } else {
                createHydraBlockItem(blockData, infinityBlock?.logicName, infinityBlock?.type?.token, infinityBlock?.collectionId)
            }
        } else {
            // Single block path: content or compilation ids take priority, and a collection id is
            // used only when both are below 0.
            val compilationId = getCompilationId(infinityBlock)
            val contentId = getContentId(infinityBlock)
            // Taken from promoData.collection, else from objectId for a PROMO block whose promo
            // type is collection; -1 otherwise.
            val collectionId = infinityBlock?.promoData?.collection?.id
                ?: if (infinityBlock?.type == InfinityBlockType.PROMO
                    && infinityBlock?.promoData?.type == "collection"
                ) {
                    infinityBlock?.promoData?.objectId ?: -1
                } else -1

            return if(compilationId >= 0 || contentId >= 0) {
                // onBlockCreated runs only when a block is returned here; it is never called on
                // the null path or in the collection-position branch.
                onBlockCreated()
                val blockData = arrayOf(BlockData(getCompilationId(infinityBlock), getContentId(infinityBlock)))
                createHydraBlockItem(blockData, infinityBlock?.logicName, infinityBlock?.type?.token, null)
            } else if (collectionId >= 0) {
                onBlockCreated()
                val blockData = emptyArray<BlockData>()
                createHydraBlockItem(blockData, infinityBlock?.logicName, infinityBlock?.type?.token, collectionId)
            } else {
                null
            }
        }
    }

    // Items without a positive id keep the corresponding field empty
    fun getCompilationOrContentBlockData(item: SectionItemScreenState): BlockData =
        BlockData().apply {
            // Video items fill content_id and all other items fill compilation_id, so each
            // BlockData carries at most one id.
            if (item.isVideo) {
                content_id = item.contentOrCompilationId.takeIf { it > 0 }?.toLong()
            } else {
                compilation_id = item.contentOrCompilationId.takeIf { it > 0 }?.toLong()
            }
        }

    /**
     * For each version emission, takes the country from the cache or the repository, then sends
     * the blocks with the version's first value, both profile ids and the country place id.
     * flatMapMerge collects inner flows concurrently, so more than one of them may write
     * cachedCountry.
     */
    override fun doBusinessLogic(parameters: Params): Flow<RequestResult<EmptyResponse>> =
        versionProvider
            .fromVersionFlow()
            .flatMapMerge { versionInfoPair: VersionData ->
                val gettingCountryFlow: Flow<CountryResult> = if (cachedCountry != null) {
                    flowOf(cachedCountry!!)
                } else {
                    (countryRepository.country as Observable<RequestResult<CountryResult>>).compose(RxUtils.unwrapRequestResult()).asFlow()
                }
                gettingCountryFlow
                    .flatMapMerge { countryResult: CountryResult ->
                        cachedCountry = countryResult
                        hydraPiviRequester.saveSeenItems(
                            versionInfoPair.first,
                            userController.masterProfileId,
                            userController.currentUserId,
                            countryResult.country_place_id,
                            parameters.hydraBlocks // hydra request scheme ( no named params )
                        )
                    }
                    .throwApiExceptionIfServerError()
            }

    /**
     * When promoData is present, only its compilation is read, even if that is null, with no
     * fallback to flowSingleData; a missing id gives -1.
     */
    fun getCompilationId(infinityBlock: InfinityBlockState?): Long =
        if (infinityBlock?.promoData != null) {
            infinityBlock?.promoData?.compilation?.id?.toLong() ?: -1
        } else {
            infinityBlock?.flowSingleData?.flowData?.compilationId?.toLong() ?: -1
        }

    /**
     * Uses the same source choice as getCompilationId, for the content id.
     */
    fun getContentId(infinityBlock: InfinityBlockState?): Long =
        if (infinityBlock?.promoData != null) {
            infinityBlock?.promoData?.content?.id?.toLong() ?: -1
        } else {
            infinityBlock?.flowSingleData?.flowData?.contentId?.toLong() ?: -1
        }

    companion object {
        // in hydra we need to pass either collection_id, either content_id, either compilation_id, for each hydra_block
        fun createHydraBlockItem(block_data: Array<BlockData>, hydra_logic: String?, block_type: String?, collection_id: Int?): HydraBlock =
            HydraBlock().apply {
                this.block_data = block_data
                this.hydra_logic = hydra_logic
                this.block_type = block_type
                this.collection_id = collection_id
            }
    }
}
