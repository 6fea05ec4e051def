/*
 * Converts SharingLeaveGroupResultScreenState, whose only field is title, to and from JSON and a
 * Parcel, and supplies equality, a hash and a copy. The read overloads fill an object from
 * create() in place, and the Parcel holds just the title string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SharingLeaveGroupResultScreenState

class SharingLeaveGroupResultScreenStateObjectMap : ObjectMap<SharingLeaveGroupResultScreenState> {
    override fun create(): Any {
        return SharingLeaveGroupResultScreenState()
    }

    override fun read(
        key: String, work: Any, parser: JsonParser, node: JsonNode?
    ): Boolean {
        val state = work as SharingLeaveGroupResultScreenState
        // Only the title key is accepted; every other key returns false.
        when (key) {
            "title" -> state.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(work: Any, dest: Parcel) {
        // title is the whole Parcel layout, so read(work, src) reads exactly one string.
        dest.writeString((work as SharingLeaveGroupResultScreenState).title)
    }

    override fun read(work: Any, src: Parcel) {
        (work as SharingLeaveGroupResultScreenState).title = src.readString()
    }

    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val state = value as SharingLeaveGroupResultScreenState
        val otherState = other as SharingLeaveGroupResultScreenState
        // Two null titles count as equal.
        return Objects.equals(state.title, otherState.title)
    }

    override fun hashCode(value: BaseValue): Int {
        var result = 1
        // A null title hashes as 0, giving 31.
        result = 31 * result + Objects.hashCode((value as SharingLeaveGroupResultScreenState).title)
        return result
    }

    override fun clone(work: Any): Any {
        val state = work as SharingLeaveGroupResultScreenState
        // The copy shares the title string with the source.
        val cloneObj = SharingLeaveGroupResultScreenState()
        cloneObj.title = state.title
        return cloneObj
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SharingLeaveGroupResultScreenState>(size) as Array<Any?>
    }
}
