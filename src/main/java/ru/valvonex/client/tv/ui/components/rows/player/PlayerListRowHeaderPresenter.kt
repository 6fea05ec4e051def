/*
 * Presents player row headers, showing the header name and description and hiding each text view
 * whose text is empty. A row without a header item hides the whole header view, and no space is
 * reserved below the baseline.
 */
package ru.valvonex.client.tv.ui.components.rows.player

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowHeaderPresenter
import ru.valvonex.client.R
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

class PlayerListRowHeaderPresenter : RowHeaderPresenter() {

    /**
     * Returning zero reserves no extra space under the header text's baseline.
     */
    override fun getSpaceUnderBaseline(holder: RowHeaderPresenter.ViewHolder): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val mInflater = LayoutInflater.from(parent?.context)
        val view = mInflater.inflate(R.layout.list_item_player_row_header, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        val rowHeaderItem = (item as Row).headerItem

        val holder = viewHolder as ViewHolder
        // Text is cleared as well as hidden so a recycled holder keeps no stale strings; the view
        // becomes visible again on the next bind that has a header.
        if (rowHeaderItem == null) {
            holder.mTitle.text = null
            holder.mDescription.text = null
            ViewUtils.setViewVisible(holder.view, false)
        } else {
            holder.mTitle.text = rowHeaderItem.name
            // Visibility is tested on the text the view holds after assignment, so a null name and
            // an empty name both hide the title.
            ViewUtils.setViewVisible(holder.mTitle, !TextUtils.isEmpty(holder.mTitle.text))
            holder.mDescription.text = rowHeaderItem.description
            ViewUtils.setViewVisible(holder.mDescription, !TextUtils.isEmpty(holder.mDescription.text))
            ViewUtils.setViewVisible(holder.view, true)
        }
    }

    /**
     * Visibility is not reset here; the next bind sets it.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        val holder = viewHolder as ViewHolder
        holder.mTitle.text = null
        holder.mDescription.text = null
    }

    class ViewHolder(root: View) : RowHeaderPresenter.ViewHolder(root) {
        val mTitle = root.findViewById<UiKitTextView>(R.id.tvHeaderTitle)
        val mDescription = root.findViewById<UiKitTextView>(R.id.tvHeaderDescription)
    }
}
