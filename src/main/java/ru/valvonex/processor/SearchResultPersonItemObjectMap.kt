/*
 * Converts SearchResultPersonItem between objects, a Parcel stream and JSON fields, and provides
 * copy, equality and hash over eight fields. Besides the strings and the Int id, it holds two
 * nested objects, images and portrait, and a person_types array. These go through
 * Copier.cloneObject or cloneArray, Serializer.write/read or writeArray/readArray, and
 * JacksonJsoner.readObject or readArray, each given the relevant class. Instances of this type are
 * also the elements of SearchResultInitData.personItems.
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
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.PersonImages
import ru.valvonex.models.content.PersonType
import ru.valvonex.models.content.SearchResultPersonItem

/**
 * Maps SearchResultPersonItem to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class SearchResultPersonItemObjectMap : ObjectMap<SearchResultPersonItem> {
    override fun create(): Any = SearchResultPersonItem()

    override fun createArray(size: Int): Array<SearchResultPersonItem?> = arrayOfNulls(size)

    /**
     * The nested PersonImages and Image objects go through Copier.cloneObject with their class,
     * and person_types through cloneArray. The strings and id are assigned directly.
     */
    override fun clone(obj: Any): Any {
        val o = obj as SearchResultPersonItem
        val c = SearchResultPersonItem()
        c.firstName = o.firstName
        c.id = o.id
        c.images = Copier.cloneObject(o.images, PersonImages::class.java)
        c.lastName = o.lastName
        c.name = o.name
        c.person_types = Copier.cloneArray(o.person_types, PersonType::class.java)
        c.portrait = Copier.cloneObject(o.portrait, Image::class.java)
        c.subtitleTwo = o.subtitleTwo
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as SearchResultPersonItem
        val other = obj as SearchResultPersonItem
        // images and portrait are compared with Kotlin ==, which is null-safe and calls the nested
        // type's equals. person_types uses Arrays.equals element by element, so order matters.
        return o.firstName == other.firstName
                && o.id == other.id
                && o.images == other.images
                && o.lastName == other.lastName
                && o.name == other.name
                && Arrays.equals(o.person_types, other.person_types)
                && o.portrait == other.portrait
                && o.subtitleTwo == other.subtitleTwo
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as SearchResultPersonItem
        var result = 1
        result = result * 31 + Objects.hashCode(o.firstName)
        // id is an Int whose hash is its own value, so id=42 adds 42 after the running total is
        // multiplied by 31. The nullable parts add 0 when null.
        result = result * 31 + o.id.hashCode()
        result = result * 31 + Objects.hashCode(o.images)
        result = result * 31 + Objects.hashCode(o.lastName)
        result = result * 31 + Objects.hashCode(o.name)
        result = result * 31 + Arrays.hashCode(o.person_types)
        result = result * 31 + Objects.hashCode(o.portrait)
        result = result * 31 + Objects.hashCode(o.subtitleTwo)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as SearchResultPersonItem
        parcel.writeString(o.firstName)
        parcel.writeInt(o.id)
        // Serializer.write takes the nested object's class. The read at the same position must
        // pass the same class: PersonImages here, then Image for portrait further down.
        Serializer.write(parcel, o.images, PersonImages::class.java)
        parcel.writeString(o.lastName)
        parcel.writeString(o.name)
        Serializer.writeArray(parcel, o.person_types, PersonType::class.java)
        Serializer.write(parcel, o.portrait, Image::class.java)
        parcel.writeString(o.subtitleTwo)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as SearchResultPersonItem
        o.firstName = parcel.readString()
        o.id = parcel.readInt()
        o.images = Serializer.read(parcel, PersonImages::class.java)
        o.lastName = parcel.readString()
        o.name = parcel.readString()
        o.person_types = Serializer.readArray(parcel, PersonType::class.java)
        o.portrait = Serializer.read(parcel, Image::class.java)
        o.subtitleTwo = parcel.readString()
    }

    /**
     * JSON keys equal the property names here, including person_types. Nested objects and the
     * array consume the node, strings become null for a JSON null, and unlisted names return
     * false.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as SearchResultPersonItem
        when (name) {
            "firstName" -> o.firstName = parser.valueAsString
            "id" -> o.id = JacksonJsoner.tryParseInteger(parser)
            "images" -> o.images = JacksonJsoner.readObject(parser, node, PersonImages::class.java)
            "lastName" -> o.lastName = parser.valueAsString
            "name" -> o.name = parser.valueAsString
            "person_types" -> o.person_types = JacksonJsoner.readArray(parser, node, PersonType::class.java)
            "portrait" -> o.portrait = JacksonJsoner.readObject(parser, node, Image::class.java)
            "subtitleTwo" -> o.subtitleTwo = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * Lists the eight when branches of the JSON read in the same order, so the two must change
     * together.
     */
    override fun getFieldsParameter(): String? = "firstName,id,images,lastName,name,person_types,portrait,subtitleTwo"

    override fun getCurrentVersion(): Int = 1979915149
}
