/*
 * Builds a pages block of promo items, each held as a Data that pairs a LightPromo with an
 * optional ContentMatch. Repository loads promos for a range and, on server-only loads, requests
 * matches for their linked objects and pairs them by id and kind. StateInteractor turns each Data
 * into a ModernPromoItemState for the list. The navigation, prefetch, audit and rocket interactors
 * read Data back out of the content holder, which keys items by promo id. Image URLs for the
 * state, prefetch and rocket paths all come from the companion's getImageFormat and getImageUrl.
 */
package ru.valvonex.pages.interactor

import ru.valvonex.pages.R

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.cache.CachedResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.ContentMatch
import ru.valvonex.models.pages.Block
import ru.valvonex.models.promo.LightPromo
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.ModernPromoItemState
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.audit.BaseSingleAuditPagesInteractor
import ru.valvonex.pages.interactor.businesslogic.ModernPromoShieldRules
import ru.valvonex.pages.interactor.holder.ContentHolder
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.BaseNavigationPagesInteractor
import ru.valvonex.pages.interactor.navigation.PromoNavigationPagesInteractor
import ru.valvonex.pages.interactor.prefetcher.BasePrefetchPagesInteractor
import ru.valvonex.pages.interactor.repository.BasePagesBlockRepository
import ru.valvonex.pages.interactor.rocket.BaseRocketPagesBlockInteractor
import ru.valvonex.pages.interactor.state.BaseStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.BooleanResourceWrapper
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.ScreenUtils

/**
 * The block's collaborators are built here from the injected dependencies, and the same resources
 * wrapper feeds the state, rocket and prefetch interactors.
 */
class ModernPromoPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    cacheManager: ICacheManager,
    versionProvider: VersionInfoProvider.Runner,
    appStatesGraph: AppStatesGraph,
    navigator: Navigator,
    prefetcher: Prefetcher,
    resources: ResourcesWrapper,
    perfSettingsController: PerfSettingsController,
) : BasePagesBlockInteractor<ModernPromoPagesBlockInteractor.Data>(
    block = block,
    stateInteractor = StateInteractor(
        block = block,
        mResources = resources,
    ),
    contentHolder = SimpleContentHolder<ModernPromoPagesBlockInteractor.Data>(
        block = block,
        perfSettingsController = perfSettingsController,
        uniqId = { it.promo.id },
    ),
    repository = Repository(
        mVersionProvider = versionProvider,
        mCache = cacheManager,
    ),
    navigationInteractor = NavigationInteractor(
        mNavigationInteractor = PromoNavigationPagesInteractor(
            appStatesGraph = appStatesGraph,
            navigator = navigator,
        ),
    ),
    rocketInteractor = RocketInteractor(
        block = block,
        rocket = rocket,
        rocketParents = rocketParents,
        mResources = resources,
    ),
    prefetchInteractor = PrefetchInteractor(
        prefetcher = prefetcher,
        mBooleanResourceWrapper = resources,
    ),
    auditInteractor = AuditInteractor(),
) {
    class StateInteractor(block: Block, private val mResources: ResourcesWrapper) : BaseStatePagesInteractor<Data>(
        block,
        RecyclerViewTypeImpl.PAGES_MODERN_PROMO_BLOCK,
        RecyclerViewTypeImpl.PAGES_MODERN_PROMO_LOADING_BLOCK,
    ) {
        // Wide screens show three shields, narrow ones two
        private val promoRules = ModernPromoShieldRules(
            maxShieldsCount = if (ScreenUtils.isWindowWidth600dp(mResources)) 3 else 2,
        )

        /**
         * Builds one ModernPromoItemState per Data, at the same index, replacing the state's
         * previous items array.
         */
        @Suppress("LocalVariableName")
        override fun setItems(items: Array<Data>, state: BlockState) {
            state.items = Array(items.size) { i ->
                val data: Data = items[i]
                val promo: LightPromo = data.promo
                ModernPromoItemState().apply {
                    // promoRules is one instance shared by every item, so its counter is zeroed
                    // before each item's shield texts are computed; otherwise counts from earlier
                    // items would carry over.
                    promoRules.shieldsCount = 0

                    id = promo.id
                    viewType = RecyclerViewTypeImpl.MODERN_PROMO_ITEM.viewType

                    val object_info = promo.object_info
                    // A restrict of 16 becomes "16+"; the rating is null when object_info or
                    // restrict is null.
                    ageRatingString = object_info?.restrict?.let { "$it+" }
                    // The portrait image always uses the default format with the 720x804 postfix,
                    // and the landscape image always uses the banner format with the 1350x584
                    // postfix, whatever the device.
                    imageUrl = getImageUrl(promo, "1920x2144", "/720x804/")
                    landImageUrl = getImageUrl(promo, getImageFormat(true), "/1350x584/")
                    title = promo.title
                    // Takes the first title image, or null when the list is null or empty.
                    simpleTitleImageUrl = object_info.title_image?.takeIf { it.isNotEmpty() }?.let { it[0] }
                    subtitle = promo.synopsis
                    buttonText = promo.main_action?.caption
                    dateShieldText = promoRules.getDateDesc(object_info, mResources, true)
                    matchShieldText = promoRules.getMatchDesc(data.match, mResources)
                    // A match of 0 or below is stored as null, as is a missing match.
                    match = data.match?.match?.takeIf { it > 0 }
                    shieldText = promoRules.getOtherDesc(promo.object_info)
                }
            }
        }
    }

    class Repository(
        private val mVersionProvider: VersionInfoProvider.Runner,
        private val mCache: ICacheManager,
    ) : BasePagesBlockRepository<Data> {
        /**
         * Resolves the locale, then loads promos for from..to. Errors are re-wrapped, a null
         * payload keeps its result type, and only ONLY_FROM_SERVER loads fetch matches; any other
         * load type yields promos without matches.
         */
        override fun request(from: Int, to: Int, extraParams: Map<String, String>, type: LoadType) =
            mVersionProvider.fromVersion()
                .flatMap { (locale, _) ->
                    RequesterWithExtendParams.getLightPromoItems(
                        locale = locale,
                        extendParams = extraParams,
                        from = from,
                        to = to,
                        cacheManager = mCache,
                        loadType = type,
                    )
                }.flatMap { result ->
                    if (result is ServerAnswerError) {
                        // The error container is re-wrapped so the result's type parameter becomes
                        // Array<Data>.
                        Observable.just(ServerAnswerError<Array<Data>>(result.mErrorContainer))
                    } else {
                        val promos = result.get()
                        if (promos == null) {
                            Observable.just(Requester.getSameTypeRequestResult(result, null))
                        } else {
                            // Server loads end as a SuccessResult with matches attached, while
                            // other loads end as a CachedResult without them.
                            if (type === LoadType.ONLY_FROM_SERVER) {
                                val contentIds = mutableListOf<Int>()
                                val compilationIds = mutableListOf<Int>()
                                for (promo in promos) {
                                    // Kind 1 ids go to the content list and kind 2 ids to the
                                    // compilation list; any other or null kind is skipped, so
                                    // those promos never get a match.
                                    when (promo.object_info?.kind) {
                                        1 -> contentIds.add(promo.object_info.id)
                                        2 -> compilationIds.add(promo.object_info.id)
                                    }
                                }
                                mVersionProvider.fromVersion()
                                    .flatMap { (locale, _) ->
                                        if (contentIds.isEmpty() && compilationIds.isEmpty()) {
                                            // With no ids to look up, no match request is made and
                                            // every promo gets a null match.
                                            Observable.just(emptyArray<ContentMatch>())
                                        } else {
                                            RxRequests.successValues(RxRequests.array(
                                                Requester.GENERAL_API.getMatch(
                                                    contentIds.toIntArray(),
                                                    compilationIds.toIntArray(),
                                                    DefaultParams(locale)
                                                ), mCache, ContentMatch::class.java))
                                        }
                                    }
                                    .compose(RxUtils.wrap<Array<ContentMatch>>())
                                    .map { matches ->
                                    Array(promos.size) { i ->
                                        val promo = promos[i]
                                        // A match must agree on both id and kind: a promo with id
                                        // 5 and kind 1 ignores a match with id 5 and kind 2. If
                                        // several agree, the first wins; with none, match stays
                                        // null.
                                        Data(promo, matches.firstOrNull { match ->
                                            promo.object_info?.let { info ->
                                                info.id == match.id && info.kind == match.kind
                                            } == true
                                        })
                                    }
                                }.map {
                                    SuccessResult(it)
                                }
                            } else {
                                // Cached loads carry no match, so the match shield and percentage
                                // stay empty for these items.
                                Observable.just(CachedResult(Array(promos.size) { i ->
                                    Data(promos[i])
                                }))
                            }
                        }
                    }
                }
    }

    class NavigationInteractor(
        private val mNavigationInteractor: PromoNavigationPagesInteractor,
    ) : BaseNavigationPagesInteractor<Data>() {
        /**
         * Does nothing when the holder has no items; otherwise it passes the clicked promo, which
         * may be null, together with every promo in the holder.
         */
        override fun forItemClick(holder: ContentHolder<*>, item: Int) {
            val items = holder.getAll() as Array<Data>? ?: return
            mNavigationInteractor.forPromoClick((holder[item] as Data?)?.promo, Array(items.size) { items[it].promo })
        }
    }

    class PrefetchInteractor(
        prefetcher: Prefetcher,
        private val mBooleanResourceWrapper: BooleanResourceWrapper,
    ) : BasePrefetchPagesInteractor<Data>(prefetcher) {
        override fun getLink(groupUnitPosition: Int, item: Any?): String? {
            // The item must be a non-null Data; the cast throws otherwise.
            val data = item as Data
            // A tablet gets the banner format with the 1350x584 postfix and any other device the
            // default format with 720x804, the same pairs the state uses for its landscape and
            // portrait URLs.
            val isTablet = mBooleanResourceWrapper.getBoolean(R.bool.is_tablet)
            return getImageUrl(
                data.promo,
                format = getImageFormat(isTablet),
                postfix = if (isTablet) {
                    "/1350x584/"
                } else {
                    "/720x804/"
                },
            )
        }
    }

    class AuditInteractor : BaseSingleAuditPagesInteractor<Data>() {
        /**
         * Collapses the visible range to a single item, found as the first visible position modulo
         * the holder size: with 5 items and a range starting at 7, item 2 is reported. A null or
         * empty holder reports nothing.
         */
        override fun setVisibleItemsRange(visibleItemsRange: IntRange, holder: ContentHolder<*>?) {
            if (holder != null && holder.isNotEmpty()) {
                val size = holder.size()
                val visibleItem = visibleItemsRange.first % size
                super.setVisibleItemsRange(visibleItem..visibleItem, holder)
            }
        }

        /**
         * Pixel and click audit values are read from the promo and are null when the content is
         * null.
         */
        override fun getItemPxAudit(content: Data?) = content?.promo?.px_audit

        override fun getItemClickAudit(content: Data?) = content?.promo?.click_audit
    }

    class RocketInteractor(
        block: Block,
        rocket: Rocket,
        rocketParents: RocketParents,
        private val mResources: ResourcesWrapper,
    ) : BaseRocketPagesBlockInteractor<Data>(block, rocket, rocketParents) {
        /**
         * Builds the element from promo id, position, title and the id of the image in the tablet
         * or default format; it returns null when data is null.
         */
        override fun getRocketItemInitiator(position: Int, data: Any?) =
            (data as Data?)?.let { item ->
                with(item.promo) {
                    RocketUiFactory.promoElement(
                        id,
                        position,
                        title,
                        getImageByFormat(getImageFormat(mResources.getBoolean(R.bool.is_tablet)))?.id,
                    )
                }
            }

        /**
         * Adds match_percentage only when a match exists, and sets promo_title_type to "image"
         * when the first title image has a URL, else to "text".
         */
        override fun getRocketItemDetails(item: Any?) =
            RocketBaseEvent.Details().apply {
                (item as Data?)
                    ?.match
                    ?.also {
                        putOrSet(it.match, "match_percentage")
                    }
                (item as Data?)
                    ?.promo
                    ?.also { promo ->
                        promo.object_info?.title_image?.firstOrNull()?.url
                            .let { if (it == null) "text" else "image" }
                            .also {
                                putOrSet(it, "promo_title_type")
                            }
                    }
            }

        /**
         * Adds to the base section details the same two keys, taken from the first item of the
         * content range; nothing is added when that range is null or empty.
         */
        override fun getRocketSectionDetails(holder: ContentHolder<*>?) =
            super.getRocketSectionDetails(holder).apply {
                (getContentRange(holder)?.firstOrNull() as Data?)?.let { data ->
                    data.match?.also { putOrSet(it.match, "match_percentage") }
                    data.promo.object_info?.title_image?.firstOrNull()?.url
                        .let { if (it == null) "text" else "image" }
                        .also {
                            putOrSet(it, "promo_title_type")
                        }
                }
            }

        /**
         * Reports a single item the same way as the audit interactor: first visible position
         * modulo the holder size.
         */
        override fun setVisibleItemsRange(visibleItemsRange: IntRange, holder: ContentHolder<*>?) {
            if (holder != null && holder.isNotEmpty()) {
                val size = holder.size()
                val visibleItem = visibleItemsRange.first % size
                super.setVisibleItemsRange(visibleItem..visibleItem, holder)
            }
        }
    }

    // match is null for cached loads and for promos with no agreeing match.
    data class Data(
        val promo: LightPromo,
        val match: ContentMatch? = null
    )

    companion object {
        const val DEFAULT_FORMAT = "1920x2144"
        const val BANNER_FORMAT = "3840x1660"

        /**
         * Tablets get the banner format; every other device gets the default format.
         */
        fun getImageFormat(isTablet: Boolean) = if (isTablet) BANNER_FORMAT else DEFAULT_FORMAT

        /**
         * Appends the postfix and the compression level to the URL of the image in the given
         * format: a URL "u" with postfix "/720x804/" becomes "u/720x804/" followed by the level.
         * It returns null when the promo has no image of that format or the image has no URL.
         */
        fun getImageUrl(promo: LightPromo, format: String, postfix: String): String? {
            return promo.getImageByFormat(format)
                ?.url
                ?.let { "$it$postfix${PosterUtils.getImageCompressionLevel(true)}" }
        }
    }
}
