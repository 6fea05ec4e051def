/*
 * Gives the mapping layer create, array, hashing, equality, copy, Parcel and JSON handling for
 * BeginConfirmationResponse, whose only field is tries_left. The field is carried as a string on
 * every path: it is read from the Parcel with readString and from JSON as the parser's string
 * value. write and read stay symmetric as long as both touch that single string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.BeginConfirmationResponse

class BeginConfirmationResponseObjectMap : ObjectMap<BeginConfirmationResponse> {
    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): BeginConfirmationResponse {
        return BeginConfirmationResponse()
    }

    override fun createArray(n: Int): Array<out Any?> {
        return arrayOfNulls<BeginConfirmationResponse>(n)
    }

    /**
     * Seed 1 times 31 plus the field's hash; a null tries_left gives 31, and a value gives 31 plus
     * its string hash.
     */
    override fun hashCode(value: BaseValue): Int {
        val origin = value as BeginConfirmationResponse
        var result = 1
        result = HASH_PRIME * result + (if (origin.tries_left == null) 0 else origin.tries_left.hashCode())
        return result
    }

    /**
     * Null equals null; otherwise the strings compare by content. The cast has no check, so o must
     * be a BeginConfirmationResponse.
     */
    override fun equals(value: BaseValue, o: Any?): Boolean {
        val origin = value as BeginConfirmationResponse
        val that = o as BeginConfirmationResponse
        if (origin.tries_left == null) {
            if (that.tries_left != null) return false
        } else if (origin.tries_left != that.tries_left) return false
        return true
    }

    @Throws(IOException::class)
    override fun read(o: Any, parcel: Parcel) {
        val origin = o as BeginConfirmationResponse
        origin.tries_left = parcel.readString()
    }

    /**
     * fieldKey may be null here; a null or unrecognised key falls to the else branch and returns
     * false without touching the object.
     */
    @Throws(IOException::class)
    override fun read(fieldKey: String?, o: Any, jp: JsonParser, jn: JsonNode): Boolean {
        val origin = o as BeginConfirmationResponse
        var result = true
        when (fieldKey) {
            "tries_left" -> origin.tries_left = jp.valueAsString
            else -> result = false
        }
        return result
    }

    @Throws(IOException::class)
    override fun write(o: Any, parcel: Parcel) {
        val origin = o as BeginConfirmationResponse
        parcel.writeString(origin.tries_left)
    }

    public override fun clone(o: Any): BeginConfirmationResponse {
        val origin = o as BeginConfirmationResponse
        val result = BeginConfirmationResponse()
        result.tries_left = origin.tries_left
        return result
    }

    companion object {
        private val HASH_PRIME = 31
    }
}
