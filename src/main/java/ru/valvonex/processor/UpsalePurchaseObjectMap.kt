/*
 * Maps UpsalePurchase for the ObjectMap machinery, covering four fields: two Int values (id,
 * objectId) and two strings (objectTitle, status). Copying, equality, hashing, Parcel writing and
 * reading, and JSON reading all visit them in the same order. write and read must stay in step
 * because the Parcel carries no field names.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.billing.UpsalePurchase

class UpsalePurchaseObjectMap : ObjectMap<UpsalePurchase?> {
    override fun getCurrentVersion() = -979790600

    /**
     * Comma-separated, these are exactly the four JSON keys the JSON reader below accepts, written
     * in snake_case rather than as the property names.
     */
    override fun getFieldsParameter(): String = "id,object_id,object_title,status"

    override fun create(): UpsalePurchase {
        return UpsalePurchase()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<UpsalePurchase>(length)
    }

    override fun clone(obj: Any): UpsalePurchase {
        obj as UpsalePurchase
        val result = UpsalePurchase()
        result.setId(obj.getId())
        result.objectId = obj.objectId
        result.objectTitle = obj.objectTitle
        result.setStatus(obj.getStatus())
        return result
    }

    override fun equals(newObj: BaseValue, oldObj: Any): Boolean {
        newObj as UpsalePurchase
        val old = oldObj as UpsalePurchase
        return newObj.getId() == old.getId() &&
                newObj.objectId == old.objectId &&
                Objects.equals(newObj.objectTitle, old.objectTitle) &&
                Objects.equals(newObj.getStatus(), old.getStatus())
    }

    override fun hashCode(value: BaseValue): Int {
        value as UpsalePurchase
        // The Int fields are added as raw values and the strings through Objects.hashCode, which
        // gives 0 for null. Example with id 1, objectId 2 and both strings null: (31+1)*31 = 992,
        // then (992+2)*31 = 30814, then 30814*31 = 955234, plus 0 = 955234.
        var result = (31 + value.getId()) * 31
        result = (result + value.objectId) * 31
        result = (result + Objects.hashCode(value.objectTitle)) * 31
        result = (result + Objects.hashCode(value.getStatus()))
        return result
    }

    override fun write(to: Any, out: Parcel) {
        to as UpsalePurchase
        out.writeInt(to.getId())
        out.writeInt(to.objectId)
        out.writeString(to.objectTitle)
        out.writeString(to.getStatus())
    }

    override fun read(to: Any, `in`: Parcel) {
        to as UpsalePurchase
        to.setId(`in`.readInt())
        to.objectId = `in`.readInt()
        to.objectTitle = `in`.readString()
        to.setStatus(`in`.readString())
    }

    /**
     * Returns false and changes nothing for any name other than the four keys, including null.
     */
    override fun read(field: String?, to: Any, parser: JsonParser, node: JsonNode): Boolean {
        to as UpsalePurchase
        when (field) {
            "id" -> {
                to.setId(JacksonJsoner.tryParseInteger(parser))
                return true
            }
            "object_id" -> {
                to.objectId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "object_title" -> {
                to.objectTitle = parser.valueAsString
                return true
            }
            "status" -> {
                to.setStatus(parser.valueAsString)
                return true
            }
        }
        return false
    }
}
