/*
 * Maps the three boolean flags of a CaptchaInitData between object, Parcel and JSON, and gives it
 * field-by-field clone, equality and hash. Each flag takes one writeBoolean and readBoolean slot
 * in the Parcel, in the order hideNavigation, isDraggable, isPopup.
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
import ru.valvonex.models.screen.initdata.CaptchaInitData

/**
 * Maps CaptchaInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class CaptchaInitDataObjectMap : ObjectMap<CaptchaInitData> {
    override fun create(): Any = CaptchaInitData()

    override fun createArray(size: Int): Array<CaptchaInitData?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as CaptchaInitData
        val c = CaptchaInitData()
        c.hideNavigation = o.hideNavigation
        c.isDraggable = o.isDraggable
        c.isPopup = o.isPopup
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as CaptchaInitData
        val other = obj as CaptchaInitData
        return o.hideNavigation == other.hideNavigation
                && o.isDraggable == other.isDraggable
                && o.isPopup == other.isPopup
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as CaptchaInitData
        var result = 1
        // Boolean.hashCode is 1231 for true and 1237 for false, so with all three flags false the
        // result is ((1 * 31 + 1237) * 31 + 1237) * 31 + 1237 = 1258132.
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.isDraggable.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as CaptchaInitData
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isDraggable)
        parcel.writeBoolean(o.isPopup)
    }

    /**
     * Reads the three booleans in the order write uses. They share one type, so swapping two lines
     * would not fail; each value would silently land in the wrong flag.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as CaptchaInitData
        o.hideNavigation = parcel.readBoolean()
        o.isDraggable = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
    }

    /**
     * Each flag is parsed through JacksonJsoner.tryParseBoolean. A key outside the three returns
     * false and leaves the flags as they were.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as CaptchaInitData
        when (name) {
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isDraggable" -> o.isDraggable = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    /**
     * Lists the same three keys that the JSON read accepts.
     */
    override fun getFieldsParameter(): String? = "hideNavigation,isDraggable,isPopup"

    override fun getCurrentVersion(): Int = 1480246044
}
