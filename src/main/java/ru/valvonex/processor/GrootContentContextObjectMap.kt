/*
 * Copies, compares, hashes and serializes GrootContentContext, which holds a nested GrootContent,
 * four Int fields and a String property name. The nested content is cloned through Copier and
 * nested in the Parcel through Serializer with the GrootContent class. From JSON it is read
 * through JacksonJsoner.readObject, while the other fields are copied and written directly. create
 * gives the blank instance that both read methods fill in place.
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
import ru.valvonex.models.content.GrootContent
import ru.valvonex.models.content.GrootContentContext

/**
 * Maps GrootContentContext to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class GrootContentContextObjectMap : ObjectMap<GrootContentContext> {
    override fun create(): Any = GrootContentContext()

    override fun createArray(size: Int): Array<GrootContentContext?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as GrootContentContext
        val c = GrootContentContext()
        // Only content goes through Copier, and the Int and String fields are assigned as plain
        // values.
        c.content = Copier.cloneObject(o.content, GrootContent::class.java)
        c.objectId = o.objectId
        c.objectIdPropName = o.objectIdPropName
        c.position = o.position
        c.rotatorId = o.rotatorId
        c.sectionPosition = o.sectionPosition
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as GrootContentContext
        val other = obj as GrootContentContext
        // content is compared with ==, so this result depends on GrootContent's own equals for
        // that field.
        return o.content == other.content
                && o.objectId == other.objectId
                && o.objectIdPropName == other.objectIdPropName
                && o.position == other.position
                && o.rotatorId == other.rotatorId
                && o.sectionPosition == other.sectionPosition
    }

    /**
     * Objects.hashCode gives 0 when content is null, and each Int field hashes to its own value.
     * Example: null content and objectId 7 give 31, then 31*31+7 = 968.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as GrootContentContext
        var result = 1
        result = result * 31 + Objects.hashCode(o.content)
        result = result * 31 + o.objectId.hashCode()
        result = result * 31 + Objects.hashCode(o.objectIdPropName)
        result = result * 31 + o.position.hashCode()
        result = result * 31 + o.rotatorId.hashCode()
        result = result * 31 + o.sectionPosition.hashCode()
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as GrootContentContext
        // The nested object is written first, so read must consume all of it through
        // Serializer.read before it reads objectId.
        Serializer.write(parcel, o.content, GrootContent::class.java)
        parcel.writeInt(o.objectId)
        parcel.writeString(o.objectIdPropName)
        parcel.writeInt(o.position)
        parcel.writeInt(o.rotatorId)
        parcel.writeInt(o.sectionPosition)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as GrootContentContext
        o.content = Serializer.read(parcel, GrootContent::class.java)
        o.objectId = parcel.readInt()
        o.objectIdPropName = parcel.readString()
        o.position = parcel.readInt()
        o.rotatorId = parcel.readInt()
        o.sectionPosition = parcel.readInt()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as GrootContentContext
        // content is built from the parser and node through readObject with the GrootContent
        // class. Int fields use tryParseInteger, objectIdPropName takes the raw string, and
        // unlisted names return false.
        when (name) {
            "content" -> o.content = JacksonJsoner.readObject(parser, node, GrootContent::class.java)
            "objectId" -> o.objectId = JacksonJsoner.tryParseInteger(parser)
            "objectIdPropName" -> o.objectIdPropName = parser.valueAsString
            "position" -> o.position = JacksonJsoner.tryParseInteger(parser)
            "rotatorId" -> o.rotatorId = JacksonJsoner.tryParseInteger(parser)
            "sectionPosition" -> o.sectionPosition = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "content,objectId,objectIdPropName,position,rotatorId,sectionPosition"

    override fun getCurrentVersion(): Int = -1651460951
}
