/*
 * Maps VpkIcon, whose only field is the icon string, to and from a Parcel and the JSON key "icon",
 * and gives it value equality, hashing and cloning.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.popupnotification.VpkIcon

class VpkIconObjectMap : ObjectMap<VpkIcon> {
    override fun create(): Any {
        return VpkIcon()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VpkIcon>(size)
    }

    override fun read(o: Any, parcel: Parcel) {
        (o as VpkIcon).icon = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        parcel.writeString((o as VpkIcon).icon)
    }

    /**
     * Any key other than "icon" returns false and leaves the object untouched.
     */
    override fun read(key: String, o: Any, parser: JsonParser, rootNode: JsonNode): Boolean {
        val vpkIcon = o as VpkIcon
        return when (key) {
            "icon" -> {
                vpkIcon.icon = parser.valueAsString
                true
            }

            else -> {
                false
            }
        }
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        return Objects.equals((value as VpkIcon).icon, (o as VpkIcon).icon)
    }

    override fun clone(o: Any): Any {
        val vpkIcon = o as VpkIcon
        val vpkIcon2 = VpkIcon()
        // The clone gets the same string reference, which is enough because strings are immutable.
        vpkIcon2.icon = vpkIcon.icon
        return vpkIcon2
    }

    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun getFieldsParameter(): String {
        return "icon"
    }

    override fun hashCode(value: BaseValue): Int {
        // A null icon hashes to 0 + 31 = 31, so instances with null icons are equal and also share
        // a hash.
        return Objects.hashCode((value as VpkIcon).icon) + 31
    }
}
