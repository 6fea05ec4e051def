/*
 * Maps a VpkBullet, an icon string and a text string, between JSON, a Parcel and copies, comparing
 * and hashing on those two strings. The Parcel read and write both go icon then text.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.popupnotification.VpkBullet

class VpkBulletObjectMap : ObjectMap<VpkBullet> {
    override fun getCurrentVersion(): Int {
        return -185892020
    }

    override fun create(): VpkBullet {
        return VpkBullet()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VpkBullet>(size)
    }

    override fun read(
        ValueName: String,
        value: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        value as VpkBullet
        // Only text and icon are consumed; any other name returns false and sets nothing.
        when (ValueName) {
            "text" -> {
                value.text = parser.valueAsString
                return true
            }

            "icon" -> {
                value.icon = parser.valueAsString
                return true
            }
        }
        return false
    }

    override fun getFieldsParameter(): String? {
        // Returns null here instead of a comma-separated field list like the other maps.
        return null
    }

    override fun read(value: Any, parcel: Parcel) {
        value as VpkBullet
        value.icon = parcel.readString()
        value.text = parcel.readString()
    }

    override fun clone(value: Any): VpkBullet {
        value as VpkBullet
        // Plain reference copies are enough, since both fields are immutable strings.
        val clone: VpkBullet = VpkBullet()
        clone.icon = value.icon
        clone.text = value.text
        return clone
    }

    override fun write(value: Any, parcel: Parcel) {
        value as VpkBullet
        parcel.writeString(value.icon)
        parcel.writeString(value.text)
    }

    override fun equals(value: BaseValue, o: Any?): Boolean {
        value as VpkBullet
        val `object`: VpkBullet = o as VpkBullet
        return (Objects.equals(value.icon, `object`.icon)
                && Objects.equals(value.text, `object`.text))
    }

    override fun hashCode(value: BaseValue): Int {
        value as VpkBullet
        // With both fields null, the fold gives 31*31 = 961. With icon "a" (hash 97) and text
        // null, it gives (1*31+97)*31 = 3968.
        var hash: Int = 1
        hash = hash * 31 + Objects.hashCode(value.icon)
        hash = hash * 31 + Objects.hashCode(value.text)
        return hash
    }
}
