/*
 * Maps CheckFavouritesResponse, a pair of nullable int arrays holding compilation and content IDs,
 * through the ObjectMap operations. The Parcel and JSON paths delegate the arrays to Serializer
 * and JacksonJsoner helpers. equals and hashCode look at array contents rather than references,
 * and clone gives the copy its own arrays.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.favourites.response.CheckFavouritesResponse

class CheckFavouritesResponseObjectMap : ObjectMap<CheckFavouritesResponse> {
    override fun getFieldsParameter(): String? {
        // The JSON names of both fields, matching the two names read recognises.
        return "compilation_ids,content_ids"
    }

    override fun getCurrentVersion(): Int {
        return 1789604920
    }

    override fun create(): Any? {
        return CheckFavouritesResponse()
    }

    override fun createArray(size: kotlin.Int): Array<CheckFavouritesResponse?> {
        return arrayOfNulls(size)
    }

    override fun read(obj: Any?, parcel: Parcel) {
        val value: CheckFavouritesResponse = obj as CheckFavouritesResponse
        // The Parcel holds compilationIds first and contentIds second, matching write; nothing is
        // looked up in VERSION_MIGRATION_MAP here.
        value.compilationIds = Serializer.readIntArray(parcel)
        value.contentIds = Serializer.readIntArray(parcel)
    }

    override fun read(name: kotlin.String, obj: Any?, jsonParser: JsonParser, rootJsonNode: JsonNode): kotlin.Boolean {
        val value: CheckFavouritesResponse = obj as CheckFavouritesResponse
        val jsonField = name.hashCode()
        when(jsonField) {
            // Switches on the name's hash and then compares the full name, so a different name
            // with the same hash is not taken for this field.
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
        val value: CheckFavouritesResponse = obj as CheckFavouritesResponse
        Serializer.writeIntArray(parcel, value.compilationIds)
        Serializer.writeIntArray(parcel, value.contentIds)
    }

    override fun equals(baseFirstValue: BaseValue?, baseSecondValue: Any?): kotlin.Boolean {
        val firstValue: CheckFavouritesResponse = baseFirstValue as CheckFavouritesResponse
        val secondValue: CheckFavouritesResponse = baseSecondValue as CheckFavouritesResponse
        // Two null arrays count as equal here, but a null array and an empty one do not.
        if (!java.util.Arrays.equals(firstValue.compilationIds, secondValue.compilationIds)) {
            return false
        }
        if (!java.util.Arrays.equals(firstValue.contentIds, secondValue.contentIds)) {
            return false
        }
        return true
    }

    override fun hashCode(baseValue: BaseValue): kotlin.Int {
        val i_value: CheckFavouritesResponse = baseValue as CheckFavouritesResponse
        var objResult: kotlin.Int = 1
        // Hashes by content to match equals; e.g. with both arrays null the result is
        // 31*(31*1+0)+0 = 961.
        objResult = 31 * objResult + (i_value.compilationIds?.contentHashCode() ?: 0)
        objResult = 31 * objResult + (i_value.contentIds?.contentHashCode() ?: 0)
        return objResult
    }

    override fun clone(obj: Any?): Any? {
        val result: CheckFavouritesResponse = obj as CheckFavouritesResponse
        val copy: CheckFavouritesResponse? = create() as CheckFavouritesResponse
        // Each array is copied to a new one of the same length, so later edits to either object do
        // not show in the other.
        copy!!.compilationIds = result.compilationIds?.let { java.util.Arrays.copyOf(it, it.size) }
        copy!!.contentIds = result.contentIds?.let { java.util.Arrays.copyOf(it, it.size) }
        return copy
    }
}
