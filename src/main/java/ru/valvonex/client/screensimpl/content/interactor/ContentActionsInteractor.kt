/*
 * Turns a content-screen action into navigation events and a small model that tells the screen
 * whether the action was consumed and whether to scroll to a season. Playback, trailer, purchase
 * and rating actions are passed to ContentNavigationInteractor through doBusinessLogic, while any
 * other action only picks a season number to scroll to. The last result is kept in mActionsModel.
 * After an applied result, the next apply call resets the model instead of handling its action, so
 * calls alternate between handling and clearing.
 */
package ru.valvonex.client.screensimpl.content.interactor

import javax.inject.Inject

import ru.valvonex.actions.content.ContentAction
import ru.valvonex.actions.content.OpenPurchaseOptionsScreenAction
import ru.valvonex.actions.content.OpenRateContentPopupAction
import ru.valvonex.actions.content.PlayContentAction
import ru.valvonex.actions.content.PlayTrailerAction
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.content.interactor.ContentNavigationInteractor.WatchContentEvent
import ru.valvonex.client.screensimpl.content.interactor.ContentNavigationInteractor.WatchContentWithAdEvent
import ru.valvonex.client.screensimpl.content.interactor.ContentNavigationInteractor.WatchTrailerEvent
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Season
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.RateContentPopupScreenInitData

@BasePresenterScope
class ContentActionsInteractor @Inject constructor(
        private val mContentNavigationInteractor: ContentNavigationInteractor
) {

    /**
     * Result of the last apply call; its isApplied flag decides whether the next call processes
     * its action or only resets this back to the defaults.
     */
    private var mActionsModel = ActionsModel()

    fun apply(
            contentAction: ContentAction,
            content: IContent,
            seasons: Array<Season>?,
            seasonToContinue: Season?,
            episodeToContinue: Video? = null): ActionsModel {
        // After an applied result, this call sends no event and returns the default model (not
        // applied, no scroll, season -1), ignoring all of its arguments.
        if (mActionsModel.isApplied) {
            mActionsModel = ActionsModel()
        } else {
            var isApplied = false
            var scrollToSeason = true
            var seasonNumber = -1
            // Every handled branch below clears scrollToSeason; only the fallback branch for other
            // actions can leave it true.
            if (contentAction is PlayContentAction) {
                // The action's resume time is written onto the content before the watch event is
                // built from that content.
                content.watchTime = contentAction.resumeTime
                // Season 0 together with seasonId -1 means the action names no season, so playback
                // starts from the season and episode to continue.
                if (contentAction.season == 0 && contentAction.seasonId == -1) {
                    // Content with hasAvod gets the event variant with ads; both variants take the
                    // same arguments.
                    mContentNavigationInteractor.doBusinessLogic(
                            if (content.hasAvod())
                                WatchContentWithAdEvent(content, seasonToContinue, episodeToContinue, false)
                            else
                                WatchContentEvent(content, seasonToContinue, episodeToContinue, false)
                    )
                    scrollToSeason = false
                    isApplied = true
                } else {
                    val season = findSeason(contentAction, seasons)
                    // When no season matches, or seasons is null, nothing is sent and the result
                    // stays not applied.
                    if (season == null) {
                        scrollToSeason = false
                    } else {
                        mContentNavigationInteractor.doBusinessLogic(
                                if (content.hasAvod())
                                    WatchContentWithAdEvent(content, season, false)
                                else
                                    WatchContentEvent(content, season, false)
                        )
                        scrollToSeason = false
                        isApplied = true
                    }
                }
            } else if (contentAction is PlayTrailerAction) {
                mContentNavigationInteractor.run {
                    // The trailer event is followed by a second call with Unit, in this order.
                    doBusinessLogic(WatchTrailerEvent(content, contentAction.trailerId))
                    doBusinessLogic(Unit)
                }
                scrollToSeason = false
                isApplied = true
            } else if (contentAction is OpenPurchaseOptionsScreenAction) {
                if (contentAction.season == 0 && contentAction.seasonId == -1) {
                    // Purchase options always go through WatchContentEvent, with no ad check, and
                    // the action itself is passed along.
                    mContentNavigationInteractor.doBusinessLogic(WatchContentEvent(content, seasonToContinue, episodeToContinue, contentAction, false))
                    scrollToSeason = false
                    isApplied = true
                } else {
                    val season = findSeason(contentAction, seasons)
                    if (season == null) {
                        scrollToSeason = false
                    } else {
                        mContentNavigationInteractor.doBusinessLogic(WatchContentEvent(content, season, episodeToContinue, contentAction, false))
                        scrollToSeason = false
                        isApplied = true
                    }
                }
            } else if (contentAction is OpenRateContentPopupAction) {
                mContentNavigationInteractor.doBusinessLogic(RateContentPopupScreenInitData().apply {
                    contentId = content.id
                    isVideo = content.isVideo
                })
                scrollToSeason = false
                isApplied = true
            } else {
                // Any other action only selects a season to scroll to; with no season target the
                // result is neither applied nor scrolling.
                if (contentAction.season == 0 && contentAction.seasonId == -1) {
                    scrollToSeason = false
                } else {
                    val season = findSeason(contentAction, seasons)
                    // Example: action season 3 with seasons of ids 1, 2 and 3 gives
                    // ActionsModel(true, true, 3); if no season matches, the result is not
                    // applied, scrollToSeasonBlock stays true and the season is -1.
                    if (season != null) {
                        seasonNumber = season.id
                        isApplied = true
                    }
                }
            }
            mActionsModel = ActionsModel(isApplied, scrollToSeason, seasonNumber)
        }
        return mActionsModel
    }

    /**
     * Returns the first season whose id equals the action's season or whose extra info season_id
     * equals its seasonId, and null when seasons is null or nothing matches.
     */
    private fun findSeason(action: ContentAction, seasons: Array<Season>?): Season? {
        return seasons?.find { it.id == action.season || it.seasonExtraInfo?.season_id == action.seasonId }
    }

    /**
     * The defaults describe an unhandled action: not applied, no scroll, season number -1.
     */
    class ActionsModel(val isApplied: Boolean = false, val scrollToSeasonBlock: Boolean = false, val seasonNumber: Int = -1)
}
