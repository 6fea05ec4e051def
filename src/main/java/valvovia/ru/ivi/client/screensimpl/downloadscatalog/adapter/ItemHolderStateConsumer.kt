/*
 * Applies a DeleteModeState to one downloads catalog row. ItemHolderCheckSubscriber chains
 * instances with classIds 0, 1 and 2, so each state sets the check's visibility, then the check's
 * state, then the poster's click handler, in that order.
 */
package valvovia.ru.ivi.client.screensimpl.downloadscatalog.adapter

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.downloadscatalog.adapter.DownloadsCatalogAdapter
import ru.valvonex.models.screen.state.DeleteModeState
import ru.valvonex.screendownloadscatalog.databinding.DownloadsCatalogScreenLayoutItemBinding
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.ViewUtils

// classId selects how the delete mode state is applied: check visibility, check state, or poster click
class ItemHolderStateConsumer(val holder: DownloadsCatalogAdapter.ItemHolder, val classId: Int) :
    Consumer<Any> {
    @Throws(Exception::class)
    override fun accept(t: Any?) {
        // Any value that is not a DeleteModeState fails this cast with ClassCastException.
        val state = t as DeleteModeState
        // Any classId other than 0 or 1 sets the poster's listener. In delete mode it is one that
        // toggles the check, through classId 3 falling to the else branch. Otherwise the holder's
        // default listener is used.
        when (classId) {
            0 -> ViewUtils.setViewVisible(
                (holder.LayoutBinding as DownloadsCatalogScreenLayoutItemBinding).deleteCheck,
                state.isEnabled
            )

            // The row is checked only when its position is among the checked positions. For
            // example, with positions 1 and 3 checked, row 3 is ticked and row 2 is not.
            1 -> (holder.LayoutBinding as DownloadsCatalogScreenLayoutItemBinding).deleteCheck.setChecked(
                ArrayUtils.containsValue(holder.adapterPosition, state.checkedPositions),
                false
            )

            else -> if (state.isEnabled) {
                (holder.LayoutBinding as DownloadsCatalogScreenLayoutItemBinding).poster.setOnClickListener(
                    ItemHolderClickListener(holder, 3)
                )
            } else {
                (holder.LayoutBinding as DownloadsCatalogScreenLayoutItemBinding).poster.setOnClickListener(
                    holder.mDefaultClickListener
                )
            }
        }
    }
}
