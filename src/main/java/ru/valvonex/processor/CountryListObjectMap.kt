/*
 * Maps CountryList while carrying none of its data. Parcel read and write do nothing, clone
 * returns a fresh CountryList, and the JSON reader accepts no key.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.CountryList

class CountryListObjectMap : ObjectMap<CountryList> {

    override fun getFieldsParameter(): String? = null

    override fun create(): CountryList = CountryList()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CountryList>(size)

    override fun getCurrentVersion(): Int = 0

    override fun read(o: Any?, dest: Parcel?) {
    }

    override fun write(o: Any?, dest: Parcel?) {
    }

    override fun clone(o: Any?): CountryList = CountryList()

    /**
     * No fields are mapped, so the countries are compared, as CountryList's own equals does.
     */
    override fun equals(value: BaseValue?, o: Any?): Boolean =
        (value is CountryList && o is CountryList && value.countries == o.countries)

    /**
     * Every value hashes to 1, which stays consistent with the countries-based equals, since
     * values that are equal always share that hash.
     */
    override fun hashCode(value: BaseValue?): Int {
        var result = 1
        return result
    }

    /**
     * Returns false for every key, so no JSON field is ever stored on the object.
     */
    override fun read(fieldName: String?, o: Any?, jp: JsonParser?, ctxt: JsonNode?): Boolean {
        return false
    }
}
