/*
 * Binds IContent items onto slim poster cards. At creation it picks a card with the extra price
 * area when isNeedShowPriceMeta is true, and a card without it otherwise. The ViewGroup bind hook
 * casts and forwards to a typed overload. That overload sets title, age rating, an optional text
 * badge and a 308x474 poster, then at most one subtitle, with meta info taking priority over the
 * paid footer.
 */
package ru.valvonex.client.arch.uicomponent.presenter


import ru.valvonex.client.R
import android.content.Context
import android.view.ViewGroup
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.arch.fragment.OnItemLongClickListener
import ru.valvonex.client.arch.uicomponent.card.SlimPosterBaseCardView
import ru.valvonex.client.arch.uicomponent.card.SlimPosterCardView
import ru.valvonex.client.arch.uicomponent.card.SlimPosterCardViewNoExtra
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.ContentShieldPlace
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.PosterFooter
import ru.valvonex.tools.StringResourceWrapper

class PosterViewPresenter(
    context: Context,
    private val strings: StringResourceWrapper,
    private val isNeedShowPriceMeta: Boolean,
    private val subscriptionController: SubscriptionController,
) : BaseCardPresenter<SlimPosterBaseCardView<*>, IContent>(context) {

    var isNeedCallLongClick = false
    /**
     * Checked before the price footer; when true, the footer is never computed.
     */
    var isNeedShowMeta = false
    var onLongClickListener: OnItemLongClickListener? = null

    override fun onCreateView(): SlimPosterBaseCardView<*> {
        return if (isNeedShowPriceMeta) {
            SlimPosterCardView(context)
        } else {
            SlimPosterCardViewNoExtra(context)
        }
    }

    override fun onBindViewHolder(viewGroup: ViewGroup, item: Any?) {
        // The casts throw if the item is not IContent or the view is not a slim poster card.
        onBindViewHolder(item as IContent, viewGroup as SlimPosterBaseCardView<*>)
    }

    override fun onUnbindViewHolder(viewHolder: ViewGroup) {
        (viewHolder as SlimPosterBaseCardView<*>).unbind()
    }

    /**
     * Public overload that can also bind an already typed card directly, without a ViewHolder.
     */
    fun onBindViewHolder(content: IContent, view: SlimPosterBaseCardView<*>) {
        val footer: PosterFooter?

        view.setTitle(content.title)

        view.setAgeRating(content.restrict)
        // The badge is shown only for shields placed by default or on the poster
        val posterShield: ContentShield? = content.posterShield
        view.setTextBadge(TextBadgeUtils.getTextBadge(
            if (posterShield == null ||
                !posterShield.place.contains(ContentShieldPlace.DEFAULT) &&
                !posterShield.place.contains(ContentShieldPlace.POSTER)
            ) null else posterShield
        ))
        view.loadImage(content.getPosterUrl("/308x474/" + PosterUtils.getImageCompressionLevel(true)))

        if (isNeedShowMeta) {
            // Meta info always uses this fixed subtitle style, whatever the content's payment
            // state.
            view.setSubtitle(R.style.style_7f150b2d, ContentUtils.getMetaInfoString(strings, content, 1))
        } else if (isNeedShowPriceMeta) {
            footer = BindingSlimPosterBlockUtils.getContentPaidFooter(content, subscriptionController, strings)

            // With no footer, setSubtitle is not called for this item.
            if (footer != null) {
                view.setSubtitle(footer.style, footer.title)
            }
        }

        // When false, nothing is set, so the card keeps any listener it already had.
        if (isNeedCallLongClick) {
            view.setOnItemLongClickListener(onLongClickListener)
        }
    }
}
