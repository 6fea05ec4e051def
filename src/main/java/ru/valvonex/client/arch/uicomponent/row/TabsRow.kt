/*
 * Row carrying a title, subtitle and tabs array; the no-argument constructor uses id 0. Equality
 * and hash cover id, title and subtitle only, so tabs never affect comparison.
 */
package ru.valvonex.client.arch.uicomponent.row

import androidx.leanback.widget.Row
import java.util.Objects

class TabsRow : Row {

    @JvmField
    var title: String? = null
    @JvmField
    var subtitle: String? = null
    @JvmField
    var tabs: Array<String>? = null

    constructor() : super(0L, null)

    constructor(rowId: Int) : super(rowId.toLong(), null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabsRow) return false
        return id == other.id && title == other.title && subtitle == other.subtitle
    }

    override fun hashCode(): Int {
        return Objects.hash(title, subtitle, id)
    }
}
