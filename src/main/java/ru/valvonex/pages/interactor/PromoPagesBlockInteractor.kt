/*
 * Builds the promo carousel block from a promo state interactor, a simple content holder with an
 * autoplay delay, a promo repository, navigation, rocket and prefetch helpers, and an audit
 * interactor. The state interactor builds image URLs from the same "1536x468" and "/768x234/" pair
 * that the prefetch helper gets. The audit and rocket interactors both reduce any visible range to
 * one index wrapped by the holder's size, so only the first visible promo is reported.
 */
package ru.valvonex.pages.interactor

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.pages.Block
import ru.valvonex.models.promo.LightPromo
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.PromoItemState
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.audit.PromoAuditPagesInteractor
import ru.valvonex.pages.interactor.holder.ContentHolder
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.PromoNavigationPagesInteractor
import ru.valvonex.pages.interactor.prefetcher.PromoPrefetchPagesInteractor
import ru.valvonex.pages.interactor.repository.PromoPagesRepository
import ru.valvonex.pages.interactor.rocket.BaseRocketPagesBlockInteractor
import ru.valvonex.pages.interactor.state.BaseStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher

class PromoPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    cacheManager: ICacheManager,
    versionProvider: VersionInfoProvider.Runner,
    appStatesGraph: AppStatesGraph,
    navigator: Navigator,
    prefetcher: Prefetcher,
    perfSettingsController: PerfSettingsController
) : BasePagesBlockInteractor<LightPromo>(
    block,
    stateInteractor = StateInteractor(block),
    contentHolder = SimpleContentHolder<LightPromo>(
        block,
        perfSettingsController,
        { it.id },
        AUTOPLAY_DELAY
    ),
    repository = PromoPagesRepository(
        versionProvider,
        cacheManager
    ),
    navigationInteractor = PromoNavigationPagesInteractor(
        appStatesGraph,
        navigator
    ),
    rocketInteractor = RocketInteractor(block, rocket, rocketParents),
    prefetchInteractor = PromoPrefetchPagesInteractor(prefetcher, "1536x468", "/768x234/"),
    auditInteractor = AuditInteractor()
) {

    class StateInteractor(block: Block) : BaseStatePagesInteractor<LightPromo>(
        block,
        RecyclerViewTypeImpl.MODERN_PAGES_PROMO_BLOCK,
        RecyclerViewTypeImpl.MODERN_PAGES_PROMO_LOADING_BLOCK
    ) {

        /**
         * Builds one PromoItemState per promo in input order and replaces state.items with the new
         * array. An empty input gives an empty array. The age rating falls back to -1 when
         * object_info or its restrict value is null.
         */
        override fun setItems(os: Array<LightPromo>, state: BlockState) {
            val items = Array(os.size) { i ->
                val promo = os[i]
                PromoItemState().also {
                    it.id = promo.id
                    it.viewType = RecyclerViewTypeImpl.PROMO_ITEM.viewType
                    it.ageRating = promo.object_info?.restrict ?: -1
                    it.imageUrl = PromoPrefetchPagesInteractor.getImageUrl(promo, "1536x468", "/768x234/")
                }
            }
            state.items = items
        }
    }

    class AuditInteractor : PromoAuditPagesInteractor() {
        override fun setVisibleItemsRange(
            range: IntRange,
            holder: ContentHolder<*>?
        ) {
            // A null or empty holder reports nothing, which also avoids a modulo by zero.
            // Otherwise only range.first is kept, wrapped by the size: with 5 items and range
            // 7..8, firstIndex is 2 and the reported range is 2..2.
            if (holder != null && holder.isNotEmpty()) {
                val size = holder.size()
                val firstIndex = range.first % size
                super.setVisibleItemsRange(IntRange(firstIndex, firstIndex), holder)
            }
        }
    }

    class RocketInteractor(
        block: Block,
        rocket: Rocket,
        rocketParents: RocketParents
    ) : BaseRocketPagesBlockInteractor<LightPromo>(block, rocket, rocketParents) {
        /**
         * A null item gives null. The image id comes from the "1536x468" format and is null when
         * the promo has no image in that format.
         */
        override fun getRocketItemInitiator(position: Int, item: Any?): RocketUIElement? {
            val promo = item as LightPromo?
            return promo?.let {
                RocketUiFactory.promoElement(
                    promo.id,
                    position,
                    promo.title,
                    promo.getImageByFormat("1536x468")?.id
                )
            }
        }

        override fun setVisibleItemsRange(
            range: IntRange,
            holder: ContentHolder<*>?
        ) {
            // Same reduction as the audit interactor: for size 3 and range 4..6, only 1..1 is
            // passed on to the base rocket interactor.
            if (holder != null && holder.isNotEmpty()) {
                val size = holder.size()
                val firstIndex = range.first % size
                super.setVisibleItemsRange(IntRange(firstIndex, firstIndex), holder)
            }
        }
    }

    private companion object {
        /**
         * Given to SimpleContentHolder as its autoplay delay argument.
         */
        val AUTOPLAY_DELAY = 30
    }
}
