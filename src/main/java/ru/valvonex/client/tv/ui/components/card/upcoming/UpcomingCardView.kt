/*
 * Shows an upcoming-item card with a poster age rating, a title, a description and an optional
 * text badge. The badge switches to the accent style while the card is selected and goes back to
 * the stored style when it is deselected. `setTextBadge` records that style, so it must run before
 * selection changes for the restore to use it. `unbind` clears the title, resets the stored style
 * and recycles the poster bitmap so the view can be reused.
 */
package ru.valvonex.client.tv.ui.components.card.upcoming

import android.content.Context
import android.content.res.ColorStateList

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.CardViewUpcomingBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.ViewStateHelper
import ru.valvonex.uikit.poster.UiKitTextBadge
import ru.valvonex.utils.ViewUtils

class UpcomingCardView(context: Context) : BaseCardView<CardViewUpcomingBinding>(
    context,
    2,
    false,
    context.resources.getDimensionPixelSize(R.dimen.cell_upcoming_offset),
) {

    /**
     * Badge style to restore on deselection; it is 0 after construction and after `unbind` until
     * `setTextBadge` stores a non-null badge's style.
     */
    private var currentBadgeStyle = 0

    public override fun getLayoutID(): Int = R.layout.card_view_upcoming

    public fun setAgeRating(restrictions: Int?) {
        // A null rating leaves the poster untouched, so any rating set before stays visible.
        restrictions?.let {
            binding.poster.setAgeRating(it)
        }
    }

    public fun setDesc(desc: String?) {
        binding.description.text = desc
    }

    public fun setDescColor(@ColorInt descriptionTextColor: Int) {
        // Colours are matched to `ViewStateHelper.DEFAULT_STATES` by position: the first three
        // states get the fixed purple resource colour and the fourth gets the passed colour, so
        // the array must keep the same length and order as the states.
        binding.description.setTextColor(ColorStateList(
            ViewStateHelper.DEFAULT_STATES,
            intArrayOf(
                ContextCompat.getColor(context, R.color.uikit_purple_cf2faa),
                ContextCompat.getColor(context, R.color.uikit_purple_cf2faa),
                ContextCompat.getColor(context, R.color.uikit_purple_cf2faa),
                descriptionTextColor
            )
        ))
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        val textBadge = binding.textBadge
        // Selection overrides the badge with the accent style; deselection reapplies
        // `currentBadgeStyle`, so a badge shows its own style again once focus leaves.
        if (selected) {
            textBadge.setBadgeStyle(R.style.UiKitTextBadge_Accent)
        } else {
            textBadge.setBadgeStyle(currentBadgeStyle)
        }
    }

    fun setTextBadge(textBadge: TextBadge?) {
        val badgeView = binding.textBadge
        if (textBadge != null) {
            // The style is stored before it is applied so that `setSelected(false)` can restore it
            // later.
            currentBadgeStyle = textBadge.style
            badgeView.setBadgeSize(UiKitTextBadge.Size.DADOM)
            badgeView.setBadgeStyle(textBadge.style)
            badgeView.text = textBadge.text
            ViewUtils.setViewVisible(badgeView, true)
        } else {
            // A null badge only hides the view and leaves `currentBadgeStyle` as it was.
            ViewUtils.setViewVisible(badgeView, false)
        }
    }

    public fun setTitle(title: String?) {
        binding.title.text = title
    }

    public override fun unbind() {
        binding.title.text = null
        currentBadgeStyle = 0
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.poster.getImageView())
    }
}
