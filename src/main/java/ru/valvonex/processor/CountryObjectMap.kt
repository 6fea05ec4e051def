/*
 * Maps Country, a flat record of id, priority and title, across a Parcel byte stream and JSON. It
 * also provides cloning, equality and hashing over those same three fields. The Parcel format is
 * positional, so read must consume id, priority and title in exactly the order that write emits
 * them.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Country

class CountryObjectMap : ObjectMap<Country> {

    /**
     * Matches the three JSON keys handled by read(fieldName, …).
     */
    override fun getFieldsParameter(): String? = "id,priority,title"

    override fun create(): Country = Country()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<Country>(size)

    override fun getCurrentVersion(): Int = 1177629074

    override fun read(o: Any?, dest: Parcel) {
        val country = o as Country
        country.id = dest.readInt()
        country.priority = dest.readInt()
        country.title = dest.readString()
    }

    override fun write(o: Any?, dest: Parcel) {
        val country = o as Country
        dest.writeInt(country.id)
        dest.writeInt(country.priority)
        dest.writeString(country.title)
    }

    override fun clone(o: Any?): Country {
        val original = o as Country
        return Country().apply {
            id = original.id
            priority = original.priority
            title = original.title
        }
    }

    override fun equals(value: BaseValue?, o: Any?): Boolean {
        val model1 = value as Country
        val model2 = o as Country
        return (model1.id == model2.id
            && model1.priority == model2.priority
            && model1.title == model2.title)
    }

    override fun hashCode(value: BaseValue?): Int {
        val model = value as Country
        // Worked example: id 1, priority 2 and a null title give 1, then 32, then 994, then 30814,
        // since a null title adds 0.
        var result = 1
        result = result * 31 + model.id.hashCode()
        result = result * 31 + model.priority.hashCode()
        result = result * 31 +
                (if (model.title != null) model.title.hashCode() else 0)
        return result
    }

    /**
     * The integer keys go through tryParseInteger, and title takes the token's string value. Any
     * other key returns false and leaves the object unchanged.
     */
    override fun read(fieldName: String, o: Any?, jp: JsonParser, ctxt: JsonNode?): Boolean {
        val `object` = o as Country

        when (fieldName) {
            "id" -> `object`.id = JacksonJsoner.tryParseInteger(jp)
            "priority" -> `object`.priority = JacksonJsoner.tryParseInteger(jp)
            "title" -> `object`.title = jp.valueAsString
            else -> return false
        }
        return true
    }
}
