/*
 * A ListRow built from a header and an item adapter, adding nothing beyond its own type.
 */
package ru.valvonex.client.tv.ui.components.rows.player

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

class PlayerWatchElseRow(header: HeaderItem, adapter: ObjectAdapter) : ListRow(header, adapter)
