/*
 * Wraps a single UiKitTile from the card_view_menu layout in a card and forwards each setter
 * straight to it. The tile is read from the binding on every access rather than kept in a field.
 */
package ru.valvonex.client.arch.uicomponent.card

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import ru.valvonex.arch.R
import ru.valvonex.arch.databinding.CardViewMenuBinding
import ru.valvonex.uikit.UiKitTile

@SuppressLint("ViewConstructor")
class MenuCardView(context: Context, columnCount: Int) : BaseCustomCardView<CardViewMenuBinding>(context, columnCount, 0f) {

    private val tile: UiKitTile get() = binding.tile

    override fun getLayoutID(): Int = R.layout.card_view_menu

    fun setAvatar(drawable: Drawable?) {
        tile.avatarDrawable = drawable
    }

    /**
     * A text avatar also becomes the caption, so a later setCaption call replaces that caption
     * while the avatar text stays.
     */
    fun setAvatar(text: String?) {
        tile.avatarText = text
        tile.caption = text
    }

    fun setCaption(caption: String?) {
        tile.caption = caption
    }

    fun setChecked(isChecked: Boolean) {
        tile.setChecked(isChecked)
    }

    fun setHasBulb(hasBulb: Boolean) {
        tile.hasBulb = hasBulb
    }

    fun setIcon(@DrawableRes resId: Int) {
        tile.icon = resId
    }

    /**
     * Returns the bulb, icon and caption to empty values. Avatar drawable and avatar text are left
     * as the last bind set them.
     */
    override fun unbind() = with(tile) {
        setHasBulb(false)
        setIcon(0)
        setCaption(null)
    }

}
