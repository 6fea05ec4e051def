/*
 * Turns clicks on a downloads catalog row into bus events carrying the row's adapter position, or
 * toggles the row's delete check for any classId outside 0 to 2.
 */
package valvovia.ru.ivi.client.screensimpl.downloadscatalog.adapter

import android.view.View

import ru.valvonex.client.screens.event.UserlistItemClickEvent
import ru.valvonex.client.screens.event.UserlistSwipeDeleteButtonClickEvent
import ru.valvonex.client.screensimpl.downloadscatalog.adapter.DownloadsCatalogAdapter
import ru.valvonex.client.screensimpl.downloadscatalog.event.ActionButtonClickEvent
import ru.valvonex.screendownloadscatalog.databinding.DownloadsCatalogScreenLayoutItemBinding

// classId selects the click action: item, action button, swipe delete, or toggling the delete check
class ItemHolderClickListener(val holder: DownloadsCatalogAdapter.ItemHolder, val classId: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            // Here 0 fires an item click, 1 fires an action button click and 2 fires a swipe
            // delete click. The position is read at click time, not when the listener is created.
            0 -> holder.bus!!.fireEvent(UserlistItemClickEvent(holder.adapterPosition))
            1 -> holder.bus!!.fireEvent(ActionButtonClickEvent(holder.adapterPosition))
            2 -> holder.bus!!.fireEvent(UserlistSwipeDeleteButtonClickEvent(holder.adapterPosition))
            else -> (holder.LayoutBinding as DownloadsCatalogScreenLayoutItemBinding).deleteCheck.toggle()
        }
    }
}
