/*
 * Turns clicks on a serial downloads row into bus events tagged with the holder's tab and adapter
 * position, or toggles the row's delete check when classId is 1.
 */
package valvovia.ru.ivi.client.screensimpl.downloadscatalogserial.adapter

import android.view.View

import ru.valvonex.client.screens.event.TabUserlistSwipeDeleteButtonClickEvent
import ru.valvonex.client.screens.event.UserlistItemClickEvent
import ru.valvonex.client.screensimpl.downloadscatalogserial.adapter.DownloadsCatalogSerialAdapter
import ru.valvonex.client.screensimpl.downloadscatalogserial.event.TabActionButtonClickEvent
import ru.valvonex.screen.databinding.DownloadsCatalogSerialScreenLayoutItemBinding

// classId selects the click action: action button, toggling the delete check, swipe delete, or item
class HolderClickListener(val holder: DownloadsCatalogSerialAdapter.Holder, val classId: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The mapping differs from ItemHolderClickListener. Here 0 is the action button, and any
        // classId above 2 is the item click, whose event takes position before tab.
        // HolderStateConsumer passes 1 to get the toggle.
        when (classId) {
            0 -> holder.bus
                .fireEvent(TabActionButtonClickEvent(holder.mTabPosition, holder.adapterPosition))

            1 -> (holder.LayoutBinding as DownloadsCatalogSerialScreenLayoutItemBinding).deleteCheck.toggle()
            2 -> holder.bus
                .fireEvent(TabUserlistSwipeDeleteButtonClickEvent(holder.mTabPosition, holder.adapterPosition))

            else -> holder.bus
                .fireEvent(UserlistItemClickEvent(holder.adapterPosition, holder.mTabPosition))
        }
    }
}
