/*
 * Maps AddLikeRequest, an int id and two strings, to and from Parcel and JSON. It also supplies
 * copy, equality and hashing. Two of its JSON keys carry an object_ prefix that the Kotlin
 * properties lack. The Parcel form is the id, then type, then value, and read must follow that
 * order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.AddLikeRequest
import java.util.Objects

class AddLikeRequestObjectMap : ObjectMap<AddLikeRequest> {

    override fun create(): Any = AddLikeRequest()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<AddLikeRequest>(size)

    /**
     * Holds object_id and object_type, while the JSON read below also accepts a value key.
     */
    override fun getFieldsParameter(): String? = "object_id,object_type"

    override fun clone(obj: Any): Any {
        val fromModel = obj as AddLikeRequest
        val toModel = AddLikeRequest()
        // The int is copied by value, and the two strings are shared by reference between the
        // source and the copy.
        toModel.id = fromModel.id
        toModel.type = fromModel.type
        toModel.value = fromModel.value
        return toModel
    }

    override fun getCurrentVersion(): Int {
        return -314493790
    }

    override fun hashCode(value1: BaseValue): Int {
        val value = value1 as AddLikeRequest
        var _result = 1
        // The id is added directly without hashing. For id 5 with both strings null, the result is
        // 5 + 31 = 36, then 1116, then 34596.
        _result = (value.id) + 31 * _result
        _result = (value.type?.hashCode() ?: 0) + 31 * _result
        _result = (value.value?.hashCode() ?: 0) + 31 * _result
        return _result;
    }

    override fun equals(first: BaseValue, second: Any): Boolean {
        val lmodel = first as AddLikeRequest
        val rmodel = second as AddLikeRequest
        return lmodel.id == rmodel.id &&
                Objects.equals(lmodel.type, rmodel.type) &&
                Objects.equals(lmodel.value, rmodel.value)
    }

    /**
     * The int comes first and the two strings follow, matching write. Moving id in only one method
     * would make the reader misread the stream.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val t = obj as AddLikeRequest
        t.id = parcel.readInt()
        t.type = parcel.readString()
        t.value = parcel.readString()
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as AddLikeRequest
        parcel.writeInt(value.id)
        parcel.writeString(value.type)
        parcel.writeString(value.value)
    }

    override fun read(varName: String, obj: Any, jp: JsonParser, node: JsonNode): Boolean {
        val t = obj as AddLikeRequest
        when (varName) {
            "object_id" -> {
                // The JSON key object_id fills the id property, and object_type fills type.
                t.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "object_type" -> {
                t.type = jp.valueAsString
                return true
            }
            "value" -> {
                // The key value maps to the property of the same name. A JSON null leaves it null.
                t.value = jp.valueAsString
                return true
            }
            else -> return false
        }
    }
}
