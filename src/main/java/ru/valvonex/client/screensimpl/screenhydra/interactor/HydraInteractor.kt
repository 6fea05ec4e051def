/*
 * Loads a collection page and keeps its HYDRA_LOGIC_CONTENT block, then loads items for that block
 * and enriches each batch with shields-with-tones and favourite-check responses. loadBlock must
 * run first, because it stores the block in a volatile field that loadItems, getTitle and
 * canLoadNext all read. A non-empty relevance cookie in the block selects paged collection
 * requests. Anything else selects a recommendations request. Every loaded batch goes to the
 * inherited add, and later checkFavourites and changeFavourite read the stored items.
 */
package ru.valvonex.client.screensimpl.screenhydra.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.interactor.BaseItemsInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.BeerkaRepository
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FavouritesRepository
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenhydra.repository.HydraRepository
import ru.valvonex.models.beerka.response.GetShieldsWithTonesResponse
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.kotlinmodels.sheldon.favourites.response.CheckFavouritesResponse
import ru.valvonex.models.papirus.basicpage.BasicPageBlock
import ru.valvonex.models.papirus.basicpage.BasicPageBlockType
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.utils.getFromPosition
import ru.valvonex.utils.getToPosition

@BasePresenterScope
class HydraInteractor @Inject constructor(
    private val hydraRepository: HydraRepository,
    private val beerkaRepository: BeerkaRepository,
    private val favouritesRepository: FavouritesRepository,
    private val versionInfoProvider: VersionInfoProvider.Runner,
) : BaseItemsInteractor<LightContent>(LightContent::class.java) {

    @Volatile
    private var block: BasicPageBlock? = null

    /**
     * One emitted batch: only the newly loaded contents, their two enrichment responses, whether
     * another page may be requested, and the title.
     */
    data class Result(
        val contents: Array<LightContent>,
        val shieldsWithTones: GetShieldsWithTonesResponse?,
        val checkFavourites: CheckFavouritesResponse?,
        val canLoadNext: Boolean,
        val title: String?,
    )

    fun loadBlock(collectionId: String?, customPageSize: Int?): Flow<BasicPageBlock?> {
        /**
         * A null or empty id yields a single null without a request, and the stored block is left
         * untouched.
         */
        if (collectionId.isNullOrEmpty()) return flowOf(null)

        /**
         * A null or non-positive size falls back to the default. For example, 0 or -5 becomes 646,
         * while 20 stays 20.
         */
        val pageSize = customPageSize.takeIf { it != null && it > 0 } ?: HYDRA_RECOMMENDATIONS_COUNT

        /**
         * A null page or a page with no matching block maps to null, and that null overwrites the
         * stored block.
         */
        return hydraRepository
            .getCollectionPage(pageSize, collectionId)
            .map { it?.blocks?.firstOrNull { block -> block.type == BasicPageBlockType.HYDRA_LOGIC_CONTENT } }
            .onEach { block = it }
    }

    fun loadItems(isLoadNext: Boolean): Flow<Result> {
        val cookie = block?.requestParams?.get(RELEVANCE_COOKIE_PARAM)

        // A missing block, a missing cookie or an empty cookie all route to recommendations.
        val contents = if (!cookie.isNullOrEmpty()) {
            val requestCookie = block?.requestParams?.get(RELEVANCE_COOKIE_PARAM).orEmpty()
            // flatMapConcat makes one item request per version emission, in order. Each request
            // reads currentPage when its lambda runs.
            versionInfoProvider.fromVersionFlow().flatMapConcat {
                val customPageSize = it.versionInfo.parameters.device_restrictions?.pagination_limit
                hydraRepository.getLightCollectionItems(
                    getFromPosition(currentPage, isLoadNext),
                    getToPosition(currentPage, isLoadNext),
                    requestCookie
                ).onEach { add(it) }
            }
        } else {
            // This request takes no positions, but its results are still added to the stored
            // items.
            hydraRepository.getLightHydraRecommendations().onEach { add(it) }
        }

        // The enrichment requests are built from this batch alone, not from all stored items.
        return contents.flatMapConcat { contents ->

            val shieldsWithTones = beerkaRepository.getShieldsWithTones(contents)
            val checkFavourites = favouritesRepository.checkFavourites(contents)

            // combine waits until both flows have emitted and then emits again whenever either one
            // does, so a single batch can yield several Results.
            shieldsWithTones.combine(checkFavourites) { tones, favourites ->
                Result(
                    contents = contents,
                    shieldsWithTones = tones,
                    checkFavourites = favourites,
                    canLoadNext = !block?.requestParams?.get(RELEVANCE_COOKIE_PARAM).isNullOrEmpty() && !isLastPageLoaded,
                    title = getTitle()
                )
            }
        }
    }

    /**
     * The inherited base class identifies items by content id.
     */
    override fun itemUniqKey(item: LightContent): Int = item.id

    /**
     * Checks every stored item, whereas loadItems checks only the newest batch.
     */
    fun checkFavourites() = favouritesRepository.checkFavourites(getAll())

    /**
     * Switches the favourite flag of the item at position (isInFavourite is its flag now) and
     * emits the flag it has after the request: the new one when it succeeds, the old one when not.
     */
    fun changeFavourite(position: Int, isInFavourite: Boolean): Flow<Boolean> =
        favouritesRepository.changeFavourite(contents.getOrNull(position)?.toContent(), !isInFavourite)
            .map { isSuccess -> if (isSuccess) !isInFavourite else isInFavourite }

    fun getTitle(): String? {
        val title = block?.title ?: return null
        // A title is returned only when the block has one and also carries a non-empty relevance
        // cookie; otherwise the result is null.
        val isCollection = !block?.requestParams?.get(RELEVANCE_COOKIE_PARAM).isNullOrEmpty()
        return title.takeIf { isCollection }
    }

    companion object {
        private const val HYDRA_RECOMMENDATIONS_COUNT = 646
        /**
         * This key is read from block.requestParams by loadItems, the canLoadNext check and
         * getTitle.
         */
        internal const val RELEVANCE_COOKIE_PARAM = "relevance_cookie"
    }
}
