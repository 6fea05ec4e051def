/*
 * Tab-strip row holding only an id and a tabs array; equality and hash use the id plus the array
 * contents, so two null arrays match.
 */
package ru.valvonex.client.arch.uicomponent.row

import androidx.leanback.widget.Row
import java.util.Objects

class SimpleTabsRow(rowId: Int) : Row(rowId.toLong(), null) {

    @JvmField
    var tabs: Array<String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleTabsRow) return false
        return id == other.id && tabs.contentEquals(other.tabs)
    }

    override fun hashCode(): Int {
        return Objects.hash(id) * 31 + tabs.contentHashCode()
    }
}
