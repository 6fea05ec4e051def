/*
 * Builds a pages-screen block of category tiles from promo data, plugging a page content holder,
 * promo repository, promo navigation and the nested state and rocket interactors into the base
 * block interactor. New data is cut to at most eight promos before the base class receives it, and
 * the visible range is set to match. StateInteractor turns the promos into CategoryItemState
 * tiles, padding the block to a minimum size, and shows stub tiles while loading. RocketInteractor
 * describes each tile as a category tile and drops clicks on positions the content holder does not
 * cover.
 */
package ru.valvonex.pages.interactor

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.client.arch.interactor.SafeShowAdultContentInteractor
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.pages.Block
import ru.valvonex.models.promo.LightPromo
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.CategoryItemState
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.ContentHolder
import ru.valvonex.pages.interactor.holder.PageContentHolder
import ru.valvonex.pages.interactor.navigation.PromoNavigationPagesInteractor
import ru.valvonex.pages.interactor.prefetcher.PromoPrefetchPagesInteractor
import ru.valvonex.pages.interactor.repository.PromoPagesRepository
import ru.valvonex.pages.interactor.rocket.BaseRocketPagesBlockInteractor
import ru.valvonex.pages.interactor.state.BaseStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.cache.ICacheManager

class CategoryPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    cacheManager: ICacheManager,
    versionProvider: VersionInfoProvider.Runner,
    appStatesGraph: AppStatesGraph,
    safeShowAdultContentInteractor: SafeShowAdultContentInteractor
) : BasePagesBlockInteractor<LightPromo>(
    block = block,
    stateInteractor = StateInteractor(block),
    contentHolder = PageContentHolder(block),
    repository = PromoPagesRepository(versionProvider, cacheManager),
    navigationInteractor = PromoNavigationPagesInteractor(appStatesGraph, safeShowAdultContentInteractor),
    rocketInteractor = RocketInteractor(block, rocket, rocketParents)
) {

    /**
     * Trims incoming promos to the cap before the base handling, so the holder and state never see
     * more than eight items.
     */
    override fun onNewData(data: Array<LightPromo>, contentHolder: ContentHolder<LightPromo>) {
        // Example: 12 promos give 0..7, 5 give 0..4, and 0 give the empty range 0..-1, for which
        // sliceArray returns an empty array.
        val range = IntRange(0, (data.size).coerceAtMost(TARGET_VISIBLE_ITEM_COUNT) - 1)
        super.onNewData(data.sliceArray(range), contentHolder)
        // Marks exactly the kept positions as visible, using the same range that was sliced.
        setVisibleItemsRange(range)
    }

    companion object {
        /**
         * Shared cap on kept promos and on the number of loading stubs.
         */
        private const val TARGET_VISIBLE_ITEM_COUNT = 8
    }

    class RocketInteractor(
        block: Block,
        rocket: Rocket,
        parents: RocketParents,
    ) : BaseRocketPagesBlockInteractor(block, rocket, parents) {

        override fun getRocketItemInitiator(item: Any?, innerPosition: Int): RocketUIElement? {
            // A null item yields no rocket element; otherwise the tile is identified by promo id,
            // its position and title.
            val promo = item as LightPromo? ?: return null
            return RocketUiFactory.categoryTile(promo.id, innerPosition, promo.title)
        }

        override fun sendRocketClick(contentHolder: ContentHolder<Any>, innerPosition: Int) {
            // Positions at or past the holder's size have no backing promo, so no click is
            // reported for them.
            if (innerPosition < contentHolder.size()) {
                super.sendRocketClick(contentHolder, innerPosition)
            }
        }

        override fun setIsBlockVisible(isVisible: Boolean, contentHolder: ContentHolder<Any>?) {
            super.setIsBlockVisible(isVisible, contentHolder)
            // After the base handling, the whole holder is marked visible: 4 items give 0..3. A
            // null or empty holder is skipped, which avoids the range 0..-1.
            if (contentHolder?.isNotEmpty() == true) {
                super.setVisibleItemsRange(IntRange(0, contentHolder.size() - 1), contentHolder)
            }
        }
    }

    /**
     * Uses the same view type for both the static and the loader state, so loading renders inside
     * the category block layout.
     */
    class StateInteractor(
        val mBlock: Block
    ) : BaseStatePagesInteractor<LightPromo>(
        block = mBlock,
        staticViewType = RecyclerViewTypeImpl.PAGES_CATEGORY_BLOCK,
        loaderViewType = RecyclerViewTypeImpl.PAGES_CATEGORY_BLOCK
    ) {
        override fun setItems(items: Array<LightPromo>, blockState: BlockState) {
            // Example: 2 promos give 3 tiles with the third empty; 5 promos give 5 tiles.
            val size = items.size.coerceAtLeast(ITEMS_COUNT)
            // Недостающие позиции заполняются пустыми плитками
            val array = Array<CategoryItemState?>(size) {
                (items.getOrNull(it)?.run {
                    val tile = CategoryItemState()
                    tile.id = id
                    tile.viewType = RecyclerViewTypeImpl.PAGES_CATEGORY_ITEM.getViewType()
                    tile.title = title
                    // A tile is clickable only when its promo has a main action.
                    tile.isClickable = main_action != null
                    // Two image variants are read; each one falls back to the other when it is
                    // null or empty.
                    tile.smallImageUrl = PromoPrefetchPagesInteractor.getImageUrl(this, "1280x720", "/640x360/")
                    tile.bigImageUrl = PromoPrefetchPagesInteractor.getImageUrl(this, "775x720", "/387x360/")
                    tile.smallImageUrl = if (tile.smallImageUrl.isNullOrEmpty()) tile.bigImageUrl else tile.smallImageUrl
                    tile.bigImageUrl = if (tile.bigImageUrl.isNullOrEmpty()) tile.smallImageUrl else tile.bigImageUrl
                    // hasImage is true when either URL is non-null after the fallbacks.
                    tile.hasImage = tile.smallImageUrl != null || tile.bigImageUrl != null
                    // itemsCount is the padded tile count, not the number of real promos.
                    tile.itemsCount = size
                    return@run tile
                } ?: run {
                    val tile = CategoryItemState()
                    // Empty tiles get ids 0, -1, -2 and so on, by position.
                    tile.id = -it
                    tile.viewType = RecyclerViewTypeImpl.PAGES_CATEGORY_ITEM.getViewType()
                    tile.title = null
                    tile.isClickable = false
                    tile.hasImage = false
                    return@run tile
                })
            }

            blockState.items = array
        }

        override fun setLoading() = super.setLoading().apply {
            // Stub count: a limit of 0 gives 6, a limit of 20 gives 8, and a limit of 4 gives 4.
            val size = (mBlock.limit.takeIf { it != 0 }?.coerceAtMost(TARGET_VISIBLE_ITEM_COUNT) ?: 6)
            // Stubs are placed on the state returned by the base setLoading, with ids 0, -1, -2
            // and so on.
            val array = Array(size) {
                val tile = CategoryItemState()
                tile.id = -it
                tile.isStub = true
                return@Array tile
            }
            items = array
        }

        companion object {
            /** Минимальное количество плиток в блоке */
            private const val ITEMS_COUNT = 3
        }
    }
}
