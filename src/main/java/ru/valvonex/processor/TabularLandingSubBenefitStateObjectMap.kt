/*
 * Maps a TabularLandingSubBenefitState through the ObjectMap operations: copy, equality, hashing,
 * reading fields from JSON, reading and writing a Parcel, and a debug string. Each method first
 * casts its untyped argument to the state type, so any other object throws ClassCastException. The
 * JSON reader matches fields by name, so they can arrive in any order. The Parcel reader and
 * writer instead share one fixed field order. Strings taken from JSON or a Parcel are interned, so
 * equal texts share one instance.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.TabularLandingSubBenefitState

class TabularLandingSubBenefitStateObjectMap : ObjectMap<TabularLandingSubBenefitState> {
    /**
     * Builds a new instance through create() and copies the twelve field references across. The
     * strings are shared, not duplicated, so the copy equals the source under equals until either
     * one is reassigned.
     */
    override fun clone(source: Any): TabularLandingSubBenefitState {
        source as TabularLandingSubBenefitState
        return create().apply {
        bundlePrice = source.bundlePrice
        currencySymbol = source.currencySymbol
        firstSubscriptionIcon = source.firstSubscriptionIcon
        firstSubscriptionIconStyle = source.firstSubscriptionIconStyle
        firstSubscriptionPrice = source.firstSubscriptionPrice
        firstSubscriptionSubtitle = source.firstSubscriptionSubtitle
        oldPrice = source.oldPrice
        secondSubscriptionIcon = source.secondSubscriptionIcon
        secondSubscriptionIconStyle = source.secondSubscriptionIconStyle
        secondSubscriptionPrice = source.secondSubscriptionPrice
        secondSubscriptionSubtitle = source.secondSubscriptionSubtitle
        subtitle = source.subtitle
    }
    }

    override fun create(): TabularLandingSubBenefitState = TabularLandingSubBenefitState()

    /**
     * Returns count null slots typed to the state class. Zero gives an empty array, and a negative
     * count makes arrayOfNulls throw NegativeArraySizeException.
     */
    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<TabularLandingSubBenefitState>(count)

    /**
     * Compares all twelve fields with Kotlin ==, which handles null: two nulls are equal, and a
     * null against a value is not. The && chain stops at the first field that differs, and both
     * arguments must be this state type or the casts throw.
     */
    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as TabularLandingSubBenefitState
        obj2 as TabularLandingSubBenefitState
        return obj1.bundlePrice == obj2.bundlePrice && obj1.currencySymbol == obj2.currencySymbol && obj1.firstSubscriptionIcon == obj2.firstSubscriptionIcon && obj1.firstSubscriptionIconStyle == obj2.firstSubscriptionIconStyle && obj1.firstSubscriptionPrice == obj2.firstSubscriptionPrice && obj1.firstSubscriptionSubtitle == obj2.firstSubscriptionSubtitle && obj1.oldPrice == obj2.oldPrice && obj1.secondSubscriptionIcon == obj2.secondSubscriptionIcon && obj1.secondSubscriptionIconStyle == obj2.secondSubscriptionIconStyle && obj1.secondSubscriptionPrice == obj2.secondSubscriptionPrice && obj1.secondSubscriptionSubtitle == obj2.secondSubscriptionSubtitle && obj1.subtitle == obj2.subtitle
    }

    override fun getCurrentVersion(): Int = -445726708

    /**
     * Sets only the field named by fieldName from the parser's current value and returns true. Any
     * other name returns false and leaves obj unchanged, so the caller can tell unknown fields
     * apart.
     */
    @Throws(IOException::class)
    override fun read(fieldName: String, obj: Any, json: JsonParser, source: JsonNode?): Boolean {
        obj as TabularLandingSubBenefitState
        return when (fieldName) {
        "subtitle" -> {
            // Jackson's valueAsString gives null for a JSON null or for an object or array token,
            // and the text form for numbers and booleans. The ?. operator keeps null as null
            // instead of calling intern on it.
            obj.subtitle = json.valueAsString?.intern()
            true
        }
        "firstSubscriptionPrice" -> {
            obj.firstSubscriptionPrice = json.valueAsString?.intern()
            true
        }
        "firstSubscriptionIconStyle" -> {
            obj.firstSubscriptionIconStyle = json.valueAsString?.intern()
            true
        }
        "firstSubscriptionSubtitle" -> {
            obj.firstSubscriptionSubtitle = json.valueAsString?.intern()
            true
        }
        "secondSubscriptionIcon" -> {
            obj.secondSubscriptionIcon = json.valueAsString?.intern()
            true
        }
        "secondSubscriptionSubtitle" -> {
            obj.secondSubscriptionSubtitle = json.valueAsString?.intern()
            true
        }
        "currencySymbol" -> {
            obj.currencySymbol = json.valueAsString?.intern()
            true
        }
        "bundlePrice" -> {
            obj.bundlePrice = json.valueAsString?.intern()
            true
        }
        "oldPrice" -> {
            obj.oldPrice = json.valueAsString?.intern()
            true
        }
        "secondSubscriptionPrice" -> {
            obj.secondSubscriptionPrice = json.valueAsString?.intern()
            true
        }
        "firstSubscriptionIcon" -> {
            obj.firstSubscriptionIcon = json.valueAsString?.intern()
            true
        }
        "secondSubscriptionIconStyle" -> {
            obj.secondSubscriptionIconStyle = json.valueAsString?.intern()
            true
        }
        else -> false
    }
    }

    /**
     * Reads twelve strings in exactly the order write() emits them, bundlePrice first and subtitle
     * last. The Parcel carries no field names, so reordering, adding or removing a line here
     * without the same change in write() shifts every later value into the wrong field. A null
     * string read back stays null.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as TabularLandingSubBenefitState
        obj.bundlePrice = parcel.readString()?.intern()
        obj.currencySymbol = parcel.readString()?.intern()
        obj.firstSubscriptionIcon = parcel.readString()?.intern()
        obj.firstSubscriptionIconStyle = parcel.readString()?.intern()
        obj.firstSubscriptionPrice = parcel.readString()?.intern()
        obj.firstSubscriptionSubtitle = parcel.readString()?.intern()
        obj.oldPrice = parcel.readString()?.intern()
        obj.secondSubscriptionIcon = parcel.readString()?.intern()
        obj.secondSubscriptionIconStyle = parcel.readString()?.intern()
        obj.secondSubscriptionPrice = parcel.readString()?.intern()
        obj.secondSubscriptionSubtitle = parcel.readString()?.intern()
        obj.subtitle = parcel.readString()?.intern()
    }

    /**
     * Emits the fields in the fixed order read(obj, parcel) consumes, so any change here must be
     * made there too.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as TabularLandingSubBenefitState
        parcel.writeString(obj.bundlePrice)
        parcel.writeString(obj.currencySymbol)
        parcel.writeString(obj.firstSubscriptionIcon)
        parcel.writeString(obj.firstSubscriptionIconStyle)
        parcel.writeString(obj.firstSubscriptionPrice)
        parcel.writeString(obj.firstSubscriptionSubtitle)
        parcel.writeString(obj.oldPrice)
        parcel.writeString(obj.secondSubscriptionIcon)
        parcel.writeString(obj.secondSubscriptionIconStyle)
        parcel.writeString(obj.secondSubscriptionPrice)
        parcel.writeString(obj.secondSubscriptionSubtitle)
        parcel.writeString(obj.subtitle)
    }

    override fun getFieldsParameter(): String? = null

    /**
     * Starts at 31 and, for each field except subtitle, adds the field's hash and multiplies by
     * 31. Subtitle is added last without a multiply, and null fields add 0. Fields equal under
     * equals therefore give equal hashes. With every field null the result is 31 to the 12th
     * power, which overflows Int and wraps silently.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as TabularLandingSubBenefitState
        var result = 31
        result = 31 * (result + (obj.bundlePrice?.hashCode() ?: 0))
        result = 31 * (result + (obj.currencySymbol?.hashCode() ?: 0))
        result = 31 * (result + (obj.firstSubscriptionIcon?.hashCode() ?: 0))
        result = 31 * (result + (obj.firstSubscriptionIconStyle?.hashCode() ?: 0))
        result = 31 * (result + (obj.firstSubscriptionPrice?.hashCode() ?: 0))
        result = 31 * (result + (obj.firstSubscriptionSubtitle?.hashCode() ?: 0))
        result = 31 * (result + (obj.oldPrice?.hashCode() ?: 0))
        result = 31 * (result + (obj.secondSubscriptionIcon?.hashCode() ?: 0))
        result = 31 * (result + (obj.secondSubscriptionIconStyle?.hashCode() ?: 0))
        result = 31 * (result + (obj.secondSubscriptionPrice?.hashCode() ?: 0))
        result = 31 * (result + (obj.secondSubscriptionSubtitle?.hashCode() ?: 0))
        result += obj.subtitle?.hashCode() ?: 0
        return result
    }

    /**
     * Produces text such as {
     * _class_=ru.valvonex.models.screen.state.TabularLandingSubBenefitState, bundlePrice=...,
     * subtitle=... }, with fields in the Parcel order. A null field is appended as the literal
     * text null.
     */
    override fun toString(obj: TabularLandingSubBenefitState): String {
        val builder = StringBuilder("{ _class_=ru.valvonex.models.screen.state.TabularLandingSubBenefitState")
        builder.run {
            append(", bundlePrice=")
            append(obj.bundlePrice)
            append(", currencySymbol=")
            append(obj.currencySymbol)
            append(", firstSubscriptionIcon=")
            append(obj.firstSubscriptionIcon)
            append(", firstSubscriptionIconStyle=")
            append(obj.firstSubscriptionIconStyle)
            append(", firstSubscriptionPrice=")
            append(obj.firstSubscriptionPrice)
            append(", firstSubscriptionSubtitle=")
            append(obj.firstSubscriptionSubtitle)
            append(", oldPrice=")
            append(obj.oldPrice)
            append(", secondSubscriptionIcon=")
            append(obj.secondSubscriptionIcon)
            append(", secondSubscriptionIconStyle=")
            append(obj.secondSubscriptionIconStyle)
            append(", secondSubscriptionPrice=")
            append(obj.secondSubscriptionPrice)
            append(", secondSubscriptionSubtitle=")
            append(obj.secondSubscriptionSubtitle)
            append(", subtitle=")
            append(obj.subtitle)
            append(" }")
        }
        return builder.toString()
    }
}
