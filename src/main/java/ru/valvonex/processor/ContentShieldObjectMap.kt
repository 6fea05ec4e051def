/*
 * Handles ContentShield, which has six nullable strings, an Int id and place, an array of
 * ContentShieldPlace enum values. Equality and hashing cover all eight fields and treat place by
 * its contents. The Parcel writer and reader walk the fields in alphabetical order, writing place
 * as an enum array. JSON parsing recognises the same eight keys that getFieldsParameter lists.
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
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.ContentShieldPlace

class ContentShieldObjectMap : ObjectMap<ContentShield> {
    override fun getCurrentVersion(): Int = 39307147
    /**
     * Returns the comma-separated names of the eight handled fields in alphabetical order; they
     * match the keys accepted by the JSON read.
     */
    override fun getFieldsParameter(): String? {
        return "color,ds_style,icon,id,name,place,short_name,type"
    }

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<ContentShield>(count)
    override fun equals(any1: BaseValue, any2: Any?): Boolean {
        val entity1 = any1 as ContentShield
        val entity2 = any2 as ContentShield
        return (entity1.color == entity2.color
                && entity1.ds_style == entity2.ds_style
                && entity1.icon == entity2.icon
                && entity1.id == entity2.id
                && entity1.name == entity2.name
                && entity1.place.contentEquals(entity2.place)
                && entity1.short_name == entity2.short_name
                && entity1.type == entity2.type)
    }

    override fun clone(from: Any?): Any? {
        val fromEntity = from as ContentShield
        val to = ContentShield()
        to.color = fromEntity.color
        to.ds_style = fromEntity.ds_style
        to.icon = fromEntity.icon
        to.id = fromEntity.id
        to.name = fromEntity.name
        // The strings are immutable and id is an Int, so both are assigned directly. Only place
        // goes through Copier.cloneArray with its element class, so the clone does not share the
        // source's array reference.
        to.place = Copier.cloneArray<ContentShieldPlace>(fromEntity.place, ContentShieldPlace::class.java)
        to.short_name = fromEntity.short_name
        to.type = fromEntity.type
        return to
    }

    /**
     * Follows equals field by field. Null strings add 0, id adds its value directly, and place
     * adds its contentHashCode, so arrays with the same elements hash alike.
     */
    override fun hashCode(any: BaseValue): Int {
        val value = any as ContentShield
        var hash = 1
        hash = hash * 31 + (value.color?.hashCode() ?: 0)
        hash = hash * 31 + (value.ds_style?.hashCode() ?: 0)
        hash = hash * 31 + (value.icon?.hashCode() ?: 0)
        hash = hash * 31 + value.id
        hash = hash * 31 + (value.name?.hashCode() ?: 0)
        hash = hash * 31 + value.place.contentHashCode()
        hash = hash * 31 + (value.short_name?.hashCode() ?: 0)
        hash = hash * 31 + (value.type?.hashCode() ?: 0)
        return hash
    }

    override fun create(): Any {
        return ContentShield()
    }

    override fun write(any: Any, parcel: Parcel) {
        val entity = any as ContentShield
        parcel.writeString(entity.color)
        parcel.writeString(entity.ds_style)
        parcel.writeString(entity.icon)
        parcel.writeInt(entity.id)
        parcel.writeString(entity.name)
        // place is written as an enum array between name and short_name. The reader must read it
        // at the same position, or the strings after it are misread.
        Serializer.writeEnumArray(parcel, entity.place)
        parcel.writeString(entity.short_name)
        parcel.writeString(entity.type)
    }

    override fun read(any: Any, parcel: Parcel) {
        val entity = any as ContentShield
        entity.color = parcel.readString()
        entity.ds_style = parcel.readString()
        entity.icon = parcel.readString()
        entity.id = parcel.readInt()
        entity.name = parcel.readString()
        entity.place = Serializer.readEnumArray<ContentShieldPlace?>(parcel, ContentShieldPlace::class.java)
        entity.short_name = parcel.readString()
        entity.type = parcel.readString()
    }

    /**
     * id is parsed with tryParseInteger and place with readEnumArray; the six string fields take
     * parser.valueAsString. Returns false for any other name.
     */
    override fun read(name: String, any: Any, parser: JsonParser, node: JsonNode): Boolean {
        val entity = any as ContentShield
        if (name == "id") {
            entity.id = JacksonJsoner.tryParseInteger(parser)
            return true
        }
        if (name == "ds_style") {
            entity.ds_style = parser.valueAsString
            return true
        }
        if (name == "icon") {
            entity.icon = parser.valueAsString
            return true
        }
        if (name == "name") {
            entity.name = parser.valueAsString
            return true
        }
        if (name == "type") {
            entity.type = parser.valueAsString
            return true
        }
        if (name == "color") {
            entity.color = parser.valueAsString
            return true
        }
        if (name == "place") {
            entity.place = JacksonJsoner.readEnumArray<ContentShieldPlace?>(parser, ContentShieldPlace::class.java)
            return true
        }
        if (name == "short_name") {
            entity.short_name = parser.valueAsString
            return true
        }
        return false
    }
}
