/*
 * Lets the mapping framework handle ButtonGrootParams. It creates instances and arrays, does
 * Parcel input and output, fills fields from JSON by name, copies, and gives value-based hashing
 * and equality. details is an array of ButtonGrootParamsDetail, handed to the array helpers of
 * Serializer, JacksonJsoner and Copier together with the element class. object_id is a plain Int,
 * and the other three fields are strings. Read and write must keep the Parcel order details,
 * object_id, object_type, ui_id, ui_type, because nothing in the stream marks which field a value
 * belongs to.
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
import ru.valvonex.models.kotlinmodels.homer.ButtonGrootParams
import ru.valvonex.models.kotlinmodels.homer.ButtonGrootParamsDetail

class ButtonGrootParamsObjectMap : ObjectMap<ButtonGrootParams> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion() : Int {
        return 1716169885
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
       return arrayOfNulls<ButtonGrootParams>(size) as Array<Any?>
    }

    override fun create(): Any {
        return ButtonGrootParams()
    }

    override fun read(obj: Any?, parcel: Parcel) {
        val value = obj as ButtonGrootParams
        // The helper's result is cast to a nullable array of details, and it is read first to
        // match write.
        value.details = Serializer.readArray(parcel, ButtonGrootParamsDetail::class.java) as Array<ButtonGrootParamsDetail>?
        value.object_id = parcel.readInt()
        value.object_type = parcel.readString()
        value.ui_id = parcel.readString()
        value.ui_type = parcel.readString()
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value = obj as ButtonGrootParams
        Serializer.writeArray(parcel, value.details, ButtonGrootParamsDetail::class.java)
        parcel.writeInt(value.object_id)
        parcel.writeString(value.object_type)
        parcel.writeString(value.ui_id)
        parcel.writeString(value.ui_type)
    }

    override fun read(fieldName: String, obj: Any?, jp: JsonParser, ctxt: JsonNode): Boolean {
        val value = obj as ButtonGrootParams
        when (fieldName) {
            "details" -> {
                value.details = JacksonJsoner.readArray(jp, ctxt, ButtonGrootParamsDetail::class.java) as Array<ButtonGrootParamsDetail>?
                return true
            }
            "object_id" -> {
                // object_id is an Int, so it goes through JacksonJsoner.tryParseInteger rather
                // than valueAsString.
                value.object_id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "object_type" -> {
                value.object_type = jp.valueAsString
                return true
            }
            "ui_id" -> {
                value.ui_id = jp.valueAsString
                return true
            }
            "ui_type" -> {
                value.ui_type = jp.valueAsString
                return true
            }
        }
        return false
    }

    override fun clone(obj: Any?): Any {
        val value = obj as ButtonGrootParams
        val newObj = ButtonGrootParams()
        // details is copied through Copier.cloneArray with the element class. The Int and string
        // fields are assigned across.
        newObj.details = Copier.cloneArray(value.details, ButtonGrootParamsDetail::class.java) as Array<ButtonGrootParamsDetail>?
        newObj.object_id = value.object_id
        newObj.object_type = value.object_type
        newObj.ui_id = value.ui_id
        newObj.ui_type = value.ui_type
        return newObj
    }

    override fun hashCode(obj: BaseValue): Int {
        val value = obj as ButtonGrootParams
        var hash = 1
        // contentHashCode hashes the elements rather than the array reference, and a null array
        // counts as 0. Example: null details, object_id 5 and null strings give 31, then 966,
        // 29946, 928326 and finally 28778106.
        hash = hash * 31 + value.details.contentHashCode()
        hash = hash * 31 + value.object_id
        hash = hash * 31 + (value.object_type?.hashCode() ?: 0)
        hash = hash * 31 + (value.ui_id?.hashCode() ?: 0)
        hash = hash * 31 + (value.ui_type?.hashCode() ?: 0)
        return hash
    }

    override fun equals(obj: BaseValue, another: Any?): Boolean {
        val value = obj as ButtonGrootParams
        val anotherValue = another as ButtonGrootParams
        when {
            // contentEquals compares element by element with equals. Two null arrays are equal,
            // but a null array against an empty one is not.
            !value.details.contentEquals(anotherValue.details) -> return false
            value.object_id != anotherValue.object_id -> return false
            !(value.object_type === anotherValue.object_type || value.object_type == anotherValue.object_type) -> return false
            !(value.ui_id === anotherValue.ui_id || value.ui_id == anotherValue.ui_id) -> return false
            !(value.ui_type === anotherValue.ui_type || value.ui_type == anotherValue.ui_type) -> return false
        }
        return true
    }
}
