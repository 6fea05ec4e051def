/*
 * Builds the popular-filters block of a pages screen by handing four private helpers to
 * BasePagesBlockInteractor. Repository loads the filter array, StateInteractor turns it into list
 * item states, NavigationInteractor handles clicks and the about informer, and RocketInteractor
 * supplies rocket UI elements per position. The shown list always has one extra leading item, a
 * tune-filters entry, ahead of the loaded filters, so the state and click code shift positions by
 * one to reach a filter. The content itself is kept in a SimpleContentHolder built from the same
 * block.
 */
package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.ScreenResultCallback
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.constants.ModalInformerTypes
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.Block
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.Filter
import ru.valvonex.models.screen.initdata.ModalInformerScreenInitData
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.FilterItemState
import ru.valvonex.modelutils.BaseFilterUtils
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
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.utils.ArrayUtils

/**
 * Each helper gets only the dependencies it uses; onOpenScreenForResult goes to navigation, where
 * it opens the filter screen and delivers that screen's result back.
 */
class PopularFilterPagesBlockInteractor(block: Block,
                                        rocketParents: RocketParents,
                                        rocket: Rocket,
                                        cacheManager: ICacheManager,
                                        versionProvider: VersionInfoProvider.Runner,
                                        stringResourceWrapper: StringResourceWrapper,
                                        navigator: Navigator,
                                        onOpenScreenForResult: Function3<in ScreenResultKeys, in Runnable, in ScreenResultCallback<Any?>, Unit>) : BasePagesBlockInteractor<Filter?>(block, StateInteractor(block, stringResourceWrapper), SimpleContentHolder(block), Repository(versionProvider, cacheManager), NavigationInteractor(block, navigator, onOpenScreenForResult), RocketInteractor(block, rocket, rocketParents)) {
    /**
     * Builds item states for the block and passes the popular-filter and one-column-loading view
     * types to the base class.
     */
    private class StateInteractor(block: Block,
                                  private val mStringResourceWrapper: StringResourceWrapper) : BaseStatePagesInteractor<Filter?>(block, RecyclerViewTypeImpl.PAGES_POPULAR_FILTER_BLOCK, RecyclerViewTypeImpl.PAGES_ONE_COLUMN_LOADING_BLOCK, true) {
        override fun setItems(os: Array<Filter?>, state: BlockState) {
            // One slot more than the filters, for the tune item at index 0; with three filters
            // this gives four states, and state 2 is built from os[1].
            var states: Array<FilterItemState?> = arrayOfNulls(os.size + 1)
            for (i in states.indices) {
                val filterItemState = FilterItemState()
                if (i == 0) {
                    filterItemState.viewType = RecyclerViewTypeImpl.PAGES_FILTER_TUNE_ITEM.viewType
                    filterItemState.isTuneFiltersItem = true
                } else {
                    val filter: Filter? = os[i - 1]
                    filterItemState.id = BaseFilterUtils.getUniqueIdForFilter(filter)
                    filterItemState.isTuneFiltersItem = false
                    filterItemState.viewType = RecyclerViewTypeImpl.FILTER_ITEM.viewType
                    // A null entry in os throws at this dereference, so every loaded filter must
                    // be non-null.
                    filterItemState.country = BaseFilterUtils.getCountriesTitle(filter!!.country, mStringResourceWrapper)
                    filterItemState.genre = BaseFilterUtils.getGenresTitle(filter.genre, mStringResourceWrapper)
                    filterItemState.year = BaseFilterUtils.getYearsTitle(filter.year_from, filter.year_to, mStringResourceWrapper)
                    filterItemState.isGenreSelected = ArrayUtils.notEmpty(filter.genre)
                    filterItemState.isCountrySelected = ArrayUtils.notEmpty(filter.country)
                    // Zero counts as no bound: the year is marked selected when either bound is
                    // non-zero, and unselected only when both are 0.
                    filterItemState.isYearSelected = filter.year_from != 0 || filter.year_to != 0
                }
                states[i] = filterItemState
            }
            state.items = (states)
        }
    }

    private class RocketInteractor(block: Block,
                                   rocket: Rocket,
                                   rocketParents: RocketParents) : BaseRocketPagesBlockInteractor<Filter?>(block, rocket, rocketParents) {
        /**
         * Position 1 always gets the set_filters thumb whatever the content; any other position
         * gets a popular thumb when its content is a non-null filter, and no element otherwise.
         */
        override fun getRocketItemInitiator(o: Any?, i: Int): RocketUIElement? {
            val filter: Filter? = o as Filter?
            return if (i == 1) RocketUiFactory.filterThumb("set_filters", i) else (if (filter != null) RocketUiFactory.filterThumb("popular", i) else null)
        }

        /**
         * Rocket positions sit one past holder indices, so position 1 reads holder[0].
         */
        override fun getContent(holder: ContentHolder<Filter?>, i: Int): Any? {
            return holder[i - 1]
        }
    }

    private class NavigationInteractor(private val mBlock: Block,
                                       private val mNavigator: Navigator,
                                       private val mOnOpenScreenForResult: Function3<in ScreenResultKeys, in Runnable, in ScreenResultCallback<Any?>, Unit>) : BaseNavigationPagesInteractor<Filter?>() {
        override fun forItemClick(contentHolder: ContentHolder<Filter?>, position: Int) {
            // Position 0 is the tune item. It opens the filter screen for the block's category,
            // and once that screen returns a CatalogInfo it moves on to the genres screen with it;
            // any other result is ignored.
            if (position == 0) {
                val catalogId: String? = mBlock.request_params["category"]
                // A missing category parameter gives id 0, while a non-numeric value makes toInt
                // throw.
                val id = catalogId?.toInt() ?: 0
                mOnOpenScreenForResult.invoke(ScreenResultKeys.FILTERS, Runnable { mNavigator.showFilterScreen(CatalogInfo(id)) }, object : ScreenResultCallback<Any?> {
                    override fun onResult(o: Any?) {
                        val catalogInfo: CatalogInfo? = (o as? CatalogInfo)
                        if ((o is CatalogInfo)) {
                            mNavigator.showGenresScreen(catalogInfo)
                        }
                    }
                })
            } else {
                // Other positions map to the filter one index lower, and an empty slot does
                // nothing.
                val filter: Filter? = contentHolder[position - 1]
                if (filter != null) {
                    mNavigator.showGenresScreen(CatalogInfo(filter))
                }
            }
        }

        override fun forAboutInformer() {
            mNavigator.showModalInformer(ModalInformerScreenInitData.create(ModalInformerTypes.CATALOG_POPULAR_FILTERS))
        }
    }

    private class Repository(private val mVersionProvider: VersionInfoProvider.Runner,
                             private val mCache: ICacheManager) : BasePagesBlockRepository<Filter?> {
        /**
         * Waits for the version provider, then requests popular filters with the first element of
         * its pair as the app version, forwarding the extend params, cache and load type
         * unchanged.
         */
        override fun request(fromPosition: Int, toPosition: Int, extendParams: Map<String, String>, loadType: LoadType): Observable<RequestResult<Array<Filter?>>> {
            return mVersionProvider.fromVersion().flatMap { integerStringPair ->
                RequesterWithExtendParams.getPopularFilterItems(integerStringPair.first, extendParams, mCache, loadType)
            }
        }
    }
}
