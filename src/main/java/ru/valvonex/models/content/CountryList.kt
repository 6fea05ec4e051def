/*
 * Keeps a list of countries that is read from a JSON object whose keys are country ids. In
 * serialized form it is written and read back as one array under a fixed key. The JSON read builds
 * a fresh list, parsing each key to an int and storing it as that country's id. The clone method
 * copies the other list's countries through Copier into a new modifiable list.
 */
package ru.valvonex.models.content

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.CustomCloneable
import ru.valvonex.mapping.CustomJsonable
import ru.valvonex.mapping.CustomSerializable
import ru.valvonex.mapping.JsonableReader
import ru.valvonex.mapping.JsonableWriter
import ru.valvonex.mapping.SerializableReader
import ru.valvonex.mapping.SerializableWriter
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.ParseUtils

@Value
data class CountryList(var countries: MutableList<Country> = arrayListOf()) : BaseValue(),
    CustomJsonable, CustomSerializable, CustomCloneable<CountryList> {

    private val COUNTRY_LIST_ITEMS = "CountryList.items"

    override fun read(reader: JsonableReader) {
        countries = arrayListOf<Country>()

        for (key in reader) {
            // The id is assigned after readObject, so the parsed key overrides any id read inside
            // the object; an entry under "7" becomes a country with id 7.
            val key1 = ParseUtils.tryParseInt(key)
            val item = reader.readObject(Country::class.java, key) as Country
            item.id = key1
            countries.add(item)
        }
    }

    override fun write(writer: JsonableWriter) {
    }

    override fun write(writer: SerializableWriter) {
        writer.writeGenericArray(COUNTRY_LIST_ITEMS, countries.toTypedArray())
    }

    override fun read(reader: SerializableReader) {
        val items = reader.readGenericArray<Country>(COUNTRY_LIST_ITEMS, Country::class.java)
        countries = ArrayUtils.asModifiableList(checkNotNull(items) { "Countries must not be null" })
    }

    override fun clone(other: CountryList) {
        countries = ArrayUtils.asModifiableList(Copier.cloneArray(other.countries.toTypedArray(), Country::class.java))
    }
}
