/*
 * Builds the episodes block state of the content card. updateCachedState changes the cached
 * NewEpisodesBlockState by applying a block to a copy and storing that copy.
 * createEpisodeItemStates turns a NewEpisodesBlockModel into item states through
 * EpisodesStateFactory and flags the current episode. Companion helpers turn a ButtonCaptionsV2
 * caption into title and subtitle text, filling placeholders in its condition from its params.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import android.content.Context

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.extensions.content.isNotShowed
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.factory.EpisodesStateFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonButtonsStateInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.BaseStateBlockInteractor
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.homerv2.ButtonCaptionsV2
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.episodes.NewEpisodesBlockState

@BasePresenterScope
class NewEpisodesStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    val resources: ResourcesWrapper,
    val buttonsStateInteractor: SeasonButtonsStateInteractor,
    val appBuildConfiguration: AppBuildConfiguration,
    val context: Context
) : BaseStateBlockInteractor<NewEpisodesBlockState>(contentParamsHolder) {

    /**
     * Blank state that copy falls back to while nothing is cached.
     */
    override fun stateFactory(): NewEpisodesBlockState = NewEpisodesBlockState()

    /**
     * A copy of this state (a fresh block state while nothing is cached) with block applied; the
     * state it copies stays as it was.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : BaseContentCardBlockState> BaseContentCardBlockState?.copy(block: T.() -> Unit): T =
        ((this?.copy() ?: stateFactory()) as T).apply(block)

    /** Applies block to a copy of the cached state, caches the copy and returns it. */
    fun updateCachedState(block: (NewEpisodesBlockState) -> Unit): NewEpisodesBlockState =
        cachedState.copy<NewEpisodesBlockState> { block(this) }.also { cachedState = it }

    /**
     * Episodes for which isNotShowed holds are dropped from both lists, so there is one item per
     * visible episode, in model order.
     */
    fun createEpisodeItemStates(
        model: NewEpisodesBlockModel,
        purchasedRelated: List<ContentCardEpisode>
    ): ArrayList<*> {
        val filteredVisibleEpisodes = model.episodes.filterNot { it.isNotShowed() }
        val filteredPurchasedRelated = purchasedRelated.filterNot { it.isNotShowed() }
        // This selection falls back on the first entry of model.seasons; model.currentSeason is
        // only passed on to the item factory.
        val selectedSeason = model.seasons.firstOrNull()
        val selectedSeasonNumber = (selectedSeason?.number)
        val selectedEpisodeId = filteredVisibleEpisodes.firstOrNull()?.id
        // Zero means there is no watch time; a positive id decides the current episode on its own.
        val watchTimeId = model.contentWatchTime?.id ?: 0

        return filteredVisibleEpisodes.mapTo(ArrayList(filteredVisibleEpisodes.size)) { episode ->
            val timeWatchData: ContentCardWatchTime? =
                model.watchTimes.find { it.id == episode.id }

            // Example: a watch time id of 42 marks only episode 42, whatever its season. Without a
            // watch time, if the first season is 1 and the first visible episode is 10, episode 10
            // is marked only when its season is 1; otherwise no episode is marked.
            val selected = when {
                watchTimeId > 0 -> watchTimeId == episode.id
                selectedSeasonNumber != null &&
                        selectedSeasonNumber == episode.season &&
                        selectedEpisodeId != null &&
                        episode.id == selectedEpisodeId -> true

                else -> false
            }
            EpisodesStateFactory.createEpisodeItemState(
                model = model.content,
                season = model.currentSeason,
                episode = episode,
                episodes = filteredPurchasedRelated,
                purchases = model.productOptions,
                watchTime = timeWatchData,
                stringResourceWrapper = resources,
                isCurrentEpisode = selected,
            )
        }
    }

    companion object {
        /**
         * A null or empty condition gives "", and a condition without '{' is returned as is.
         * Otherwise the first {subscription} is filled if that param is set. Failing that, the
         * first {price} and {user_price} are filled, and a missing value becomes empty. With none
         * of these params the result is "". Example: "from {price}" with price "199" gives "from
         * 199".
         */
        fun formatCondition(v: ButtonCaptionsV2?): String {
            if (v?.condition.isNullOrEmpty()) {
                return ""
            }
            // Elvis binds tighter than <, so this is true when indexOf found no brace.
            if (v?.condition?.indexOf("{") ?: 0 < 0) {
                return v?.condition ?: ""
            } else if (v?.params?.subscription != null) {
                return v?.condition?.replaceFirst("{subscription}", v?.params?.subscription ?: "")
                    ?: ""
            } else if (v?.params?.price != null || v?.params?.user_price != null) {
                return v?.condition?.replaceFirst("{price}", v?.params?.price ?: "")
                    ?.replaceFirst("{user_price}", v?.params?.user_price ?: "")
                    ?: ""
            }
            return ""
        }

        /**
         * For watch-later, a caption without a condition shows its target, and one with a
         * condition uses formatCondition even if that returns "". Otherwise only the target is
         * shown, or "" when it is missing.
         */
        fun formatSubtitle(v: ButtonCaptionsV2?, isWatchLater: Boolean): String {
            if (isWatchLater) {
                if (v == null) return ""
                if (v.condition.isNullOrEmpty()) return v.target.orEmpty()
                return formatCondition(v)
            } else {
                if (v?.target.isNullOrEmpty()) return ""
                return v?.target ?: ""
            }
        }

        /**
         * Uses the longest main text when there is no condition and the shortest when there is
         * one. The formatted condition then follows after a space, unless isFreeFrom is set.
         * Example: "Watch" with condition "for {price}" and price "99" gives "Watch for 99".
         */
        fun formatTitle(v: ButtonCaptionsV2?, isFreeFrom: Boolean): String {
            val title =
                ((if (v?.condition.isNullOrEmpty()) v?.main?.longest else v?.main?.shortest)
                    ?: "")
            return (if (isFreeFrom) title
            else {
                val freeTrialDuration = formatCondition(v)
                (title + (if (freeTrialDuration.isNotEmpty()) (" $freeTrialDuration") else ""))
            })
        }
    }
}
