/*
 * Maps CheckCodeResponse, which holds the session and device strings and the uid and device_id
 * numbers, to and from a Parcel and streamed JSON. It also clones, compares and hashes the object.
 * The parcel write and read walk the same four fields in the same alphabetical order. The JSON
 * read matches one field name per call and reports through its Boolean whether it handled it.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.CheckCodeResponse

class CheckCodeResponseObjectMap : ObjectMap<CheckCodeResponse> {
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Must stay in the order of write: device, device_id, session, uid. Both numbers are read with
     * readLong, so swapping them would silently exchange their values with no error.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val modelObject = obj as CheckCodeResponse
        modelObject.device = parcel.readString()
        modelObject.device_id = parcel.readLong()
        modelObject.session = parcel.readString()
        modelObject.uid = parcel.readLong()
    }

    override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode?,
    ): Boolean {
        val modelObject = obj as CheckCodeResponse
        // A known name sets its property and returns true. uid and device_id are parsed with
        // JacksonJsoner.tryParseLong. Any other name returns false and leaves the object
        // unchanged.
        return when (fieldName) {
            "device" -> {
                modelObject.device = parser.valueAsString
                return true
            }
            "uid" -> {
                modelObject.uid = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "device_id" -> {
                modelObject.device_id = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "session" -> {
                modelObject.session = parser.valueAsString
                return true
            }
            else -> false
        }
    }

    override fun write(obj: Any, parcel: Parcel) {
        val modelObject = obj as CheckCodeResponse
        parcel.writeString(modelObject.device)
        parcel.writeLong(modelObject.device_id)
        parcel.writeString(modelObject.session)
        parcel.writeLong(modelObject.uid)
    }

    /**
     * The strings are assigned by reference. Both numbers go through Copier.cloneObject with the
     * boxed Long class.
     */
    override fun clone(obj: Any): Any {
        val modelObject = obj as CheckCodeResponse
        val result = CheckCodeResponse()
        result.device = modelObject.device
        result.device_id = Copier.cloneObject(Long::class.javaObjectType, modelObject.device_id)
        result.session = modelObject.session
        result.uid = Copier.cloneObject(Long::class.javaObjectType, modelObject.uid)
        return result
    }

    override fun create(): Any = CheckCodeResponse()

    /**
     * The runtime element type stays CheckCodeResponse despite the cast to Array<Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<CheckCodeResponse>(length) as Array<Any?>

    override fun getCurrentVersion(): Int = 1755155682

    /**
     * All four fields are compared with ==, so two nulls in the same field count as equal.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val left = value as CheckCodeResponse
        val right = obj as CheckCodeResponse
        return left.device == right.device &&
            left.device_id == right.device_id &&
            left.session == right.session &&
            left.uid == right.uid
    }

    /**
     * Uses the same 31-based fold starting at 1, in the order device, device_id, session, uid. A
     * null value adds 0, so an empty response hashes to 31 * 31 * 31 * 31 = 923521.
     */
    override fun hashCode(value: BaseValue): Int {
        val modelObject = value as CheckCodeResponse
        var result = 1
        result = 31 * result + (modelObject.device?.hashCode() ?: 0)
        result = 31 * result + (modelObject.device_id?.hashCode() ?: 0)
        result = 31 * result + (modelObject.session?.hashCode() ?: 0)
        result = 31 * result + (modelObject.uid?.hashCode() ?: 0)
        return result
    }
}
