/*
 * Maps CollectionObjectInfo, with nine fields, between JSON, a Parcel and copies. read(key, ...)
 * dispatches on the JSON key. Strings come from parser.valueAsString, numbers and booleans from
 * JacksonJsoner's tryParse helpers, and arrays from readArray or readEnumArray. The parcel methods
 * move the fields in one fixed alphabetical order. clone, equals and hashCode all cover every
 * field, with the three arrays handled by content.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.promo.objectinfo.CollectionObjectInfo
import java.util.Objects

class CollectionObjectInfoObjectMap : ru.valvonex.mapping.ObjectMap<CollectionObjectInfo> {

    override fun create(): CollectionObjectInfo {
        return CollectionObjectInfo()
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CollectionObjectInfo>(size)

    override fun getCurrentVersion() = 80912439

    override fun read(key: String, obj: Any, parser: JsonParser, objectNode: JsonNode): Boolean {
        obj as CollectionObjectInfo
        return when (key) {
            "content_paid_types" -> {
                // readEnumArray turns a JSON array into ContentPaidType values, using the enum
                // class to resolve each element.
                obj.contentPaidTypes = ru.valvonex.mapping.JacksonJsoner.readEnumArray<ru.valvonex.models.content.ContentPaidType>(parser, ru.valvonex.models.content.ContentPaidType::class.java)
                true
            }
            "id" -> {
                obj.id = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
                true
            }
            "hru" -> {
                obj.hru = parser.valueAsString
                true
            }
            "kind" -> {
                // kind is parsed the same way as id, as an int through tryParseInteger.
                obj.kind = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
                true
            }
            "title" -> {
                obj.title = parser.valueAsString
                true
            }
            "purchasable" -> {
                // purchasable is set through JacksonJsoner.tryParseBoolean rather than from the
                // token's string value.
                obj.purchasable = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "title_image" -> {
                obj.titleImage = ru.valvonex.mapping.JacksonJsoner.readArray<ru.valvonex.models.SimpleImageUrl>(parser, objectNode, ru.valvonex.models.SimpleImageUrl::class.java)
                true
            }
            "hru_canonical" -> {
                // hru_canonical and hru are separate keys that land in separate string fields.
                obj.hruCanonical = parser.valueAsString
                true
            }
            "shields" -> {
                obj.shields = ru.valvonex.mapping.JacksonJsoner.readArray<ru.valvonex.models.content.ContentShield>(parser, objectNode, ru.valvonex.models.content.ContentShield::class.java)
                true
            }
            else -> false
        }
    }

    override fun read(`object`: Any, _parcel: ru.valvonex.mapping.Parcel) {
        val obj = `object` as CollectionObjectInfo
        // The nine fields are read in the fixed order contentPaidTypes, hru, hruCanonical, id,
        // kind, purchasable, shields, title, titleImage, and write() uses the same sequence. For
        // example, swapping hru and hruCanonical on one side only would silently exchange their
        // values, because both are strings.
        obj.contentPaidTypes = ru.valvonex.mapping.Serializer.readEnumArray(_parcel, ru.valvonex.models.content.ContentPaidType::class.java)
        obj.hru = _parcel.readString()
        obj.hruCanonical = _parcel.readString()
        obj.id = _parcel.readInt()
        obj.kind = _parcel.readInt()
        obj.purchasable = _parcel.readBoolean()
        obj.shields = ru.valvonex.mapping.Serializer.readArray(_parcel, ru.valvonex.models.content.ContentShield::class.java)
        obj.title = _parcel.readString()
        obj.titleImage = ru.valvonex.mapping.Serializer.readArray(_parcel, ru.valvonex.models.SimpleImageUrl::class.java)
    }

    override fun write(`object`: Any, _parcel: ru.valvonex.mapping.Parcel) {
        val obj = `object` as CollectionObjectInfo
        // Enum arrays use writeEnumArray, which takes no element class, unlike writeArray for
        // object arrays.
        ru.valvonex.mapping.Serializer.writeEnumArray(_parcel, obj.contentPaidTypes)
        _parcel.writeString(obj.hru)
        _parcel.writeString(obj.hruCanonical)
        _parcel.writeInt(obj.id)
        _parcel.writeInt(obj.kind)
        _parcel.writeBoolean(obj.purchasable)
        ru.valvonex.mapping.Serializer.writeArray(_parcel, obj.shields, ru.valvonex.models.content.ContentShield::class.java)
        _parcel.writeString(obj.title)
        ru.valvonex.mapping.Serializer.writeArray(_parcel, obj.titleImage, ru.valvonex.models.SimpleImageUrl::class.java)
    }

    override fun clone(`object`: Any): Any {
        val obj = `object` as CollectionObjectInfo
        val cloned: CollectionObjectInfo = CollectionObjectInfo()
        // contentPaidTypes, shields and titleImage go through Copier.cloneArray, while the six
        // scalar fields are assigned directly.
        cloned.contentPaidTypes = ru.valvonex.mapping.Copier.cloneArray(obj.contentPaidTypes, ru.valvonex.models.content.ContentPaidType::class.java)
        cloned.hru = obj.hru
        cloned.hruCanonical = obj.hruCanonical
        cloned.id = obj.id
        cloned.kind = obj.kind
        cloned.purchasable = obj.purchasable
        cloned.shields = ru.valvonex.mapping.Copier.cloneArray(obj.shields, ru.valvonex.models.content.ContentShield::class.java)
        cloned.title = obj.title
        cloned.titleImage = ru.valvonex.mapping.Copier.cloneArray(obj.titleImage, ru.valvonex.models.SimpleImageUrl::class.java)
        return cloned
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val aa = obj1 as CollectionObjectInfo
        val bb = obj2 as CollectionObjectInfo
        // All nine fields must match, with the three arrays compared by content.
        return aa.contentPaidTypes contentEquals bb.contentPaidTypes && aa.hru == bb.hru && aa.hruCanonical == bb.hruCanonical && aa.id == bb.id && aa.kind == bb.kind && aa.purchasable == bb.purchasable && aa.shields contentEquals bb.shields && aa.title == bb.title && aa.titleImage contentEquals bb.titleImage
    }

    override fun hashCode(`object`: BaseValue): Int {
        val obj = `object` as CollectionObjectInfo
        // Each array contributes its contentHashCode, so hashing agrees with the content-based
        // equals.
        return Objects.hash(obj.contentPaidTypes.contentHashCode(), obj.hru, obj.hruCanonical, obj.id, obj.kind, obj.purchasable, obj.shields.contentHashCode(), obj.title, obj.titleImage.contentHashCode())
    }

    override fun getFieldsParameter(): String {
        // Lists three of the nine keys that read() accepts: content_paid_types, hru_canonical and
        // title_image.
        return "content_paid_types,hru_canonical,title_image"
    }

}
