/*
 * Sets up a block of small promo cards. Loading, navigation, analytics, prefetching and auditing
 * come from shared promo interactors, and the content holder keys each promo by its id. The two
 * image keys in the companion object are passed to the rocket and prefetch interactors and also
 * used by setItems to resolve each card's image URL, so all three always use the same keys.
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
import ru.valvonex.pages.interactor.audit.PromoAuditPagesInteractor
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.PromoNavigationPagesInteractor
import ru.valvonex.pages.interactor.prefetcher.PromoPrefetchPagesInteractor
import ru.valvonex.pages.interactor.repository.PromoPagesRepository
import ru.valvonex.pages.interactor.rocket.PromoRocketPagesInteractor
import ru.valvonex.pages.interactor.state.BaseBlockHeaderStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher

class MiniPromoPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    cacheManager: ICacheManager,
    versionProvider: VersionInfoProvider.Runner,
    appStatesGraph: AppStatesGraph,
    navigator: Navigator,
    prefetcher: Prefetcher,
    resources: ResourcesWrapper,
    perfSettingsController: PerfSettingsController
) : BasePagesBlockInteractor<LightPromo>(
    block,
    StateInteractor(block, resources),
    SimpleContentHolder(block, perfSettingsController, { promo -> promo.id }),
    PromoPagesRepository(versionProvider, cacheManager),
    PromoNavigationPagesInteractor(appStatesGraph, navigator),
    PromoRocketPagesInteractor(block, rocket, rocketParents, IMAGE_KEY),
    PromoPrefetchPagesInteractor(prefetcher, IMAGE_KEY, DECODED_IMAGE_KEY),
    PromoAuditPagesInteractor()
) {

    // Unlike the landing block, this state interactor also takes a stub view type and resources
    // from the header-aware base class.
    class StateInteractor(block: Block, resources: ResourcesWrapper) :
        BaseBlockHeaderStatePagesInteractor<LightPromo>(
            block,
            RecyclerViewTypeImpl.MODERN_PAGES_MINI_PROMO_BLOCK,
            RecyclerViewTypeImpl.MODERN_PAGES_MINI_PROMO_LOADING_BLOCK,
            RecyclerViewTypeImpl.STUB_MINI_PROMO,
            resources = resources
        ) {
        /**
         * Builds one MiniPromoItemState per promo, in the same order, and replaces state.items
         * completely on each call. Three promos give a three-element array, and an empty input
         * gives an empty array.
         */
        override fun setItems(objects: Array<LightPromo>, state: BlockState) {
            state.items = Array(objects.size) { index ->
                val promo = objects[index]
                MiniPromoItemState().apply {
                    id = promo.id
                    viewType = RecyclerViewTypeImpl.MINI_PROMO_ITEM.viewType
                    // The image URL is resolved through the prefetch interactor's helper with the
                    // same keys it prefetches with, rather than read from the promo directly.
                    imageUrl = PromoPrefetchPagesInteractor.getImageUrl(promo, IMAGE_KEY, DECODED_IMAGE_KEY)
                    title = promo.title
                }
            }
        }
    }

    companion object {
        /**
         * Both keys are private and shared by the rocket interactor, the prefetch interactor and
         * setItems, so editing one value here changes all of them together.
         */
        private const val IMAGE_KEY = "854x408"
        private const val DECODED_IMAGE_KEY = "/640x306/"
    }
}
