/*
 * Maps PopupNotificationPlace, whose only field is the string ui_type, so the Parcel holds one
 * string. The JSON key, the property and the field list all use the same name, ui_type.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.popupnotification.PopupNotificationPlace

class PopupNotificationPlaceObjectMap : ObjectMap<PopupNotificationPlace> {
    override fun create(): Any {
        return PopupNotificationPlace()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PopupNotificationPlace>(size)
    }

    override fun read(o: Any, parcel: Parcel) {
        (o as PopupNotificationPlace).ui_type = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        parcel.writeString((o as PopupNotificationPlace).ui_type)
    }

    /**
     * Returns true only for ui_type; every other key returns false and leaves the object
     * unchanged.
     */
    override fun read(key: String, o: Any, parser: JsonParser, rootNode: JsonNode): Boolean {
        val place = o as PopupNotificationPlace
        return when (key) {
            "ui_type" -> {
                place.ui_type = parser.valueAsString
                true
            }

            else -> false
        }
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        // Objects.equals makes two null ui_type values equal.
        return Objects.equals((value as PopupNotificationPlace).ui_type, (o as PopupNotificationPlace).ui_type)
    }

    override fun clone(o: Any): Any {
        val clone = PopupNotificationPlace()
        clone.ui_type = (o as PopupNotificationPlace).ui_type
        return clone
    }

    override fun getCurrentVersion(): Int {
        return -836030906
    }

    override fun getFieldsParameter(): String {
        return "ui_type"
    }

    override fun hashCode(value: BaseValue): Int {
        // This matches the seed-1 fold 1*31+h(ui_type), so a null ui_type hashes to 31.
        return Objects.hashCode((value as PopupNotificationPlace).ui_type) + 31
    }
}
