/*
 * Holds the display state of a fading content card and fills it from a ContentCardModel in one
 * constructor pass. That pass picks either a trailer or a background poster and builds the title
 * with the newest season's suffix. It also turns the last loaded season into episode items and
 * copies meta, languages, format flags, actions and recommendations. When the model carries no
 * content every field keeps its default, so isLoading stays true, matching the no-argument
 * constructor.
 */
package ru.valvonex.client.screensimpl.fadedcontent.state

import android.net.Uri

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screens.state.FadedEpisodeState
import ru.valvonex.client.screens.state.FadingEpisodeState
import ru.valvonex.client.screens.state.UpcomingFadingEpisodeState
import ru.valvonex.client.screensimpl.content.factory.ButtonsStateFactory
import ru.valvonex.client.screensimpl.content.interactor.ContentCardInteractor
import ru.valvonex.client.screensimpl.content.state.ActionsState
import ru.valvonex.client.screensimpl.content.state.RecommendationsState
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Storyboard
import ru.valvonex.models.format.Mp4
import ru.valvonex.models.screen.state.ButtonsState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value
import ru.valvonex.screencontent.R
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.DurationUtils
import ru.valvonex.utils.StringUtils

class FadingContentState : ScreenState {
    @Value
    var title = ""

    @Value
    var synopsis = ""

    @Value
    var meta = ""

    @Value
    var languages = ""

    @Value
    var subtitles = ""

    /**
     * Starts true and is cleared only at the end of the content constructor, once season data is
     * not needed or has arrived.
     */
    @Value
    var isLoading = true

    /**
     * Set only when a trailer is found, and then posterUrl stays null.
     */
    @Value
    var trailerUri: Uri? = null

    @Value
    var posterUrl: String? = null

    @Value
    var restrictDrawable: Int? = null

    @Value
    var buttonsState: ButtonsState? = null

    @Value
    var isSerial: Boolean = false

    @Value
    var episodes: Array<SectionItemScreenState>? = null

    @Value
    var isFullHdAvailable: Boolean = false

    @Value
    var isHdrAvailable: Boolean = false

    @Value
    var is3DAvailable: Boolean = false

    @Value
    var isM51Available: Boolean = false

    @Value
    var actions: ActionsState? = null

    @Value
    var recommendationsState: RecommendationsState? = null

    @Value
    var fadingState: FadingState? = null

    constructor()

