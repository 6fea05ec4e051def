/*
 * Maps SuperVpkInitData to and from a binary Parcel and JSON, and also creates, copies, compares
 * and hashes it. write and read(obj, parcel) must walk the same five properties in the same
 * alphabetical order, because the parcel carries values without names. The JSON read handles one
 * named field per call. The nested notification is handed to Serializer, JacksonJsoner and Copier
 * together with the SuperVpkOverlay class.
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
import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.models.screen.initdata.SuperVpkInitData

class SuperVpkInitDataObjectMap : ObjectMap<SuperVpkInitData> {
    override fun getCurrentVersion(): Int {
        return 1113036117
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * This sets the wire layout: hideNavigation, isPopup, notification, parentPageUiId,
     * parentPageUiTitle. Adding or reordering a property here without the same change in read(obj,
     * parcel) shifts every later value.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as SuperVpkInitData
        parcel.writeBoolean(obj.hideNavigation)
        parcel.writeBoolean(obj.isPopup)
        Serializer.write(parcel, obj.notification, SuperVpkOverlay::class.java)
        parcel.writeString(obj.parentPageUiId)
        parcel.writeString(obj.parentPageUiTitle)
    }

    /**
     * Fills the passed obj in place, taking values in exactly the order write produced them. A
     * wrong obj type throws ClassCastException before anything is read.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as SuperVpkInitData
        obj.hideNavigation = parcel.readBoolean()
        obj.isPopup = parcel.readBoolean()
        obj.notification =
            Serializer.read(parcel, SuperVpkOverlay::class.java) as SuperVpkOverlay?
        obj.parentPageUiId = parcel.readString()
        obj.parentPageUiTitle = parcel.readString()
    }

    /**
     * Keys on camelCase property names. Returns true when it consumed the field, and returns false
     * for any other name, leaving obj unchanged.
     */
    override fun read(field: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        obj as SuperVpkInitData
        when (field) {
            "parentPageUiId" -> {
                obj.parentPageUiId = parser.valueAsString
                return true
            }
            "parentPageUiTitle" -> {
                obj.parentPageUiTitle = parser.valueAsString
                return true
            }
            "notification" -> {
                obj.notification =
                    JacksonJsoner.readObject(parser, node, SuperVpkOverlay::class.java) as SuperVpkOverlay?
                return true
            }
            "hideNavigation" -> {
                obj.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isPopup" -> {
                obj.isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    override fun create(): Any? {
        return SuperVpkInitData()
    }

    /**
     * The array's runtime type is SuperVpkInitData[] with every slot null. Storing another type
     * through the Array<Any?> view therefore throws ArrayStoreException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SuperVpkInitData>(size) as Array<Any?>
    }

    override fun clone(obj: Any): Any {
        obj as SuperVpkInitData
        val clone = SuperVpkInitData()
        clone.hideNavigation = obj.hideNavigation
        clone.isPopup = obj.isPopup
        // Only notification goes through Copier.cloneObject; the other four properties are
        // assigned as they stand.
        clone.notification = Copier.cloneObject(SuperVpkOverlay::class.java, obj.notification) as SuperVpkOverlay?
        clone.parentPageUiId = obj.parentPageUiId
        clone.parentPageUiTitle = obj.parentPageUiTitle
        return clone
    }

    override fun equals(o1: BaseValue, o2: Any): Boolean {
        o1 as SuperVpkInitData
        o2 as SuperVpkInitData
        return o1.hideNavigation == o2.hideNavigation
                && o1.isPopup == o2.isPopup
                && o1.notification == o2.notification
                && o1.parentPageUiId == o2.parentPageUiId
                && o1.parentPageUiTitle == o2.parentPageUiTitle
    }

    override fun hashCode(o: BaseValue): Int {
        o as SuperVpkInitData
        var hash = 1
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses for true and false.
        // Starting from 1, hideNavigation true and isPopup false give 31 + 1231 = 1262, then 31 *
        // 1262 + 1237 = 40359.
        hash = 31 * hash + if (o.hideNavigation) 1231 else 1237
        hash = 31 * hash + if (o.isPopup) 1231 else 1237
        hash = 31 * hash + o.notification.hashCode()
        hash = 31 * hash + o.parentPageUiId.hashCode()
        hash = 31 * hash + o.parentPageUiTitle.hashCode()
        return hash
    }
}
