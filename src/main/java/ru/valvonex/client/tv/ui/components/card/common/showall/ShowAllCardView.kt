/*
 * Concrete "show all" card that inflates uikit_item_show_all and writes its caption into the
 * binding's poster view.
 */
package ru.valvonex.client.tv.ui.components.card.common.showall

import android.content.Context
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.UikitItemShowAllBinding

/**
 * Отрисовка значка "Показать все"
 */
class ShowAllCardView(context: Context?) : BaseShowAllCardView<UikitItemShowAllBinding>(context) {

    override fun getLayoutID(): Int = R.layout.uikit_item_show_all

    override fun setCaption(caption: CharSequence?) {
        binding.poster.caption = caption
    }

    /**
     * Clearing the caption through setCaption keeps a reused card from showing stale text.
     */
    override fun unbind() {
        setCaption(null)
    }
}
