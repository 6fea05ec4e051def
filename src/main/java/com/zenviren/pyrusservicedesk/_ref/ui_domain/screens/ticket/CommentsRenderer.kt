/*
 * Submits the ticket's comments to the fragment's adapter in reversed order, and skips the work
 * when the same list instance arrives again. After submission it may scroll to the end of the
 * list.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import androidx.recyclerview.widget.LinearLayoutManager
import com.zenviren.pyrusservicedesk._ref.whitetea.core.ViewRenderer

class CommentsRenderer(private val fragment: TicketFragment) : ViewRenderer {
    private var oldValue: List<*>? = null

    override fun render(model: Any?) {
        val newValue = (model as TicketView.Model).comments

        val currentOldValue = oldValue
        oldValue = newValue
        // This is an identity check, so an equal but newly built list is still submitted.
        if (currentOldValue != null && newValue === currentOldValue) return

        val isEmptyOld = fragment.adapter.itemCount == 0
        val list = newValue?.reversed()

        fragment.adapter.submitList(list) {
            val layoutManager = fragment.binding!!.ticketRecyclerView.layoutManager as? LinearLayoutManager ?: return@submitList

            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            // The scroll to the last adapter position happens only if the adapter was empty before
            // this submission or its first item is visible. The scroll is posted to the
            // RecyclerView rather than run inside the commit callback.
            if (firstVisibleItem == 0 || isEmptyOld) {
                fragment.binding!!.ticketRecyclerView.post {
                    val lastPosition = fragment.adapter.itemCount - 1
                    layoutManager.scrollToPositionWithOffset(lastPosition, 0)
                }
            }
        }
    }
}
