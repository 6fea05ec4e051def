/*
 * Adapts GetUnfinishedResponse to the ObjectMap contract: it creates instances and arrays, copies
 * them, moves both fields through a Parcel, fills them from JSON by field name, and defines
 * equality and hashing over them. Parcel read and write must visit the fields in the same order,
 * token first and then the content array. JSON reading returns false for any name it does not
 * handle, which leaves that field to the caller.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.response.GetUnfinishedResponse
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.response.UnfinishedContent

class GetUnfinishedResponseObjectMap : ObjectMap<GetUnfinishedResponse> {

    override fun getCurrentVersion() = 1484592179

    override fun create() = GetUnfinishedResponse()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<GetUnfinishedResponse>(size)

    override fun clone(from: Any?): Any {
        val response = from as GetUnfinishedResponse
        val to = GetUnfinishedResponse()
        to.nextPageToken = response.nextPageToken
        // Only the content array goes through Copier; the token is a String, which cannot be
        // mutated, so sharing the reference is harmless.
        to.unfinishedContent = Copier.cloneArray(response.unfinishedContent, UnfinishedContent::class.java)
        return to
    }

    override fun read(dst: Any?, parcel: Parcel) {
        val response = dst as GetUnfinishedResponse
        // The order must mirror write: the token string first, then the content array.
        response.nextPageToken = parcel.readString()
        response.unfinishedContent = Serializer.readArray(parcel, UnfinishedContent::class.java)
    }

    override fun read(
        fieldName: String,
        dst: Any?,
        jp: JsonParser,
        root: JsonNode,
    ): Boolean {
        val dst = dst as GetUnfinishedResponse
        when (fieldName) {
            "next_page_token" -> { dst.nextPageToken = jp.valueAsString; return true }
            "unfinished_content" -> { dst.unfinishedContent = JacksonJsoner.readArray(jp, root, UnfinishedContent::class.java); return true }
        }
        // False signals that this field name is not one of the two mapped here.
        return false
    }

    override fun write(src: Any?, parcel: Parcel) {
        val response = src as GetUnfinishedResponse
        parcel.writeString(response.nextPageToken)
        Serializer.writeArray(parcel, response.unfinishedContent, UnfinishedContent::class.java)
    }

    override fun hashCode(`object`: BaseValue): Int {
        val response = `object` as GetUnfinishedResponse
        // Both hashes are null-aware: with a null token and a null array, (0 + 31) * 31 gives 961
        // and contentHashCode adds 0, so the result is 961.
        return (Objects.hashCode(response.nextPageToken) + 31) * 31 + response.unfinishedContent.contentHashCode()
    }

    override fun equals(value: BaseValue, other: Any?): Boolean {
        val response = value as GetUnfinishedResponse
        val otherResponse = other as GetUnfinishedResponse
        return response.nextPageToken == otherResponse.nextPageToken &&
            response.unfinishedContent.contentEquals(otherResponse.unfinishedContent)
    }

    override fun getFieldsParameter() = "next_page_token,unfinished_content"

}
