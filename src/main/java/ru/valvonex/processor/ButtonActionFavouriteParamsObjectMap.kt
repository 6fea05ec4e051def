/*
 * Connects ButtonActionFavouriteParams to the mapping layer: it creates instances and arrays,
 * copies, compares and hashes them by their three fields, moves those fields through a Parcel, and
 * sets them one JSON key at a time. The class keeps no state. Each method first casts its Any or
 * BaseValue argument to ButtonActionFavouriteParams, so any other type raises ClassCastException.
 * The Parcel methods depend on a fixed field order, while the JSON reader accepts keys in any
 * order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonActionFavouriteParams

class ButtonActionFavouriteParamsObjectMap : ObjectMap<ButtonActionFavouriteParams> {
    override fun create(): Any = ButtonActionFavouriteParams()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ButtonActionFavouriteParams>(size)

    /**
     * Builds a fresh instance and assigns the three fields across; the strings are shared by
     * reference, which is enough because String is immutable.
     */
    override fun clone(obj: Any): Any {
        val source = obj as ButtonActionFavouriteParams
        val result = ButtonActionFavouriteParams()
        result.action = source.action
        result.favourite_type = source.favourite_type
        result.id = source.id
        return result
    }

    /**
     * Uses the non-short-circuit and, so every comparison runs even after one fails;
     * Objects.equals counts two null strings as equal.
     */
    override fun equals(obj: BaseValue, obj1: Any): Boolean {
        var result = true
        obj as ButtonActionFavouriteParams
        obj1 as ButtonActionFavouriteParams
        result = result and Objects.equals(obj.action, obj1.action)
        result = result and Objects.equals(obj.favourite_type, obj1.favourite_type)
        result = result and (obj.id == obj1.id)
        return result
    }

    /**
     * Null strings add 0. With both strings null and id 5, the steps give 31, then 961, then 31 *
     * 961 + 5 = 29796.
     */
    override fun hashCode(obj: BaseValue): Int {
        var result = 1
        obj as ButtonActionFavouriteParams
        result = 31 * result + (obj.action?.hashCode() ?: 0)
        result = 31 * result + (obj.favourite_type?.hashCode() ?: 0)
        result = 31 * result + obj.id
        return result
    }

    override fun getFieldsParameter(): String? = null

    /**
     * Reads action, favourite_type, id in the order write emits them; the Parcel carries no names,
     * so the two methods must change together.
     */
    override fun read(obj: Any, `is`: Parcel) {
        obj as ButtonActionFavouriteParams
        obj.action = `is`.readString()
        obj.favourite_type = `is`.readString()
        obj.id = `is`.readInt()
    }

    override fun write(obj: Any, os: Parcel) {
        obj as ButtonActionFavouriteParams
        os.writeString(obj.action)
        os.writeString(obj.favourite_type)
        os.writeInt(obj.id)
    }

    /**
     * Returns true once key matches one of the three fields, and false for any other key with obj
     * left as it was.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, context: JsonNode): Boolean {
        obj as ButtonActionFavouriteParams
        when(key) {
            "action" -> {
                obj.action = parser.valueAsString
                return true
            }
            "favourite_type" -> {
                obj.favourite_type = parser.valueAsString
                return true
            }
            "id" -> {
                obj.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        return false
    }

    override fun getCurrentVersion(): Int = 932998946
}
