/*
 * Shows a single avatar image card; callers load pictures straight into the view returned by
 * getImage, and unbind recycles that view's bitmap before the card is reused.
 */
package ru.valvonex.client.tv.ui.components.card.profilewatching

import android.content.Context
import android.widget.ImageView
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.CardViewChooseAvatarBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

class ChooseAvatarCardView(context: Context) :
    BaseCardView<CardViewChooseAvatarBinding>(context, 1, 0f, true) {

    override fun getLayoutID(): Int {
        return R.layout.card_view_choose_avatar
    }

    override fun unbind() {
        ApplyImageToViewCallback.clearBitmapAndRecycle(getImage())
    }

    fun getImage(): ImageView {
        return binding.avatar.getProfileImageView()
    }
}
