/*
 * Binds LocalEpisode models to SlimPosterThumbCardView cards. The ViewGroup overload casts and
 * hands off to the typed overload, which picks one of two looks. Upcoming episodes get an overlay
 * with title and subtitle, a blurred poster, zero progress and no badge. Released episodes get a
 * thumbnail, watch progress and an optional new-episode badge. Title, subtitle, lock state and
 * heart icon are then set the same way for both.
 */
package ru.valvonex.client.tv.ui.components.presenter.moviedetail

import android.content.Context
import javax.inject.Provider
import ru.valvonex.appcore.entity.ResourcesWrapperImpl
import android.view.ViewGroup

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appivi.R.string
import ru.valvonex.client.appivi.R.style
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalEpisode
import ru.valvonex.client.tv.ui.components.card.poster.SlimPosterThumbCardView
import ru.valvonex.client.tv.ui.components.presenter.common.BaseEpisodeViewPresenter
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.UpcomingEpisodeUtils
import ru.valvonex.tools.StringResourceWrapper

class LocalEpisodeViewPresenter(context: Context?, resourcesWrapper: StringResourceWrapper?) :
    BaseEpisodeViewPresenter<LocalEpisode>(context, resourcesWrapper!!) {

    override fun onBindViewHolder(view: ViewGroup, item: Any?) {
        val model = item as LocalEpisode
        val posterBlockWrapper = view as SlimPosterThumbCardView
        onBindViewHolder(model, posterBlockWrapper)
    }

    override fun onBindViewHolder(model: LocalEpisode, posterBlockWrapper: SlimPosterThumbCardView) {
        val video = model.mVideo
        val ctx = context

        if (video.isUpcoming) {
            posterBlockWrapper.setHasUpcomingOverlay(true)
            posterBlockWrapper.setUpcomingTitle(UpcomingEpisodeUtils.buildUpcomingTitle(video))
            posterBlockWrapper.setUpcomingSubtitle(UpcomingEpisodeUtils.buildUpcomingSubtitle(mResourcesWrapper, video));
            // The upcoming poster is a blurred image requested at the "/308x474/" size segment.
            posterBlockWrapper.loadImage(PosterUtils.getBlurPosterUrl("/308x474/", video))
            posterBlockWrapper.setProgress(0)
            posterBlockWrapper.setAuxTextBadge(null);
        } else {
            // The thumbnail uses the "/345x194/" size segment followed by the compression suffix.
            posterBlockWrapper.loadImage(video.getThumbUrl("/345x194/" + PosterUtils.getImageCompressionLevel(true)))
            posterBlockWrapper.setProgress(video.watchPercent)
            // Cleared so that a view reused after an upcoming episode does not keep that episode's
            // subtitle.
            posterBlockWrapper.setUpcomingSubtitle(null)
            if (video.isNewEpisode) {
                posterBlockWrapper.setAuxTextBadge(ctx.getString(string.brand_new_episodes_badge))
                posterBlockWrapper.setAuxTextBadgeStyle(style.BrandNewEpisodeBadge)
            } else {
                posterBlockWrapper.setAuxTextBadge(null)
            }
        }
        // The title is the episode number formatted through the episodeShortFormat string.
        val title: String? = ctx.getResources().getString(string.episodeShortFormat, video.episode)
        posterBlockWrapper.setTitle(title)
        // If the episode's own title equals that short title, the season title is shown instead so
        // the same text does not appear twice; otherwise the episode's title is the subtitle.
        posterBlockWrapper.setSubtitle(
            if (title == video.title) ContentUtils.getSeasonTitle(video,
                ResourcesWrapperImpl(Provider { ctx }, Provider { ctx.resources }),true) else video.title
        )
        // Upcoming or purchased episodes are never locked; others lock only when the model is not
        // available.
        posterBlockWrapper.setLocked(!model.mIsAvailable && !video.isUpcoming && !video.isPurchased)
        // Blue heart style when mIsWatching is set, gray otherwise.
        posterBlockWrapper.setIconStatus(if (model.mIsWatching) style.BlueHeartIcon else style.GrayHeartIcon)
    }
}