    /**
     * displaySeasonSelector feeds isSerial and the loading check; canAccessAllVideos decides
     * whether real episodes may be disabled; isCompilation only passes through to the buttons
     * factory.
     */
    constructor(model: ContentCardInteractor.ContentCardModel, displaySeasonSelector: Boolean, wrapper: ResourcesWrapper, canAccessAllVideos: Boolean, isCompilation: Boolean) {
        val content = model.content
        val hasAvailablePurchase = model.hasActiveSubscription

        if (content != null) {
            val trailers = content.additionalDataInfo
            var trailer: Storyboard?
            if (!ArrayUtils.isEmpty(trailers)
                    && trailers[0] != null
                    && !ArrayUtils.isEmpty(trailers[0]!!.files)
                    && DurationUtils.getDurationInSeconds(trailers[0]!!.duration) > /* 1 min */60) {
                // Qualities are tried in the fixed order HIGH, LOW, SUPER_HIGH, HD_720, HD_1080,
                // and the first match wins.
                trailer = trailers[0]!!.findTrailerWithQuality(Mp4.HIGH.Name)
                if (trailer == null) {
                    trailer = trailers[0]!!.findTrailerWithQuality(Mp4.LOW.Name)
                }
                if (trailer == null) {
                    trailer = trailers[0]!!.findTrailerWithQuality(Mp4.SUPER_HIGH.Name)
                }
                if (trailer == null) {
                    trailer = trailers[0]!!.findTrailerWithQuality(Mp4.HD_720.Name)
                }
                if (trailer == null) {
                    trailer = trailers[0]!!.findTrailerWithQuality(Mp4.HD_1080.Name)
                }
            } else {
                trailer = null
            }

            if (trailer != null) {
                trailerUri = Uri.parse(trailer.url)
            } else {
                var bg: String? = null
                if (!ArrayUtils.isEmpty(content.promoImages())) {
                    // The loop has no break, so when several promo images have a format containing
                    // BackgroundImage, the last one wins; the match is a substring test.
                    for (image in content.promoImages()) {
                        if (image.contentFormat.contains("BackgroundImage")) {
                            bg = image.url
                        }
                    }
                }
                posterUrl = bg
            }
            // Falls back to the generic poster when neither a trailer nor a background image was
            // found.
            if (trailerUri == null && posterUrl == null) {
                posterUrl = PosterUtils.getContentPosterUrl(content)
            }

            synopsis = content.synopsis
            meta = ContentUtils.getMetaInfoWithTwoGenresString(wrapper, content)

            /**
             * Check if the content if restrict to specific age and set the age icon resource id
             */
            restrictDrawable = ContentUtils.getRestrictContentResource(content)

            // Null when the content has no product options, and passed on that way to
            // ButtonsStateFactory.
            var trialPurchaseOption = if (model.content!!.productOptions == null)
                null
            else
                model.content!!.productOptions.getTrialPurchaseOption()
            buttonsState = ButtonsStateFactory.create(model, hasAvailablePurchase, trialPurchaseOption, isCompilation, wrapper)

            isSerial = displaySeasonSelector

            val seasons = model.seasons
            var contentTitle = content.title

            if (content.seasons != null && content.seasonsExtraInfoMap != null) {
                // The extras map's last index picks the newest season: a map of size 3 reads
                // content.seasons[2], whose value is then used as the season.
                val newSeasonNumber = content.seasonsExtraInfoMap.size() - 1

                val season = content.seasons[newSeasonNumber]
                var seasonInfo: SeasonExtraInfo?
                val seasonsExtraInfoMap = content.seasonsExtraInfoMap
                if (seasonsExtraInfoMap != null) {
                    seasonInfo = seasonsExtraInfoMap.getSeasonExtraInfo(season)
                } else {
                    seasonInfo = null
                }

                if (seasonInfo != null) {
                    var postfix = seasonInfo.title
                    // An empty season title is replaced by fading_season formatted with the season
                    // value, so the title always gets a suffix once extra info is found.
                    if (StringUtils.isEmpty(postfix)) {
                        postfix = wrapper.getString(R.string.fading_season, season)
                    }
                    contentTitle = wrapper.getString(R.string.fading_title, content.title, postfix)
                }
            }
            title = contentTitle
            if (!ArrayUtils.isEmpty(seasons) && content.seasonsExtraInfoMap != null && seasons!!.size == content.seasonsExtraInfoMap.size()) {
                val lastSeason = seasons.last()
                val lastSeasonNumber = seasons.size - 1
                // Real episodes are disabled only when the user cannot access all videos and
                // isAllEpisodesHaveMp4Format returns false for the last season.
                val showLock = !canAccessAllVideos && !ContentUtils.isAllEpisodesHaveMp4Format(lastSeason)
                val episodes = ArrayList<SectionItemScreenState>()
                run {
                    var i = 0
                    val length = lastSeason.episodes.size
                    while (i < length) {
                        // A null episode throws at the !! below.
                        val video = lastSeason.getEpisode(i)
                        val item: SectionItemScreenState

                        // Fake episodes become upcoming items when their release info is present,
                        // and otherwise faded items drawn with the content's thumbnail overlay;
                        // real episodes become fading items.
                        if (video!!.isFake) {
                            if (video.ivi_release_info != null && video.ivi_release_info.isPresent) {
                                item = UpcomingFadingEpisodeState(i, lastSeasonNumber, video, wrapper)
                            } else {
                                item = FadedEpisodeState(content.extraProperties.fading_thumbnail_overlay,
                                        i, lastSeasonNumber, lastSeason, wrapper)
                            }
                        } else {
                            item = FadingEpisodeState(i, lastSeasonNumber, lastSeason, wrapper, hasAvailablePurchase)
                            if (showLock) {
                                (item as FadingEpisodeState).enabled = false
                            }
                        }

                        episodes.add(item)
                        i++
                    }
                }
                this.episodes = episodes.toTypedArray()
            }

            languages = ContentUtils.getLocalizationsWithDefault(content)
            subtitles = ContentUtils.getSubtitles(content)
            isFullHdAvailable = content.isFullHDAvailable
            isHdrAvailable = content.isHDRAvailable
            is3DAvailable = content.is3DAvailable
            isM51Available = content.isM51Available
            actions = ActionsState(model.content, model.isInFavourite, model.isSubscribedOnNewSeries, false,
                    wrapper, hasAvailablePurchase, content.isFutureFake())
            if (model.recommendations != null) {
                recommendationsState = RecommendationsState(model.recommendations, hasAvailablePurchase, content.isPreorderable, wrapper)
            }

            // With a season selector, loading ends only once model.seasons is present; without
            // one, it ends here.
            if (!displaySeasonSelector || model.seasons != null) {
                isLoading = false
            }
            fadingState = FadingState(content.extraProperties)
        }
    }
}
