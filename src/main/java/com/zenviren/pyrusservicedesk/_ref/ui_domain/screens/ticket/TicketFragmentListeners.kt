/*
 * Gathers the ticket screen's swipe-refresh, toolbar-menu and fragment-result callbacks in one
 * object. Each one turns its input into a TicketView event dispatched to the fragment.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener

import com.zenviren.pyrusservicedesk.R
import com.zenviren.pyrusservicedesk.presentation.ui.view.swiperefresh.DirectedSwipeRefresh

class TicketFragmentListeners(
    private val fragment: TicketFragment
) : DirectedSwipeRefresh.OnRefreshListener,
    Toolbar.OnMenuItemClickListener,
    FragmentResultListener {

    override fun onRefresh() {
        fragment.dispatch(TicketView.Event.OnRefresh)
    }

    /**
     * A null item reports unhandled. The close item dispatches OnCloseClick. Any other item
     * reports handled without dispatching anything.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean = when {
        item == null -> false
        item.itemId == R.id.actionClose -> fragment.run {
            dispatch(TicketView.Event.OnCloseClick)
            return@run true
        }
        else -> true
    }

    /**
     * resultKey is never checked, so every result this listener receives is treated as a rating
     * comment with a null score. The comment is null when the bundle lacks the key.
     */
    override fun onFragmentResult(resultKey: String, bundle: Bundle) {
        fragment.run {
            val comment = bundle.getString("RATING_COMMENT_KEY")
            dispatch(TicketView.Event.OnRatingClick(score = null, comment))
        }
    }
}
