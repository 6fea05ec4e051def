/*
 * Tells a generic mapping layer how to create, binary-serialize, copy, compare, hash and fill from
 * JSON a FlowLocalizationType with five fields. read and write walk a Parcel through description,
 * id, lang, short_title and title in that order. The nested lang field is handled by Serializer,
 * Copier or JacksonJsoner with the FlowLang class. equals and hashCode use the same five fields,
 * and the JSON read returns false for any other name.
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
import ru.valvonex.models.kotlinmodels.flow.response.FlowLang
import ru.valvonex.models.kotlinmodels.flow.response.FlowLocalizationType

class FlowLocalizationTypeObjectMap : ObjectMap<FlowLocalizationType> {

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1259994909
    }

    override fun createArray(count: Int): Array<out Any?> {
        // Returns a FlowLocalizationType-typed array of the given length with every slot null.
        return arrayOfNulls<FlowLocalizationType>(count)
    }

    override fun create(): FlowLocalizationType {
        return FlowLocalizationType()
    }

    /**
     * Values are matched by position only. This order must stay identical to write, or every field
     * after a mismatch is read into the wrong property.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val obj = `object` as FlowLocalizationType
        obj.description = parcel.readString()
        obj.id = parcel.readInt()
        obj.lang = Serializer.read(parcel, FlowLang::class.java)
        obj.short_title = parcel.readString()
        obj.title = parcel.readString()
    }

    /**
     * Writes in the sequence read expects. A new field must take the same position in both
     * methods.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val obj = `object` as FlowLocalizationType
        parcel.writeString(obj.description)
        parcel.writeInt(obj.id)
        Serializer.write(parcel, obj.lang, FlowLang::class.java)
        parcel.writeString(obj.short_title)
        parcel.writeString(obj.title)
    }

    /**
     * Strings are shared with the source, since String is immutable. id goes through Copier as a
     * boxed Integer, and lang through Copier with the FlowLang class.
     */
    override fun clone(`object`: Any): FlowLocalizationType {
        val obj = `object` as FlowLocalizationType
        val clone = FlowLocalizationType()
        clone.description = obj.description
        clone.id = Copier.cloneObject(Int::class.javaObjectType, obj.id)
        clone.lang = Copier.cloneObject(FlowLang::class.java, obj.lang)
        clone.short_title = obj.short_title
        clone.title = obj.title
        return clone
    }

    // Fields are folded in alphabetical order: result = 31 * (result + hash), last field added without multiplying
    override fun hashCode(`object`: BaseValue): Int {
        // Example with id 5 and all other fields null, each hashing to 0: 31+0=31, 31*31+5=966,
        // 31*966+0=29946, 31*29946+0=928326, 31*928326+0=28778106. Larger values wrap around in
        // Int arithmetic.
        val obj = `object` as FlowLocalizationType
        return 31 * (31 * (31 *
                (31 * (31 + Objects.hashCode(obj.description))
                + Objects.hashCode(obj.id))
                + Objects.hashCode(obj.lang))
                + Objects.hashCode(obj.short_title)) +
                Objects.hashCode(obj.title)
    }

    /**
     * The unchecked cast makes a null or foreign otherObject throw rather than return false.
     * Comparison stops at the first differing field.
     */
    override fun equals(`object`: BaseValue, otherObject: Any?): Boolean {
        val obj = `object` as FlowLocalizationType
        val otherObj = otherObject as FlowLocalizationType
        return Objects.equals(obj.description, otherObj.description) && Objects.equals(obj.id, otherObj.id) && Objects.equals(obj.lang, otherObj.lang) && Objects.equals(obj.short_title, otherObj.short_title) && Objects.equals(obj.title, otherObj.title)
    }

    /**
     * Returns true when fieldName is one of the five names and its value was stored, and false
     * otherwise so the caller can deal with the field.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = `object` as FlowLocalizationType
        when (fieldName) {
            "description" -> {
                obj.description = parser.getValueAsString()
                return true
            }
            "id" -> {
                obj.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "lang" -> {
                // The nested lang object is built by JacksonJsoner from the parser and node using
                // the FlowLang class.
                obj.lang = JacksonJsoner.readObject(parser, node, FlowLang::class.java)
                return true
            }
            "short_title" -> {
                obj.short_title = parser.getValueAsString()
                return true
            }
            "title" -> {
                obj.title = parser.getValueAsString()
                return true
            }
            else -> return false
        }
    }
}
