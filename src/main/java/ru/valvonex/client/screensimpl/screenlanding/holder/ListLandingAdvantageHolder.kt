/*
 * Binds a ListLandingAdvantageState to its row. The state goes to the binding for layout
 * expressions, then an icon is built from the state's icon name and color name and applied to the
 * icon view. recycleViews hands that same icon view to the shared image cleanup.
 */
package ru.valvonex.client.screensimpl.screenlanding.holder

import android.graphics.Color

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.dskt.generated.solea.soleaColorOf
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.landing.ListLandingAdvantageState
import ru.valvonex.screen.databinding.ListLandingAdvantageLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.applySoleaItem
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.StringUtils

class ListLandingAdvantageHolder(
    layoutBinding: ListLandingAdvantageLayoutBinding,
) : SubscribableScreenViewHolder<ListLandingAdvantageLayoutBinding, ListLandingAdvantageState>(layoutBinding) {

    override fun bindState(binding: ListLandingAdvantageLayoutBinding, state: ListLandingAdvantageState) {
        binding.setState(state)
        val context = binding.root.context

        val iconsPrefix = context.resources.getString(2131954784)
        // Falls back to the default color when the given one is blank or unknown
        val iconColorPrefix = if (
            state.iconColor.isNullOrBlank() ||
            ResourceUtils.getColorByName(context, state.iconColor) == Color.TRANSPARENT
        ) "axum" else state.iconColor

        // Blank names such as "" or "  " become "certificate" before the resource string is joined
        // on.
        val iconName = state.icon.ifBlank { "certificate" }
        val iconLarge = StringUtils.concat("_", iconName, iconsPrefix)
        val item = SoleaItem.iconOf(iconLarge, soleaColorOf(iconColorPrefix))
        binding.icon.applySoleaItem(
            item,
            true,
        )
    }

    /**
     * Runs when the row is recycled and passes the icon view to
     * ApplyImageToViewCallback.clearBitmapAndRecycle.
     */
    override fun recycleViews(binding: ListLandingAdvantageLayoutBinding) {
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.icon)
    }
}
