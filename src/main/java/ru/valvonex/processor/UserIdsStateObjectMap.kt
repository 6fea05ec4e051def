/*
 * Adapts UserIdsState to the ObjectMap framework: it creates instances and arrays, copies,
 * compares and hashes the two ids, and moves them between JSON and Parcel form. JSON arrives one
 * field name at a time through read, while write and the Parcel read handle both ids in one fixed
 * order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.UserIdsState

class UserIdsStateObjectMap : ObjectMap<UserIdsState> {
    override fun create(): UserIdsState { return UserIdsState() }
    override fun createArray(size: Int): Array<out Any?> { return arrayOfNulls<UserIdsState>(size) }

    /**
     * Both ids are string references, so the copy shares them with the source and nothing else.
     */
    override fun clone(`object`: Any): UserIdsState? {
        `object` as UserIdsState
        val result = UserIdsState()
        result.iviId = `object`.iviId
        result.verimatrixId = `object`.verimatrixId
        return result
    }

    override fun equals(first: BaseValue, second: Any): Boolean {
        first as UserIdsState
        second as UserIdsState
        return first.iviId == second.iviId && first.verimatrixId == second.verimatrixId
    }

    /**
     * Applies the usual 31-based scheme. If iviId hashes to h and verimatrixId is null, the result
     * is 31*(31*1+h)+0 = 961+31h, because a null id adds 0.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as UserIdsState
        var result = 1
        result = 31 * result + `object`.iviId.hashCode()
        result = 31 * result + if (`object`.verimatrixId == null) 0 else `object`.verimatrixId!!.hashCode()
        return result
    }

    override fun getFieldsParameter(): String? { return null }
    override fun getCurrentVersion(): Int { return -185892020 }

    /**
     * Returns true when the name matched and the parser's current value was stored. Any other name
     * returns false and leaves the object unchanged, so the caller can handle that key.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        `object` as UserIdsState
        when (fieldName) {
            "iviId" -> `object`.iviId = parser.getValueAsString()
            "verimatrixId" -> `object`.verimatrixId = parser.getValueAsString()
            else -> return false
        }
        return true
    }

    /**
     * Writes iviId and then verimatrixId. The Parcel read below consumes them in this order;
     * reordering only one side would put each id in the other's field.
     */
    override fun write(`object`: Any, dest: Parcel) {
        `object` as UserIdsState
        dest.writeString(`object`.iviId)
        dest.writeString(`object`.verimatrixId)
    }

    override fun read(`object`: Any, `in`: Parcel) {
        `object` as UserIdsState
        `object`.iviId = `in`.readString()
        `object`.verimatrixId = `in`.readString()
    }
}
