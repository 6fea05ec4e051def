/*
 * Binds a LocalPersonModel to a person card. It sets the avatar URL and the name, and uses as the
 * subtitle the title of the role whose id matches the model's person type id.
 */
package ru.valvonex.client.tv.ui.components.presenter.moviedetail

import android.content.Context
import android.view.ViewGroup

import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.common.LocalPersonModel
import ru.valvonex.client.tv.ui.components.card.poster.SlimPosterPersonCardView
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.Person

class MoviePersonViewPresenter(context: Context?) :
    BaseCardPresenter<SlimPosterPersonCardView, LocalPersonModel>(context!!) {

    override fun onBindViewHolder(view: ViewGroup, item: Any?) {
        val model = item as LocalPersonModel
        val cardView = view as SlimPosterPersonCardView
        // Throws ClassCastException if the wrapped model is not a Person.
        val person = model.model as Person

        cardView.setAvatar(PosterUtils.getPersonUrl(person))
        cardView.setTitle(person.name)
        // The first matching role wins; the subtitle is null when person_types is null or no entry
        // matches, and null entries never match.
        cardView.setSubtitle(person.person_types?.firstOrNull { it?.id == model.mPersonTypeId }?.title)
    }

    override fun onCreateView(): SlimPosterPersonCardView =
        SlimPosterPersonCardView(context, 1, 0f, true)

    override fun onUnbindViewHolder(view: ViewGroup) {
        (view as SlimPosterPersonCardView).unbind()
    }
}
