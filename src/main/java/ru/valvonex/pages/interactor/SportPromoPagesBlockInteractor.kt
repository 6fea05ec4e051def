/*
 * Shows a pages block of promoted sport broadcasts by handing block-specific parts to
 * BasePagesBlockInteractor. The Repository waits for version info, then loads BroadcastInfo arrays
 * from the cache manager. StateInteractor turns each broadcast into a BroadcastPromoItemState.
 * NavigationInteractor reacts to item clicks, RocketInteractor builds Rocket UI elements for
 * items, and PrefetchInteractor gives the image link to prefetch. All nested parts that take a
 * block receive the same block instance that the outer constructor gets.
 */
package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.BroadcastUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.BroadcastPromoItemState
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.ContentHolder
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.BaseNavigationPagesInteractor
import ru.valvonex.pages.interactor.prefetcher.BasePrefetchPagesInteractor
import ru.valvonex.pages.interactor.repository.BasePagesBlockRepository
import ru.valvonex.pages.interactor.rocket.BaseRocketPagesBlockInteractor
import ru.valvonex.pages.interactor.state.BaseStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.BooleanResourceWrapper
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.uikit.R
import kotlin.ranges.IntRange

/**
 * Each nested part is built here from only the dependencies it uses, so a new dependency for one
 * part has to be threaded through this constructor.
 */
class SportPromoPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    cacheManager: ICacheManager,
    versionProvider: VersionInfoProvider.Runner,
    appStatesGraph: AppStatesGraph,
    prefetcher: Prefetcher,
    stringResourceWrapper: StringResourceWrapper,
    booleanResourceWrapper: BooleanResourceWrapper,
    userController: UserController,
    navigator: Navigator
) : BasePagesBlockInteractor<BroadcastInfo>(
    block,
    StateInteractor(userController, stringResourceWrapper, booleanResourceWrapper, block),
    SimpleContentHolder(block),
    Repository(versionProvider, cacheManager),
    NavigationInteractor(navigator, appStatesGraph),
    RocketInteractor(block, rocket, rocketParents),
    PrefetchInteractor(prefetcher)
) {

    class StateInteractor(private val mUserController: UserController, private val mStringResourceWrapper: StringResourceWrapper, private val mBooleanResourceWrapper: BooleanResourceWrapper, block: Block)
        : BaseStatePagesInteractor<BroadcastInfo>(
        block,
        RecyclerViewTypeImpl.PAGES_PROMO_BROADCASTS_BLOCK,
        RecyclerViewTypeImpl.PAGES_PROMO_BROADCASTS_LOADING_BLOCK,
        RecyclerViewTypeImpl.PAGES_EMPTY_PROMO_BROADCASTS_BLOCK
    ) {
        /**
         * Builds one item state per broadcast, keeping input order, and replaces state.items with
         * the whole array, so an empty input leaves an empty item list.
         */
        override fun setItems(objects: Array<BroadcastInfo>, state: BlockState) {
            val items = Array<BroadcastPromoItemState>(objects.size) { i ->
                val content = objects[i]
                BroadcastPromoItemState().apply {
                    id = content.id
                    viewType = RecyclerViewTypeImpl.PROMO_BROADCAST_ITEM.viewType
                    // Uses the same arguments as PrefetchInteractor.getLink, so the prefetched
                    // link and the shown teams logo are the same URL.
                    teamsLogoUrl = PosterUtils.getBroadcastTeamsLogoUrl(content, "/856x250/")
                    tournamentLogoUrl = PosterUtils.getBroadcastTournamentLogoUrl(content)
                    title = content.name
                    // The paid footer depends on whether the user has a default active
                    // subscription at the moment setItems runs, so it is only refreshed when items
                    // are rebuilt.
                    status = BindingSlimPosterBlockUtils.getContentPaidFooter(content, mUserController.hasDefaultActiveSubscription(), mStringResourceWrapper)
                    subtitle = BroadcastUtils.getStageAndTournament(content)
                    textBadge = BroadcastUtils.getTextBadgeInfoPromo(content, mStringResourceWrapper)
                    // Read once per item, so every item in one call gets the same value.
                    isTablet = mBooleanResourceWrapper.getBoolean(R.bool.is_tablet_screen_width)
                }
            }
            state.items = items
        }
    }

    class RocketInteractor(block: Block,
                           rocket: Rocket,
                           rocketParents: RocketParents)
        : BaseRocketPagesBlockInteractor(block, rocket, rocketParents) {

        /**
         * A null argument gives null; anything that is not a BroadcastInfo fails the cast. The
         * element carries the broadcast id, its position, its name and the UI id built with the
         * flag set to true.
         */
        override fun getRocketItemInitiator(from: Any?, position: Int): RocketUIElement? {
            val broadcastInfo = from as BroadcastInfo?
            return broadcastInfo?.let{
                RocketUiFactory.sportPromoItem(
                    it.id,
                    position,
                    it.name,
                    BroadcastUtils.getBroadcastUiId(
                        it,
                        true
                    )
                )}
        }

        /**
         * Collapses the visible range to one index, the first visible position modulo the holder
         * size, so the rest of the range is dropped; for example 7..9 with 5 items becomes 2..2.
         */
        override fun setVisibleItemsRange(range: IntRange, holder: ContentHolder<out Any>) {
            val value = range.first % holder.size()
            super.setVisibleItemsRange(value..value, holder)
        }
    }

    class NavigationInteractor(private val mNavigator: Navigator, private val mAppStatesGraph: AppStatesGraph) : BaseNavigationPagesInteractor<BroadcastInfo>() {
        /**
         * A position with no item does nothing.
         */
        override fun forItemClick(holder: ContentHolder<BroadcastInfo>, position: Int) {
            val content = holder[position]
            content?.let { content ->
                content.main_action?.let {
                    mAppStatesGraph.notifyEvent(
                        MapiActionEvent(
                            MapiActionEventData(it.action, it.action_params)
                        )
                    );
                } ?:
                mNavigator.showBroadcastDetailScreen(content)
            }
        }
    }

    class Repository(
        private val mVersionProvider: VersionInfoProvider.Runner,
        private val mCache: ICacheManager
    )
        : BasePagesBlockRepository<BroadcastInfo> {

        /**
         * Each emission of version info starts a cache request for the promo block with its
         * landing_version; offset, count, params and loadType pass through unchanged.
         */
        override fun request(offset: Int, count: Int, params: Map<String, String>, loadType: LoadType): Observable<RequestResult<Array<BroadcastInfo>>> {
            return mVersionProvider.fromVersion()
                .flatMap { versionInfo ->
                    return@flatMap mCache.broadcastPromoBlock(
                        params,
                        offset,
                        count,
                        loadType,
                        versionInfo.landing_version
                    )
                }
        }
    }

    class PrefetchInteractor(prefetcher: Prefetcher)
        : BasePrefetchPagesInteractor(prefetcher) {
        /**
         * Expects a non-null BroadcastInfo; the cast fails on null or on any other type.
         */
        override fun getLink(from: Any?): String? {
            return PosterUtils.getBroadcastTeamsLogoUrl(from as BroadcastInfo, "/856x250/");
        }
    }
}
