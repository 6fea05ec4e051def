/*
 * Maps PlayerGesturesPopupInitData for the mapping framework across its four fields
 * additionalDataType, hideNavigation, isPopup and trailerId. clone copies them directly, since
 * none is a nested object, and equals and hashCode visit them in the same order so equal objects
 * hash alike. The Parcel write and read, and the JSON read keyed by field name, handle the same
 * four fields, with the Parcel pair tied to one fixed order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.mapping.value.BaseValue

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.initdata.PlayerGesturesPopupInitData

@StabilityInferred(parameters = 0)
class PlayerGesturesPopupInitDataObjectMap : ObjectMap<PlayerGesturesPopupInitData> {
    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = 1887867058
    override fun clone(fromObject: Any?): Any {
        val fromPlayerGesturesPopupInitData = fromObject as PlayerGesturesPopupInitData
        val toPlayerGesturesPopupInitData = PlayerGesturesPopupInitData()
        toPlayerGesturesPopupInitData.additionalDataType = fromPlayerGesturesPopupInitData.additionalDataType
        toPlayerGesturesPopupInitData.hideNavigation = fromPlayerGesturesPopupInitData.hideNavigation
        toPlayerGesturesPopupInitData.isPopup = fromPlayerGesturesPopupInitData.isPopup
        toPlayerGesturesPopupInitData.trailerId = fromPlayerGesturesPopupInitData.trailerId
        return toPlayerGesturesPopupInitData
    }

    override fun create(): Any = PlayerGesturesPopupInitData()
    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<PlayerGesturesPopupInitData>(i)
    override fun equals(fromObject: BaseValue?, fromObject1: Any?): Boolean {
        val playerGesturesPopupInitData = fromObject as PlayerGesturesPopupInitData
        val other = fromObject1 as PlayerGesturesPopupInitData
        return java.util.Objects.equals(playerGesturesPopupInitData.additionalDataType, other.additionalDataType) && playerGesturesPopupInitData.hideNavigation == other.hideNavigation && playerGesturesPopupInitData.isPopup == other.isPopup && playerGesturesPopupInitData.trailerId == other.trailerId
    }

    /**
     * Seed 1, then hash*31 plus each field: Objects.hashCode (0 for null) for additionalDataType,
     * 1231 for true and 1237 for false on the booleans, and trailerId itself. With null, false,
     * true and 7 the steps are 31, then 961+1237 = 2198, then 68138+1231 = 69369, then 2150439+7 =
     * 2150446.
     */
    override fun hashCode(fromObject: BaseValue?): Int {
        val playerGesturesPopupInitData = fromObject as PlayerGesturesPopupInitData
        var hash = 1
        hash = hash * 31 + java.util.Objects.hashCode(playerGesturesPopupInitData.additionalDataType)
        hash = hash * 31 + if (playerGesturesPopupInitData.hideNavigation) 1231 else 1237
        hash = hash * 31 + if (playerGesturesPopupInitData.isPopup) 1231 else 1237
        return hash * 31 + playerGesturesPopupInitData.trailerId
    }

    /**
     * The order string, boolean, boolean, int must match write exactly; the Parcel holds bare
     * values, so any mismatch misassigns every later field.
     */
    override fun read(fromObject: Any?, parcel: Parcel?) {
        val obj = fromObject as PlayerGesturesPopupInitData
        obj.additionalDataType = parcel!!.readString()
        obj.hideNavigation = parcel.readBoolean()
        obj.isPopup = parcel.readBoolean()
        obj.trailerId = parcel.readInt()
    }

    /**
     * Unknown keys return false without touching obj; only the additionalDataType branch applies
     * !! to jp, so a null parser throws there, while the other branches pass jp to JacksonJsoner
     * as it is.
     */
    override fun read(key: String, fromObject: Any?, jp: JsonParser?, json: JsonNode?): Boolean {
        val obj = fromObject as PlayerGesturesPopupInitData
        return when (key) {
            "additionalDataType" -> {
                obj.additionalDataType = jp!!.valueAsString
                true
            }
            "hideNavigation" -> {
                obj.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            "isPopup" -> {
                obj.isPopup = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            "trailerId" -> {
                obj.trailerId = JacksonJsoner.tryParseInteger(jp)
                true
            }
            else -> false
        }
    }

    override fun write(fromObject: Any?, parcel: Parcel?) {
        val obj = fromObject as PlayerGesturesPopupInitData
        parcel!!.writeString(obj.additionalDataType)
        parcel.writeBoolean(obj.hideNavigation)
        parcel.writeBoolean(obj.isPopup)
        parcel.writeInt(obj.trailerId)
    }
}
