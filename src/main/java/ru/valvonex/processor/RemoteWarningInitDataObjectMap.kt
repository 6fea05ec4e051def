/*
 * Each method casts its untyped argument to RemoteWarningInitData, so a wrong type throws
 * ClassCastException. content is a constructor argument, so clone must build the copy with it
 * before setting the two booleans. equals and hashCode cover content and both flags, while the
 * Parcel, JSON reader and field list carry only hideNavigation and isPopup.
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
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.initdata.RemoteWarningInitData

/**
 * Maps RemoteWarningInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class RemoteWarningInitDataObjectMap : ObjectMap<RemoteWarningInitData> {
    override fun create(): Any = RemoteWarningInitData()

    override fun createArray(size: Int): Array<RemoteWarningInitData?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as RemoteWarningInitData
        // The class passed to cloneObject comes from Copier.getClass with IContent as the declared
        // type, and is cast to Class<IContent> to fit cloneObject's parameter.
        val c = RemoteWarningInitData(
            content = Copier.cloneObject(o.content, Copier.getClass(o.content, IContent::class.java) as Class<IContent>),
        )
        c.hideNavigation = o.hideNavigation
        c.isPopup = o.isPopup
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as RemoteWarningInitData
        val other = obj as RemoteWarningInitData
        return o.content == other.content
                && o.hideNavigation == other.hideNavigation
                && o.isPopup == other.isPopup
    }

    /**
     * Objects.hashCode gives 0 for a null content; with content null and both flags false: 31,
     * then 31*31+1237=2198, then 2198*31+1237=69375.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as RemoteWarningInitData
        var result = 1
        result = result * 31 + Objects.hashCode(o.content)
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        return result
    }

    /**
     * Two untagged booleans; read relies on this order.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as RemoteWarningInitData
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isPopup)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as RemoteWarningInitData
        o.hideNavigation = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
    }

    /**
     * One JSON key per call; false means no branch matched and nothing was assigned.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as RemoteWarningInitData
        when (name) {
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    /**
     * Key order matches the when branches and the Parcel.
     */
    override fun getFieldsParameter(): String? = "hideNavigation,isPopup"

    override fun getCurrentVersion(): Int = 49782950
}
