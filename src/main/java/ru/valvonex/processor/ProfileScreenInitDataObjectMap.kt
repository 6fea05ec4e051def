/*
 * Every method casts its untyped argument to ProfileScreenInitData, so any other type throws
 * ClassCastException. An instance from create is filled by read, either from a Parcel in one call
 * or from JSON one key per call. The four fields are booleans, so clone copies values and equals
 * and hashCode walk the same four fields in the same order as write.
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
import ru.valvonex.models.screen.initdata.ProfileScreenInitData

/**
 * Maps ProfileScreenInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class ProfileScreenInitDataObjectMap : ObjectMap<ProfileScreenInitData> {
    override fun create(): Any = ProfileScreenInitData()

    override fun createArray(size: Int): Array<ProfileScreenInitData?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as ProfileScreenInitData
        val c = ProfileScreenInitData()
        c.hideNavigation = o.hideNavigation
        c.isPopup = o.isPopup
        c.needToSetFocusOnChosenProfile = o.needToSetFocusOnChosenProfile
        c.showProfile = o.showProfile
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as ProfileScreenInitData
        val other = obj as ProfileScreenInitData
        return o.hideNavigation == other.hideNavigation
                && o.isPopup == other.isPopup
                && o.needToSetFocusOnChosenProfile == other.needToSetFocusOnChosenProfile
                && o.showProfile == other.showProfile
    }

    /**
     * Starts at 1 and applies result*31+hash per field. With hideNavigation=true (1231) and the
     * other three false (1237): 31+1231=1262, 1262*31+1237=40359, 40359*31+1237=1252366,
     * 1252366*31+1237=38824583.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as ProfileScreenInitData
        var result = 1
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        result = result * 31 + o.needToSetFocusOnChosenProfile.hashCode()
        result = result * 31 + o.showProfile.hashCode()
        return result
    }

    /**
     * Field order here defines the Parcel layout; read below must stay in step, as there are no
     * tags to match on.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as ProfileScreenInitData
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isPopup)
        parcel.writeBoolean(o.needToSetFocusOnChosenProfile)
        parcel.writeBoolean(o.showProfile)
    }

    /**
     * Reads the four booleans in write's order; a reorder here would hand, for example, isPopup's
     * value to hideNavigation.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as ProfileScreenInitData
        o.hideNavigation = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
        o.needToSetFocusOnChosenProfile = parcel.readBoolean()
        o.showProfile = parcel.readBoolean()
    }

    /**
     * Receives one JSON key and its value; an unknown key returns false without assigning, a known
     * one returns true.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as ProfileScreenInitData
        when (name) {
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "needToSetFocusOnChosenProfile" -> o.needToSetFocusOnChosenProfile = JacksonJsoner.tryParseBoolean(parser)
            "showProfile" -> o.showProfile = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    /**
     * Names in the same order as the Parcel and the when branches.
     */
    override fun getFieldsParameter(): String? = "hideNavigation,isPopup,needToSetFocusOnChosenProfile,showProfile"

    override fun getCurrentVersion(): Int = -2138338934
}
