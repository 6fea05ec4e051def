/*
 * Converts VibeSearchContentItemWrapper, whose only handled property is content, to and from a
 * Parcel and JSON, and also clones, compares and hashes it. Each operation hands the nested
 * ContentItem to Serializer, JacksonJsoner or Copier together with its class, so this map only
 * routes that one field.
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
import ru.valvonex.models.vibesearch.ContentItem
import ru.valvonex.models.vibesearch.VibeSearchContentItemWrapper

public class VibeSearchContentItemWrapperObjectMap : ObjectMap<VibeSearchContentItemWrapper> {
    public override fun read(obj: Any, parcel: Parcel) {
        val instance: VibeSearchContentItemWrapper = obj as VibeSearchContentItemWrapper
        instance.content = Serializer.read(parcel, ContentItem::class.java) as ContentItem?
    }

    /**
     * Returns true only for the key content; any other name returns false and leaves the wrapper
     * untouched.
     */
    public override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode,
    ): Boolean {
        val instance: VibeSearchContentItemWrapper = obj as VibeSearchContentItemWrapper
        when (fieldName) {
            "content" -> {
                instance.content = JacksonJsoner.readObject(parser, node, ContentItem::class.java) as ContentItem?
                return true
            }
        }
        return false
    }

    /**
     * Produces a new wrapper whose content comes from Copier.cloneObject rather than being
     * assigned directly from obj.
     */
    public override fun clone(obj: Any): Any {
        val instance: VibeSearchContentItemWrapper = obj as VibeSearchContentItemWrapper
        val cloned: VibeSearchContentItemWrapper = VibeSearchContentItemWrapper()
        cloned.content = Copier.cloneObject(ContentItem::class.java, instance.content) as ContentItem?
        return cloned
    }

    public override fun create(): Any {
        return VibeSearchContentItemWrapper()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VibeSearchContentItemWrapper>(size) as Array<Any?>
    }

    /**
     * Both equality and the hash depend on content alone, so the two stay consistent with each
     * other.
     */
    public override fun equals(value1: BaseValue, value2: Any): Boolean {
        val v1: VibeSearchContentItemWrapper = value1 as VibeSearchContentItemWrapper
        val v2: VibeSearchContentItemWrapper = value2 as VibeSearchContentItemWrapper
        return (v1.content == v2.content)
    }

    public override fun getCurrentVersion(): Int {
        return -899307005
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * With content null the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the hash of
     * content.
     */
    public override fun hashCode(value: BaseValue): Int {
        val v: VibeSearchContentItemWrapper = value as VibeSearchContentItemWrapper
        var hashCode = 1
        hashCode = 31 * hashCode + (v.content?.hashCode() ?: 0)
        return hashCode
    }

    public override fun write(obj: Any, parcel: Parcel) {
        val instance: VibeSearchContentItemWrapper = obj as VibeSearchContentItemWrapper
        Serializer.write(parcel, instance.content, ContentItem::class.java)
    }
}
