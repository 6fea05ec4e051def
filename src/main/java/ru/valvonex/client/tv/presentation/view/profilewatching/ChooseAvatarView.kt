/*
 * Avatar chooser contract built from rows: rows are set as a list, filled with items by row index
 * and removed by position, and a footer is optional.
 */
package ru.valvonex.client.tv.presentation.view.profilewatching

import ru.valvonex.client.tv.presentation.view.base.BaseView

interface ChooseAvatarView : BaseView {
    fun setTitle(titleRes: Int, title: String)

    fun setRows(rows: ArrayList<*>)

    fun removeRow(position: Int)

    fun setItemsForRow(row: Int, items: List<*>?)

    fun addFooter(visible: Boolean)
}
