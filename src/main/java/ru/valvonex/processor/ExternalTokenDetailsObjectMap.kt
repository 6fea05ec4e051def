/*
 * Maps ExternalTokenDetails, whose two string fields are type and value, to and from a Parcel
 * stream and JSON, and gives copy, equality and hashing over those same two fields. The Parcel
 * format is positional, so write and the Parcel read must both keep type before value. The JSON
 * read handles one named property per call and reports whether the name was one of the two.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.auth.ExternalTokenDetails

class ExternalTokenDetailsObjectMap : ObjectMap<ExternalTokenDetails> {
    override fun create(): Any {
        return ExternalTokenDetails()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<ExternalTokenDetails>(i)
    }

    /**
     * Builds a fresh instance and assigns both fields, so a null in the source stays null in the
     * copy.
     */
    override fun clone(obj: Any): Any {
        val externaltokendetails = obj as ExternalTokenDetails
        val externaltokendetails2 = ExternalTokenDetails()
        externaltokendetails2.type = externaltokendetails.type
        externaltokendetails2.value = externaltokendetails.value
        return externaltokendetails2
    }

    override fun read(
        obj: Any,
        parcel: Parcel
    ) {
        val externaltokendetails = obj as ExternalTokenDetails
        externaltokendetails.type = parcel.readString()
        externaltokendetails.value = parcel.readString()
    }

    /**
     * The caller passes in the property name. Returns true only for "type" or "value"; any other
     * name returns false and leaves the object untouched.
     */
    override fun read(
        name: String,
        obj: Any,
        jsonParser: JsonParser,
        jsonNode: JsonNode
    ): Boolean {
        val externaltokendetails = obj as ExternalTokenDetails
        when (name) {
            "type" -> {
                externaltokendetails.type = jsonParser.getValueAsString()
                return true
            }

            "value" -> {
                externaltokendetails.value = jsonParser.getValueAsString()
                return true
            }

            else -> return false
        }
    }

    /**
     * Hashes exactly the fields that equals compares, so equal objects share a hash. Null fields
     * hash without error through Objects.hash.
     */
    override fun hashCode(value: BaseValue): Int {
        val externaltokendetails = value as ExternalTokenDetails
        return Objects.hash(
            externaltokendetails.type,
            externaltokendetails.value
        )
    }

    override fun equals(
        value: BaseValue,
        other: Any
    ): Boolean {
        // Both arguments must be ExternalTokenDetails, because each is cast with as.
        val externaltokendetails = value as ExternalTokenDetails
        val externaltokendetails2 = other as ExternalTokenDetails
        return ((Objects.equals(
            externaltokendetails.type,
            externaltokendetails2.type
        ) && Objects.equals(externaltokendetails.value, externaltokendetails2.value)))
    }

    override fun write(
        obj: Any,
        parcel: Parcel
    ) {
        val externaltokendetails = obj as ExternalTokenDetails
        parcel.writeString(externaltokendetails.type)
        parcel.writeString(externaltokendetails.value)
    }

    override fun getFieldsParameter(): String {
        return "type,value"
    }

    /**
     * Returns a fixed constant, the same one ExternalTokenObjectMap returns.
     */
    override fun getCurrentVersion(): Int {
        return -185892020
    }
}
