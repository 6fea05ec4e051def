package ru.valvonex.client.arch.uicomponent.row

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter
import java.util.Objects

/*
* Deprecated: Использовать BaseListRow.
* */
@Deprecated("")
open class DefaultListRow : ListRow {

    /**
     * True unless the row's owner turns it off (e.g. a player settings group that is unavailable).
     */
    @JvmField
    var isEnabled = true

    constructor(rowId: Int, header: HeaderItem?, adapter: ObjectAdapter?) : super(rowId.toLong(), header, adapter)

    constructor(header: HeaderItem?, adapter: ObjectAdapter?) : super(header, adapter)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as DefaultListRow
        // Rows with the same id and an equal header are equal, whatever their adapters hold. The
        // runtime class must match exactly.
        return id == other.id && headerItem == other.headerItem
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares.
        return Objects.hash(id, headerItem)
    }
}
