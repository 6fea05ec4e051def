/*
 * Maps GodFatherGetMainResponse, whose only field is the long uid, to and from JSON and a Parcel,
 * and copies and compares it. The JSON name uid is read through JacksonJsoner.tryParseLong. The
 * write and read methods move the value as one long. The clone, equals and hashCode methods each
 * look only at uid.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.kotlinmodels.godfather.GodFatherGetMainResponse

class GodFatherGetMainResponseObjectMap : ObjectMap<GodFatherGetMainResponse> {
    override fun create(): GodFatherGetMainResponse {
        return GodFatherGetMainResponse()
    }

    /**
     * Only "uid" is recognised. Any other name returns false and leaves obj unchanged.
     */
    override fun read(
        name: String, obj: Any,
        parser: JsonParser, node: JsonNode): Boolean {
        obj as GodFatherGetMainResponse
        when (name) {
            "uid" -> {
                obj.uid = JacksonJsoner.tryParseLong(parser)
                return true
            }
            else -> return false
        }
    }

    /**
     * A single writeLong, mirrored by the readLong in read(obj, parcel).
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as GodFatherGetMainResponse
        parcel.writeLong(obj.uid)
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as GodFatherGetMainResponse
        obj.uid = parcel.readLong()
    }

    override fun getCurrentVersion(): Int {
        return -1707093143
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * The !! throws if Copier.cloneObject returns null for the boxed Long.
     */
    override fun clone(obj: Any): Any {
        obj as GodFatherGetMainResponse
        val clone = GodFatherGetMainResponse()
        clone.uid = Copier.cloneObject(Long::class.javaObjectType, obj.uid)!!
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GodFatherGetMainResponse>(size)
    }

    /**
     * obj2 is cast without a check, so it must be a GodFatherGetMainResponse.
     */
    override fun equals(obj1: BaseValue, obj2: Any?): Boolean {
        obj1 as GodFatherGetMainResponse
        val other = obj2 as GodFatherGetMainResponse
        return Objects.equals(obj1.uid, other.uid)
    }

    /**
     * Example: uid 5 gives 31*1 + Long.hashCode(5) = 31 + 5 = 36, while a null uid gives 31.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as GodFatherGetMainResponse
        var result = 1
        result = 31 * result + Objects.hashCode(obj.uid)
        return result
    }
}
