/*
 * Shows a recommended content item as a slim poster card with a checked state. The like or dislike
 * card class is fixed when a view is created, poster content is bound by a wrapped
 * PosterViewPresenter, and this class only adds the checked flag. Unbinding goes straight to the
 * wrapped presenter.
 */
package ru.valvonex.client.tv.ui.components.presenter.recommendations

import android.view.ViewGroup
import android.content.Context
import javax.inject.Inject
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.arch.uicomponent.card.SlimPosterCardView
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.arch.uicomponent.presenter.PosterViewPresenter
import ru.valvonex.client.tv.presentation.model.common.LocalRecommendationModel
import ru.valvonex.client.tv.ui.components.card.poster.SlimPosterDislikeCardView
import ru.valvonex.client.tv.ui.components.card.poster.SlimPosterLikeCardView
import ru.valvonex.models.content.IContent
import ru.valvonex.tools.StringResourceWrapper

class RecommendationViewPresenter @Inject constructor(
        context: Context?,
        mStrings: StringResourceWrapper,
        mSubscriptionController: SubscriptionController,
) : BaseCardPresenter<SlimPosterCardView, LocalRecommendationModel>(context!!) {
    /**
     * The constructor throws NullPointerException on a null context, both here and in the
     * superclass call.
     */
    private val posterPresenter = PosterViewPresenter(context!!, mStrings, true, mSubscriptionController)

    /**
     * Picks the card kind: the dislike card when set, else the like card. Onboarding sets it false.
     */
    var isDislike: Boolean = false

    /**
     * isDislike is read only here, so it must be set before views are created; changing it later
     * affects new cards only, not ones already built.
     */
    override fun onCreateView(): SlimPosterCardView {
        return if (isDislike) SlimPosterDislikeCardView(context) else SlimPosterLikeCardView(context)
    }

    override fun onBindViewHolder(viewHolderGroup: ViewGroup, itemModel: Any?) {

        val viewHolder = viewHolderGroup as SlimPosterCardView

        val item = itemModel as LocalRecommendationModel
        // item.model must implement IContent, or this cast throws ClassCastException.
        posterPresenter.onBindViewHolder((item.model as IContent), viewHolder)
        // Checked state is applied on every bind and is not cleared on unbind, so each bind must
        // supply it.
        viewHolder.setChecked(item.isChecked)
    }

    override fun onUnbindViewHolder(view: ViewGroup) {
        val viewHolder = view as SlimPosterCardView
        posterPresenter.onUnbindViewHolder(viewHolder)
    }
}
