/*
 * Maps a LandingAdvantageState holding twelve nullable strings to and from a binary Parcel and
 * JSON, and gives it copy, hash and equality logic that works field by field. The binary path and
 * the JSON path do not depend on each other: write and read(value, parcel) must list the fields in
 * the same order, while the JSON reader matches keys by name, so their order there does not
 * matter. read fills an instance that already exists, so callers get one from create first.
 * hashCode and equals cover the same twelve fields, so two states that compare equal always hash
 * the same.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.landing.LandingAdvantageState

/**
 * Stateless mapper: it holds no fields, so one instance can serve any number of
 * LandingAdvantageState objects.
 */
@StabilityInferred(parameters = 0)
class LandingAdvantageStateObjectMap : ObjectMap<LandingAdvantageState> {
    override fun getCurrentVersion() = -445726708
    /**
     * Writes the twelve strings in a fixed order, starting with bundlePrice and ending with
     * subtitle. The Parcel carries no field names, so this order is the whole layout. Moving,
     * adding or dropping a line here without the same change in read(value, parcel) makes every
     * later field land in the wrong property.
     */
    override fun write(value: Any, parcel: Parcel) {
        val data = value as LandingAdvantageState
        parcel.writeString(data.bundlePrice)
        parcel.writeString(data.currencySymbol)
        parcel.writeString(data.firstSubscriptionIcon)
        parcel.writeString(data.firstSubscriptionIconStyle)
        parcel.writeString(data.firstSubscriptionPrice)
        parcel.writeString(data.firstSubscriptionSubtitle)
        parcel.writeString(data.oldPrice)
        parcel.writeString(data.secondSubscriptionIcon)
        parcel.writeString(data.secondSubscriptionIconStyle)
        parcel.writeString(data.secondSubscriptionPrice)
        parcel.writeString(data.secondSubscriptionSubtitle)
        parcel.writeString(data.subtitle)
    }

    /**
     * Reads the strings back in exactly the order write used and assigns them onto the instance
     * passed in, replacing whatever values it held. Nothing is read by name, so a Parcel written
     * with another field order fills the wrong properties and gives no error.
     */
    override fun read(value: Any, parcel: Parcel) {
        val data = value as LandingAdvantageState
        data.bundlePrice = parcel.readString()
        data.currencySymbol = parcel.readString()
        data.firstSubscriptionIcon = parcel.readString()
        data.firstSubscriptionIconStyle = parcel.readString()
        data.firstSubscriptionPrice = parcel.readString()
        data.firstSubscriptionSubtitle = parcel.readString()
        data.oldPrice = parcel.readString()
        data.secondSubscriptionIcon = parcel.readString()
        data.secondSubscriptionIconStyle = parcel.readString()
        data.secondSubscriptionPrice = parcel.readString()
        data.secondSubscriptionSubtitle = parcel.readString()
        data.subtitle = parcel.readString()
    }

    /**
     * Sets a single property from the current JSON token when fieldName equals the camelCase
     * property name. It returns true once the field is set, and false for any other name, leaving
     * data unchanged. A JSON null yields null through valueAsString. A key that appears twice is
     * simply assigned again, so the last one wins.
     */
    override fun read(fieldName: String, content: Any, parser: JsonParser, node: JsonNode): Boolean {
        val data = content as LandingAdvantageState
        when (fieldName) {
            "subtitle" -> {
                data.subtitle = parser.valueAsString
                return true
            }
            "firstSubscriptionPrice" -> {
                data.firstSubscriptionPrice = parser.valueAsString
                return true
            }
            "firstSubscriptionIconStyle" -> {
                data.firstSubscriptionIconStyle = parser.valueAsString
                return true
            }
            "firstSubscriptionSubtitle" -> {
                data.firstSubscriptionSubtitle = parser.valueAsString
                return true
            }
            "secondSubscriptionIcon" -> {
                data.secondSubscriptionIcon = parser.valueAsString
                return true
            }
            "secondSubscriptionSubtitle" -> {
                data.secondSubscriptionSubtitle = parser.valueAsString
                return true
            }
            "currencySymbol" -> {
                data.currencySymbol = parser.valueAsString
                return true
            }
            "bundlePrice" -> {
                data.bundlePrice = parser.valueAsString
                return true
            }
            "oldPrice" -> {
                data.oldPrice = parser.valueAsString
                return true
            }
            "secondSubscriptionPrice" -> {
                data.secondSubscriptionPrice = parser.valueAsString
                return true
            }
            "firstSubscriptionIcon" -> {
                data.firstSubscriptionIcon = parser.valueAsString
                return true
            }
            "secondSubscriptionIconStyle" -> {
                data.secondSubscriptionIconStyle = parser.valueAsString
                return true
            }
        }
        return false
    }

