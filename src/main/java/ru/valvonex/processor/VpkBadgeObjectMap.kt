/*
 * Maps a VpkBadge between JSON, a Parcel and in-memory copies. create builds an empty instance,
 * and the streaming read fills one field per JSON name. The Parcel read and write move the six
 * fields in one fixed order, and clone, equals and hashCode work over those same six fields. The
 * Parcel read and write must keep the same order, which is also the alphabetical order of
 * getFieldsParameter, or fields land in the wrong slots.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.SuperVpkBadgeType
import ru.valvonex.models.VpkBadge

class VpkBadgeObjectMap : ObjectMap<VpkBadge> {
    override fun getCurrentVersion(): Int {
        // Fixed number returned as is; nothing in this class derives it from the fields.
        return -289225046
    }

    override fun create(): VpkBadge {
        return VpkBadge()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VpkBadge>(size)
    }

    override fun read(
        ValueName: String,
        value: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        // Unchecked cast, so the caller must pass a VpkBadge. Five names take the current token as
        // a string, and badge_type is turned into a SuperVpkBadgeType. Any other name returns
        // false and leaves the value unchanged.
        value as VpkBadge
        when (ValueName) {
            "picture" -> {
                value.picture = parser.valueAsString
                return true
            }

            "icon" -> {
                value.icon = parser.valueAsString
                return true
            }

            "size" -> {
                value.size = parser.valueAsString
                return true
            }

            "color" -> {
                value.color = parser.valueAsString
                return true
            }

            "title" -> {
                value.title = parser.valueAsString
                return true
            }

            "badge_type" -> {
                value.badge_type = JacksonJsoner.readEnum(
                    SuperVpkBadgeType::class.java,
                    parser.valueAsString
                )
                return true
            }
        }
        return false
    }

    override fun getFieldsParameter(): String {
        // Comma-separated names of every field the JSON read accepts, sorted alphabetically.
        return "badge_type,color,icon,picture,size,title"
    }

    override fun read(value: Any, parcel: Parcel) {
        value as VpkBadge
        // Reads in exactly the order write emits: badge_type first, then color, icon, picture,
        // size, title.
        value.badge_type = Serializer.readEnum(parcel, SuperVpkBadgeType::class.java)
        value.color = parcel.readString()
        value.icon = parcel.readString()
        value.picture = parcel.readString()
        value.size = parcel.readString()
        value.title = parcel.readString()
    }

    override fun clone(value: Any): VpkBadge {
        value as VpkBadge
        // Copies references only; the strings and the enum constant are immutable, so sharing them
        // is enough.
        val clone: VpkBadge = VpkBadge()
        clone.badge_type = value.badge_type
        clone.color = value.color
        clone.icon = value.icon
        clone.picture = value.picture
        clone.size = value.size
        clone.title = value.title
        return clone
    }

    override fun write(value: Any, parcel: Parcel) {
        value as VpkBadge
        Serializer.writeEnum(parcel, value.badge_type)
        parcel.writeString(value.color)
        parcel.writeString(value.icon)
        parcel.writeString(value.picture)
        parcel.writeString(value.size)
        parcel.writeString(value.title)
    }

    override fun equals(value: BaseValue, o: Any?): Boolean {
        value as VpkBadge
        val `object`: VpkBadge = o as VpkBadge
        return Objects.equals(value.badge_type, `object`.badge_type) && Objects.equals(
            value.color,
            `object`.color
        ) && Objects.equals(value.icon, `object`.icon) &&
                Objects.equals(value.picture, `object`.picture) && Objects.equals(
            value.size,
            `object`.size
        ) && Objects.equals(value.title, `object`.title)
    }

    override fun hashCode(value: BaseValue): Int {
        value as VpkBadge
        // Starts at 1 and folds in each field that equals compares, with multiplier 31. With every
        // field null, the result is 31^6 = 887503681.
        var hash: Int = 1
        hash = hash * 31 + Objects.hashCode(value.badge_type)
        hash = hash * 31 + Objects.hashCode(value.color)
        hash = hash * 31 + Objects.hashCode(value.icon)
        hash = hash * 31 + Objects.hashCode(value.picture)
        hash = hash * 31 + Objects.hashCode(value.size)
        hash = hash * 31 + Objects.hashCode(value.title)
        return hash
    }
}
