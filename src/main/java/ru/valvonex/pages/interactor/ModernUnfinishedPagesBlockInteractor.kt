/*
 * Builds the page block of unfinished content by wiring five helpers into
 * BasePagesBlockInteractor. The Repository loads LightUnfinishedContent for a position range once
 * version data arrives. StateInteractor turns the loaded array into UnfinishedItemState rows,
 * RocketInteractor builds a RocketUIElement per item, and PrefetchInteractor hands each item's
 * picture link to the Prefetcher. The companion builds item states from both
 * LightUnfinishedContent and the UnfinishedContent response type, deriving picture URL, title,
 * footer, progress and a new-episode badge, so other code can build the same rows as the block.
 */
package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.core.Observable

import java.util.Calendar

import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.extensions.content.toVideo
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.shields.DateShieldFactory
import ru.valvonex.client.shields.PosterFactory
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.download.process.DownloadStorageHandler
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightUnfinishedContent
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.response.UnfinishedContent
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.UnfinishedItemState
import ru.valvonex.models.version.VersionData
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.UnfinishedNavigationInteractor
import ru.valvonex.pages.interactor.prefetcher.BasePrefetchPagesInteractor
import ru.valvonex.pages.interactor.repository.BasePagesBlockRepository
import ru.valvonex.pages.interactor.rocket.BaseRocketPagesBlockInteractor
import ru.valvonex.pages.interactor.state.BaseBlockHeaderStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.DateUtils

/**
 * Each helper is built here from the constructor arguments. StateInteractor, RocketInteractor and
 * SimpleContentHolder share the same block, and SimpleContentHolder keys items by their id.
 */
class ModernUnfinishedPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    timeProvider: TimeProvider,
    navigator: Navigator,
    cacheManager: ICacheManager,
    versionProvider: VersionInfoProvider.Runner,
    resources: ResourcesWrapper,
    userSettings: UserSettings,
    prefetcher: Prefetcher,
    handleDownloadInteractor: HandleDownloadInteractor,
    downloadManager: DownloadStorageHandler,
    dialogsController: DialogsController,
    appBuildConfiguration: AppBuildConfiguration,
    perfSettingsController: PerfSettingsController
) : BasePagesBlockInteractor<LightUnfinishedContent>(
    block,
    StateInteractor(block, timeProvider, resources),
    SimpleContentHolder(block, perfSettingsController, { it.id }),
    Repository(versionProvider, cacheManager),
    UnfinishedNavigationInteractor(
                navigator,
                resources,
                handleDownloadInteractor,
                downloadManager,
                dialogsController,
                appBuildConfiguration
            ),
    RocketInteractor(block, rocket, rocketParents),
    PrefetchInteractor(prefetcher)
) {


    class Repository(
        private val mVersionProvider: VersionInfoProvider.Runner,
        private val mCache: ICacheManager
    ) : BasePagesBlockRepository<LightUnfinishedContent> {
        /**
         * Defers the load until the version provider emits. Each emitted VersionData starts one
         * request for the items between fromPosition and toPosition, passing its first component,
         * the extra params, the cache and the load type through unchanged.
         */
        override fun request(fromPosition: Int, toPosition: Int, extendParams: Map<String, String>, loadType: LoadType): Observable<*> {
            return mVersionProvider.fromVersion().flatMap { data: VersionData ->
                RequesterWithExtendParams.getLightUnfinishedItems(
                    data.first,
                    extendParams,
                    fromPosition,
                    toPosition,
                    mCache,
                    loadType
                )
            }
        }
    }

    class RocketInteractor(block: Block, rocket: Rocket, rocketParents: RocketParents) :
        BaseRocketPagesBlockInteractor<LightUnfinishedContent>(block, rocket, rocketParents) {
        override fun getRocketItemInitiator(position: Int, dataItem: Any?): RocketUIElement? {
            // A null dataItem yields a null element. Any non-null value must be a
            // LightUnfinishedContent, or the cast throws.
            val data = dataItem as LightUnfinishedContent?
            var rocketUIElement: RocketUIElement? = null
            if (data != null) {
                // kind 2 is a compilation
                rocketUIElement = if (data.kind == 2) {
                    // Compilation elements take the id before the position, while posterContent
                    // below takes the position first.
                    RocketUiFactory.posterCompilation(
                        data.id,
                        position,
                        data.title
                    )
                } else {
                    RocketUiFactory.posterContent(position, data.id, data.title)
                }
            }
            return rocketUIElement
        }
    }


    class StateInteractor(block: Block, timeProvider: TimeProvider, resources: ResourcesWrapper) : BaseBlockHeaderStatePagesInteractor<LightUnfinishedContent>(
        block,
        RecyclerViewTypeImpl.PAGES_MODERN_UNFINISHED_BLOCK_V2,
        RecyclerViewTypeImpl.PAGES_MODERN_UNFINISHED_LOADING_BLOCK_V2,
        RecyclerViewTypeImpl.STUB_PAGES_MODERN_UNFINISHED_ITEM_V2,
        RecyclerViewTypeImpl.PAGES_EMPTY_BLOCK,
        resources,
        false
    ) {
        /**
         * Kept so setItems can build badges, subtitles and footers from the same resources given
         * to the base class.
         */
        private val mResources: ResourcesWrapper

        init {
            mResources = resources
        }

        override fun setItems(datas: Array<LightUnfinishedContent>, state: BlockState) {
            // One state per loaded entry, in the same order; an empty array leaves state.items
            // empty.
            val items = arrayOfNulls<UnfinishedItemState>(datas.size)
            for (i in datas.indices) {
                // Every entry in datas must be non-null, or the !! throws.
                items[i] = createItemWithNewBadgeState(datas[i]!!, mResources)
            }
            state.items = items
        }
    }

    class PrefetchInteractor(prefetcher: Prefetcher) : BasePrefetchPagesInteractor<LightUnfinishedContent>(prefetcher) {
        override fun getLink(position: Int, dataItem: Any?): String? {
            // dataItem must be a non-null LightUnfinishedContent, or the cast or the !! throws.
            // The returned link can still be null when the item has no usable thumb.
            val data = dataItem as LightUnfinishedContent?
            return data!!.imageUrlV2
        }
    }

    override fun onItemFocused(position: Int) {
        // Hands the content holder the index one past the focused item, with false. When
        // mContentHolder is null, the call is skipped.
        mContentHolder?.preserveItemPosition(position + 1, false)
    }

    companion object {
        /**
         * The block's item for one unfinished content (the context menu shows the same one).
         */
        @JvmStatic
        fun createItemWithNewBadgeState(data: LightUnfinishedContent, resources: StringResourceWrapper): UnfinishedItemState {
            val item = UnfinishedItemState()
            // The key joins id and episode as text, so episodes of the same content get
            // different ids.
            item.id =  ("" + data.id + data.episode).hashCode()
            item.viewType = RecyclerViewTypeImpl.MODERN_UNFINISHED_ITEM_V2.viewType
            item.imageUrl = data.imageUrlV2
            // A compilation's title wins over the episode's own title.
            item.title = data.compilation?.title ?: data.title
            item.subtitle = PosterFactory.createSubtitle(resources, data)
            // The last argument tells the footer whether any watch time is recorded.
            item.footer = DateShieldFactory.createFooter(resources, data.toVideo(), data.watch_time > 0)
            item.progress = data.watch_percent
            item.textBadge = if ((data.isNewEpisode)) TextBadgeUtils.getTextBadgeNewEpisode(resources) else null
            // Joins id and progress, so id 12 at 40 percent gives "12 40". The key changes
            // whenever the progress does.
            item.recomposeKey = data.id.toString() + " " + item.progress
            return item
        }

        /**
         * The same item for an unfinished content as the history service (sheldon) sends it, which
         * the context menu carries: its thumb, title, footer, progress and new-episode badge.
         */
        @JvmStatic
        fun createItemWithNewBadgeState(data: UnfinishedContent, resources: StringResourceWrapper): UnfinishedItemState {
            // Mirrors the overload above but reads the response type. The picture comes from the
            // video thumb with no size suffix, the title comes from compilationOrMovieTitle, and
            // no subtitle is set.
            val item = UnfinishedItemState()
            item.id = ("" + data.id + data.episode).hashCode()
            item.viewType = RecyclerViewTypeImpl.MODERN_UNFINISHED_ITEM_V2.viewType
            item.imageUrl = getImageUrlV2(data, isBackground = true)
            item.title = data.compilationOrMovieTitle
            item.footer = DateShieldFactory.createFooter(resources, data.toVideo(), data.watchTime > 0)
            item.progress = data.watchPercent
            item.textBadge = if (data.isNewEpisode) TextBadgeUtils.getTextBadgeNewEpisode(resources) else null
            item.recomposeKey = data.id.toString() + " " + item.progress
            return item
        }

        /** The unfinished content's picture as the block shows it (its first thumb, 464x260). */
        @JvmStatic
        @JvmName("imageUrlV2Of")
        fun getImageUrlV2(unfinishedContent: LightUnfinishedContent): String? = unfinishedContent.imageUrlV2

        /**
         * The picture of an unfinished content as the history service (sheldon) sends it: its thumb
         * (the frame the block shows) as a background, otherwise its first poster.
         */
        @JvmStatic
        fun getImageUrlV2(unfinishedContent: UnfinishedContent, isBackground: Boolean): String? =
            if (isBackground) unfinishedContent.video?.thumb?.url else unfinishedContent.video?.posters?.firstOrNull()?.url

        /** Whether the content is a new episode, as the block marks it. */
        @JvmStatic
        fun isNewEpisode(content: LightUnfinishedContent): Boolean = content.isNewEpisode

        private val LightUnfinishedContent.imageUrlV2: String?
            get() {
                // Only the first thumb is used; a null list, an empty list or a null first url
                // gives null. Otherwise the size and compression level are appended, so a thumb
                // url U becomes U/464x260/ followed by the level from PosterUtils.
                val thumbs = this.thumbs
                var res: String? = null
                if (thumbs != null) {
                    res = if (thumbs.isNotEmpty()) thumbs[0]?.url else null
                }
                return if (res != null) res + "/464x260/" + PosterUtils.getImageCompressionLevel(true) else null
            }

        internal val LightUnfinishedContent.isNewEpisode: Boolean
            get() {
                val releaseDate = this.ivi_pseudo_release_date
                // An episode can count as new only when it is unwatched (watch_time 0), belongs to
                // a compilation and has a non-empty pseudo release date.
                if (!releaseDate.isNullOrEmpty() && this.watch_time == 0 && this.compilation != null) {
                    val limitDate = Calendar.getInstance()
                    limitDate.timeInMillis = DateUtils.getTimestamp(DateUtils.parseShortIviDate(releaseDate))
                    //время, после которого эпизод считается старым: 8 дней в миллисекундах
                    val MS_NEW_EPISODE_PERIOD = (24 * 1000 * 60 * 60 * 8).toLong()
                    // Eight days is 691,200,000 ms, which fits in Int, so toInt() keeps the value.
                    // The limit becomes the parsed release time plus that period.
                    limitDate.add(Calendar.MILLISECOND, MS_NEW_EPISODE_PERIOD.toInt())
                    // The episode is new while the current time is before the limit. For example,
                    // a release parsed as the 1st stays new until the same time on the 9th.
                    return Calendar.getInstance().before(limitDate)
                }
                return false
            }
    }
}
