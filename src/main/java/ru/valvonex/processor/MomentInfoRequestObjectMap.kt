/*
 * Converts MomentInfoRequest between an in-memory copy, a positional Parcel stream and JSON keys
 * for its three fields: markIds, playerUid and uid. write and read must keep the same order, which
 * is the int array first, then the string, then the long.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.request.MomentInfoRequest

public class MomentInfoRequestObjectMap : ObjectMap<MomentInfoRequest> {
    override fun getCurrentVersion(): Int = 1845267277

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<MomentInfoRequest>(length)

    override fun create(): Any = MomentInfoRequest()

    override fun clone(`object`: Any): Any {
        val object_ = `object` as MomentInfoRequest
        val clone = MomentInfoRequest()
        // The array is copied with clone, so changing the copy's markIds leaves the source
        // untouched; a null array stays null.
        clone.markIds = object_.markIds?.clone() // int[]
        clone.playerUid = object_.playerUid // String
        clone.uid = Copier.cloneObject(Long::class.javaObjectType, object_.uid) // java.lang.Long
        return clone
    }

    /**
     * Arrays.hashCode hashes the array contents and returns 0 for null. Example: with all three
     * fields null, the result goes 1, 31, 961, 29791.
     */
    override fun hashCode(value: BaseValue): Int {
        val object_ = value as MomentInfoRequest
        var result = 1
        result = 31 * result + java.util.Arrays.hashCode(object_.markIds)
        result = 31 * result + if (object_.playerUid != null) object_.playerUid!!.hashCode() else 0
        result = 31 * result + java.util.Objects.hashCode(object_.uid)
        return result
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val object_ = value as MomentInfoRequest
        val object2 = other as MomentInfoRequest
        // Arrays.equals compares markIds element by element, because == on arrays would compare
        // only references; two null arrays count as equal.
        return java.util.Arrays.equals(object_.markIds, object2.markIds) &&
                object_.playerUid == object2.playerUid &&
                object_.uid == object2.uid
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val object_ = `object` as MomentInfoRequest
        // The int array goes through Serializer.writeIntArray, and read takes it back with
        // Serializer.readIntArray at the same position.
        Serializer.writeIntArray(parcel, object_.markIds)
        parcel.writeString(object_.playerUid) // String
        parcel.writeLong(object_.uid) // java.lang.Long
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val object_ = `object` as MomentInfoRequest
        object_.markIds = Serializer.readIntArray(parcel)
        object_.playerUid = parcel.readString() // String
        object_.uid = parcel.readLong() // java.lang.Long
    }

    override fun getFieldsParameter(): String? = null

    @Throws(IOException::class)
    override fun read(key: String, `object`: Any, jp: JsonParser, tree: JsonNode): Boolean {
        val object_ = `object` as MomentInfoRequest
        when (key) {
            "markIds" -> {
                // markIds is read through JacksonJsoner.readIntArray, and uid through
                // tryParseLong; any other key falls through and returns false.
                object_.markIds = JacksonJsoner.readIntArray(jp)
                return true
            }
            "playerUid" -> {
                object_.playerUid = jp.valueAsString // String
                return true
            }
            "uid" -> {
                object_.uid = JacksonJsoner.tryParseLong(jp) // java.lang.Long
                return true
            }
        }
        return false
    }
}
