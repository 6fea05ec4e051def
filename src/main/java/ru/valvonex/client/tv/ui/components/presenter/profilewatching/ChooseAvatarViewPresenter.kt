/*
 * Shows one selectable avatar on a ChooseAvatarCardView. It requests the avatar's image URL, with
 * a size segment added, through ImageFetcher, and passes the result to a callback built on the
 * card's image view. Unbinding hands cleanup to the card itself.
 */
package ru.valvonex.client.tv.ui.components.presenter.profilewatching

import android.content.Context
import android.view.ViewGroup
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.profilewatching.LocalProfileAvatarModel
import ru.valvonex.client.tv.ui.components.card.profilewatching.ChooseAvatarCardView
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher

class ChooseAvatarViewPresenter(context: Context?) : BaseCardPresenter<ChooseAvatarCardView, LocalProfileAvatarModel>(context!!) {

    override fun onCreateView(): ChooseAvatarCardView {
        return ChooseAvatarCardView(context)
    }

    override fun onBindViewHolder(cardView: ViewGroup, data: Any?) {
        val model = data as LocalProfileAvatarModel
        val view = cardView as ChooseAvatarCardView
        // The model's payload must be a ProfileAvatar; any other type makes this cast throw
        // ClassCastException.
        val avatar = model.model as ProfileAvatar
        ImageFetcher.getInstance().loadImage(UserUtils.getAvatarUrl(avatar.image.url, "/248x248/"), ApplyImageToViewCallback(view.getImage()))
    }

    override fun onUnbindViewHolder(cardView: ViewGroup) {
        val view = cardView as ChooseAvatarCardView
        // Cleanup of the card's state is left to the view's own unbind.
        view.unbind()
    }
}
