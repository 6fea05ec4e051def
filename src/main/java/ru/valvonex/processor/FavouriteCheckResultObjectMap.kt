/*
 * Maps FavouriteCheckResult, with favourite_type, object_id and object_type, to and from copies,
 * Parcel streams and JSON fields, and defines its equality and hash. The field names keep their
 * underscores, and the same spellings serve as the JSON keys matched in the JSON read. All three
 * fields are handled inline, in the same order in every method.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.content.FavouriteCheckResult

class FavouriteCheckResultObjectMap : ObjectMap<FavouriteCheckResult> {
    override fun clone(source: Any): FavouriteCheckResult {
        source as FavouriteCheckResult
        val destination: FavouriteCheckResult = FavouriteCheckResult()
        destination.favourite_type = source.favourite_type
        destination.object_id = source.object_id
        destination.object_type = source.object_type
        return destination
    }

    override fun create(): FavouriteCheckResult {
        return FavouriteCheckResult()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FavouriteCheckResult>(size)
    }

    override fun equals(one: BaseValue, two: Any): Boolean {
        one as FavouriteCheckResult
        two as FavouriteCheckResult
        return one.favourite_type == two.favourite_type &&
            one.object_id == two.object_id &&
            one.object_type == two.object_type
    }

    override fun getCurrentVersion(): Int {
        return -581293130
    }

    /**
     * Lists exactly the three keys that the JSON read branch accepts, in the same order.
     */
    override fun getFieldsParameter(): String? {
        return "favourite_type,object_id,object_type"
    }

    /**
     * Example with both strings null and object_id 7: 31*1+0=31, then 31*31+7=968, then
     * 31*968+0=30008.
     */
    override fun hashCode(one: BaseValue): Int {
        one as FavouriteCheckResult
        var result = 1
        result = 31 * result + Objects.hashCode(one.favourite_type)
        result = 31 * result + one.object_id
        result = 31 * result + Objects.hashCode(one.object_type)
        return result
    }

    /**
     * Reads string, int, string in the order write emits them; the parcel carries no names, so the
     * order is the only link between the two methods.
     */
    override fun read(destination: Any, parcel: Parcel) {
        destination as FavouriteCheckResult
        destination.favourite_type = parcel.readString()
        destination.object_id = parcel.readInt()
        destination.object_type = parcel.readString()
    }

    /**
     * Integers go through JacksonJsoner.tryParseInteger and strings through getValueAsString; any
     * other key returns false and leaves destination unchanged.
     */
    override fun read(
        fieldName: String,
        destination: Any,
        reader: JsonParser,
        mapper: JsonNode
    ): Boolean {
        destination as FavouriteCheckResult
        when (fieldName) {
            "favourite_type" -> destination.favourite_type = reader.getValueAsString()
            "object_id" -> destination.object_id = JacksonJsoner.tryParseInteger(reader)
            "object_type" -> destination.object_type = reader.getValueAsString()
            else -> return false
        }
        return true
    }

    /**
     * Must stay in step with read above: favourite_type, then object_id, then object_type.
     */
    override fun write(from: Any, parcel: Parcel) {
        from as FavouriteCheckResult
        parcel.writeString(from.favourite_type)
        parcel.writeInt(from.object_id)
        parcel.writeString(from.object_type)
    }
}
