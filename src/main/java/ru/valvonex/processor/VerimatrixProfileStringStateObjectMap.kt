/*
 * Supplies the copy, equality and hash logic for VerimatrixProfileStringState across its nine text
 * properties. The Parcel methods move nothing, and the JSON reader claims no key. equals and
 * hashCode walk the properties in the same alphabetical order, and clone rebuilds the object
 * through its constructor.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.VerimatrixProfileStringState

/**
 * Maps VerimatrixProfileStringState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class VerimatrixProfileStringStateObjectMap : ObjectMap<VerimatrixProfileStringState> {
    override fun create(): Any = VerimatrixProfileStringState()

    override fun createArray(size: Int): Array<VerimatrixProfileStringState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as VerimatrixProfileStringState
        // Named arguments bind by parameter name, so their order here need not match the
        // constructor's order or the alphabetical order used in equals. Each property's current
        // reference is handed to the new object unchanged.
        val c = VerimatrixProfileStringState(
            title = o.title,
            inputHint = o.inputHint,
            promocodeTitle = o.promocodeTitle,
            connectDeviceTitle = o.connectDeviceTitle,
            developerTitle = o.developerTitle,
            errorTitle = o.errorTitle,
            retryButtonText = o.retryButtonText,
            mobileSubscriptionTitle = o.mobileSubscriptionTitle,
            loginLinkText = o.loginLinkText,
        )
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as VerimatrixProfileStringState
        val other = obj as VerimatrixProfileStringState
        // Kotlin == on these values is null-aware: two nulls compare equal and a null never equals
        // a non-null value. The && chain stops at the first mismatch.
        return o.connectDeviceTitle == other.connectDeviceTitle
                && o.developerTitle == other.developerTitle
                && o.errorTitle == other.errorTitle
                && o.inputHint == other.inputHint
                && o.loginLinkText == other.loginLinkText
                && o.mobileSubscriptionTitle == other.mobileSubscriptionTitle
                && o.promocodeTitle == other.promocodeTitle
                && o.retryButtonText == other.retryButtonText
                && o.title == other.title
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as VerimatrixProfileStringState
        // Objects.hashCode counts a null as 0. With all nine properties null, the result is 31 to
        // the 9th power wrapped to Int, which is -196513505.
        var result = 1
        result = result * 31 + Objects.hashCode(o.connectDeviceTitle)
        result = result * 31 + Objects.hashCode(o.developerTitle)
        result = result * 31 + Objects.hashCode(o.errorTitle)
        result = result * 31 + Objects.hashCode(o.inputHint)
        result = result * 31 + Objects.hashCode(o.loginLinkText)
        result = result * 31 + Objects.hashCode(o.mobileSubscriptionTitle)
        result = result * 31 + Objects.hashCode(o.promocodeTitle)
        result = result * 31 + Objects.hashCode(o.retryButtonText)
        result = result * 31 + Objects.hashCode(o.title)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as VerimatrixProfileStringState
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as VerimatrixProfileStringState
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as VerimatrixProfileStringState
        // Every key falls to else, so this method returns false for any JSON name.
        when (name) {
            else -> return false
        }
        return true
    }

    /**
     * Returns null, matching a JSON reader that accepts no keys.
     */
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -565867402
}