    override fun getFieldsParameter(): String? = null

    /**
     * Supplies the empty instance that read(value, parcel) and the JSON reader fill in.
     */
    override fun create(): Any = LandingAdvantageState()

    /**
     * The runtime array has LandingAdvantageState as its element type and holds size nulls. The
     * cast only widens its static type, so storing an object of another type in it throws
     * ArrayStoreException at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LandingAdvantageState>(size) as Array<Any?>

    /**
     * Builds a new state and copies all twelve references into it. Strings are immutable, so
     * sharing them gives the copy no tie to the source, and later assignments on either object do
     * not affect the other.
     */
    override fun clone(value: Any): Any {
        val data = value as LandingAdvantageState
        val result = LandingAdvantageState()
        result.bundlePrice = data.bundlePrice
        result.currencySymbol = data.currencySymbol
        result.firstSubscriptionIcon = data.firstSubscriptionIcon
        result.firstSubscriptionIconStyle = data.firstSubscriptionIconStyle
        result.firstSubscriptionPrice = data.firstSubscriptionPrice
        result.firstSubscriptionSubtitle = data.firstSubscriptionSubtitle
        result.oldPrice = data.oldPrice
        result.secondSubscriptionIcon = data.secondSubscriptionIcon
        result.secondSubscriptionIconStyle = data.secondSubscriptionIconStyle
        result.secondSubscriptionPrice = data.secondSubscriptionPrice
        result.secondSubscriptionSubtitle = data.secondSubscriptionSubtitle
        result.subtitle = data.subtitle
        return result
    }

    /**
     * Uses the 31-multiplier scheme in the same field order as equals, and a null field adds 0. A
     * state whose fields are all null therefore hashes to 31 raised to the twelfth power, wrapped
     * by Int overflow. The elvis form and Objects.hashCode give the same result, including for
     * null.
     */
    override fun hashCode(value: BaseValue): Int {
        val data = value as LandingAdvantageState
        var hash: Int = 1
        hash = 31 * hash + (data.bundlePrice?.hashCode() ?: 0)
        hash = 31 * hash + (data.currencySymbol?.hashCode() ?: 0)
        hash = 31 * hash + (data.firstSubscriptionIcon?.hashCode() ?: 0)
        hash = 31 * hash + (data.firstSubscriptionIconStyle?.hashCode() ?: 0)
        hash = 31 * hash + (data.firstSubscriptionPrice?.hashCode() ?: 0)
        hash = 31 * hash + (data.firstSubscriptionSubtitle?.hashCode() ?: 0)
        hash = 31 * hash + (data.oldPrice?.hashCode() ?: 0)
        hash = 31 * hash + (data.secondSubscriptionIcon?.hashCode() ?: 0)
        hash = 31 * hash + (data.secondSubscriptionIconStyle?.hashCode() ?: 0)
        hash = 31 * hash + (data.secondSubscriptionPrice?.hashCode() ?: 0)
        hash = 31 * hash + (data.secondSubscriptionSubtitle?.hashCode() ?: 0)
        hash = 31 * hash + (Objects.hashCode(data.subtitle))
        return hash
    }

    /**
     * right must also be a LandingAdvantageState, or the cast throws ClassCastException. The chain
     * stops at the first field that differs, and two nulls count as equal.
     */
    override fun equals(left: BaseValue, right: Any): Boolean {
        val data1 = left as LandingAdvantageState
        val data2 = right as LandingAdvantageState
        return Objects.equals(data1.bundlePrice, data2.bundlePrice) && Objects.equals(data1.currencySymbol, data2.currencySymbol) && Objects.equals(data1.firstSubscriptionIcon, data2.firstSubscriptionIcon) && Objects.equals(data1.firstSubscriptionIconStyle, data2.firstSubscriptionIconStyle) && Objects.equals(data1.firstSubscriptionPrice, data2.firstSubscriptionPrice) && Objects.equals(data1.firstSubscriptionSubtitle, data2.firstSubscriptionSubtitle) && Objects.equals(data1.oldPrice, data2.oldPrice) && Objects.equals(data1.secondSubscriptionIcon, data2.secondSubscriptionIcon) && Objects.equals(data1.secondSubscriptionIconStyle, data2.secondSubscriptionIconStyle) && Objects.equals(data1.secondSubscriptionPrice, data2.secondSubscriptionPrice) && Objects.equals(data1.secondSubscriptionSubtitle, data2.secondSubscriptionSubtitle) && Objects.equals(data1.subtitle, data2.subtitle)
    }
}
