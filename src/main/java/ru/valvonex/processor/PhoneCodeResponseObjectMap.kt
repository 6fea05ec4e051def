/*
 * Maps PhoneCodeResponse between a binary Parcel, JSON fields and in-memory copies. The response
 * holds one optional current CountryInfo and an optional array of other CountryInfo entries. The
 * Parcel read and write paths must use the same order, current country first and then the array,
 * or a read would take the wrong bytes for each field. Equality, hashing and cloning all walk the
 * same two fields, so a new field must be added to every method together.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.kotlinmodels.auth.CountryInfo
import ru.valvonex.models.kotlinmodels.auth.PhoneCodeResponse

public class PhoneCodeResponseObjectMap : ObjectMap<PhoneCodeResponse?> {
    /**
     * Comma-separated JSON names, matching the two names that the JSON read below accepts.
     */
    override fun getFieldsParameter(): String = "current_country,other_available"

    override fun getCurrentVersion(): Int = -683968436

    override fun create(): PhoneCodeResponse? {
        return PhoneCodeResponse()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<PhoneCodeResponse>(length)
    }

    /**
     * Every method here casts its argument first: a null object fails at the !! with a
     * NullPointerException, and an object of another type fails the cast.
     */
    override fun read(obj: Any?, parcel: Parcel?) {
        obj as PhoneCodeResponse?
        obj!!.currentCountry = Serializer.read<CountryInfo?>(parcel, CountryInfo::class.java)
        obj.otherAvailable = Serializer.readArray(parcel, CountryInfo::class.java)
    }

    /**
     * Returns true once the named field has been read from the parser. Returns false for any other
     * name, including null, and leaves the object unchanged.
     */
    override fun read(fieldName: String?, obj: Any?, base: JsonParser?, parentNode: JsonNode?): Boolean {
        obj as PhoneCodeResponse?
        when (fieldName) {
            "current_country" -> {
                obj!!.currentCountry = JacksonJsoner.readObject<CountryInfo>(base, parentNode, CountryInfo::class.java)
                return true
            }
            "other_available" -> {
                obj!!.otherAvailable = JacksonJsoner.readArray<CountryInfo>(base, parentNode, CountryInfo::class.java)
                return true
            }
        }
        return false
    }

    override fun write(obj: Any?, parcel: Parcel?) {
        obj as PhoneCodeResponse?
        Serializer.write(parcel, obj!!.currentCountry, CountryInfo::class.java)
        Serializer.writeArray(parcel, obj!!.otherAvailable, CountryInfo::class.java)
    }

    /**
     * Compares field by field and the array by contents, not identity, so two responses holding
     * equal but separately built arrays are equal.
     */
    override fun equals(value1: BaseValue?, value2: Any?): Boolean {
        value1 as PhoneCodeResponse?
        value2 as PhoneCodeResponse?
        return (if (value1!!.currentCountry == null) value2!!.currentCountry == null
        else value1!!.currentCountry == value2!!.currentCountry)
                && (if (value1!!.otherAvailable == null) value2!!.otherAvailable == null
        else value1!!.otherAvailable.contentEquals(value2!!.otherAvailable))
    }

    /**
     * Hashes the same two fields as equals, using the 31-multiplier pattern and the array's
     * content hash. With both fields null the result is 31 * (31 * 1 + 0) + 0 = 961.
     */
    override fun hashCode(value: BaseValue?): Int {
        value as PhoneCodeResponse?
        var hashCode: Int
        var result = 1
        hashCode = if (value!!.currentCountry == null) 0 else value!!.currentCountry!!.hashCode()
        result = 31 * result + hashCode
        hashCode = if (value.otherAvailable == null) 0 else value.otherAvailable.contentHashCode()
        return 31 * result + hashCode
    }

    override fun clone(value: Any?): PhoneCodeResponse? {
        value as PhoneCodeResponse?
        val clone = PhoneCodeResponse()
        // Both fields come from Copier instead of being assigned straight from the source object.
        clone.currentCountry = Copier.cloneObject<CountryInfo?>(CountryInfo::class.java, value!!.currentCountry)
        clone.otherAvailable = Copier.cloneArray<CountryInfo?>(CountryInfo::class.java, value!!.otherAvailable)
        return clone
    }
}
