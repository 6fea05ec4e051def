/*
 * Binds CollectionItemState models onto upright poster cards in a Leanback row. Each card is
 * created with fixed arguments. On every bind it takes its title, age rating, badges and image
 * from the model. It is also reset to the narrow horizontal type, default status and full opacity,
 * so a recycled card keeps none of these from its previous item. Unbinding calls unbind on the
 * concrete card class.
 */
package ru.valvonex.client.arch.uicomponent.presenter


import ru.valvonex.client.R
import android.content.Context
import android.view.ViewGroup
import javax.inject.Inject
import ru.valvonex.client.arch.uicomponent.card.PosterUprightBlockBaseCardView
import ru.valvonex.client.arch.uicomponent.card.PosterUprightBlockCardView
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.models.screen.state.CollectionItemState

class CollectionItemStatePresenter @Inject constructor(
    context: Context
) : BaseCardPresenter<PosterUprightBlockBaseCardView<*>, CollectionItemState>(context) {

    override fun onCreateView(): PosterUprightBlockBaseCardView<*> = PosterUprightBlockCardView(context, 2, 0.0f, 10)

    override fun onBindViewHolder(view: ViewGroup, model: Any?) {
        val model = (model as CollectionItemState)
        val posterCardView = (view as PosterUprightBlockBaseCardView<*>)

        posterCardView.setTitle(model.title)
        // The title also serves as the accessibility description.
        posterCardView.contentDescription = model.title
        posterCardView.setAgeRating(model.ageRating)
        posterCardView.setTextBadge(model.textBadge)
        posterCardView.loadImage(model.imageUrl)
        posterCardView.setType(DsPosterUprightBlock.Type.HorizontalPosterAlt.Narrow)
        posterCardView.setStatus(DsPosterUprightBlock.Status.Default)

        posterCardView.setSubscriptionBadge(model.badgeState)
        posterCardView.setSubscriptionBadgeSize(R.style.style_7f150b63)

        posterCardView.setOpacity(1F)
    }

    override fun onUnbindViewHolder(view: ViewGroup) {
        // onCreateView always returns a PosterUprightBlockCardView, so this cast matches cards
        // created here.
        val posterCardView = view as PosterUprightBlockBaseCardView<*>
        (posterCardView as PosterUprightBlockCardView).unbind()
    }
}
