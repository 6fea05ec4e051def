/*
 * Maps PersonsPack, which holds an id, a persons array and a title, between object, Parcel and
 * JSON, and provides clone, equality and hashing for it. After every helper call the persons array
 * is cast to a nullable Array<Person>?, so null is accepted there. Unlike the maps for screen
 * states, this one returns a non-null string from getFieldsParameter. In the Parcel, id comes
 * first, then persons, then title.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.PersonsPack

class PersonsPackObjectMap : ObjectMap<PersonsPack> {
    override fun getCurrentVersion(): Int = 1903772035

    /**
     * Returns a fixed comma-separated string of dotted paths, most of them starting with persons.
     * It is the same on every call and does not depend on any object.
     */
    override fun getFieldsParameter(): String? = "id,title,persons.id-name,persons.images.0x0.content_format-id-path-type-url,persons.images.298x357.content_format-id-path-type-url,persons.person_types.id-title,persons.portrait.content_format-id-path-type-url"

    override fun clone(`object`: Any): Any {
        val o = `object` as PersonsPack
        val cloned_o = PersonsPack()
        cloned_o.id = o.id
        cloned_o.persons = Copier.cloneArray(o.persons, Person::class.java) as Array<Person>?
        cloned_o.title = o.title
        return cloned_o
    }

    override fun equals(`object`: BaseValue, o: Any): Boolean {
        val left = `object` as PersonsPack
        val right = o as PersonsPack
        // Returns false at the first mismatch among id, persons and title; persons is compared
        // element-wise by Arrays.equals.
        return !(if (left.id != right.id) true else if (!Arrays.equals(left.persons, right.persons)) true else left.title != right.title)
    }

    override fun create(): Any = PersonsPack()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PersonsPack>(size) as Array<Any?>

    override fun hashCode(`object`: BaseValue): Int {
        val o = `object` as PersonsPack
        var result = 1
        val prime = 31
        // id enters first, so with persons and title unchanged, ids differing by 1 give final
        // hashes 961 (31 squared) apart.
        result = result * prime + o.id
        result = result * prime + Arrays.hashCode(o.persons)
        result = result * prime + o.title.hashCode()
        return result
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val o = `object` as PersonsPack
        // read below must mirror this sequence exactly, or persons would be read from the bytes of
        // id.
        parcel.writeInt(o.id)
        Serializer.writeArray(parcel, o.persons, Person::class.java)
        parcel.writeString(o.title)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val o = `object` as PersonsPack
        o.id = parcel.readInt()
        o.persons = Serializer.readArray(parcel, Person::class.java) as Array<Person>?
        o.title = parcel.readString()
    }

    @Throws(IOException::class)
    override fun read(name: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = `object` as PersonsPack
        when (name) {
            "id" -> o.id = JacksonJsoner.tryParseInteger(parser)
            "persons" -> o.persons = JacksonJsoner.readArray(parser, node, Person::class.java) as Array<Person>?
            "title" -> o.title = parser.valueAsString
            else -> return false
        }
        return true
    }
}
