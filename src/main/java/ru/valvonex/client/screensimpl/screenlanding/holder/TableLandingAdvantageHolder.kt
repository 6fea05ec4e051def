/*
 * Binds a table-style advantage row. The state goes to the binding, then an icon named from the
 * state's icon and a string resource is tinted a fixed red and applied to the icon view;
 * recycleViews cleans that view up.
 */
package ru.valvonex.client.screensimpl.screenlanding.holder

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.landing.TableLandingAdvantageState
import ru.valvonex.screen.databinding.TableLandingAdvantageLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.applySoleaItem
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.StringUtils

class TableLandingAdvantageHolder(
    layoutBinding: TableLandingAdvantageLayoutBinding,
) : SubscribableScreenViewHolder<TableLandingAdvantageLayoutBinding, TableLandingAdvantageState>(layoutBinding) {

    override fun bindState(binding: TableLandingAdvantageLayoutBinding, state: TableLandingAdvantageState) {
        binding.setState(state)
        val context = binding.root.context
        val iconsPrefix = context.resources.getString(2131954784)

        // Blank icon names fall back to "certificate".
        val iconName = state.icon.ifBlank { "certificate" }
        val iconLarge = StringUtils.concat("_", iconName, iconsPrefix)
        // The color is always SoleaColors.red, whatever the state holds.
        val item = SoleaItem.iconOf(iconLarge, SoleaColors.red)
        binding.icon.applySoleaItem(
            item,
            true,
        )
    }

    /**
     * Passes the icon view to the same image cleanup the list variant uses.
     */
    override fun recycleViews(binding: TableLandingAdvantageLayoutBinding) {
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.icon)
    }
}
