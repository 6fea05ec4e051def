/*
 * Applies a TabDeleteModeState to one serial downloads row. HolderCheckSubscriber chains instances
 * with classIds 0, 1 and 2, so each state sets the check's visibility, then the check's state,
 * then the poster's click handler.
 */
package valvovia.ru.ivi.client.screensimpl.downloadscatalogserial.adapter

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.downloadscatalogserial.adapter.DownloadsCatalogSerialAdapter
import ru.valvonex.models.screen.state.TabDeleteModeState
import ru.valvonex.screen.databinding.DownloadsCatalogSerialScreenLayoutItemBinding
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.ViewUtils

// classId selects how the tab delete mode state is applied: check visibility, check state, or poster click
class HolderStateConsumer(val holder: DownloadsCatalogSerialAdapter.Holder, val classId: Int) :
    Consumer<Any> {
    @Throws(Exception::class)
    override fun accept(t: Any?) {
        val state = t as TabDeleteModeState
        // Any other classId makes the poster click toggle the check during delete mode, through
        // HolderClickListener classId 1. Otherwise the poster goes back to the holder's default
        // listener.
        when (classId) {
            0 -> ViewUtils.setViewVisible(
                (holder.LayoutBinding as DownloadsCatalogSerialScreenLayoutItemBinding).deleteCheck,
                state.isEnabled
            )

            1 -> {
                // Checked positions are kept per tab. When the lookup for this tab returns null,
                // the row is left unchecked. For example, if tab 1 holds positions 0 and 4, row 4
                // of tab 1 is ticked but row 4 of tab 0 is not.
                val subsiteIds = ArrayUtils.get(holder.mTabPosition, state.tabsCheckedPositions)
                (holder.LayoutBinding as DownloadsCatalogSerialScreenLayoutItemBinding).deleteCheck.setChecked(
                    (subsiteIds != null && ArrayUtils.containsValue(
                        holder.adapterPosition,
                        subsiteIds.values
                    )), false
                )
            }

            else -> if (state.isEnabled) {
                (holder.LayoutBinding as DownloadsCatalogSerialScreenLayoutItemBinding).poster.setOnClickListener(
                    HolderClickListener(holder, 1)
                )
            } else {
                (holder.LayoutBinding as DownloadsCatalogSerialScreenLayoutItemBinding).poster.setOnClickListener(
                    holder.mDefaultClickListener
                )
            }
        }
    }
}
