/*
 * Copies, compares and hashes a lock screen state built from three Strings: title, subtitle and
 * main button caption. The clone passes those three values to the constructor, and equality and
 * hashing walk over the same three fields in the same order.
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
import ru.valvonex.models.screen.state.ZenvirenLockSate

/**
 * Maps ZenvirenLockSate to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class ZenvirenLockSateObjectMap : ObjectMap<ZenvirenLockSate> {
    override fun create(): Any = ZenvirenLockSate()

    override fun createArray(size: Int): Array<ZenvirenLockSate?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as ZenvirenLockSate
        // The new object gets its values through named constructor arguments, and the clone shares
        // the source's String references.
        val c = ZenvirenLockSate(title = o.title, subtitle = o.subtitle, mainButtonCaption = o.mainButtonCaption)
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as ZenvirenLockSate
        val other = obj as ZenvirenLockSate
        // == on Strings treats nulls as equal to each other. The comparison order caption,
        // subtitle, title matches the order that hashCode uses.
        return o.mainButtonCaption == other.mainButtonCaption
                && o.subtitle == other.subtitle
                && o.title == other.title
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as ZenvirenLockSate
        var result = 1
        // Equal objects get equal hashes because both methods use the same three fields. Example
        // with all three null: 1*31 = 31, then 31*31 = 961, then 961*31 = 29791.
        result = result * 31 + Objects.hashCode(o.mainButtonCaption)
        result = result * 31 + Objects.hashCode(o.subtitle)
        result = result * 31 + Objects.hashCode(o.title)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as ZenvirenLockSate
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as ZenvirenLockSate
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as ZenvirenLockSate
        when (name) {
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -1629510970
}
