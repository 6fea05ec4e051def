/*
 * Maps CheckFavouritesRequest, two nullable int arrays of compilation and content IDs, through the
 * ObjectMap operations. The arrays go through Serializer helpers for the Parcel and JacksonJsoner
 * for JSON. They are compared and hashed by content, and clone copies them element by element so
 * the copy shares no array with the source.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.favourites.request.CheckFavouritesRequest

class CheckFavouritesRequestObjectMap : ObjectMap<CheckFavouritesRequest> {
    override fun getFieldsParameter(): String? {
        // Names the JSON fields of this type, the same two names read accepts below.
        return "compilation_ids,content_ids"
    }

    override fun getCurrentVersion(): Int {
        return 1789604920
    }

    override fun create(): Any? {
        return CheckFavouritesRequest()
    }

    override fun createArray(size: kotlin.Int): Array<CheckFavouritesRequest?> {
        return arrayOfNulls(size)
    }

    override fun read(obj: Any?, parcel: Parcel) {
        val value: CheckFavouritesRequest = obj as CheckFavouritesRequest
        // compilationIds is read before contentIds, the order write uses; there is no version
        // lookup in this map.
        value.compilationIds = Serializer.readIntArray(parcel)
        value.contentIds = Serializer.readIntArray(parcel)
    }

    override fun read(name: kotlin.String, obj: Any?, jsonParser: JsonParser, rootJsonNode: JsonNode): kotlin.Boolean {
        val value: CheckFavouritesRequest = obj as CheckFavouritesRequest
        val jsonField = name.hashCode()
        when(jsonField) {
            // The case constants are the hashes of the names checked inside each case; the string
            // check settles any hash clash, and unmatched names return false.
            1901668924 -> {
                if (name == "compilation_ids") {
                    value.compilationIds = JacksonJsoner.readIntArray(jsonParser)
                    return true
                }
            }
            -388819470 -> {
                if (name == "content_ids") {
                    value.contentIds = JacksonJsoner.readIntArray(jsonParser)
                    return true
                }
            }
        }
        return false
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value: CheckFavouritesRequest = obj as CheckFavouritesRequest
        Serializer.writeIntArray(parcel, value.compilationIds)
        Serializer.writeIntArray(parcel, value.contentIds)
    }

    override fun equals(baseFirstValue: BaseValue?, baseSecondValue: Any?): kotlin.Boolean {
        val firstValue: CheckFavouritesRequest = baseFirstValue as CheckFavouritesRequest
        val secondValue: CheckFavouritesRequest = baseSecondValue as CheckFavouritesRequest
        // Arrays.equals compares by content, treats two null arrays as equal, and treats a null
        // array and an empty one as unequal.
        if (!java.util.Arrays.equals(firstValue.compilationIds, secondValue.compilationIds)) {
            return false
        }
        if (!java.util.Arrays.equals(firstValue.contentIds, secondValue.contentIds)) {
            return false
        }
        return true
    }

    override fun hashCode(baseValue: BaseValue): kotlin.Int {
        val i_value: CheckFavouritesRequest = baseValue as CheckFavouritesRequest
        var objResult: kotlin.Int = 1
        // contentHashCode agrees with the content-based equals above, and a null array adds 0.
        objResult = 31 * objResult + (i_value.compilationIds?.contentHashCode() ?: 0)
        objResult = 31 * objResult + (i_value.contentIds?.contentHashCode() ?: 0)
        return objResult
    }

    override fun clone(obj: Any?): Any? {
        val result: CheckFavouritesRequest = obj as CheckFavouritesRequest
        val copy: CheckFavouritesRequest? = create() as CheckFavouritesRequest
        // copyOf makes new arrays, so changing the clone's IDs leaves the source alone; a null
        // array stays null.
        copy!!.compilationIds = result.compilationIds?.let { java.util.Arrays.copyOf(it, it.size) }
        copy!!.contentIds = result.contentIds?.let { java.util.Arrays.copyOf(it, it.size) }
        return copy
    }
}
