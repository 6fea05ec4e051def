/*
 * Binds LocalContent items into slim poster cards, picking the card class once per presenter from
 * isNeedShowPriceMeta. onCreateView builds the card. onBindViewHolder fills in the title, age
 * rating, text badge, poster, an optional subtitle, an optional long-click listener and an opacity
 * that shows whether the item is enabled. onUnbindViewHolder releases the card. The mutable flags
 * are read at bind time, so they must be set before items are bound.
 */
package ru.valvonex.client.arch.uicomponent.presenter

import android.content.Context
import android.view.ViewGroup
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.R
import ru.valvonex.client.arch.fragment.OnItemLongClickListener
import ru.valvonex.client.arch.model.LocalContent
import ru.valvonex.client.arch.uicomponent.card.SlimPosterBaseCardView
import ru.valvonex.client.arch.uicomponent.card.SlimPosterCardView
import ru.valvonex.client.arch.uicomponent.card.SlimPosterCardViewNoExtra
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils

class OpacityPosterViewPresenter(
    context: Context,
    val strings: StringResourceWrapper,
    val subscriptionController: SubscriptionController,
    val isNeedShowPriceMeta: Boolean,
) : BaseCardPresenter<ViewGroup, Any?>(context) {
    /**
     * When true, the meta info subtitle is shown and takes precedence over the price footer.
     */
    var isNeedShowMeta = false
    var isNeedCallLongClick = false
    var onLongClickListener: OnItemLongClickListener? = null

    override fun onCreateView(): ViewGroup {
        // This value is fixed at construction, so every card this presenter creates has the same
        // class; the price footer branch in binding also depends on it.
        return if (isNeedShowPriceMeta) {
            SlimPosterCardView(context)
        } else {
            SlimPosterCardViewNoExtra(context)
        }
    }

    override fun onBindViewHolder(viewGroup: ViewGroup, `object`: Any?) {
        // The item must be a LocalContent with a non-null model, otherwise the cast or the !!
        // throws.
        val localContent = `object` as LocalContent
        val content = localContent.model!!
        val slimPosterBlockCard = viewGroup as SlimPosterBaseCardView<*>
        slimPosterBlockCard.setTitle(content.title)
        slimPosterBlockCard.setAgeRating(content.restrict)

        slimPosterBlockCard.setTextBadge(
            TextBadgeUtils.getTextBadge(ArrayUtils.getFirstNotNull(content.contentShields))
        )

        val imgUrl = content.getPosterUrl(
            "/308x474/" + PosterUtils.getImageCompressionLevel(true)
        )
        slimPosterBlockCard.loadImage(imgUrl)

        if (isNeedShowMeta) {
            slimPosterBlockCard.setSubtitle(
                subtitle = ContentUtils.getMetaInfoString(strings, content, 1),
                style = R.style.slimPosterBlockStatusDefault
            )
        } else if (isNeedShowPriceMeta) {
            // A null footer leaves the subtitle untouched.
            val footer = BindingSlimPosterBlockUtils.getContentPaidFooter(content, subscriptionController, strings)
            if (footer != null) {
                slimPosterBlockCard.setSubtitle(subtitle = footer.title, style = footer.style)
            }
        }
        // The listener is attached only when the flag is set, and it may still be null.
        if (isNeedCallLongClick) {
            slimPosterBlockCard.setOnItemLongClickListener(onLongClickListener)
        }

        // Disabled items are drawn at 0.32 opacity, enabled ones fully opaque.
        if (localContent.isEnabled) {
            slimPosterBlockCard.setOpacity(1.0f)
        } else {
            slimPosterBlockCard.setOpacity(0.32f)
        }
    }

    override fun onUnbindViewHolder(viewGroup: ViewGroup) {
        (viewGroup as SlimPosterBaseCardView<*>).unbind()
    }
}
