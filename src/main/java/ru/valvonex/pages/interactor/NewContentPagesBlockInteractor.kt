/*
 * Builds the new-content page block over LightPromo items. It wires shared promo helpers
 * (repository, navigation, rocket) and a local state interactor and prefetcher into
 * BasePagesBlockInteractor. The rocket interactor and the prefetcher both pick the 996x669 promo
 * image when ScreenUtils.isWindowWidth600dp holds and the 648x606 one otherwise. Each item state
 * keeps both URLs.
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
import ru.valvonex.models.screen.state.NewContentItemState
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.PromoNavigationPagesInteractor
import ru.valvonex.pages.interactor.prefetcher.BasePrefetchPagesInteractor
import ru.valvonex.pages.interactor.prefetcher.PromoPrefetchPagesInteractor
import ru.valvonex.pages.interactor.repository.PromoPagesRepository
import ru.valvonex.pages.interactor.rocket.PromoRocketPagesInteractor
import ru.valvonex.pages.interactor.state.BaseStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.ScreenUtils

/**
 * mResources is read once here to choose the rocket image size, and again by the prefetcher on
 * every link request.
 */
class NewContentPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    cacheManager: ICacheManager,
    versionProvider: VersionInfoProvider.Runner,
    appStatesGraph: AppStatesGraph,
    prefetcher: Prefetcher,
    mResources: ResourcesWrapper,
    navigator: Navigator,
    perfSettingsController: PerfSettingsController
) : BasePagesBlockInteractor<LightPromo>(
    block,
    StateInteractor(block),
    SimpleContentHolder(block, perfSettingsController, { it.id }),
    PromoPagesRepository(versionProvider, cacheManager),
    PromoNavigationPagesInteractor(appStatesGraph, navigator),
    PromoRocketPagesInteractor(
        block,
        rocket,
        rocketParents,
        if (ScreenUtils.isWindowWidth600dp(mResources)) "996x669" else "648x606"
    ),
    PrefetchInteractor(prefetcher, mResources)
) {

    companion object {
    }

    class StateInteractor(block: Block) :
        BaseStatePagesInteractor<LightPromo>(
            block,
            RecyclerViewTypeImpl.MODERN_PAGES_NEW_CONTENT_BLOCK,
            RecyclerViewTypeImpl.MODERN_PAGES_NEW_CONTENT_LOADING_BLOCK,
            RecyclerViewTypeImpl.STUB_NEW_CONTENT_ANIM,
            null
        ) {
        override fun setItems(datas: Array<LightPromo>, state: BlockState) {
            val items = arrayOfNulls<NewContentItemState>(datas.size)
            // Loops over items, which has datas.size slots. Every datas entry must be non-null, or
            // the !! throws.
            for (i in items.indices) {
                val data = datas[i]!!
                val newContentItemState = NewContentItemState()
                newContentItemState.id = data.id
                newContentItemState.viewType = RecyclerViewTypeImpl.NEW_CONTENT_ITEM.viewType
                // Both image sizes are stored on each item, and each pairs a source size with a
                // path segment of about half its dimensions. For example, 648x606 pairs with
                // /324x303/, and 996x669 with /498x335/.
                newContentItemState.smallImageUrl = PromoPrefetchPagesInteractor.getImageUrl(
                    data,
                    "648x606",
                    "/324x303/"
                )
                newContentItemState.bigImageUrl = PromoPrefetchPagesInteractor.getImageUrl(
                    data,
                    "996x669",
                    "/498x335/"
                )
                newContentItemState.title = data.title
                items[i] = newContentItemState
            }
            state.items = items
        }
    }

    class PrefetchInteractor(
        prefetcher: Prefetcher,
        private val mResources: ResourcesWrapper
    ) : BasePrefetchPagesInteractor<LightPromo>(
        prefetcher
    ) {
        override fun getLink(position: Int, dataItem: Any?): String? {
            // dataItem must be a non-null LightPromo, or the cast throws.
            val data = dataItem as LightPromo
            val imageUrl: String?
            imageUrl = if (ScreenUtils.isWindowWidth600dp(mResources)) {
                PromoPrefetchPagesInteractor.getImageUrl(
                    data,
                    "996x669",
                    "/498x335/"
                )
            } else {
                PromoPrefetchPagesInteractor.getImageUrl(
                    data,
                    "648x606",
                    "/324x303/"
                )
            }
            return imageUrl
        }
    }
}
