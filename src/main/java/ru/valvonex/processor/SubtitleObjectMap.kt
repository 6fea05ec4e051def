/*
 * Converts Subtitle between a Parcel, JSON and copies, and defines its equality and hash. Most
 * properties are scalars, but localizationType and subtitleType are both LocalizationType objects.
 * Their nested objects are handled by Serializer on the Parcel, by JacksonJsoner.readObject for
 * JSON, and by Copier when cloning. Parcel read and write walk the ten properties in the same
 * alphabetical order. Several JSON keys use snake_case forms of the property names, while
 * localPath keeps camelCase. getFieldsParameter returns a list of JSON names, including nested
 * subfields of both LocalizationType properties.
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
import ru.valvonex.models.content.LocalizationType
import ru.valvonex.models.content.Subtitle

class SubtitleObjectMap : ObjectMap<Subtitle> {

    override fun read(
        value: Any,
        parcel: Parcel
    ) {
        (value as Subtitle).apply {
            // Ten values are read in alphabetical property order. write must emit the same
            // sequence, including the two Serializer blocks at positions seven and nine.
            available = parcel.readBoolean()
            comment = parcel.readString()
            enabledByDefault = parcel.readBoolean()
            force = parcel.readBoolean()
            id = parcel.readInt()
            localPath = parcel.readString()
            // Serializer.read here must pair with the Serializer.write call at the same position
            // in write. subtitleType below also uses the LocalizationType class.
            localizationType = Serializer.read(parcel, LocalizationType::class.java)
            restricted = parcel.readString()
            subtitleType = Serializer.read(parcel, LocalizationType::class.java)
            url = parcel.readString()
        }
    }

    override fun read(
        fieldName: String,
        value: Any,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        // Keys enabled_by_default, localization_type and subtitle_type map to camelCase
        // properties. Renaming a key on either side breaks the link without error, because unknown
        // names only return false.
        when (fieldName) {
            "restricted" -> {
                (value as Subtitle).restricted = jp.valueAsString
                return true
            }
            "localPath" -> {
                (value as Subtitle).localPath = jp.valueAsString
                return true
            }
            "available" -> {
                (value as Subtitle).available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "localization_type" -> {
                (value as Subtitle).localizationType =
                    JacksonJsoner.readObject(jp, node, LocalizationType::class.java)
                return true
            }
            "id" -> {
                (value as Subtitle).id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "url" -> {
                (value as Subtitle).url = jp.valueAsString
                return true
            }
            "force" -> {
                (value as Subtitle).force = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "enabled_by_default" -> {
                (value as Subtitle).enabledByDefault = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "comment" -> {
                (value as Subtitle).comment = jp.valueAsString
                return true
            }
            "subtitle_type" -> {
                (value as Subtitle).subtitleType =
                    JacksonJsoner.readObject(jp, node, LocalizationType::class.java)
                return true
            }
        }
        return false
    }

    override fun clone(`object`: Any): Any {
        val model = Subtitle()
        (`object` as Subtitle).apply {
            model.available = available
            model.comment = comment
            model.enabledByDefault = enabledByDefault
            model.force = force
            model.id = id
            model.localPath = localPath
            // Both LocalizationType properties pass through Copier.cloneObject instead of being
            // assigned directly like the scalar properties.
            model.localizationType =
                Copier.cloneObject(LocalizationType::class.java, localizationType)
            model.restricted = restricted
            model.subtitleType = Copier.cloneObject(LocalizationType::class.java, subtitleType)
            model.url = url
        }
        return model
    }

    override fun create(): Any {
        return Subtitle()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<Subtitle>(size)
    }

    override fun equals(
        value1: BaseValue,
        value2: Any
    ): Boolean {
        // localizationType and subtitleType are compared with their own equals, and strings by
        // content. A non-Subtitle value2 raises ClassCastException.
        return (value1 as Subtitle).available == (value2 as Subtitle).available && value1.comment == (value2 as Subtitle).comment && value1.enabledByDefault == (value2 as Subtitle).enabledByDefault && value1.force == (value2 as Subtitle).force && value1.id == (value2 as Subtitle).id && value1.localPath == (value2 as Subtitle).localPath && value1.localizationType == (value2 as Subtitle).localizationType && value1.restricted == (value2 as Subtitle).restricted && value1.subtitleType == (value2 as Subtitle).subtitleType && value1.url == (value2 as Subtitle).url
    }

    override fun getCurrentVersion(): Int {
        return -1194962122
    }

    override fun getFieldsParameter(): String? {
        // The string is a comma-separated list. An entry such as
        // localization_type.description-id-short_title-title names subfields of a nested object,
        // separated by hyphens. A second dot, as in localization_type.lang, reaches one level
        // deeper. localPath is accepted by the JSON read method but is not listed.
        return "available,comment,enabled_by_default,force,id,restricted,url,localization_type.description-id-short_title-title,localization_type.lang.id-name-selfname-title,subtitle_type.description-id-short_title-title,subtitle_type.lang.id-name-selfname-title"
    }

    override fun hashCode(value: BaseValue): Int {
        // Folds the ten properties with repeated multiplication by 31. Booleans add 1231 or 1237,
        // id is added as is, and null strings or objects add 0 through Objects.hashCode. Int
        // arithmetic wraps on overflow without error.
        return 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 + (if ((value as Subtitle).available) 1231 else 1237)) + Objects.hashCode(
            value.comment
        )) + (if (value.enabledByDefault) 1231 else 1237)) + (if (value.force) 1231 else 1237)) + value.id) + Objects.hashCode(value.localPath)) + Objects.hashCode(
            value.localizationType
        )) + Objects.hashCode(value.restricted)) + Objects.hashCode(value.subtitleType)) + Objects.hashCode(
            value.url
        )
    }

    override fun write(
        value: Any,
        parcel: Parcel
    ) {
        (value as Subtitle).apply {
            parcel.writeBoolean(available)
            parcel.writeString(comment)
            parcel.writeBoolean(enabledByDefault)
            parcel.writeBoolean(force)
            parcel.writeInt(id)
            parcel.writeString(localPath)
            // The write order mirrors read. Each Serializer.write call sits where read calls
            // Serializer.read for the same property.
            Serializer.write(
                parcel,
                localizationType,
                LocalizationType::class.java
            )
            parcel.writeString(restricted)
            Serializer.write(parcel, subtitleType, LocalizationType::class.java)
            parcel.writeString(url)
        }
    }
}
