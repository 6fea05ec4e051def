/*
 * Maps ClientActionObjectInfo (an int id, a title string, and arrays of ContentShield and
 * SimpleImageUrl) between JSON, a Parcel and copies. JSON reading dispatches on the key:
 * "title_image" fills titleImage, "id" goes through tryParseInteger, and arrays go through
 * JacksonJsoner.readArray. Both parcel methods use the fixed order id, shields, title, titleImage.
 * clone copies both arrays via Copier, and equals/hashCode compare them by content.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.promo.objectinfo.ClientActionObjectInfo
import java.util.Objects

class ClientActionObjectInfoObjectMap : ru.valvonex.mapping.ObjectMap<ClientActionObjectInfo> {

    override fun create(): ClientActionObjectInfo {
        return ClientActionObjectInfo()
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ClientActionObjectInfo>(size)

    override fun getCurrentVersion() = 1187578715

    override fun read(key: String, obj: Any, parser: JsonParser, objectNode: JsonNode): Boolean {
        obj as ClientActionObjectInfo
        return when (key) {
            "shields" -> {
                obj.shields = ru.valvonex.mapping.JacksonJsoner.readArray<ru.valvonex.models.content.ContentShield>(parser, objectNode, ru.valvonex.models.content.ContentShield::class.java)
                true
            }
            "title_image" -> {
                obj.titleImage = ru.valvonex.mapping.JacksonJsoner.readArray<ru.valvonex.models.SimpleImageUrl>(parser, objectNode, ru.valvonex.models.SimpleImageUrl::class.java)
                true
            }
            "title" -> {
                obj.title = parser.valueAsString
                true
            }
            "id" -> {
                // tryParseInteger reads the current token as the int id. How it handles
                // non-numeric tokens is decided inside JacksonJsoner.
                obj.id = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
                true
            }
            else -> false
        }
    }

    override fun read(`object`: Any, _parcel: ru.valvonex.mapping.Parcel) {
        val obj = `object` as ClientActionObjectInfo
        // The read order id, shields, title, titleImage mirrors write() exactly. Adding a field
        // means inserting it at the same position in both methods.
        obj.id = _parcel.readInt()
        obj.shields = ru.valvonex.mapping.Serializer.readArray(_parcel, ru.valvonex.models.content.ContentShield::class.java)
        obj.title = _parcel.readString()
        obj.titleImage = ru.valvonex.mapping.Serializer.readArray(_parcel, ru.valvonex.models.SimpleImageUrl::class.java)
    }

    override fun write(`object`: Any, _parcel: ru.valvonex.mapping.Parcel) {
        val obj = `object` as ClientActionObjectInfo
        _parcel.writeInt(obj.id)
        ru.valvonex.mapping.Serializer.writeArray(_parcel, obj.shields, ru.valvonex.models.content.ContentShield::class.java)
        _parcel.writeString(obj.title)
        ru.valvonex.mapping.Serializer.writeArray(_parcel, obj.titleImage, ru.valvonex.models.SimpleImageUrl::class.java)
    }

    override fun clone(`object`: Any): Any {
        val obj = `object` as ClientActionObjectInfo
        val cloned: ClientActionObjectInfo = ClientActionObjectInfo()
        cloned.id = obj.id
        // Arrays go through Copier.cloneArray rather than plain assignment, unlike id and title,
        // which are copied directly.
        cloned.shields = ru.valvonex.mapping.Copier.cloneArray(obj.shields, ru.valvonex.models.content.ContentShield::class.java)
        cloned.title = obj.title
        cloned.titleImage = ru.valvonex.mapping.Copier.cloneArray(obj.titleImage, ru.valvonex.models.SimpleImageUrl::class.java)
        return cloned
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val aa = obj1 as ClientActionObjectInfo
        val bb = obj2 as ClientActionObjectInfo
        // All four fields must match: the arrays compare element by element and the scalar fields
        // by ==.
        return aa.id == bb.id && aa.shields contentEquals bb.shields && aa.title == bb.title && aa.titleImage contentEquals bb.titleImage
    }

    override fun hashCode(`object`: BaseValue): Int {
        val obj = `object` as ClientActionObjectInfo
        return Objects.hash(obj.id, obj.shields.contentHashCode(), obj.title, obj.titleImage.contentHashCode())
    }

    override fun getFieldsParameter(): String {
        // Returns only "shields,title_image"; id and title, which read() also accepts, are not
        // listed.
        return "shields,title_image"
    }

}
