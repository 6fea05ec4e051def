/*
 * Fills a recycled BroadcastCardView from a BroadcastInfo item. Binding starts an async thumbnail
 * load into the card background, then sets the title, a subtitle styled by the item's access
 * shield, overlay lines from the stage and tournament, and a text badge. Unbinding releases the
 * card and recycles the background bitmap, so each bind is matched by one unbind before the card
 * is reused.
 */
package ru.valvonex.client.tv.ui.components.presenter.broadcast

import ru.valvonex.client.R
import javax.inject.Provider
import ru.valvonex.appcore.entity.ResourcesWrapperImpl
import android.view.ViewGroup
import android.content.Context
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.ui.components.card.poster.BroadcastCardView
import ru.valvonex.client.utils.BroadcastUtils
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.content.PosterBlockStatus
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.utils.ViewUtils

/**
 * A null context throws NullPointerException here at construction, because of the context!! passed
 * to the base class.
 */
class BroadcastViewPresenter(
    context: Context?,
    @JvmField val mSubscriptionController: SubscriptionController,
) : BaseCardPresenter<BroadcastCardView, BroadcastInfo>(context!!) {

    override fun onCreateView(): BroadcastCardView =
        BroadcastCardView(context)

    override fun onBindViewHolder(viewGroup: ViewGroup, itemModel: Any?) {

        val view = viewGroup as BroadcastCardView

        val item = itemModel as BroadcastInfo
        ImageFetcher
            .getInstance()
            .loadImage(
                PosterUtils.getBroadcastThumbUrl(item),
                ApplyImageToViewCallback(view.getBackgroundImage())
            )
        view.setTitle(item.name)
        // The providers hand over the current context and its resources each time they are asked,
        // rather than a copy taken now.
        val resourcesWrapper = ResourcesWrapperImpl(Provider { context }, Provider { context.resources })
        // The shield is derived from the item's subscription names and three checks on paid_types;
        // the four false arguments are fixed for every broadcast.
        val shield = ContentUtils.getContentShield(
            resourcesWrapper,
            mSubscriptionController,
            item.subscription_names,
            ContentPaidType.hasSvod(item.paid_types),
            ContentPaidType.hasAvod(item.paid_types),
            false,
            false,
            false,
            false,
            ContentPaidType.hasBlockbuster(item.paid_types)
        )
        // For example, a SUBSCRIPTION status picks broadcast_view_subscription. Every status other
        // than SUBSCRIPTION and PAID, including new ones, falls back to the plain broadcast_view
        // style.
        val resId = when (shield.posterBlockStatus) {
            PosterBlockStatus.SUBSCRIPTION -> R.style.broadcast_view_subscription
            PosterBlockStatus.PAID -> R.style.broadcast_view_paid
            else -> R.style.broadcast_view
        }
        view.setSubtitle(resId, shield.text)
        val stage = item.stage
        // The setter is called with null in the else branch as well, so every bind sets the
        // overlay, even on a reused card.
        if (stage != null) {
            view.setOverlayTitle(stage.name)
        } else {
            view.setOverlayTitle(null)
        }
        val tournament = item.tournament
        if (tournament != null) {
            view.setOverlayExtra(tournament.name)
        } else {
            view.setOverlayExtra(null)
        }
        val textBadge = BroadcastUtils.getTextBadgeInfoThumb(item, ResourcesWrapperImpl(Provider { context }, Provider { context.resources }))
        view.getTextBadge().text = textBadge.text
        view.getTextBadge().setBadgeStyle(textBadge.style)
        // The badge is made visible on every bind, whatever text the badge info holds.
        ViewUtils.setViewVisible(view.getTextBadge(), true)
    }

    override fun onUnbindViewHolder(viewGroup: ViewGroup) {
        val view = viewGroup as BroadcastCardView
        view.unbind()
        // Recycling comes after unbind, so the bitmap loaded in onBindViewHolder is released
        // before the card is reused.
        ApplyImageToViewCallback.clearBitmapAndRecycle(view.getBackgroundImage())
    }
}
