/*
 * PopupScreenInitData carries just two booleans, hideNavigation and isPopup, and each method here
 * handles the pair in that order. The Parcel form is therefore two booleans and nothing more.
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
import ru.valvonex.models.screen.PopupScreenInitData

/**
 * Maps PopupScreenInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class PopupScreenInitDataObjectMap : ObjectMap<PopupScreenInitData> {
    override fun create(): Any = PopupScreenInitData()

    override fun createArray(size: Int): Array<PopupScreenInitData?> = arrayOfNulls(size)

    /**
     * Both fields are Boolean values copied by assignment, so the copy shares nothing that could
     * change later.
     */
    override fun clone(obj: Any): Any {
        val o = obj as PopupScreenInitData
        val c = PopupScreenInitData()
        c.hideNavigation = o.hideNavigation
        c.isPopup = o.isPopup
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as PopupScreenInitData
        val other = obj as PopupScreenInitData
        return o.hideNavigation == other.hideNavigation
                && o.isPopup == other.isPopup
    }

    /**
     * Seeds with 1 and folds result*31+h, where true adds 1231 and false adds 1237. hideNavigation
     * false and isPopup true give (31+1237)*31+1231 = 40539.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as PopupScreenInitData
        var result = 1
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as PopupScreenInitData
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isPopup)
    }

    /**
     * Both values are booleans, so swapping these two reads would silently exchange the flags
     * rather than fail.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as PopupScreenInitData
        o.hideNavigation = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
    }

    /**
     * Both names go through JacksonJsoner.tryParseBoolean; any other name returns false and leaves
     * the object unchanged.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as PopupScreenInitData
        when (name) {
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "hideNavigation,isPopup"

    override fun getCurrentVersion(): Int = -91568918
}
