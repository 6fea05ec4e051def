/*
 * Runs a page block of sport broadcasts by passing BroadcastInfo-typed nested helpers for state,
 * loading, navigation, analytics and image prefetch to the shared pages block interactor.
 * Repository fetches a position range of broadcasts once version data is available.
 * StateInteractor turns each loaded array into thumb item states for the list. PrefetchInteractor
 * and StateInteractor both build the thumbnail through PosterUtils.getBroadcastThumbUrl, so the
 * image that is warmed up is the one shown. A click either fires a MAPI action event or opens the
 * broadcast detail screen.
 */
package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.BroadcastUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.ExtendParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.BroadcastThumbItemState
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.ContentHolder
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.BaseNavigationPagesInteractor
import ru.valvonex.pages.interactor.prefetcher.BasePrefetchPagesInteractor
import ru.valvonex.pages.interactor.repository.BasePagesBlockRepository
import ru.valvonex.pages.interactor.rocket.BaseRocketPagesBlockInteractor
import ru.valvonex.pages.interactor.state.BaseBlockHeaderStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher

/**
 * The content holder is keyed by broadcast id and also receives the perf settings controller.
 * Every other helper is one of the nested classes below.
 */
class SportBroadcastsPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    cacheManager: ICacheManager,
    versionProvider: VersionInfoProvider.Runner,
    appStatesGraph: AppStatesGraph,
    prefetcher: Prefetcher,
    resources: ResourcesWrapper,
    subscriptionController: SubscriptionController,
    navigator: Navigator,
    perfSettingsController: PerfSettingsController,

    ) : BasePagesBlockInteractor<BroadcastInfo>(
    block,
    StateInteractor(block, subscriptionController, resources),
    SimpleContentHolder<BroadcastInfo>(block, perfSettingsController, { it.id }),
    Repository(versionProvider, cacheManager),
    NavigationInteractor(navigator, appStatesGraph),
    RocketInteractor(block, rocket, rocketParents),
    PrefetchInteractor(prefetcher),
) {
    // Built the same way as the search repository, but it calls the broadcasts API and passes no
    // extra null argument.
    class Repository(
        private val mVersionProvider: VersionInfoProvider.Runner,
        private val mCache: ICacheManager,
    ) : BasePagesBlockRepository<BroadcastInfo> {
        /**
         * fromPosition and toPosition go unchanged into the API call. The fields parameter comes
         * from the BroadcastInfo class, so the server is asked for the fields that class maps.
         */
        override fun request(fromPosition: Int, toPosition: Int, extendParams: Map<String, String>, loadType: LoadType): Observable<*> {
            // The request is built only after the version provider emits, because DefaultParams
            // needs versionData.first.
            return mVersionProvider.fromVersion().flatMap { versionData ->
                val request = MapiRetrofitArrayRequest(
                    RequesterWithExtendParams.mBroadcastsApi.getBroadcasts(
                        ExtendParams(extendParams),
                        JacksonJsoner.getFieldsParameter(BroadcastInfo::class.java),
                        fromPosition,
                        toPosition,
                        DefaultParams(
                            versionData.first
                        )
                    ),
                    mCache,
                    false,
                    BroadcastInfo::class.java
                )
                // Each LoadType maps to exactly one requester method. The exhaustive when forces a
                // new branch if another load type is added.
                return@flatMap when (loadType) {
                    LoadType.FROM_CACHE_AND_SERVER -> IviHttpRequester.getWithRx(request)
                    LoadType.ONLY_FROM_CACHE -> IviHttpRequester.fromCache(request)
                    LoadType.ONLY_FROM_SERVER -> IviHttpRequester.fromServer(request)
                }
            }
        }
    }

    // Supplies the URL that the base prefetcher loads for each position.
    class PrefetchInteractor(prefetcher: Prefetcher)
        : BasePrefetchPagesInteractor<BroadcastInfo>(prefetcher) {
        /**
         * Expects data to be a BroadcastInfo. It returns the same thumbnail URL that
         * StateInteractor.setItems puts on the item state.
         */
        override fun getLink(position: Int, data: Any?): String {
            return PosterUtils.getBroadcastThumbUrl((data as BroadcastInfo))
        }
    }

    // Needs the app states graph as well as the navigator, because a click can turn into an action
    // event instead of a screen change.
    class NavigationInteractor(
        private val mNavigator: Navigator,
        private val mAppStatesGraph: AppStatesGraph,
    ) : BaseNavigationPagesInteractor<BroadcastInfo>() {
        /**
         * The holder is cast to the BroadcastInfo type this block was built with. If holder.get
         * returns null for the position, the click does nothing.
         */
        override fun forItemClick(holderItem: ContentHolder<*>, position: Int) {
            @Suppress("UNCHECKED_CAST")
            val holder = holderItem as ContentHolder<BroadcastInfo>
            holder.get(position)?.also {
                // A server-supplied main action takes priority over the default detail screen.
                val actionButton = it.main_action
                if (actionButton != null) {
                    // The action and its params are forwarded as a MapiActionEvent, and whatever
                    // listens on the graph decides what to do with them.
                    mAppStatesGraph.notifyEvent(
                        MapiActionEvent(
                            MapiActionEventData(
                                actionButton.action,
                                actionButton.action_params
                            )
                        )
                    )
                } else {
                    // This fallback runs only when the broadcast has no main_action.
                    mNavigator.showBroadcastDetailScreen(it)
                }
            }
        }
    }

    // Turns list positions into analytics UI elements for broadcast thumbs.
    class RocketInteractor(block: Block, rocket: Rocket, rocketParents: RocketParents)
        : BaseRocketPagesBlockInteractor<BroadcastInfo>(block, rocket, rocketParents) {

        /**
         * The nullable cast lets null data produce a null element instead of an exception. The
         * element carries id, position, name, and the UI id from BroadcastUtils with the flag set
         * to true.
         */
        override fun getRocketItemInitiator(position: Int, data: Any?): RocketUIElement? {
            return (data as BroadcastInfo?)?.run {
                RocketUiFactory.broadcastThumb(
                    id,
                    position,
                    name,
                    BroadcastUtils.getBroadcastUiId(this, true)
                )
            }
        }
    }

    // Passes three view types to the header state base: the block itself, its loading placeholder,
    // and the animated stub. The fourth argument is null.
    class StateInteractor(
        block: Block,
        private val mSubscriptionController: SubscriptionController,
        private val mResources: ResourcesWrapper
    )
        : BaseBlockHeaderStatePagesInteractor<BroadcastInfo>(
        block,
        RecyclerViewTypeImpl.MODERN_PAGES_BROADCAST_BLOCK,
        RecyclerViewTypeImpl.MODERN_PAGES_TWO_COLUMN_LOADING_BLOCK,
        RecyclerViewTypeImpl.STUB_SLIM_BROADCAST_THUMB_ANIM,
        null,
        mResources
    ) {

        /**
         * Builds one BroadcastThumbItemState per broadcast, in the same order, so index i of the
         * state matches index i of the data. An empty array yields an empty item list.
         */
        override fun setItems(items: Array<BroadcastInfo>, state: BlockState) {
            val newItems = arrayOfNulls<BroadcastThumbItemState>(items.size)
            for (i in items.indices) {
                val info = items[i]
                newItems[i] = BroadcastThumbItemState().apply {
                    id = info.id
                    viewType = RecyclerViewTypeImpl.BROADCAST_ITEM.viewType
                    thumbUrl = PosterUtils.getBroadcastThumbUrl(info)
                    title = info.name
                    // Stage and tournament are optional, so these subtitle fields stay null when
                    // the broadcast lacks them.
                    thumbTitle = info.stage?.name
                    thumbSubtitle = info.tournament?.name
                    // The paid footer depends on the current subscription state, so it is computed
                    // each time the items are set.
                    status = BindingSlimPosterBlockUtils.getContentPaidFooter(
                        info,
                        mSubscriptionController,
                        mResources
                    )
                    textBadge = BroadcastUtils.getTextBadgeInfoThumb(info, mResources)
                }
            }
            // Replaces the block's items wholesale instead of merging with earlier ones.
            state.items = newItems
        }
    }


}
