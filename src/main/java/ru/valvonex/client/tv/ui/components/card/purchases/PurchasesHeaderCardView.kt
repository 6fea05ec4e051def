/*
 * Builds a purchases-row header card with setters for its icon, title, count text and layout
 * height. unbind clears the icon, title and count so a reused card shows nothing left over from
 * before.
 */
package ru.valvonex.client.tv.ui.components.card.purchases

import android.content.Context

import androidx.annotation.DrawableRes

import ru.valvonex.client.R
import ru.valvonex.client.appivi.databinding.CardViewHeaderRowPurchasesBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.utils.ResourceUtils

class PurchasesHeaderCardView(context: Context) :
    BaseCardView<CardViewHeaderRowPurchasesBinding>(context, 2, 0f, true) {

    override fun getLayoutID(): Int = R.layout.card_view_header_row_purchases

    override fun unbind() {
        with(binding) {
            hiddenPurchasesIcon.setImageDrawable(null)
            hiddenPurchasesTitle.text = null
            hiddenPurchasesCount.text = null
        }
    }

    /**
     * Shows the count as plain decimal text, so 3 becomes "3", with no formatting or plural form.
     */
    fun setCount(count: Int) {
        binding.hiddenPurchasesCount.text = count.toString()
    }

    fun setIcon(@DrawableRes icon: Int) {
        binding.hiddenPurchasesIcon.setImageDrawable(
            ResourceUtils.getDrawable(context, icon)
        )
    }

    /**
     * Changes the existing layout params in place without calling setLayoutParams, so the new
     * height applies when the view is next laid out.
     */
    fun setLayoutHeight(height: Int) {
        binding.hiddenPurchasesLayout.layoutParams.height = height
    }

    fun setTitle(title: CharSequence?) {
        binding.hiddenPurchasesTitle.text = title
    }

}
