/*
 * List row without a header that stores the item position to select when bound.
 */
package ru.valvonex.client.tv.ui.components.rows.common.row

import androidx.leanback.widget.ObjectAdapter
import ru.valvonex.client.arch.uicomponent.row.DefaultListRow

class MenuListRow(id: Int, adapter: ObjectAdapter?, val selectedItem: Int) : DefaultListRow(id, null, adapter)
