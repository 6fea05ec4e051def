/*
 * Converts ExternalToken, which holds two strings, token1 and token2, between an object, a
 * positional Parcel stream and JSON properties, and gives copy, equality and hashing over both.
 * write puts token1 before token2, and the Parcel read takes them back in that order, so the two
 * methods must change together.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.auth.ExternalToken

class ExternalTokenObjectMap : ObjectMap<ExternalToken> {
    override fun create(): Any {
        return ExternalToken()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<ExternalToken>(i)
    }

    /**
     * Assigns both strings to a new instance, so the copy is a distinct object holding the same
     * values.
     */
    override fun clone(obj: Any): Any {
        val externaltoken = obj as ExternalToken
        val externaltoken2 = ExternalToken()
        externaltoken2.token1 = externaltoken.token1
        externaltoken2.token2 = externaltoken.token2
        return externaltoken2
    }

    /**
     * Reads in the order write uses. Swapping these two lines would put token2's value into token1
     * without any error.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val externaltoken = obj as ExternalToken
        externaltoken.token1 = parcel.readString()
        externaltoken.token2 = parcel.readString()
    }

    /**
     * Returns false for any name other than token1 or token2 and leaves the object unchanged.
     */
    override fun read(
        name: String,
        obj: Any,
        jsonParser: JsonParser,
        jsonNode: JsonNode
    ): Boolean {
        val externaltoken = obj as ExternalToken
        when (name) {
            "token1" -> {
                externaltoken.token1 = jsonParser.getValueAsString()
                return true
            }

            "token2" -> {
                externaltoken.token2 = jsonParser.getValueAsString()
                return true
            }

            else -> return false
        }
    }

    override fun hashCode(value: BaseValue): Int {
        val externaltoken = value as ExternalToken
        return Objects.hash(
            externaltoken.token1,
            externaltoken.token2
        )
    }

    /**
     * Objects.equals treats two nulls as equal, so two fresh tokens with both fields unset compare
     * equal. Both arguments must be ExternalToken, because each is cast with as.
     */
    override fun equals(value: BaseValue, other: Any): Boolean {
        val externaltoken = value as ExternalToken
        val externaltoken2 = other as ExternalToken
        return ((Objects.equals(
            externaltoken.token1,
            externaltoken2.token1
        ) && Objects.equals(externaltoken.token2, externaltoken2.token2)))
    }

    override fun write(obj: Any, parcel: Parcel) {
        val externaltoken = obj as ExternalToken
        parcel.writeString(externaltoken.token1)
        parcel.writeString(externaltoken.token2)
    }

    /**
     * Gives the same names the JSON read accepts, separated by commas with no spaces.
     */
    override fun getFieldsParameter(): String {
        return "token1,token2"
    }

    override fun getCurrentVersion(): Int {
        return -185892020
    }
}
