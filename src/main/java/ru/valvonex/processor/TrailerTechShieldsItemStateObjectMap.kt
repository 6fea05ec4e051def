/*
 * Maps TrailerTechShieldsItemState, which holds two text fields, to and from JSON and a Parcel,
 * and supplies copying, equality and hashing over both. JSON arrives one named field at a time.
 * The Parcel path writes and reads both strings in one fixed order, quality text first.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.contentcard.TrailerTechShieldsItemState
import java.util.Objects

class TrailerTechShieldsItemStateObjectMap : ObjectMap<TrailerTechShieldsItemState> {
    companion object {
        private const val KEY_qualityShieldText = "qualityShieldText"
        private const val KEY_subtitleShieldText = "subtitleShieldText"

        private const val CHECKSUM = -185892020
    }
    
    override fun getCurrentVersion(): Int = CHECKSUM

    override fun create(): TrailerTechShieldsItemState = TrailerTechShieldsItemState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<TrailerTechShieldsItemState>(size)

    override fun getFieldsParameter(): String? = null

    /**
     * Returns true after storing the current string value for a known key. Any other name returns
     * false and leaves the object untouched.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        `object` as TrailerTechShieldsItemState
        return when (fieldName) {
        KEY_qualityShieldText -> {
            `object`.qualityShieldText = parser.valueAsString
            true
        }
        KEY_subtitleShieldText -> {
            `object`.subtitleShieldText = parser.valueAsString
            true
        }
        else -> false
    }
    }

    /**
     * Must mirror write(): quality text, then subtitle text. Swapping only one side swaps the two
     * values on read.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as TrailerTechShieldsItemState
        `object`.qualityShieldText = parcel.readString()
        `object`.subtitleShieldText = parcel.readString()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as TrailerTechShieldsItemState
        parcel.writeString(`object`.qualityShieldText)
        parcel.writeString(`object`.subtitleShieldText)
    }

    override fun clone(`object`: Any): TrailerTechShieldsItemState {
        `object` as TrailerTechShieldsItemState
        val result = TrailerTechShieldsItemState()
        result.qualityShieldText = `object`.qualityShieldText
        result.subtitleShieldText = `object`.subtitleShieldText
        return result
    }

    /**
     * Both arguments must be this type, because the casts throw otherwise. Objects.equals makes a
     * null text equal to another null.
     */
    override fun equals(`object`: BaseValue, other: Any?): Boolean {
        `object` as TrailerTechShieldsItemState
        other as TrailerTechShieldsItemState
        return Objects.equals(`object`.qualityShieldText, other.qualityShieldText)
                && Objects.equals(`object`.subtitleShieldText, other.subtitleShieldText)
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as TrailerTechShieldsItemState
        // A null text contributes 0 through Kotlin's nullable hashCode(), which matches equals.
        // For example, hashes 5 and 7 give (31 + 5) * 31 + 7 = 1123.
        var result = 31 + `object`.qualityShieldText.hashCode()
        result = result * 31 + `object`.subtitleShieldText.hashCode()
        return result
    }
}
