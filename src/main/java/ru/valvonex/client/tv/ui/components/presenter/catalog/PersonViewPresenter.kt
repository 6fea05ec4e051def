/*
 * Binds a Person onto a slim poster card with an avatar, name and subtitle. Unbinding only calls
 * the card's own unbind.
 */
package ru.valvonex.client.tv.ui.components.presenter.catalog

import android.view.ViewGroup
import android.content.Context
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.ui.components.card.poster.SlimPosterPersonCardView
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.Person

class PersonViewPresenter(context: Context?) : BaseCardPresenter<SlimPosterPersonCardView, Person>(context!!) {
    public override fun onCreateView(): SlimPosterPersonCardView = SlimPosterPersonCardView(context, 1, 0.0f, false)

    public override fun onBindViewHolder(viewGroup: ViewGroup, itemModel: Any?) {

        val view = viewGroup as SlimPosterPersonCardView

        val item = itemModel as Person
        // PosterUtils derives the avatar URL from the whole Person, and the card is given that URL
        // instead of an image.
        view.setAvatar(PosterUtils.getPersonUrl(item))
        view.setTitle(item.name)
        // Only the first person type string is shown as the subtitle.
        view.setSubtitle(item.getFirstPersonTypeString())
    }

    public override fun onUnbindViewHolder(viewGroup: ViewGroup) {
        val view = viewGroup as SlimPosterPersonCardView
        view.unbind()
    }

    companion object
}
