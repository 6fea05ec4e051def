/*
 * Binds a watch-history entry to a broad poster card. The card shows a 128x196 poster, the content
 * title, a meta-info subtitle, a details line from ContentUtils and the model's enabled flag.
 * Subtitle and details are built through the injected StringResourceWrapper. onUnbindViewHolder
 * passes the card to its own unbind when it leaves the adapter.
 */
package ru.valvonex.client.tv.ui.components.presenter.userlists

import android.content.Context
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.common.LocalWatchHistoryModel
import ru.valvonex.client.tv.ui.components.card.poster.BroadPosterEvenCardView
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
class WatchHistoryCardPresenter @Inject constructor(context: Context?, strings: StringResourceWrapper) : BaseCardPresenter<BroadPosterEvenCardView, LocalWatchHistoryModel>(context!!) {
    val strings: StringResourceWrapper = strings

    public override fun onCreateView(): BroadPosterEvenCardView {
        val context = this.context
        return BroadPosterEvenCardView(context, 2, 0F)
    }

    public override fun onBindViewHolder(viewGroup: ViewGroup, item: Any?) {
        // These casts expect LocalWatchHistoryModel items holding WatchHistoryContent on
        // BroadPosterEvenCardView views; anything else throws ClassCastException.
        val model: LocalWatchHistoryModel = item as LocalWatchHistoryModel
        val view: BroadPosterEvenCardView = viewGroup as BroadPosterEvenCardView
        val content: WatchHistoryContent = model.model as WatchHistoryContent
        val posterUrl: String? = content.getPosterUrl("/128x196/" + PosterUtils.getImageCompressionLevel(true))
        view.loadImage(posterUrl)
        view.setTitle(content.getContentTitle())
        view.setSubtitle(ContentUtils.getMetaInfoString(strings, content, 1))
        view.setDetails(ContentUtils.getEpisodeSeasonRestrictOrDurationRestrictString(strings, content))
        // The enabled state follows the model on every bind, so a reused card never keeps a value
        // from an earlier item.
        view.setEnabled(model.isEnabled)
        // This clears any long-click listener, so a recycled card does not keep one from a
        // previous bind.
        view.setOnItemLongClickListener(null)
    }

    public override fun onUnbindViewHolder(viewGroup: ViewGroup) {
        (viewGroup as BroadPosterEvenCardView).unbind()
    }
}
