/*
 * Connects ButtonActionMovieOpenParams to the mapping layer for its four primitive fields id,
 * play, purchase_options and timestamp. It creates instances and arrays, copies, compares, hashes,
 * moves the fields through a Parcel and sets them per JSON key. The class keeps no state; each
 * method casts its argument to ButtonActionMovieOpenParams first and throws ClassCastException on
 * any other type. Because every field is a non-null primitive, clone yields an independent copy
 * and equality needs no null handling.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonActionMovieOpenParams

class ButtonActionMovieOpenParamsObjectMap : ObjectMap<ButtonActionMovieOpenParams> {
    override fun create(): Any = ButtonActionMovieOpenParams()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ButtonActionMovieOpenParams>(size)

    override fun clone(obj: Any): Any {
        val source = obj as ButtonActionMovieOpenParams
        val result = ButtonActionMovieOpenParams()
        result.id = source.id
        result.play = source.play
        result.purchase_options = source.purchase_options
        result.timestamp = source.timestamp
        return result
    }

    /**
     * Compares every field with == under the non-short-circuit and, so all four checks run even
     * after a mismatch.
     */
    override fun equals(obj: BaseValue, obj1: Any): Boolean {
        var result = true
        obj as ButtonActionMovieOpenParams
        obj1 as ButtonActionMovieOpenParams
        result = result and (obj.id == obj1.id)
        result = result and (obj.play == obj1.play)
        result = result and (obj.purchase_options == obj1.purchase_options)
        result = result and (obj.timestamp == obj1.timestamp)
        return result
    }

    /**
     * Booleans contribute 1231 or 1237. With id 0, play true, purchase_options false and timestamp
     * 0, the steps give 31, 2192, 69189, then 2144859; larger values wrap on Int overflow.
     */
    override fun hashCode(obj: BaseValue): Int {
        var result = 1
        obj as ButtonActionMovieOpenParams
        result = 31 * result + obj.id
        result = 31 * result + if (obj.play) 1231 else 1237
        result = 31 * result + if (obj.purchase_options) 1231 else 1237
        result = 31 * result + obj.timestamp
        return result
    }

    override fun getFieldsParameter(): String? = null

    /**
     * The order is id, play, purchase_options, timestamp, exactly as write emits it; the Parcel
     * carries no names, so the pair must change together.
     */
    override fun read(obj: Any, `is`: Parcel) {
        obj as ButtonActionMovieOpenParams
        obj.id = `is`.readInt()
        obj.play = `is`.readBoolean()
        obj.purchase_options = `is`.readBoolean()
        obj.timestamp = `is`.readInt()
    }

    override fun write(obj: Any, os: Parcel) {
        obj as ButtonActionMovieOpenParams
        os.writeInt(obj.id)
        os.writeBoolean(obj.play)
        os.writeBoolean(obj.purchase_options)
        os.writeInt(obj.timestamp)
    }

    /**
     * Numbers and booleans go through the JacksonJsoner helpers. Any unmatched key returns false
     * and leaves obj as it was.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, context: JsonNode): Boolean {
        obj as ButtonActionMovieOpenParams
        when(key) {
            "id" -> {
                obj.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "play" -> {
                obj.play = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "purchase_options" -> {
                obj.purchase_options = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "timestamp" -> {
                obj.timestamp = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        return false
    }

    /**
     * Fixed constant, not computed from the fields here.
     */
    override fun getCurrentVersion(): Int = -1218937258
}
