/*
 * Gives PopupNotificationIcon, two strings name and nameWithoutSize, its Parcel and JSON mapping
 * and its field-wise copy, equality and hash. The Parcel form is just the two strings in a fixed
 * order. In JSON the second field is keyed name_without_size, the same spelling getFieldsParameter
 * returns.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.popupnotification.PopupNotificationIcon

class PopupNotificationIconObjectMap : ObjectMap<PopupNotificationIcon> {
    override fun create(): Any {
        return PopupNotificationIcon()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PopupNotificationIcon>(size)
    }

    /**
     * name, then nameWithoutSize; write keeps the same order.
     */
    override fun read(o: Any, parcel: Parcel) {
        val icon = o as PopupNotificationIcon
        icon.name = parcel.readString()
        icon.nameWithoutSize = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        val icon = o as PopupNotificationIcon
        parcel.writeString(icon.name)
        parcel.writeString(icon.nameWithoutSize)
    }

    /**
     * Only name and name_without_size are recognised; any other key, including nameWithoutSize in
     * camel case, returns false and leaves the icon unchanged.
     */
    override fun read(key: String, o: Any, parser: JsonParser, rootNode: JsonNode): Boolean {
        val icon = o as PopupNotificationIcon
        return when (key) {
            "name" -> {
                icon.name = parser.valueAsString
                true
            }

            "name_without_size" -> {
                icon.nameWithoutSize = parser.valueAsString
                true
            }

            else -> false
        }
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val icon = value as PopupNotificationIcon
        val other = o as PopupNotificationIcon
        // Objects.equals treats two nulls as equal and a null and a non-null value as unequal.
        return Objects.equals(icon.name, other.name) && Objects.equals(icon.nameWithoutSize, other.nameWithoutSize)
    }

    override fun clone(o: Any): Any {
        val icon = o as PopupNotificationIcon
        val clone = PopupNotificationIcon()
        clone.name = icon.name
        clone.nameWithoutSize = icon.nameWithoutSize
        return clone
    }

    override fun getCurrentVersion(): Int {
        return -1294705512
    }

    override fun getFieldsParameter(): String {
        return "name,name_without_size"
    }

    override fun hashCode(value: BaseValue): Int {
        val icon = value as PopupNotificationIcon
        // This equals the seed-1 fold (1*31+h(name))*31+h(nameWithoutSize); with both strings null
        // it gives 31*31 = 961.
        return (Objects.hashCode(icon.name) + 31) * 31 + Objects.hashCode(icon.nameWithoutSize)
    }
}
