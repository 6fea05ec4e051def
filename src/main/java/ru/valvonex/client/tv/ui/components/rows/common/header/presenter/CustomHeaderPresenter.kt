/*
 * Presents leanback row headers in two modes: stub placeholders when the row's header is a
 * StubHeaderItem, otherwise the icon, title and description of a CustomHeaderItem. Each holder
 * indents its root view by a left padding computed once at creation from startColumn and isEven,
 * so every header from one presenter gets the same indent. Each bind sets the visibility of all
 * five child views, so a recycled holder switching between stub and real content shows the right
 * set.
 */
package ru.valvonex.client.tv.ui.components.rows.common.header.presenter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowHeaderPresenter
import ru.valvonex.client.R
import ru.valvonex.client.arch.uicomponent.item.StubHeaderItem
import ru.valvonex.client.tv.ui.components.rows.common.header.item.CustomHeaderItem
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

/**
 * Кастомный хедер для строки с заголовком
 * @param startColumn столбец от которого отрисовываем заголовок
 */
class CustomHeaderPresenter(
    val startColumn: Int,
    val isEven: Boolean,
) : RowHeaderPresenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.list_item_row_header, parent, false)
        // The span passed to GridHelper is 2 when isEven is true and 1 otherwise; together with
        // startColumn it gives the left padding for the holder's root view.
        val centerColumnSpan = if (isEven) 2 else 1
        val startLeftPadding = GridHelper.getColumnStartPosition(view.context, centerColumnSpan, startColumn)
        return ViewHolder(view, startLeftPadding)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        item as Row
        viewHolder as ViewHolder

        if (item.headerItem is StubHeaderItem) {
            ViewUtils.setViewVisible(viewHolder.title, false)
            ViewUtils.setViewVisible(viewHolder.description, false)
            ViewUtils.setViewVisible(viewHolder.icon, false)
            ViewUtils.setViewVisible(viewHolder.stubTitle, true)
            ViewUtils.setViewVisible(viewHolder.stubDescription, true)
        } else {
            // Any header that is not a stub must be a CustomHeaderItem; another HeaderItem type
            // makes this cast throw ClassCastException.
            val headerItem = item.headerItem as CustomHeaderItem
            ViewUtils.setViewVisible(viewHolder.stubTitle, false)
            ViewUtils.setViewVisible(viewHolder.stubDescription, false)
            ViewUtils.setViewVisible(viewHolder.title, true)

            // Read through the overridden getDescription; when it is null or empty the description
            // view is hidden, though its text is still assigned.
            val description = headerItem.description?.toString()
            ViewUtils.setViewVisible(viewHolder.description, !TextUtils.isEmpty(description))

            ViewUtils.setViewVisible(viewHolder.icon, true)

            viewHolder.title?.text = headerItem.title
            viewHolder.description?.text = description
            viewHolder.icon?.setImageResource(headerItem.icon)
        }
    }

    /**
     * Clears text and the icon drawable but leaves visibility alone, since the next bind sets it
     * again.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        viewHolder as ViewHolder

        viewHolder.title?.text = null
        viewHolder.description?.text = null
        viewHolder.icon?.setImageDrawable(null)
    }

    class ViewHolder(
        view: View?,
        startLeftPadding: Int,
    ) : RowHeaderPresenter.ViewHolder(view) {
        /**
         * A null view makes these lookups throw at construction.
         */
        val icon = ViewUtils.findView<ImageView>(view!!, R.id.ivHeaderIcon)
        val title = ViewUtils.findView<UiKitTextView>(view!!, R.id.tvHeaderTitle)
        val description = ViewUtils.findView<UiKitTextView>(view!!, R.id.tvHeaderDescription)
        val stubTitle = ViewUtils.findView<View>(view!!, R.id.stubTitle)
        val stubDescription = ViewUtils.findView<View>(view!!, R.id.stubDescription)

        init {
            // Only the left padding is set; top, right and bottom are forced to zero.
            this.view.setPadding(startLeftPadding, 0, 0, 0)
        }
    }
}
