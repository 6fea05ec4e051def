/*
 * Builds the quick-links block of a pages screen by passing four cooperating parts to
 * BasePagesBlockInteractor. Repository loads light collections and wraps them as fresh or cached
 * results. SimpleContentHolder stores the loaded collections keyed by id. StateInteractor turns
 * them into row states with an extra filters row at the top. Because of that leading row,
 * NavigationInteractor and RocketInteractor both subtract one from a row position to find the
 * matching collection in the holder.
 */
package ru.valvonex.pages.interactor

import ru.valvonex.pages.R

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.cache.CachedResult
import ru.valvonex.modelrepository.rx.LightCollectionInfoRepository
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.initdata.FilterScreenInitData
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.QuickLinkItemState
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.ContentHolder
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.BaseNavigationPagesInteractor
import ru.valvonex.pages.interactor.repository.BasePagesBlockRepository
import ru.valvonex.pages.interactor.rocket.BaseRocketPagesBlockInteractor
import ru.valvonex.pages.interactor.state.BaseStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
class QuickLinksPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    strings: StringResourceWrapper,
    navigator: Navigator,
    lightCollectionInfoRepository: LightCollectionInfoRepository,
    perfSettingsController: PerfSettingsController,
) : BasePagesBlockInteractor<LightCollectionInfo>(
    block,
    StateInteractor(block, strings),
    SimpleContentHolder<LightCollectionInfo>(block, perfSettingsController, { it.id }),
    Repository(lightCollectionInfoRepository),
    NavigationInteractor(block, navigator),
    RocketInteractor(block, rocket, rocketParents, strings),
) {

    class StateInteractor(
        block: Block,
        private val strings: StringResourceWrapper
    ) : BaseStatePagesInteractor<LightCollectionInfo>(
        block,
        RecyclerViewTypeImpl.MODERN_PAGES_QUICK_LINKS_BLOCK,
        RecyclerViewTypeImpl.MODERN_PAGES_QUICK_LINKS_LOADING_BLOCK
    ) {
        override fun setItems(items: Array<LightCollectionInfo>, state: BlockState) {
            // The state array holds one more entry than there are collections. For example, 3
            // collections give 4 rows, and the row at index 2 reads items[1]. An empty input still
            // yields the single filters row.
            state!!.items = Array(1 + items!!.size) { index ->
                if (index == 0) {
                    // The filters row has no id. Instead it carries a divider, the functional flag
                    // and an icon name, so it is styled apart from the collection rows.
                    QuickLinkItemState().let {
                        it.viewType = RecyclerViewTypeImpl.PAGES_QUICK_LINK_FILTERS_ITEM.viewType
                        it.caption = strings.getString(R.string.select_filters)
                        it.hasDivider = true
                        it.isFunctional = true
                        it.icon = "filter_16"
                        it
                    }
                } else {
                    val collectionInfo = items[index - 1]!!
                    // Each collection row keeps the collection id and uses the collection title as
                    // its caption.
                    QuickLinkItemState().let {
                        it.id = collectionInfo.id
                        it.viewType = RecyclerViewTypeImpl.PAGES_QUICK_LINK_ITEM.viewType
                        it.caption = collectionInfo.title
                        it
                    }
                }
            }
        }
    }

    class Repository(
        private val lightCollectionInfoRepository: LightCollectionInfoRepository
    ) : BasePagesBlockRepository<LightCollectionInfo> {
        /**
         * The offset, count and options are forwarded unchanged to the collection repository;
         * loadType only decides how each emitted list is wrapped.
         */
        override fun request(offset: Int, count: Int, options: Map<String, String>, loadType: LoadType): Observable<*> {
            return lightCollectionInfoRepository
                .getLightCollections(options, offset, count)
                .map { collectionInfos ->
                    if (loadType == LoadType.ONLY_FROM_SERVER) {
                        SuccessResult(collectionInfos)
                    } else {
                        CachedResult(collectionInfos)
                    }
                }
        }
    }

    class NavigationInteractor(
        private val block: Block,
        private val navigator: Navigator
    ) : BaseNavigationPagesInteractor<LightCollectionInfo>() {

        override fun forItemClick(holder: ContentHolder<*>, position: Int) {
            // Position 0 is the synthetic filters row. The filter screen opens only when the block
            // has request_params. A missing cont_category falls back to category 0, while a
            // non-numeric value makes toInt throw NumberFormatException.
            if (position == 0) { // Click on select filters
                block.request_params?.let { params ->
                    val categoryId = params["cont_category"]?.toInt() ?: 0
                    val args = FilterScreenInitData().apply {
                        catalogInfo = CatalogInfo(categoryId)
                        navigateToGenreScreen = true
                        showSausages = false
                    }
                    navigator.showFilterScreen(args)
                }
            } else {
                // The holder contains only collections, so row 3 maps to holder item 2. A null
                // item skips navigation.
                holder!!.get(position - 1)?.let {
                    navigator.showCollectionScreen((it as LightCollectionInfo).toCollectionInfo())
                }
            }
        }
    }

    class RocketInteractor(
        block: Block,
        rocket: Rocket,
        rocketParents: RocketParents,
        private val strings: StringResourceWrapper
    ) : BaseRocketPagesBlockInteractor<LightCollectionInfo>(block, rocket, rocketParents) {

        override fun getRocketItemInitiator(
            position: Int,
            data: Any?
        ): RocketUIElement {
            // The cast allows null, but any non-null data that is not a LightCollectionInfo throws
            // ClassCastException.
            val item = data as LightCollectionInfo?
            return if (position == 1) {
                RocketUiFactory.quickLink(position, "set_filters", strings.getString(R.string.select_filters))
            } else {
                RocketUiFactory.quickLink(position, "preset", item?.title)
            }
        }

        /**
         * This uses the same one-row offset as navigation, so position 1 reads holder index 0.
         */
        override fun getContent(holder: ContentHolder<*>, position: Int): LightCollectionInfo? {
            return holder.get(position - 1) as LightCollectionInfo?
        }
    }
}
