/*
 * Converts SearchRequest between objects, a Parcel stream and JSON fields, and provides copy,
 * equality and hash over nine fields. These are the age and query strings, five Ints and the
 * persons and videos arrays. Scalar fields are copied, compared and hashed directly. The two
 * arrays go through the Copier, Serializer and JacksonJsoner array helpers with their element
 * classes, and are compared with Arrays.equals. create supplies a blank instance that either read
 * overload fills in place.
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
import ru.valvonex.models.SearchRequest
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.Video

/**
 * Maps SearchRequest to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class SearchRequestObjectMap : ObjectMap<SearchRequest> {
    override fun create(): Any = SearchRequest()

    override fun createArray(size: Int): Array<SearchRequest?> = arrayOfNulls(size)

    /**
     * Strings and Ints are assigned, while persons and videos are passed to Copier.cloneArray
     * along with Person's and Video's class.
     */
    override fun clone(obj: Any): Any {
        val o = obj as SearchRequest
        val c = SearchRequest()
        c.age = o.age
        c.contentFrom = o.contentFrom
        c.contentTo = o.contentTo
        c.page = o.page
        c.personFrom = o.personFrom
        c.personTo = o.personTo
        c.persons = Copier.cloneArray(o.persons, Person::class.java)
        c.query = o.query
        c.videos = Copier.cloneArray(o.videos, Video::class.java)
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as SearchRequest
        val other = obj as SearchRequest
        // Kotlin == on age and query is null-safe, so two null strings match. persons and videos
        // are compared element by element, so the same items in another order make the requests
        // unequal.
        return o.age == other.age
                && o.contentFrom == other.contentFrom
                && o.contentTo == other.contentTo
                && o.page == other.page
                && o.personFrom == other.personFrom
                && o.personTo == other.personTo
                && Arrays.equals(o.persons, other.persons)
                && o.query == other.query
                && Arrays.equals(o.videos, other.videos)
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as SearchRequest
        var result = 1
        // Objects.hashCode gives 0 for a null age or query, matching equals. Each Int adds its own
        // value after the running total is multiplied by 31, so page=3 contributes 3 at its step.
        result = result * 31 + Objects.hashCode(o.age)
        result = result * 31 + o.contentFrom.hashCode()
        result = result * 31 + o.contentTo.hashCode()
        result = result * 31 + o.page.hashCode()
        result = result * 31 + o.personFrom.hashCode()
        result = result * 31 + o.personTo.hashCode()
        result = result * 31 + Arrays.hashCode(o.persons)
        result = result * 31 + Objects.hashCode(o.query)
        result = result * 31 + Arrays.hashCode(o.videos)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as SearchRequest
        parcel.writeString(o.age)
        // Five Ints sit back to back here and in read. Swapping two of them, such as contentFrom
        // and contentTo, on only one side would still parse without error but would silently
        // transpose their values.
        parcel.writeInt(o.contentFrom)
        parcel.writeInt(o.contentTo)
        parcel.writeInt(o.page)
        parcel.writeInt(o.personFrom)
        parcel.writeInt(o.personTo)
        // Each array is written with its element class, and the readArray at the same position
        // must pass the same class: Person here, Video for videos.
        Serializer.writeArray(parcel, o.persons, Person::class.java)
        parcel.writeString(o.query)
        Serializer.writeArray(parcel, o.videos, Video::class.java)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as SearchRequest
        o.age = parcel.readString()
        o.contentFrom = parcel.readInt()
        o.contentTo = parcel.readInt()
        o.page = parcel.readInt()
        o.personFrom = parcel.readInt()
        o.personTo = parcel.readInt()
        o.persons = Serializer.readArray(parcel, Person::class.java)
        o.query = parcel.readString()
        o.videos = Serializer.readArray(parcel, Video::class.java)
    }

    /**
     * The Int fields go through tryParseInteger and the strings through valueAsString, which gives
     * null for a JSON null. The arrays also use node. A name outside the nine returns false and
     * assigns nothing.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as SearchRequest
        when (name) {
            "age" -> o.age = parser.valueAsString
            "contentFrom" -> o.contentFrom = JacksonJsoner.tryParseInteger(parser)
            "contentTo" -> o.contentTo = JacksonJsoner.tryParseInteger(parser)
            "page" -> o.page = JacksonJsoner.tryParseInteger(parser)
            "personFrom" -> o.personFrom = JacksonJsoner.tryParseInteger(parser)
            "personTo" -> o.personTo = JacksonJsoner.tryParseInteger(parser)
            "persons" -> o.persons = JacksonJsoner.readArray(parser, node, Person::class.java)
            "query" -> o.query = parser.valueAsString
            "videos" -> o.videos = JacksonJsoner.readArray(parser, node, Video::class.java)
            else -> return false
        }
        return true
    }

    /**
     * These are the same nine names, in the same order, as the when branches above, so the list
     * must change with them.
     */
    override fun getFieldsParameter(): String? = "age,contentFrom,contentTo,page,personFrom,personTo,persons,query,videos"

    override fun getCurrentVersion(): Int = -1249052023
}
