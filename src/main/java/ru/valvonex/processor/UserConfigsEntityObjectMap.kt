/*
 * Maps UserConfigsEntity, an array of country codes plus two country code strings, between JSON, a
 * Parcel and copies. The array travels through Serializer.writeStringArray and readStringArray and
 * the strings go through the Parcel directly. Write and read(input, parcel) must keep the order
 * array, lastCountryCode, originalCountryCode. Equality and hashing compare the array by content
 * rather than identity. The file-wide suppression covers the casts to Array<String>, whose element
 * nullability cannot be checked at runtime.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.UserConfigsEntity

class UserConfigsEntityObjectMap : ObjectMap<UserConfigsEntity> {
    /**
     * The array key goes through JacksonJsoner.readArray with String elements, and the two string
     * keys take the parser's current value. Other names return false.
     */
    override fun read(name: String, obj: Any?, parser: JsonParser, node: JsonNode?): Boolean {
        val value = obj as UserConfigsEntity
        when (name) {
            "includedCountryCodes" -> {
                value.includedCountryCodes = (JacksonJsoner.readArray(
                    parser,
                    node,
                    String::class.java
                ) as Array<String?>?) as Array<String>?
                return true
            }

            "lastCountryCode" -> {
                value.lastCountryCode = parser.valueAsString
                return true
            }

            "originalCountryCode" -> {
                value.originalCountryCode = parser.valueAsString
                return true
            }
        }
        return false
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value = obj as UserConfigsEntity
        Serializer.writeStringArray(parcel, value.includedCountryCodes)
        parcel.writeString(value.lastCountryCode)
        parcel.writeString(value.originalCountryCode)
    }

    override fun create(): Any? {
        return UserConfigsEntity()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<UserConfigsEntity>(size)
    }

    /**
     * Arrays.equals compares element by element, so two separate arrays holding the same codes are
     * equal, and two null arrays are equal as well.
     */
    override fun equals(obj1: BaseValue, obj2: Any?): Boolean {
        val left = obj1 as UserConfigsEntity
        val right = obj2 as UserConfigsEntity
        return ((Arrays.equals(left.includedCountryCodes, right.includedCountryCodes))
                && (left.lastCountryCode == right.lastCountryCode)
                && (left.originalCountryCode == right.originalCountryCode))
    }

    override fun getCurrentVersion(): Int {
        return -1764861954
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Arrays.hashCode is content-based and returns 0 for null. With every field null, the steps
     * are 31, then 961, then 29791.
     */
    override fun hashCode(obj: BaseValue): Int {
        val value = obj as UserConfigsEntity
        var result = 31 + Arrays.hashCode(value.includedCountryCodes)
        result = 31 * result + Objects.hashCode(value.lastCountryCode)
        return 31 * result + Objects.hashCode(value.originalCountryCode)
    }

    override fun read(input: Any?, parcel: Parcel) {
        val output = input as UserConfigsEntity
        output.includedCountryCodes = Serializer.readStringArray(parcel)
        output.lastCountryCode = parcel.readString()
        output.originalCountryCode = parcel.readString()
    }

    /**
     * The array goes through Copier.cloneArray rather than plain assignment, while the two strings
     * are assigned directly.
     */
    override fun clone(obj: Any?): Any? {
        val from = obj as UserConfigsEntity
        val result = UserConfigsEntity()
        result.includedCountryCodes =
            Copier.cloneArray(
                from.includedCountryCodes,
                String::class.java
            ) as Array<String>?
        result.lastCountryCode = from.lastCountryCode
        result.originalCountryCode = from.originalCountryCode
        return result
    }
}
