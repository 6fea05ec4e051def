/*
 * Maps ChangeFavouritesRequest, a pair of integer ids, between Parcel bytes, snake_case JSON and
 * copies, with matching hashing and equality. The Parcel layout is compilationId then contentId,
 * shared by read and write. The protobuf form is handled by ChangeFavouritesRequestProtoDecoder,
 * which numbers the same two fields in the other order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.favourites.request.ChangeFavouritesRequest

class ChangeFavouritesRequestObjectMap : ObjectMap<ChangeFavouritesRequest> {


    override fun getCurrentVersion(): Int {
            return 1789604920
    }

    /**
     * Reads compilationId before contentId, the order write uses. Since both are ints, swapping
     * the order on one side would silently exchange the two ids rather than fail.
     */
    override fun read(value: Any?, parcel: Parcel) {
        val out = value as ChangeFavouritesRequest
        out.compilationId = parcel.readInt()
        out.contentId = parcel.readInt()
    }

    override fun read(
        fieldName: String,
        value: Any?,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        val out = value as ChangeFavouritesRequest
        // Maps compilation_id and content_id to their properties; any other name returns false.
        when (fieldName) {
            "compilation_id" -> {
                out.compilationId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "content_id" -> {
                out.contentId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
        }
    return false;
    }

    override fun create(): Any {
        return ChangeFavouritesRequest()
    }

    /**
     * Both fields are ints, so assignment alone gives an independent copy.
     */
    override fun clone(value: Any?): Any {
        val out = (value as ChangeFavouritesRequest)
        val clone = create() as ChangeFavouritesRequest
        clone.compilationId = out.compilationId
        clone.contentId = out.contentId
        return clone
    }

    /**
     * Both JSON names joined by a comma, in the same snake_case form that read matches.
     */
    override fun getFieldsParameter(): String? {
        return "compilation_id,content_id"
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ChangeFavouritesRequest>(size)
    }

    /**
     * Example: compilationId 2 and contentId 5 give 31*1+2 = 33, then 31*33+5 = 1028. A null id
     * adds 0 in its step.
     */
    override fun hashCode(value: BaseValue): Int {
        val out = value as ChangeFavouritesRequest
        var result = 1
        result = 31 * result +
                if (out.compilationId != null) out.compilationId.hashCode() else 0
        result = 31 * result +
                if (out.contentId != null) out.contentId.hashCode() else 0
        return result
    }

    /**
     * Equal exactly when both ids are equal; these are the same fields hashCode combines, so equal
     * requests hash alike.
     */
    override fun equals(firstObject: BaseValue, secondObject: Any?): Boolean {
        val out = firstObject as ChangeFavouritesRequest
        val obj = secondObject as ChangeFavouritesRequest
        return out.compilationId == obj.compilationId &&
                out.contentId == obj.contentId
    }

    /**
     * Write order fixes the layout that read expects.
     */
    override fun write(value: Any?, parcel: Parcel) {
        val out = value as ChangeFavouritesRequest
        parcel.writeInt(out.compilationId)
        parcel.writeInt(out.contentId)
    }


}
