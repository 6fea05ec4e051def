/*
 * Builds and fills the header shown above a Leanback row. onCreateViewHolder inflates
 * block_row_header, and onBindViewHolder picks a state from the row's header item. With no item
 * the whole view is hidden, a StubHeaderItem shows the stub view, and any other item shows the
 * header container. Title and description are each shown only when non-empty, and their text is
 * cleared when hidden and on unbind so a recycled holder keeps no old text.
 */
package ru.valvonex.client.arch.uicomponent.header

import ru.valvonex.client.R
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowHeaderPresenter
import ru.valvonex.client.arch.uicomponent.item.StubHeaderItem
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

class DefaultListRowHeaderPresenter @JvmOverloads constructor(
    private val backgroundColor: Int = -1,
    private val hasTopPadding: Boolean = true,
) : RowHeaderPresenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val root = LayoutInflater.from(parent?.context).inflate(R.layout.block_row_header, parent, false)
        if (!hasTopPadding) {
            with(root.findViewById<View>(R.id.content)) {
                // Only the top padding is set to zero; left, right and bottom keep their values
                // from the layout.
                setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            }
        }
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: Presenter.ViewHolder, item: Any?) {
        // The item must be a Row; any other type throws ClassCastException here.
        val headerItem = (item as Row).headerItem
        val vh = holder as ViewHolder
        if (backgroundColor != -1) {
            vh.view.setBackgroundColor(backgroundColor)
        }
        // Every part starts hidden, so a recycled holder does not carry visibility over from the
        // previous row.
        ViewUtils.setViewVisible(vh.headerContainer, false)
        ViewUtils.setViewVisible(vh.title, false)
        ViewUtils.setViewVisible(vh.stubView, false)
        ViewUtils.setViewVisible(vh.icon, false)
        ViewUtils.setViewVisible(vh.description, false)
        if (headerItem == null) {
            if (vh.title != null) vh.title.text = null
            if (vh.description != null) vh.description.text = null
            ViewUtils.setViewVisible(holder.view, false)
        } else {
            val isStub = headerItem is StubHeaderItem
            if (isStub) {
                ViewUtils.setViewVisible(vh.stubView, true)
                ViewUtils.setViewVisible(vh.headerContainer, false)
                ViewUtils.setViewVisible(vh.description, false)
            } else {
                ViewUtils.setViewVisible(vh.headerContainer, true)
                ViewUtils.setViewVisible(vh.stubView, false)
                ViewUtils.setViewVisible(vh.icon, false)
            }

            // A non-empty name shows headerContainer again even for a stub item. StubHeaderItem
            // has a null name, so its container stays hidden.
            val title = headerItem.name
            if (TextUtils.isEmpty(title)) {
                ViewUtils.setViewVisible(vh.headerContainer, false)
                ViewUtils.setViewVisible(vh.title, false)
                if (vh.title != null) vh.title.text = null
            } else {
                ViewUtils.setViewVisible(vh.headerContainer, true)
                ViewUtils.setViewVisible(vh.title, true)
                if (vh.title != null) {
                    vh.title.text = title
                }
            }

            // The description is checked separately from the stub case, so a stub item with a
            // description set still shows it.
            if (TextUtils.isEmpty(headerItem.description)) {
                ViewUtils.setViewVisible(vh.description, false)
                if (vh.description != null) vh.description.text = null
            } else {
                ViewUtils.setViewVisible(vh.description, true)
                vh.description?.text = headerItem.description
            }

            ViewUtils.setViewVisible(holder.view, true)
        }
    }

    /**
     * Only the text is cleared here; visibility is reset on the next bind.
     */
    override fun onUnbindViewHolder(holder: Presenter.ViewHolder) {
        val vh = holder as ViewHolder
        if (vh.title != null) vh.title.text = null
        if (vh.description != null) vh.description.text = null
    }

    /**
     * Child views are looked up once per holder and reused on every bind.
     */
    class ViewHolder(root: View?) : RowHeaderPresenter.ViewHolder(root) {

        val stubView: View = ViewUtils.findView(view, R.id.row_header_stub)
        val headerContainer: View = ViewUtils.findView(view, R.id.header)
        val icon: ImageView = ViewUtils.findView(view, R.id.row_header_icon)
        val title: UiKitTextView = ViewUtils.findView(view, R.id.row_header_name)
        val description: UiKitTextView = ViewUtils.findView(view, R.id.row_header_description)
    }

    companion object

}
