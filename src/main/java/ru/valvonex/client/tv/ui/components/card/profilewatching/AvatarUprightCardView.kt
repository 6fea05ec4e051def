/*
 * Shows a profile avatar card that switches between avatar, add-more and stub layouts through the
 * upright block type. Callers pick the type with the show methods, then fill the title, the badge
 * and the avatar image, given as a bitmap or a drawable; unbind clears only the title.
 */
package ru.valvonex.client.tv.ui.components.card.profilewatching

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.CardViewAvatarUprightBlockBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.uikit.avatar.UiKitAvatarUprightBlock
import ru.valvonex.uikit.poster.UiKitTextBadge

class AvatarUprightCardView(context: Context) :
    BaseCardView<CardViewAvatarUprightBlockBinding>(context, 1, 0f, true) {

    private val avatarBlock: UiKitAvatarUprightBlock
        get() = binding.avatarUprightBlock

    override fun getLayoutID(): Int {
        return R.layout.card_view_avatar_upright_block
    }

    override fun unbind() {
        avatarBlock.setTitle(null)
    }

    fun setAvatar(avatar: Bitmap) {
        avatarBlock.avatar.getProfileImageView().setImageBitmap(avatar)
    }

    fun setAvatar(avatar: Drawable) {
        avatarBlock.avatar.getProfileImageView().setImageDrawable(avatar)
    }

    fun setAvatarSolid(isSolid: Boolean) {
        avatarBlock.avatar.setAvatarSolid(isSolid)
    }

    fun setTextBadgeTitle(s: String?, style: UiKitTextBadge.Style?) {
        // The style is applied only together with text; null clears the badge text and leaves the
        // last style in place.
        if (s != null) {
            avatarBlock.setBadgeText(s)
            avatarBlock.setBadgeStyle(style)
        } else {
            avatarBlock.setBadgeText(null)
        }
    }

    fun setTitle(title: String?) {
        avatarBlock.setTitle(title)
    }

    fun showAddMore() {
        avatarBlock.setAvatarUprightBlockType(UiKitAvatarUprightBlock.Type.ADD_MORE)
    }

    fun showAvatar() {
        avatarBlock.setAvatarUprightBlockType(UiKitAvatarUprightBlock.Type.AVATAR)
    }

    fun showStub() {
        avatarBlock.setAvatarUprightBlockType(UiKitAvatarUprightBlock.Type.STUB)
    }
}
