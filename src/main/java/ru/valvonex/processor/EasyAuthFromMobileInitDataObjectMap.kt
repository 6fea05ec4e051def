/*
 * Maps EasyAuthFromMobileInitData's hideNavigation and isPopup flags and its uuid string across
 * Parcel, Jackson JSON, copying, equality and hashing. The Parcel form is the two booleans
 * followed by the string, so read and write must agree on that order. The JSON reader sets one
 * field per recognised key.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.EasyAuthFromMobileInitData

@StabilityInferred(parameters = 0)
class EasyAuthFromMobileInitDataObjectMap : ObjectMap<EasyAuthFromMobileInitData> {
    override fun getCurrentVersion(): Int {
        return 836183776
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(obj: Any?, parcel: Parcel) {
        (obj as EasyAuthFromMobileInitData).hideNavigation = parcel.readBoolean()
        (obj as EasyAuthFromMobileInitData).isPopup = parcel.readBoolean()
        (obj as EasyAuthFromMobileInitData).uuid = parcel.readString()
    }

    /**
     * Returns false for keys other than the three field names and leaves obj unchanged.
     */
    override fun read(fieldName: String?, obj: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        when (fieldName) {
            "hideNavigation" -> {
                (obj as EasyAuthFromMobileInitData).hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isPopup" -> {
                (obj as EasyAuthFromMobileInitData).isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "uuid" -> {
                (obj as EasyAuthFromMobileInitData).uuid = parser?.getValueAsString()
                return true
            }

            else -> return false
        }
    }

    override fun create(): Any {
        return EasyAuthFromMobileInitData()
    }

    override fun clone(obj: Any?): Any {
        // Builds a new object and copies each field, sharing the uuid reference, which cannot be
        // changed in place since it is a Kotlin String.
        return EasyAuthFromMobileInitData().apply {
            hideNavigation = (obj as EasyAuthFromMobileInitData).hideNavigation
            isPopup = (obj as EasyAuthFromMobileInitData).isPopup
            uuid = (obj as EasyAuthFromMobileInitData).uuid
        }
    }

    /**
     * Objects.equals treats two null uuids as equal.
     */
    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        return (obj1 as EasyAuthFromMobileInitData).hideNavigation ==
                (obj2 as EasyAuthFromMobileInitData).hideNavigation &&
                (obj1 as EasyAuthFromMobileInitData).isPopup ==
                (obj2 as EasyAuthFromMobileInitData).isPopup &&
                java.util.Objects.equals((obj1 as EasyAuthFromMobileInitData).uuid, (obj2 as EasyAuthFromMobileInitData).uuid)
    }

    /**
     * Uses the same 31-based fold over the fields equals compares. With both flags true and uuid
     * null, 31*(31+1231)+1231 = 40353, then 40353*31 + 0 = 1250943.
     */
    override fun hashCode(obj: BaseValue?): Int {
        return ((31 * (31
                + (if ((obj as EasyAuthFromMobileInitData).hideNavigation) 1231 else 1237)) + (if ((obj as EasyAuthFromMobileInitData).isPopup) 1231 else 1237)) * 31 + java.util.Objects.hashCode(
            (obj as EasyAuthFromMobileInitData).uuid
        ))
    }

    override fun write(obj: Any?, parcel: Parcel) {
        // Writes the two flags before uuid, and read(obj, parcel) consumes them in this order.
        parcel.writeBoolean((obj as EasyAuthFromMobileInitData).hideNavigation)
        parcel.writeBoolean((obj as EasyAuthFromMobileInitData).isPopup)
        parcel.writeString((obj as EasyAuthFromMobileInitData).uuid)
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<EasyAuthFromMobileInitData>(size) as Array<Any?>
    }
}
