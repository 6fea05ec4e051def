/*
 * Keeps a presenter-scoped actions model next to a navigation interactor, and offers a static
 * lookup that matches a content action to a season.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor

import javax.inject.Inject

import ru.valvonex.actions.content.ContentAction
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.content.Season

@BasePresenterScope
class ContentActionsInteractor @Inject constructor(val mContentNavigationInteractor: ContentNavigationInteractor) {

    var mActionsModel: ActionsModel = ActionsModel()

    class ActionsModel(val isApplied: Boolean = false, scrollToSeasonBlock: Boolean = false, seasonNumber: Int = -1)

    companion object {

        @JvmStatic
        fun findSeason(action: ContentAction, seasons: Array<Season>?): Season? {
            // Returns the first season whose id equals the action's season or whose extra-info
            // season_id equals its seasonId; a null array or no match yields null.
            if (seasons != null) for (season in seasons) if (season.id == action.season || season.seasonExtraInfo?.season_id == action.seasonId) return season
            return null
        }
    }
}
