package ru.valvonex.client.tv.ui.components.rows.promo

import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ObjectAdapter
import ru.valvonex.client.arch.uicomponent.row.DefaultListRow

/**
 * Row with promoted content.
 */
@StabilityInferred(parameters = 0)
class PromoListRow(rowId: Int, headerItem: HeaderItem?, adapter: ObjectAdapter?) :
    DefaultListRow(rowId, headerItem, adapter)
