/*
 * Copies, compares and hashes ShareSharingLinkScreenState by title, subtitle and buttons, with
 * buttons compared as an array element by element. The Parcel and JSON methods carry no fields, so
 * a state passed through them keeps whatever values it already had.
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
import ru.valvonex.models.screen.state.sharesharinglink.ShareSharingLinkScreenState

/**
 * Maps ShareSharingLinkScreenState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class ShareSharingLinkScreenStateObjectMap : ObjectMap<ShareSharingLinkScreenState> {
    override fun create(): Any = ShareSharingLinkScreenState()

    override fun createArray(size: Int): Array<ShareSharingLinkScreenState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as ShareSharingLinkScreenState
        // buttons?.copyOf() gives the copy its own array, so replacing an element in one array
        // does not show in the other. The elements themselves are shared, and a null array stays
        // null.
        val c = ShareSharingLinkScreenState(title = o.title, subtitle = o.subtitle, buttons = o.buttons?.copyOf())
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as ShareSharingLinkScreenState
        val other = obj as ShareSharingLinkScreenState
        // Arrays.equals compares content rather than identity, so a clone made with copyOf equals
        // its source, and two null arrays count as equal.
        return Arrays.equals(o.buttons, other.buttons)
                && o.subtitle == other.subtitle
                && o.title == other.title
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as ShareSharingLinkScreenState
        var result = 1
        // Arrays.hashCode gives 0 for a null array, which keeps it in line with Arrays.equals so
        // equal states hash alike.
        result = result * 31 + Arrays.hashCode(o.buttons)
        result = result * 31 + Objects.hashCode(o.subtitle)
        result = result * 31 + Objects.hashCode(o.title)
        return result
    }

    /**
     * Only the cast runs here, so a wrong type still throws ClassCastException while nothing is
     * written.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as ShareSharingLinkScreenState
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as ShareSharingLinkScreenState
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as ShareSharingLinkScreenState
        when (name) {
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -1488731846
}
