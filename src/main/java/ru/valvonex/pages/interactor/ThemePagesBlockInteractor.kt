/*
 * Runs a page block of LightPromo themes with the shared promo repository, navigation, analytics
 * and prefetch helpers. Its own code is the image sizes in the companion object and a state
 * interactor that maps promos to mini promo item states. The analytics and prefetch helpers get
 * the same primary size pair that setItems tries first for imageUrl. That way the prefetched image
 * is normally the one displayed.
 */
package ru.valvonex.pages.interactor

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.pages.Block
import ru.valvonex.models.promo.LightPromo
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.MiniPromoItemState
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.PromoNavigationPagesInteractor
import ru.valvonex.pages.interactor.prefetcher.PromoPrefetchPagesInteractor
import ru.valvonex.pages.interactor.repository.PromoPagesRepository
import ru.valvonex.pages.interactor.rocket.PromoRocketPagesInteractor
import ru.valvonex.pages.interactor.state.BaseBlockHeaderStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher

/**
 * The holder keys promos by id. VALUE_OF_SCALE_1_FOR_THEME is given to both the analytics and the
 * prefetch helper, and the prefetcher also gets VALUE_OF_SCALE_0_32 as its second size.
 */
class ThemePagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    cacheManager: ICacheManager,
    versionProvider: VersionInfoProvider.Runner,
    appStatesGraph: AppStatesGraph,
    prefetcher: Prefetcher,
    navigator: Navigator,
    resources: ResourcesWrapper,
    perfSettingsController: PerfSettingsController,

    ) : BasePagesBlockInteractor<LightPromo>(
    block,
    StateInteractor(block, resources),
    SimpleContentHolder<LightPromo>(block, perfSettingsController, { videoItem -> videoItem.id }),
    PromoPagesRepository(versionProvider, cacheManager),
    PromoNavigationPagesInteractor(appStatesGraph, navigator),
    PromoRocketPagesInteractor(block, rocket, rocketParents, VALUE_OF_SCALE_1_FOR_THEME),
    PromoPrefetchPagesInteractor(prefetcher, VALUE_OF_SCALE_1_FOR_THEME, VALUE_OF_SCALE_0_32)
) {
    // Gives the header state base the theme block, theme loading and theme stub view types, with
    // null as the fourth argument.
    class StateInteractor(
        block: Block,
        resources: ResourcesWrapper
    )
        : BaseBlockHeaderStatePagesInteractor<LightPromo>(
        block,
        RecyclerViewTypeImpl.MODERN_PAGES_THEME_BLOCK,
        RecyclerViewTypeImpl.MODERN_PAGES_THEME_LOADING_BLOCK,
        RecyclerViewTypeImpl.STUB_THEME_ANIM, null,
        resources
    ) {
        /**
         * Produces one MiniPromoItemState per promo, in the same order. An empty array gives an
         * empty list.
         */
        override fun setItems(items: Array<LightPromo>, state: BlockState) {
            val newItems = arrayOfNulls<MiniPromoItemState>(items.size)
            for (i in items.indices) {
                val current = items[i]
                newItems[i] = MiniPromoItemState().apply {
                    id = current.id
                    title = current.title
                    viewType = RecyclerViewTypeImpl.THEME_ITEM.viewType
                    // Tries the primary size pair first. If getImageUrl returns null for it, the
                    // elvis falls back to the second pair, and if that is also null the imageUrl
                    // stays null.
                    imageUrl = PromoPrefetchPagesInteractor.getImageUrl(current,
                        VALUE_OF_SCALE_1_FOR_THEME,
                        VALUE_OF_SCALE_0_32) ?:
                        PromoPrefetchPagesInteractor.getImageUrl(current,
                            VALUE_OF_SCALE_0_999,
                            VALUE_OF_SCALE_0_375)
                }
            }
            // Overwrites the block's item list entirely.
            state.items = newItems
        }

    }

    // The sizes are used in pairs: the bare strings go first and the slash-wrapped ones second in
    // each getImageUrl call. VALUE_OF_SCALE_0_999 and VALUE_OF_SCALE_0_375 appear in this file
    // only in the fallback.
    companion object {

        private const val VALUE_OF_SCALE_1_FOR_THEME = "782x638"
        private const val VALUE_OF_SCALE_0_999 = "854x408"
        private const val VALUE_OF_SCALE_0_32 = "/391x319/"
        private const val VALUE_OF_SCALE_0_375 = "/640x306/"
    }

}
