/*
 * Shows a "continue watching" pages block of LightUnfinishedContent by handing block-specific
 * parts to BasePagesBlockInteractor. The Repository waits for version info and asks the cache
 * manager for unfinished items with the user version. StateInteractor turns each item into a
 * ContinueWatchItemState whose subtitle, progress footer, image and badge come from the companion
 * helpers. NavigationInteractor either asks for an age check or continues playback.
 * PrefetchInteractor uses the same image helper as the item state, so the prefetched and shown
 * images share a URL.
 */
package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.core.Observable

import java.util.Calendar

import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.appivicore.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.constants.ModalInformerTypes
import ru.valvonex.constants.PopupTypes
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.ContentForPlayer
import ru.valvonex.models.content.Genre
import ru.valvonex.models.content.LightUnfinishedContent
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.initdata.ModalInformerScreenInitData
import ru.valvonex.models.screen.initdata.PopupConstructorInitData
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.ContinueWatchItemState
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
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.DateUtils

/**
 * Each nested part is built here from only the dependencies it uses; userSettings reaches only the
 * navigation part.
 */
class UnfinishedPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    navigator: Navigator,
    cacheManager: ICacheManager,
    versionProvider: VersionInfoProvider.Runner,
    stringResourceWrapper: StringResourceWrapper,
    userSettings: UserSettings,
    prefetcher: Prefetcher
) : BasePagesBlockInteractor<LightUnfinishedContent>(
    block,
    StateInteractor(block, stringResourceWrapper),
    SimpleContentHolder(block),
    Repository(versionProvider, cacheManager),
    NavigationInteractor(navigator, userSettings),
    RocketInteractor(block, rocket, rocketParents),
    PrefetchInteractor(prefetcher)
) {

    /**
     * Passes the continue-watch block view type and the two-column loading view type.
     */
    class StateInteractor(block: Block, private val mResourceWrapper: StringResourceWrapper)
        : BaseStatePagesInteractor<LightUnfinishedContent>(
        block,
        RecyclerViewTypeImpl.PAGES_CONTINUE_WATCH_BLOCK,
        RecyclerViewTypeImpl.PAGES_TWO_COLUMN_LOADING_BLOCK,
        null,
        null,
        true
    ) {
        /**
         * Builds one item state per content in input order and replaces state.items with the whole
         * array.
         */
        override fun setItems(objects: Array<LightUnfinishedContent>, state: BlockState) {
            val items = Array<ContinueWatchItemState>(objects.size) { i ->
                val content = objects[i]
                ContinueWatchItemState().apply {
                    // The id hashes the content id followed by the episode as text, so two
                    // episodes of one content get different strings; for example id 42 and episode
                    // 3 hash "423".
                    id = (content.id.toString() + content.episode).hashCode()
                    viewType = RecyclerViewTypeImpl.CONTINUE_WATCH_ITEM.viewType
                    imageUrl = getImageUrl(content)
                    // The compilation title wins when there is a compilation; otherwise the
                    // content's own title is used.
                    title = content.compilation?.let { it.title } ?: content.title
                    subtitle = getEpisodeSeasonOrMetaInfoString(mResourceWrapper, content)
                    progress = content.watch_percent
                    footer = getWatchProgressString(mResourceWrapper, content)
                    // A badge appears only for items that isNewEpisode accepts; all others get
                    // null.
                    textBadge = if (isNewEpisode(content)) TextBadgeUtils.getTextBadgeNewEpisode(mResourceWrapper) else null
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
         * A null argument gives null. Kind 2 builds a compilation poster element from id, title
         * and position; any other kind builds a content poster, whose factory takes position,
         * title and id in that order.
         */
        override fun getRocketItemInitiator(from: Any?, position: Int): RocketUIElement? {
            val content = from as LightUnfinishedContent?
            return content?.let {
                when {
                    content.kind == 2 -> RocketUiFactory.posterCompilation(
                        content.id, content.title, position
                    )
                    else -> RocketUiFactory.posterContent(position, content.title, content.id)
                }
            }
        }
    }

    class NavigationInteractor(private val mNavigator: Navigator, private val mUserSettings: UserSettings) : BaseNavigationPagesInteractor<LightUnfinishedContent>() {
        /**
         * The about informer always opens the MAIN_HISTORY modal.
         */
        override fun forAboutInformer() {
            mNavigator.showModalInformer(ModalInformerScreenInitData.create(ModalInformerTypes.MAIN_HISTORY))
        }

        /**
         * A position with no item does nothing. When the age question applies, the popup gets the
         * content wrapped in ContentForPlayer; otherwise playback continues at once.
         */
        override fun forItemClick(holder: ContentHolder<LightUnfinishedContent>, position: Int) {
            val content = holder[position]
            content?.let { content ->
                if (isNeedToAsk18Plus(content, mUserSettings)) {
                    mNavigator.showPopup(PopupConstructorInitData.create(PopupTypes.ASK_18_PLUS_POPUP).withData(ContentForPlayer(content.toContent())))
                } else {
                    mNavigator.continuePlay(content.toContent())
                }
            }
        }
    }

    class Repository(private val mVersionProvider: VersionInfoProvider.Runner, private val mCache: ICacheManager) : BasePagesBlockRepository<LightUnfinishedContent> {
        /**
         * Unlike the sport promo repository, this request is keyed by user_version, not
         * landing_version.
         */
        override fun request(offset: Int, count: Int, params: Map<String, String>, loadType: LoadType): Observable<RequestResult<Array<LightUnfinishedContent>>> {
            return mVersionProvider.fromVersion()
                .flatMap { fromVersionResult ->
                    mCache.unfinished(params, offset, count, loadType, fromVersionResult.user_version)
                }
        }
    }

    class PrefetchInteractor(prefetcher: Prefetcher)
        : BasePrefetchPagesInteractor(prefetcher) {
        override fun getLink(from: Any?): String? {
            // Expects a non-null LightUnfinishedContent; the cast fails on null or on any other
            // type.
            return getImageUrl(from as LightUnfinishedContent)
        }
    }

    companion object {
        /**
         * True only when the age was not yet checked, genres is not null and Genre.isEro accepts
         * the genres, which are spread as varargs.
         */
        private fun isNeedToAsk18Plus(content: LightUnfinishedContent, settings: UserSettings): Boolean {
            return !settings.isAgeWasChecked && content.genres != null && Genre.isEro(*content.genres)
        }

        /**
         * Branches are tried in order. Kind 1 with a compilation shows the episode, with the
         * season too when season is not -1 and not virtual. Kind 1 without a compilation shows
         * year, country and genres. Any other kind shows years, country and genres plus the
         * kind_compilation_genre string. For example, kind 1 with a compilation, season 2, empty
         * season_title and episode 5 formats season_header with 2, then
         * bindings_poster_season_episode with that text and 5.
         */
        fun getEpisodeSeasonOrMetaInfoString(strings: StringResourceWrapper, content: LightUnfinishedContent): String? {
            val showEpisode = content.kind == 1 && content.compilation != null
            val seasonExits = content.season != -1 && !content.is_virtual_season
            val isCompilation = content.kind == 1

            return when {
                showEpisode && seasonExits -> {
                    // A non-empty season_title is used as is; otherwise the season number is
                    // formatted.
                    val seasonStr = if (!content.season_title.isNullOrEmpty()) content.season_title else strings.getString(R.string.season_header, content.season)
                    strings.getString(R.string.bindings_poster_season_episode, seasonStr, content.episode)
                }
                showEpisode -> strings.getString(R.string.bindings_poster_episode, content.episode)
                isCompilation -> {
                    val metaInfo: StringBuilder
                    metaInfo = StringBuilder()
                    // 1993, США, ужасы
                    if (content.year > 0) {
                        metaInfo.append(content.year.toLong())
                    }
                    ContentUtils.appendCountry(metaInfo, content.country)
                    ContentUtils.appendGenres(metaInfo, content.genres, null, true, 1)
                    return metaInfo.toString()
                }
                else -> {
                    val movieMetaInfo = StringBuilder()
                    ContentUtils.appendYears(movieMetaInfo, content.years)
                    ContentUtils.appendCountry(movieMetaInfo, content.country)
                    // Only this branch passes an extra genre string to appendGenres; the branch
                    // above passes null.
                    val genre = strings.getString(R.string.kind_compilation_genre)
                    ContentUtils.appendGenres(movieMetaInfo, content.genres, genre, true, 1)
                    return movieMetaInfo.toString()
                }
            }
        }

        /**
         * Gives null when thumbs is null or empty, or when the first url is null; otherwise the
         * size suffix is appended to the first thumb's url.
         */
        fun getImageUrl(content: LightUnfinishedContent) = content.thumbs?.firstOrNull()?.url?.let { "$it/210x118/" }

        fun getWatchProgressString(strings: StringResourceWrapper, content: LightUnfinishedContent): String {
            // Only the first localization counts; with none, the runtime is 0 and both numbers in
            // the text are 0.
            val localization = content.localizations.firstOrNull()
            val runTimeInMinutes = if (localization == null) 0 else localization.duration / 60
            // The product is truncated; for example a duration of 5400 gives 90, and 33 percent
            // gives 29.7, shown as 29 of 90.
            val watchDurationInMinutes = (runTimeInMinutes * (content.watch_percent / 100.0f)).toInt()
            return strings.getString(R.string.bindings_poster_progress, watchDurationInMinutes, runTimeInMinutes)
        }

        fun isNewEpisode(content: LightUnfinishedContent): Boolean {
            // No badge when the pseudo release date is null or empty, when watch_time is not 0, or
            // when there is no compilation.
            if (content.ivi_pseudo_release_date.isNullOrEmpty() || content.watch_time != 0 || content.compilation == null) {
                return false
            } else {
                val currentDate = Calendar.getInstance()
                val dateWithOffset = Calendar.getInstance()

                // The short date is parsed, turned into a timestamp and then moved forward by the
                // fixed offset.
                dateWithOffset.timeInMillis = DateUtils.getTimestamp(DateUtils.parseShortIviDate(content.ivi_pseudo_release_date))
                // 14 days
                dateWithOffset.add(Calendar.MILLISECOND, 1209600000)

                // Both calendars use the default time zone, and the result is true while the
                // current moment is still before the shifted release date.
                return currentDate.before(dateWithOffset)
            }
        }
    }
}
