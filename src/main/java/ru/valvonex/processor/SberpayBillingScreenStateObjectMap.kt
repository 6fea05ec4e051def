/*
 * Maps SberpayBillingScreenState, which holds four strings, to and from JSON and a Parcel, and
 * also copies, compares and hashes it. JSON fields are set one key at a time through read. The
 * Parcel path handles all four strings in a fixed order that write and the Parcel read share.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.SberpayBillingScreenState

class SberpayBillingScreenStateObjectMap : ObjectMap<SberpayBillingScreenState?> {
    override fun getCurrentVersion(): Int {
        return 1473595660
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SberpayBillingScreenState>(size)
    }

    override fun create(): SberpayBillingScreenState {
        return SberpayBillingScreenState()
    }

    /**
     * Uses Jackson's getValueAsString, which yields text for string and other scalar tokens and
     * null for null, object and array tokens; unknown keys return false.
     */
    override fun read(
        `val`: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        obj as SberpayBillingScreenState
        when (`val`) {
            "description" -> {
                obj.description = parser.valueAsString
                return true
            }

            "qrCodeUrl" -> {
                obj.qrCodeUrl = parser.valueAsString
                return true
            }

            "title" -> {
                obj.title = parser.valueAsString
                return true
            }

            "subtitle" -> {
                obj.subtitle = parser.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * The order is description, qrCodeUrl, subtitle, title, and the Parcel read mirrors it. The
     * JSON branches list title before subtitle, but that order has no effect.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as SberpayBillingScreenState
        parcel.writeString(obj.description)
        parcel.writeString(obj.qrCodeUrl)
        parcel.writeString(obj.subtitle)
        parcel.writeString(obj.title)
    }

    override fun read(
        obj: Any,
        parcel: Parcel
    ) {
        obj as SberpayBillingScreenState
        obj.description = parcel.readString()
        obj.qrCodeUrl = parcel.readString()
        obj.subtitle = parcel.readString()
        obj.title = parcel.readString()
    }

    /**
     * Assigning the strings directly is enough because String instances are immutable.
     */
    override fun clone(o: Any): SberpayBillingScreenState {
        o as SberpayBillingScreenState
        val result = SberpayBillingScreenState()
        result.description = o.description
        result.qrCodeUrl = o.qrCodeUrl
        result.subtitle = o.subtitle
        result.title = o.title
        return result
    }

    override fun equals(
        a: BaseValue,
        b: Any
    ): Boolean {
        a as SberpayBillingScreenState
        b as SberpayBillingScreenState
        // Kotlin == on these nullable strings is null-safe, so two nulls count as equal.
        return ((a.description == b.description) && a.qrCodeUrl == b.qrCodeUrl) && a.subtitle == b.subtitle && a.title == b.title
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as SberpayBillingScreenState
        var hash = 1
        // A null string contributes 0, so an all-null state hashes to 31^4 = 923521.
        hash = 31 * hash + if (obj.description != null) obj.description.hashCode() else 0
        hash = 31 * hash + if (obj.qrCodeUrl != null) obj.qrCodeUrl.hashCode() else 0
        hash = 31 * hash + if (obj.subtitle != null) obj.subtitle.hashCode() else 0
        hash = 31 * hash + if (obj.title != null) obj.title.hashCode() else 0
        return hash
    }
}
