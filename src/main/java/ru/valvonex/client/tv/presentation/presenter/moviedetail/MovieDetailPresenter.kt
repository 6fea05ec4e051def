package ru.valvonex.client.tv.presentation.presenter.moviedetail

import android.graphics.SurfaceTexture

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.client.arch.model.LocalContent
import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.tv.presentation.model.common.LocalPersonModel
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalEpisode
import ru.valvonex.client.tv.presentation.model.moviedetail.SeasonInfo
import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.moviedetail.MovieDetailView
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Video

@StabilityInferred(parameters = 0)
abstract class MovieDetailPresenter : BasePresenter<MovieDetailView, Void>() {
    abstract fun initialize(content: IContent, position: Int)
    /**
     * Overload for when only the content id is known instead of a loaded IContent;
     * parse_type_for_catalog is taken as given.
     */
    abstract fun initialize(content_id: Int, position: Int, parse_type_for_catalog: Int)
    abstract fun loadContent()
    abstract fun onItemSelected(item: Any?)
    abstract fun onLongItemClicked(item: Any?)
    abstract fun onActionClicked(action: BaseAction?, roleId: Int)
    abstract fun setSelectedSeason(compilation: SeasonInfo?)
    abstract fun onPersonClicked(person: LocalPersonModel?)
    abstract fun onLocalEpisodeClicked(episode: LocalEpisode, rowPosition: Int)
    abstract fun descriptionImpression()
    abstract fun buttonsImpression()
    abstract fun onVideoClicked(item: Video?)
    abstract fun rocketAction(action: RowRocketEvent)
    abstract fun onWatchMoreClick(localContent: LocalContent)
    abstract fun onCollectionClicked(collection: CollectionInfo)
    abstract fun cancelPreorder()
    /** Plays the additional data (a trailer or extra) with this id. */
    abstract fun onAdditionalDataClicked(additionalDataId: Int)
    /** Opens what buys the content for its paid additional data. */
    abstract fun onAdditionalPaidActionClicked()
    /** Reports the selected season's visible episodes as seen. */
    abstract fun seasonImpression()
    abstract fun setPlayerMuted(isMuted: Boolean)
    /**
     * Gives the trailer player the surface texture to render into; null when the view's texture is
     * destroyed.
     */
    abstract fun setPlayerSurfaceTexture(surfaceTexture: SurfaceTexture?)
    abstract fun trailerFullscreen()
    abstract fun trailerLeaveFullScreen()
}
