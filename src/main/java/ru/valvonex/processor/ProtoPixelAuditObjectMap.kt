/*
 * Converts ProtoPixelAudit, which holds three strings and an array of ProtoPixelAuditParams,
 * between its fields and a Parcel or JSON, and supplies creation, copying, equality and hashing.
 * The nested array is handed to Serializer, JacksonJsoner and Copier with
 * ProtoPixelAuditParams::class.java as the element class. Parcel reading and writing share the
 * order link, method, params, title. The protobuf decoder numbers these fields in a different
 * order, but only the two Parcel methods need to agree with each other.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.ProtoPixelAudit
import ru.valvonex.models.kotlinmodels.flow.response.ProtoPixelAuditParams

class ProtoPixelAuditObjectMap : ObjectMap<ProtoPixelAudit> {
    private val currentVersion = 576570160

    override fun getCurrentVersion(): Int {
        return currentVersion
    }

    override fun create(): ProtoPixelAudit {
        return ProtoPixelAudit()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ProtoPixelAudit>(size)
    }

    /**
     * Returns null, so unlike the promo maps this one names no field list.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(result: Any, parcel: Parcel) {
        result as ProtoPixelAudit
        result.link = parcel.readString()
        result.method = parcel.readString()
        result.params = Serializer.readArray(
                parcel, ProtoPixelAuditParams::class.java
        )
        result.title = parcel.readString()
    }

    /**
     * root may be null and is only passed on to JacksonJsoner for the params array. The three
     * string fields take the parser's current text value.
     */
    override fun read(
        fieldName: String,
        result: Any,
        parser: JsonParser,
        root: JsonNode?
    ): Boolean {
        result as ProtoPixelAudit
        when (fieldName) {
            "link" -> {
                result.link = parser.valueAsString
                return true
            }

            "method" -> {
                result.method = parser.valueAsString
                return true
            }

            "params" -> {
                result.params = JacksonJsoner.readArray(
                        parser, root, ProtoPixelAuditParams::class.java
                )
                return true
            }

            "title" -> {
                result.title = parser.valueAsString
                return true
            }
        }
        // Reached for any name other than the four handled above, and the object is left
        // unchanged.
        return false
    }

    override fun write(result: Any, parcel: Parcel) {
        result as ProtoPixelAudit
        parcel.writeString(result.link)
        parcel.writeString(result.method)
        Serializer.writeArray(parcel, result.params, ProtoPixelAuditParams::class.java)
        parcel.writeString(result.title)
    }

    override fun clone(o: Any): Any {
        val origin = o as ProtoPixelAudit
        val result = ProtoPixelAudit()
        result.link = origin.link
        result.method = origin.method
        // The strings can be shared because they are immutable; only the params array is passed
        // through Copier instead of being assigned.
        result.params = Copier.cloneArray(origin.params, ProtoPixelAuditParams::class.java)
        result.title = origin.title
        return result
    }

    override fun equals(myObject: BaseValue, anotherObject: Any): Boolean {
        val object1 = myObject as ProtoPixelAudit
        val object2 = anotherObject as ProtoPixelAudit
        return object1.link == object2.link && object1.method == object2.method && object1.params.contentEquals(
                object2.params
        ) && object1.title == object2.title
    }

    override fun hashCode(myObject: BaseValue): Int {
        val object1 = myObject as ProtoPixelAudit
        var result = 1
        result = 31 * result + (object1.link?.hashCode() ?: 0)
        result = 31 * result + (object1.method?.hashCode() ?: 0)
        // Null strings add 0, and so does a null array. With all four fields null the result is
        // 31^4 = 923521.
        result = 31 * result + object1.params.contentHashCode()
        result = 31 * result + (object1.title?.hashCode() ?: 0)
        return result
    }
}
