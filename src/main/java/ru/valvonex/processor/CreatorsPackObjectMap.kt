/*
 * Converts a CreatorsPack, an actors array and a directors array of Person, between its object
 * form, a Parcel stream and JSON, with clone, equality and hash. Each array is handed to a helper
 * together with Person::class.java: Copier for clone, Serializer for the Parcel and JacksonJsoner
 * for JSON.
 */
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
import ru.valvonex.models.content.CreatorsPack
import ru.valvonex.models.content.Person

/**
 * Maps CreatorsPack to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class CreatorsPackObjectMap : ObjectMap<CreatorsPack> {
    override fun create(): Any = CreatorsPack()

    override fun createArray(size: Int): Array<CreatorsPack?> = arrayOfNulls(size)

    /**
     * Each array is passed through Copier.cloneArray with its element class instead of being
     * assigned directly.
     */
    override fun clone(obj: Any): Any {
        val o = obj as CreatorsPack
        val c = CreatorsPack()
        c.actors = Copier.cloneArray(o.actors, Person::class.java)
        c.directors = Copier.cloneArray(o.directors, Person::class.java)
        return c
    }

    /**
     * Arrays.equals compares element by element using Person's equals; two null arrays match, but
     * a null array and an empty one do not.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as CreatorsPack
        val other = obj as CreatorsPack
        return Arrays.equals(o.actors, other.actors)
                && Arrays.equals(o.directors, other.directors)
    }

    /**
     * Arrays.hashCode combines element hashes in order and gives 0 for null; because each step
     * multiplies by 31, swapping actors and directors generally changes the result.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as CreatorsPack
        var result = 1
        result = result * 31 + Arrays.hashCode(o.actors)
        result = result * 31 + Arrays.hashCode(o.directors)
        return result
    }

    /**
     * Both arrays hold Person and carry no names, so actors must precede directors in both write
     * and read or the two lists come back swapped.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as CreatorsPack
        Serializer.writeArray(parcel, o.actors, Person::class.java)
        Serializer.writeArray(parcel, o.directors, Person::class.java)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as CreatorsPack
        o.actors = Serializer.readArray(parcel, Person::class.java)
        o.directors = Serializer.readArray(parcel, Person::class.java)
    }

    /**
     * Arrays are read with both the parser and the node passed to JacksonJsoner.readArray, along
     * with the element class.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as CreatorsPack
        when (name) {
            "actors" -> o.actors = JacksonJsoner.readArray(parser, node, Person::class.java)
            "directors" -> o.directors = JacksonJsoner.readArray(parser, node, Person::class.java)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "actors,directors"

    override fun getCurrentVersion(): Int = -1505099293
}
