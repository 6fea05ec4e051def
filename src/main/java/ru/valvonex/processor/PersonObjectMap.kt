/*
 * Maps Person objects between three forms: a compact binary Parcel stream, JSON read one property
 * at a time with Jackson, and in-memory copies, and gives value equality and hashing over the same
 * eight fields. The Parcel pair write and read(obj, p) stores no field names or tags, so both must
 * visit the fields in one fixed order. That order is alphabetical: firstName, id, images,
 * lastName, name, person_types, portrait, video_count. Nested PersonImages, Image and PersonType
 * values are handed by class to Serializer, JacksonJsoner and Copier, and create or createArray
 * supply the empty instances that the readers fill.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.PersonImages
import ru.valvonex.models.content.PersonType

public class PersonObjectMap : ObjectMap<Person> {
    /**
     * Returns a fixed, comma-separated list of field paths; dotted entries such as images.298x357
     * and person_types.id-title reach into the nested PersonImages and PersonType values.
     */
    override fun getFieldsParameter(): String? {
        return "id,name,images.0x0.content_format-id-path-type-url,images.298x357.content_format-id-path-type-url,person_types.id-title,portrait.content_format-id-path-type-url,video_count"
    }

    override fun getCurrentVersion(): Int {
        return -1522903525
    }

    /**
     * Fills an instance supplied by the caller, such as one from create(), reading values in
     * exactly the order write() emits them; reading id before firstName, for example, would
     * misalign every value that follows.
     */
    override fun read(obj: Any, p: Parcel) {
        val value = obj as Person
        value.firstName = p.readString()
        value.id = p.readInt()
        value.images = Serializer.read(p, PersonImages::class.java) as PersonImages?
        value.lastName = p.readString()
        value.name = p.readString()
        value.person_types = Serializer.readArray(p, PersonType::class.java) as Array<PersonType>?
        value.portrait = Serializer.read(p, Image::class.java) as Image?
        value.video_count = p.readInt()
    }

    /**
     * Handles one JSON property named field, with the parser positioned on its value; returns true
     * when the name matched and the value was stored, and false for any other name, leaving the
     * Person unchanged.
     */
    override fun read(field: String, base: Any, r: JsonParser, context: JsonNode): Boolean {
        val value = base as Person
        when (field) {
            "lastName" -> {
                value.lastName = r.valueAsString
                return true
            }

            "images" -> {
                value.images = JacksonJsoner.readObject(r, context, PersonImages::class.java) as PersonImages?
                return true
            }

            "person_types" -> {
                value.person_types = JacksonJsoner.readArray(r, context, PersonType::class.java) as Array<PersonType?>?
                return true
            }

            "id" -> {
                value.id = JacksonJsoner.tryParseInteger(r)
                return true
            }

            "name" -> {
                value.name = r.valueAsString
                return true
            }

            "firstName" -> {
                value.firstName = r.valueAsString
                return true
            }

            "portrait" -> {
                value.portrait = JacksonJsoner.readObject(r, context, Image::class.java) as Image?
                return true
            }

            "video_count" -> {
                value.video_count = JacksonJsoner.tryParseInteger(r)
                return true
            }
        }
        return false
    }

    override fun create(): Any {
        return Person()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<Person>(size)
    }

    /**
     * Writes the fields in the same alphabetical order that read(obj, p) consumes them, so a new
     * field has to be inserted at the matching position in both methods.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as Person
        parcel.writeString(value.firstName)
        parcel.writeInt(value.id.toInt())
        Serializer.write(parcel, value.images, PersonImages::class.java)
        parcel.writeString(value.lastName)
        parcel.writeString(value.name)
        Serializer.writeArray(parcel, value.person_types, PersonType::class.java)
        Serializer.write(parcel, value.portrait, Image::class.java)
        parcel.writeInt(value.video_count)
    }

    /**
     * Builds a fresh Person; strings and ints are assigned directly, while images, person_types
     * and portrait go through Copier instead of reusing the source's references.
     */
    override fun clone(obj: Any): Any {
        val source = obj as Person
        val value = Person()
        value.firstName = source.firstName
        value.id = source.id
        value.images = Copier.cloneObject(PersonImages::class.java, source.images) as PersonImages?
        value.lastName = source.lastName
        value.name = source.name
        value.person_types =
            Copier.cloneArray(
                source.person_types,
                PersonType::class.java
            ) as Array<PersonType?>?
        value.portrait = Copier.cloneObject(Image::class.java, source.portrait) as Image?
        value.video_count = source.video_count
        return value
    }

    /**
     * Compares all eight fields: nullable strings use the String?.equals extension, so two nulls
     * match; images and portrait use their own equals; person_types is compared element by element
     * with contentEquals, where two null arrays are equal.
     */
    override fun equals(obj: BaseValue, another: Any?): Boolean {
        val value = obj as Person
        val v2 = another as Person?

        if (!value.firstName.equals(v2!!.firstName)) return false
        if (value.id != v2.id) return false
        if (value.images != v2.images) return false
        if (!value.lastName.equals(v2.lastName)) return false
        if (!value.name.equals(v2.name)) return false
        if (!value.person_types.contentEquals(v2.person_types)) return false
        if (value.portrait != v2.portrait) return false
        if (value.video_count != v2.video_count) return false

        return true
    }

    /**
     * Folds the same fields as equals into a 31-multiplier hash, so equal Persons hash alike; null
     * fields add 0, and Int overflow simply wraps. Worked example: firstName null and id 7 give
     * 1*31+0 = 31, then 31*31+7 = 968 before images is folded in.
     */
    override fun hashCode(value: BaseValue): Int {
        val v = value as Person
        var code = 1
        code = code * 31 + (v.firstName?.hashCode() ?: 0)
        code = code * 31 + v.id
        code = code * 31 + (v.images?.hashCode() ?: 0)
        code = code * 31 + (v.lastName?.hashCode() ?: 0)
        code = code * 31 + (v.name?.hashCode() ?: 0)
        code = code * 31 + v.person_types.contentHashCode()
        code = code * 31 + (v.portrait?.hashCode() ?: 0)
        code = code * 31 + v.video_count

        return code
    }
}
