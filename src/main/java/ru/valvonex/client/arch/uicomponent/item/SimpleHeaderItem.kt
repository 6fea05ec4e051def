/*
 * Header item whose equality and hash depend only on id and name. Both methods are final, so
 * subclasses share the same rule.
 */
package ru.valvonex.client.arch.uicomponent.item

import androidx.leanback.widget.HeaderItem
import java.util.Objects

open class SimpleHeaderItem : HeaderItem {
    constructor(id: Long, name: String?) : super(id, name)
    constructor(name: String?) : super(name)

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so a StubHeaderItem never equals a SimpleHeaderItem with
        // the same id and name.
        if (other == null || javaClass != other.javaClass) return false
        val that = other as SimpleHeaderItem
        return (id == that.id
                && name == that.name)
    }

    final override fun hashCode(): Int {
        // The two extra nulls change the hash value but not which items share a hash.
        return Objects.hash(id, name, null, null)
    }
}
