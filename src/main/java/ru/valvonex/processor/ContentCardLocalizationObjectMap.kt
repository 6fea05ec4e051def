/*
 * Converts ContentCardLocalization, a duration plus a nested localization type, between Jackson
 * JSON, a Parcel and copies, and supplies ObjectMap equality and hashing. The nested
 * ContentCardLocalizationType goes to JacksonJsoner, Copier and Serializer with its class, while
 * duration is handled directly. write and read(o, parcel) must keep duration before
 * localization_type.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ContentCardLocalization
import ru.valvonex.models.content.ContentCardLocalizationType

class ContentCardLocalizationObjectMap : ObjectMap<ContentCardLocalization> {
    override fun getCurrentVersion(): Int {
        return -2001313558
    }

    override fun getFieldsParameter(): String {
        // Uses the same syntax as the episode field list: duration is top-level, and the dotted,
        // hyphen-joined tail names the id, name and title of lang inside localization_type.
        return "duration,localization_type.lang.id-name-title"
    }

    override fun create(): Any {
        return ContentCardLocalization()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ContentCardLocalization>(size)
    }

    /**
     * Returns false for any name other than duration and localization_type. localization_type is
     * read as a nested object through JacksonJsoner, which receives both parser and child.
     */
    override fun read(s: String, o: Any, parser: JsonParser, child: JsonNode): Boolean {
        val `object` = o as ContentCardLocalization
        when (s) {
            "duration" -> `object`.duration = JacksonJsoner.tryParseInteger(parser)
            "localization_type" -> `object`.localization_type =
                JacksonJsoner.readObject(parser, child, ContentCardLocalizationType::class.java)

            else -> return false
        }
        return true
    }

    override fun clone(o: Any): Any {
        val `object` = o as ContentCardLocalization
        val r = ContentCardLocalization()
        r.duration = `object`.duration
        // cloneObject takes the class before the value, the reverse of Copier.cloneArray's
        // argument order.
        r.localization_type =
            Copier.cloneObject(ContentCardLocalizationType::class.java, `object`.localization_type)
        return r
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val lhs = value as ContentCardLocalization
        val rhs = o as ContentCardLocalization
        return lhs.duration == rhs.duration &&
                lhs.localization_type == rhs.localization_type
    }

    override fun hashCode(value: BaseValue): Int {
        val `object` = value as ContentCardLocalization
        // Example: duration 120 with a null localization_type gives 151, then 151 * 31 = 4681.
        var result = `object`.duration + 31
        result = result * 31 + Objects.hashCode(`object`.localization_type)
        return result
    }

    override fun write(o: Any, parcel: Parcel) {
        val `object` = o as ContentCardLocalization
        parcel.writeInt(`object`.duration)
        Serializer.write(parcel, `object`.localization_type, ContentCardLocalizationType::class.java)
    }

    override fun read(o: Any, parcel: Parcel) {
        val `object` = o as ContentCardLocalization
        `object`.duration = parcel.readInt()
        `object`.localization_type = Serializer.read(
            parcel,
            ContentCardLocalizationType::class.java
        )
    }
}
