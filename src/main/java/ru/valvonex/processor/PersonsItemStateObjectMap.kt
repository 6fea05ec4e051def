/*
 * Maps PersonsItemState, a persons array plus a title, for the framework's clone, equality, hash,
 * Parcel and JSON paths. The persons array always goes through the array helpers with
 * CreatorsItemState as the element class. The title is assigned, written or read directly. In the
 * Parcel, read must take persons first and then title, as write lays them out.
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
import ru.valvonex.models.screen.state.contentcard.CreatorsItemState
import ru.valvonex.models.screen.state.contentcard.persons.PersonsItemState

class PersonsItemStateObjectMap : ObjectMap<PersonsItemState> {
    override fun getCurrentVersion(): Int = 1301423920

    override fun getFieldsParameter(): String? = null

    override fun clone(`object`: Any): Any {
        val o = `object` as PersonsItemState
        val cloned_o = PersonsItemState()
        cloned_o.persons = Copier.cloneArray(o.persons, CreatorsItemState::class.java) as Array<CreatorsItemState>
        cloned_o.title = o.title
        return cloned_o
    }

    override fun equals(`object`: BaseValue, o: Any): Boolean {
        val left = `object` as PersonsItemState
        val right = o as PersonsItemState
        // Returns false as soon as the persons arrays differ under Arrays.equals; otherwise it
        // returns the result of the title comparison. Two null arrays count as equal.
        return !(if (!Arrays.equals(left.persons, right.persons)) true else left.title != right.title)
    }

    override fun create(): Any = PersonsItemState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PersonsItemState>(size) as Array<Any?>

    override fun hashCode(`object`: BaseValue): Int {
        val o = `object` as PersonsItemState
        var result = 1
        val prime = 31
        // Arrays.hashCode combines element hashes in sequence, so the same persons in another
        // order usually hash differently. This matches Arrays.equals, which is also
        // order-sensitive.
        result = result * prime + Arrays.hashCode(o.persons)
        result = result * prime + o.title.hashCode()
        return result
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val o = `object` as PersonsItemState
        Serializer.writeArray(parcel, o.persons, CreatorsItemState::class.java)
        parcel.writeString(o.title)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val o = `object` as PersonsItemState
        o.persons = Serializer.readArray(parcel, CreatorsItemState::class.java) as Array<CreatorsItemState>
        o.title = parcel.readString()
    }

    @Throws(IOException::class)
    override fun read(name: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = `object` as PersonsItemState
        // Any name other than persons or title returns false without touching the object.
        when (name) {
            "persons" -> o.persons = JacksonJsoner.readArray(parser, node, CreatorsItemState::class.java) as Array<CreatorsItemState>
            "title" -> o.title = parser.valueAsString
            else -> return false
        }
        return true
    }
}
