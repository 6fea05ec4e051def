/*
 * Maps GodFatherJoinGroupRequest, whose only field is the string token, to and from JSON and a
 * Parcel, and copies and compares it. Each method reads or writes just that one field, so the
 * Parcel layout is a single string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.kotlinmodels.godfather.GodFatherJoinGroupRequest

class GodFatherJoinGroupRequestObjectMap : ObjectMap<GodFatherJoinGroupRequest> {
    override fun create(): GodFatherJoinGroupRequest {
        return GodFatherJoinGroupRequest()
    }

    /**
     * Only "token" is stored, as getValueAsString text, and only it returns true. JSON null, an
     * object or an array stores null.
     */
    override fun read(
        name: String, obj: Any,
        parser: JsonParser, node: JsonNode): Boolean {
        obj as GodFatherJoinGroupRequest
        when (name) {
            "token" -> {
                obj.token = parser.valueAsString
                return true
            }
            else -> return false
        }
    }

    /**
     * A single string, mirrored by read(obj, parcel) below.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as GodFatherJoinGroupRequest
        parcel.writeString(obj.token)
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as GodFatherJoinGroupRequest
        obj.token = parcel.readString()
    }

    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Shares the immutable string, so the copy is independent of obj.
     */
    override fun clone(obj: Any): Any {
        obj as GodFatherJoinGroupRequest
        val clone = GodFatherJoinGroupRequest()
        clone.token = obj.token
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GodFatherJoinGroupRequest>(size)
    }

    /**
     * obj2 is cast without a check. Two null tokens compare equal.
     */
    override fun equals(obj1: BaseValue, obj2: Any?): Boolean {
        obj1 as GodFatherJoinGroupRequest
        val other = obj2 as GodFatherJoinGroupRequest
        return Objects.equals(obj1.token, other.token)
    }

    /**
     * Example: a token of "a" gives 31*1 + 97 = 128, and a null token gives 31.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as GodFatherJoinGroupRequest
        var result = 1
        result = 31 * result + Objects.hashCode(obj.token)
        return result
    }
}
