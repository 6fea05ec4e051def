/*
 * Maps OnboardingNewState to and from a binary Parcel and per-key JSON from a Jackson parser, and
 * supplies copying, equality and hashing over the same eight fields. write and the Parcel read
 * must visit the fields in one shared order, because the Parcel carries no field names:
 * buttonText, isButtonDisabled, isLoading, items, selectedCount, showSuccessAnimation, subtitle,
 * title. The JSON read is called once per key on an instance and reports whether it recognised
 * that key. Only the StickerState items array is handed to the Serializer, JacksonJsoner and
 * Copier array helpers, together with its element class.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.onboarding.OnboardingNewState
import ru.valvonex.models.screen.state.onboarding.StickerState

class OnboardingNewStateObjectMap :
    ObjectMap<OnboardingNewState> {
    
    /**
     * Reads positionally: each call consumes the next value in the parcel. Reordering or adding a
     * line here without the same change in write shifts every later field.
     */
    override fun read(value: Any, parcel: Parcel) {
        value as OnboardingNewState
        value.buttonText = parcel.readString()
        value.isButtonDisabled = parcel.readBoolean()
        value.isLoading = parcel.readBoolean()
        value.items = Serializer.readArray(parcel, StickerState::class.java)
        value.selectedCount = parcel.readInt()
        value.showSuccessAnimation = parcel.readBoolean()
        value.subtitle = parcel.readString()
        value.title = parcel.readString()
    }
    
    @Throws(Exception::class)
    override fun read(
        key: String, value: Any, parser: JsonParser, node: JsonNode): Boolean {
        value as OnboardingNewState
        // Keys must match the JSON property names exactly. An unmatched key returns false and
        // leaves value untouched.
        when (key) {
            "buttonText" -> {
                value.buttonText = parser.valueAsString
            }
            "isButtonDisabled" -> {
                // Booleans and the count go through JacksonJsoner's tryParse helpers, while
                // strings are taken straight from parser.valueAsString.
                value.isButtonDisabled = JacksonJsoner.tryParseBoolean(parser)
            }
            "isLoading" -> {
                value.isLoading = JacksonJsoner.tryParseBoolean(parser)
            }
            "items" -> {
                // The element class is passed so that each array element is built as a
                // StickerState.
                value.items =
                    JacksonJsoner.readArray(parser, node, StickerState::class.java)
            }
            "selectedCount" -> {
                value.selectedCount = JacksonJsoner.tryParseInteger(parser)
            }
            "showSuccessAnimation" -> {
                value.showSuccessAnimation = JacksonJsoner.tryParseBoolean(parser)
            }
            "subtitle" -> {
                value.subtitle = parser.valueAsString
            }
            "title" -> {
                value.title = parser.valueAsString
            }
            else -> {
                return false
            }
        }
        return true
    }
    
    override fun clone(value: Any): OnboardingNewState {
        value as OnboardingNewState
        val newValue = OnboardingNewState()
        newValue.buttonText = value.buttonText
        newValue.isButtonDisabled = value.isButtonDisabled
        newValue.isLoading = value.isLoading
        // Only items goes through Copier.cloneArray. The strings and primitives are assigned
        // directly, so the copy shares those string references.
        newValue.items = Copier.cloneArray(value.items, StickerState::class.java)
        newValue.selectedCount = value.selectedCount
        newValue.showSuccessAnimation = value.showSuccessAnimation
        newValue.subtitle = value.subtitle
        newValue.title = value.title
        return newValue
    }
    
    override fun create(): OnboardingNewState = OnboardingNewState()
    
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<OnboardingNewState>(size)
    
    override fun getCurrentVersion(): Int = 829548100
    
    override fun getFieldsParameter(): String? = null
    
    override fun equals(value1: BaseValue, value2: Any): Boolean {
        value1 as OnboardingNewState
        value2 as OnboardingNewState
        // Arrays.equals compares items element by element, so equal but distinct StickerState
        // arrays count as equal, and two null arrays also match.
        return Objects.equals(value1.buttonText, value2.buttonText)
                && value1.isButtonDisabled == value2.isButtonDisabled
                && value1.isLoading == value2.isLoading
                && Arrays.equals(value1.items, value2.items)
                && value1.selectedCount == value2.selectedCount
                && value1.showSuccessAnimation == value2.showSuccessAnimation
                && Objects.equals(value1.subtitle, value2.subtitle)
                && Objects.equals(value1.title, value2.title)
    }
    
    override fun hashCode(value: BaseValue): Int {
        value as OnboardingNewState
        // Uses a 31-multiplier fold over the fields in the same order as equals. Booleans add 1231
        // or 1237, as java.lang.Boolean.hashCode does, and a null string or array adds 0.
        var result = 31 + Objects.hashCode(value.buttonText)
        result =
            31 * result + (if (value.isButtonDisabled) 1231 else 1237)
        result =
            31 * result + (if (value.isLoading) 1231 else 1237)
        result = 31 * result + Arrays.hashCode(value.items)
        result = 31 * result + value.selectedCount
        result =
            31 * result + (if (value.showSuccessAnimation) 1231 else 1237)
        result = 31 * result + Objects.hashCode(value.subtitle)
        result = 31 * result + Objects.hashCode(value.title)
        return result
    }
    
    override fun write(value: Any, parcel: Parcel) {
        value as OnboardingNewState
        parcel.writeString(value.buttonText)
        parcel.writeBoolean(value.isButtonDisabled)
        parcel.writeBoolean(value.isLoading)
        Serializer.writeArray(parcel, value.items, StickerState::class.java)
        parcel.writeInt(value.selectedCount)
        parcel.writeBoolean(value.showSuccessAnimation)
        parcel.writeString(value.subtitle)
        parcel.writeString(value.title)
    }
}
