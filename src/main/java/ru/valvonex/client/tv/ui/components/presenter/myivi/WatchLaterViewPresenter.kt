/*
 * Binds a watch-later userlist entry to a broad poster card with its poster image, title, meta
 * subtitle, duration and restriction details, a paid badge derived from the subscription state,
 * and the enabled flag. The presenter is built by injection, and its two public fields are set
 * from outside. An optional long-click listener is attached at bind time only while
 * isNeedCallLongClick is true.
 */
package ru.valvonex.client.tv.ui.components.presenter.myivi

import android.content.Context
import android.view.ViewGroup

import javax.inject.Inject

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.arch.databinding.UikitItemBroadPosterBinding
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.common.LocalWatchLaterModel
import ru.valvonex.client.tv.ui.components.card.poster.BroadPosterCardView
import ru.valvonex.client.tv.ui.fragment.pages.BasePagesFragment
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.databinding.BindingBroadPosterBlockUtils
import ru.valvonex.models.content.UserlistContent
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher

class WatchLaterViewPresenter @Inject constructor(
    context: Context?,
    private val strings: StringResourceWrapper,
    private val subscriptionController: SubscriptionController
) : BaseCardPresenter<BroadPosterCardView, LocalWatchLaterModel>(context!!) {

    @JvmField
    var onLongClickListener: BasePagesFragment? = null

    @JvmField
    var isNeedCallLongClick = false

    override fun onCreateView(): BroadPosterCardView {
        return BroadPosterCardView(context, 2, 0.0f)
    }

    override fun onBindViewHolder(viewGroup: ViewGroup, item: Any?) {
        val localContent = item as LocalWatchLaterModel
        val itemView = viewGroup as BroadPosterCardView
        val content = localContent.model as UserlistContent

        // The poster size segment plus the PosterUtils compression suffix form the argument to
        // getPosterUrl.
        val posterUrl = content.getPosterUrl(WATCH_LATER_POSTER_IMAGE_SIZE + PosterUtils.getImageCompressionLevel(true))

        ImageFetcher.getInstance().loadImage(posterUrl,
            ApplyImageToViewCallback((itemView.binding as UikitItemBroadPosterBinding).posterBlock.imageView))
        itemView.setTitle(content.title)
        itemView.setSubtitle(ContentUtils.getMetaInfoString(strings, content, 2))
        itemView.setDetails(ContentUtils.getDurationAndRestrictText(strings, content))
        // The footer's style and title become the text badge, and this is the only place that uses
        // SubscriptionController.
        val footer = BindingBroadPosterBlockUtils.getContentPaidFooter(content, subscriptionController, strings)
        val footerTitle = footer.title
        itemView.setTextBadge(footer.style, footerTitle)
        itemView.setEnabled(localContent.isEnabled)
        if (isNeedCallLongClick) {
            itemView.setOnItemLongClickListener(onLongClickListener)
        }
    }

    override fun onUnbindViewHolder(viewGroup: ViewGroup) {
        (viewGroup as BroadPosterCardView).unbind()
    }

    companion object {
        private const val WATCH_LATER_POSTER_IMAGE_SIZE = "/308x474/"
    }
}
