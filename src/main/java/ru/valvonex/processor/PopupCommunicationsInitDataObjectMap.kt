/*
 * Maps PopupCommunicationsInitData for the mapping framework across its fields hideNavigation,
 * isPopup and the nested notification. The two booleans are handled inline, while notification is
 * handed with its class to Copier in clone, Serializer in the Parcel methods and JacksonJsoner in
 * the JSON read. equals and hashCode walk the fields in the same order, and the Parcel write and
 * read share one fixed order that must stay aligned.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.mapping.value.BaseValue

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.PopupCommunicationsInitData

@StabilityInferred(parameters = 0)
class PopupCommunicationsInitDataObjectMap : ObjectMap<PopupCommunicationsInitData> {
    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = 1285295867
    /**
     * Booleans are copied directly; notification goes through Copier.cloneObject and is cast to
     * the nullable type, so a null result passes the cast.
     */
    override fun clone(fromObject: Any?): Any {
        val fromPopupCommunicationsInitData = fromObject as PopupCommunicationsInitData
        val toPopupCommunicationsInitData = PopupCommunicationsInitData()
        toPopupCommunicationsInitData.hideNavigation = fromPopupCommunicationsInitData.hideNavigation
        toPopupCommunicationsInitData.isPopup = fromPopupCommunicationsInitData.isPopup
        toPopupCommunicationsInitData.notification = Copier.cloneObject(ru.valvonex.models.popupnotification.PopupNotification::class.java, fromPopupCommunicationsInitData.notification) as ru.valvonex.models.popupnotification.PopupNotification?
        return toPopupCommunicationsInitData
    }

    override fun create(): Any = PopupCommunicationsInitData()
    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<PopupCommunicationsInitData>(i)
    override fun equals(fromObject: BaseValue?, fromObject1: Any?): Boolean {
        val popupCommunicationsInitData = fromObject as PopupCommunicationsInitData
        val other = fromObject1 as PopupCommunicationsInitData
        return popupCommunicationsInitData.hideNavigation == other.hideNavigation && popupCommunicationsInitData.isPopup == other.isPopup && java.util.Objects.equals(popupCommunicationsInitData.notification, other.notification)
    }

    /**
     * Example with hideNavigation true, isPopup false and notification null: 1*31+1231 = 1262,
     * then 1262*31+1237 = 40359, then 40359*31+0 = 1251129.
     */
    override fun hashCode(fromObject: BaseValue?): Int {
        val popupCommunicationsInitData = fromObject as PopupCommunicationsInitData
        var hash = 1
        hash = hash * 31 + if (popupCommunicationsInitData.hideNavigation) 1231 else 1237
        hash = hash * 31 + if (popupCommunicationsInitData.isPopup) 1231 else 1237
        return hash * 31 + java.util.Objects.hashCode(popupCommunicationsInitData.notification)
    }

    /**
     * parcel!! throws on null and smart-casts parcel for the rest, so Serializer.read receives it
     * non-null; the two booleans must be read before notification because write puts them first.
     */
    override fun read(fromObject: Any?, parcel: Parcel?) {
        val obj = fromObject as PopupCommunicationsInitData
        obj.hideNavigation = parcel!!.readBoolean()
        obj.isPopup = parcel.readBoolean()
        obj.notification = Serializer.read(parcel, ru.valvonex.models.popupnotification.PopupNotification::class.java) as ru.valvonex.models.popupnotification.PopupNotification?
    }

    /**
     * Booleans go through JacksonJsoner.tryParseBoolean and notification through readObject with
     * both parser and node; any other key returns false and leaves obj untouched.
     */
    override fun read(key: String, fromObject: Any?, jp: JsonParser?, json: JsonNode?): Boolean {
        val obj = fromObject as PopupCommunicationsInitData
        return when (key) {
            "hideNavigation" -> {
                obj.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            "isPopup" -> {
                obj.isPopup = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            "notification" -> {
                obj.notification = JacksonJsoner.readObject(jp, json, ru.valvonex.models.popupnotification.PopupNotification::class.java) as ru.valvonex.models.popupnotification.PopupNotification?
                true
            }
            else -> false
        }
    }

    override fun write(fromObject: Any?, parcel: Parcel?) {
        val obj = fromObject as PopupCommunicationsInitData
        parcel!!.writeBoolean(obj.hideNavigation)
        parcel.writeBoolean(obj.isPopup)
        Serializer.write(parcel, obj.notification, ru.valvonex.models.popupnotification.PopupNotification::class.java)
    }
}
