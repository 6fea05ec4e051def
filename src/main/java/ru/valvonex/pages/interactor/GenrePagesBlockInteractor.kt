/*
 * Builds a pages block that lists the genres of one category. Repository loads genres for the
 * category id in the request params and wraps the list in CachedResult. StateInteractor maps each
 * Genre to a GenreItemState. NavigationInteractor opens the genres screen for a clicked genre, and
 * RocketInteractor emits one thumb element per genre. Each part is built in the constructor and
 * passed to BasePagesBlockInteractor, which receives no prefetcher here.
 */
package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.mapi.LoadType
import ru.valvonex.modelrepository.rx.CategoriesRepository
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.Genre
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.GenreItemState
import ru.valvonex.mapi.result.cache.CachedResult
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.ContentHolder
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.BaseNavigationPagesInteractor
import ru.valvonex.pages.interactor.repository.BasePagesBlockRepository
import ru.valvonex.pages.interactor.rocket.BaseRocketPagesBlockInteractor
import ru.valvonex.pages.interactor.state.BaseBlockHeaderStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

/**
 * The holder gets each genre's id through the lambda and is created with hasPreferredPosition set
 * to true.
 */
class GenrePagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    navigator: Navigator,
    categoriesRepository: CategoriesRepository,
    appBuildConfiguration: AppBuildConfiguration,
    resources: ResourcesWrapper,
    perfSettingsController: PerfSettingsController
) : BasePagesBlockInteractor<Genre>(
    block,
    StateInteractor(block, resources),
    SimpleContentHolder(block, perfSettingsController, { it.id }, hasPreferredPosition = true),
    Repository(categoriesRepository, appBuildConfiguration),
    NavigationInteractor(block, navigator),
    RocketInteractor(block, rocket, rocketParents)
) {
    class Repository(
        private val mCategoriesRepository: CategoriesRepository,
        private val mAppBuildConfiguration: AppBuildConfiguration
    ) : BasePagesBlockRepository<Genre> {
        /**
         * The category comes from params["id"]. A missing key gives category 0, and "12" gives 12.
         * A non-numeric value makes toInt throw NumberFormatException. The list is emitted wrapped
         * in CachedResult.
         */
        override fun request(mode: Int, offset: Int, params: Map<String, String>, loadType: LoadType): Observable<*> {
            val id = params["id"] as String?
            return mCategoriesRepository
                .getGenres(id?.toInt() ?: 0, false)
                .map { items -> items }
                .map { items -> CachedResult(items) }
        }
    }

    class StateInteractor(
        block: Block,
        resources: ResourcesWrapper
    ) : BaseBlockHeaderStatePagesInteractor<Genre>(
        block,
        RecyclerViewTypeImpl.MODERN_PAGES_GENRE_BLOCK,
        RecyclerViewTypeImpl.MODERN_PAGES_GENRE_LOADING_BLOCK,
        RecyclerViewTypeImpl.STUB_GENRE_ANIM,
        null,
        resources
    ) {
        /**
         * Builds one GenreItemState per genre in order and replaces blockState.items. Each row
         * uses the genre's 32-size icon name.
         */
        override fun setItems(items: Array<Genre>, blockState: BlockState) {
            val itemState = Array(items.size) { position ->
                val item = items[position]
                GenreItemState().apply {
                    id = item.id
                    viewType = RecyclerViewTypeImpl.GENRE_ITEM.viewType
                    title = item.title
                    iconName = item.icons.icon_32
                }
            }
            blockState.items = itemState
        }
    }

    class NavigationInteractor(
        private val mBlock: Block,
        private val mNavigator: Navigator,
    ) : BaseNavigationPagesInteractor<Genre>() {
        override fun forItemClick(holderItem: ContentHolder<*>, position: Int) {
            @Suppress("UNCHECKED_CAST")
            val holder = holderItem as ContentHolder<Genre>
            // The click is ignored when the holder has no genre at this position.
            val item = holder.get(position) ?: return
            // Nothing opens when the block has no request_params. The category is read from the
            // same "id" key the repository uses, with 0 as the default, and only the clicked genre
            // is selected.
            mBlock.request_params?.let { requestParams ->
                val catalogInfo = CatalogInfo()
                catalogInfo.category = requestParams["id"]?.toInt() ?: 0
                catalogInfo.genres = intArrayOf(item.id)
                mNavigator.showGenresScreen(catalogInfo)
            }
        }
    }

    class RocketInteractor(
        block: Block,
        rocket: Rocket,
        rocketParents: RocketParents
    ) : BaseRocketPagesBlockInteractor<Genre>(block, rocket, rocketParents) {
        /**
         * A null item yields null, so no Rocket element is produced for that position.
         */
        override fun getRocketItemInitiator(position: Int, dataItem: Any?): RocketUIElement? {
            val data = dataItem as Genre?
            return data?.let {
                RocketUiFactory.genreThumb(it.id, position, it.title)
            }
        }
    }
}
