/*
 * Binds LocalContent items onto upright poster cards built for the configured grid type. Each bind
 * unwraps the IContent model and sets the card's type and status, age rating, poster-placed text
 * badge, a 640x360 horizontal poster, subscription badge and title. Disabled items are then
 * dimmed. A long-click listener is attached only when isNeedCallLongClick is set before binding.
 */
package ru.valvonex.client.arch.uicomponent.presenter


import ru.valvonex.client.R
import android.content.Context
import android.view.ViewGroup
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.arch.fragment.OnItemLongClickListener
import ru.valvonex.client.arch.model.LocalBaseModel
import ru.valvonex.client.arch.model.LocalContent
import ru.valvonex.client.arch.uicomponent.card.PosterUprightBlockBaseCardView
import ru.valvonex.client.arch.uicomponent.card.PosterUprightBlockCardView
import ru.valvonex.client.utils.PaymentShieldUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.forPoster
import ru.valvonex.models.content.IContent

class PosterUprightBlockViewPresenter(
    context: Context,
    private val subscriptionController: SubscriptionController,
    private val gridType: Int
    ) : BaseCardPresenter<PosterUprightBlockBaseCardView<*>, LocalContent>(context) {

    /**
     * Read on each bind, so a change only affects cards bound afterwards.
     */
    var isNeedCallLongClick = false
    /**
     * May be null; it is passed to the card as is.
     */
    var onLongClickListener: OnItemLongClickListener? = null

    override fun onCreateView(): PosterUprightBlockBaseCardView<*> = PosterUprightBlockCardView(
        this.context,
        2,
        0.0f,
        gridType
    )

    override fun onBindViewHolder(viewGroup: ViewGroup, item: Any?) {
        // Throws ClassCastException if the item is not LocalContent or its model is not IContent.
        val localModel: LocalBaseModel<*> = item as LocalContent
        val view: PosterUprightBlockBaseCardView<*> = viewGroup as PosterUprightBlockBaseCardView<*>

        view.setType(DsPosterUprightBlock.Type.HorizontalPosterAlt.Narrow)
        view.setStatus(DsPosterUprightBlock.Status.Default)

        val content = localModel.model as IContent
        view.setAgeRating(content.restrict)
        view.setTextBadge(TextBadgeUtils.getTextBadge(content.contentShields.forPoster()))
        // The size segment is "/640x360/" followed by the compression level from PosterUtils.
        view.loadImage(content.getHorizontalPosterUrl("/640x360/" + PosterUtils.getImageCompressionLevel(true)))
        view.setSubscriptionBadge(PaymentShieldUtils.createSubscriptionBadgeState(content, subscriptionController))
        view.setSubscriptionBadgeSize(R.style.style_7f150b63)

        view.setTitle(content.title)
        view.contentDescription = content.title

        // When false, nothing is set, so the card keeps any listener it already had.
        if (isNeedCallLongClick) {
            view.setOnItemLongClickListener(onLongClickListener)
        }

        // Disabled items are drawn at 0.32 opacity, and enabled ones are reset to 1.0, so a
        // recycled card does not stay dimmed.
        if (localModel.isEnabled) {
            view.setOpacity(1.0f)
        } else {
            view.setOpacity(0.32f)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewGroup) {
        (viewHolder as PosterUprightBlockCardView).unbind()
    }
}
