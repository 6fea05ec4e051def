/*
 * Maps BundlePurchaseOptionsState, which has two button titles and six flags, to and from Parcel
 * and JSON, and gives it field-by-field equality, hashing and copying. The Parcel layout is
 * alphabetical by field name: hdButtonTitle, then the six booleans from isEnabled to isUnBought,
 * then sdButtonTitle. write and the Parcel read must keep that sequence. With six booleans in a
 * row, a mismatch between the two would not fail; it would quietly move flag values between
 * fields. The JSON read takes fields by name in any order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.BundlePurchaseOptionsState

@StabilityInferred(parameters = 1)
class BundlePurchaseOptionsStateObjectMap : ObjectMap<BundlePurchaseOptionsState> {
    override fun create(): Any = BundlePurchaseOptionsState()
    /**
     * The two strings bracket the flags, so the number of readBoolean calls between them must
     * equal the number of writeBoolean calls in write.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val result = `object` as BundlePurchaseOptionsState
        result.hdButtonTitle = parcel.readString()
        result.isEnabled = parcel.readBoolean()
        result.isHdButtonVisible = parcel.readBoolean()
        result.isLoaded = parcel.readBoolean()
        result.isProductOptionsValid = parcel.readBoolean()
        result.isSdButtonVisible = parcel.readBoolean()
        result.isUnBought = parcel.readBoolean()
        result.sdButtonTitle = parcel.readString()
    }

    /**
     * Booleans go through tryParseBoolean, and the two titles take the token's text. A field that
     * never appears in the JSON is never passed here, so it keeps the value the instance already
     * had. Unknown names return false.
     */
    override fun read(fieldName: String, `object`: Any, jp: JsonParser, tree: JsonNode): Boolean {
        val result = `object` as BundlePurchaseOptionsState
        when (fieldName) {
            "isHdButtonVisible" -> {
                result.isHdButtonVisible = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "hdButtonTitle" -> {
                result.hdButtonTitle = jp.valueAsString
                return true
            }

            "isLoaded" -> {
                result.isLoaded = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "sdButtonTitle" -> {
                result.sdButtonTitle = jp.valueAsString
                return true
            }

            "isProductOptionsValid" -> {
                result.isProductOptionsValid = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "isSdButtonVisible" -> {
                result.isSdButtonVisible = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "isUnBought" -> {
                result.isUnBought = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "isEnabled" -> {
                result.isEnabled = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val item = `object` as BundlePurchaseOptionsState
        parcel.writeString(item.hdButtonTitle)
        parcel.writeBoolean(item.isEnabled)
        parcel.writeBoolean(item.isHdButtonVisible)
        parcel.writeBoolean(item.isLoaded)
        parcel.writeBoolean(item.isProductOptionsValid)
        parcel.writeBoolean(item.isSdButtonVisible)
        parcel.writeBoolean(item.isUnBought)
        parcel.writeString(item.sdButtonTitle)
    }

    override fun equals(value: BaseValue, `object`: Any): Boolean {
        val item1 = value as BundlePurchaseOptionsState
        val item2 = `object` as BundlePurchaseOptionsState
        // The two titles are compared by content, with null equal to null; the flags are compared
        // directly.
        return ((item1.hdButtonTitle == item2.hdButtonTitle)) && (item1.isEnabled == item2.isEnabled) && (item1.isHdButtonVisible == item2.isHdButtonVisible) && (item1.isLoaded == item2.isLoaded) && (item1.isProductOptionsValid == item2.isProductOptionsValid) && (item1.isSdButtonVisible == item2.isSdButtonVisible) && (item1.isUnBought == item2.isUnBought) && ((item1.sdButtonTitle == item2.sdButtonTitle))
    }

    /**
     * Each flag adds 1231 or 1237, so flipping any single flag changes its term. Example: with
     * hdButtonTitle null and isEnabled true, the first two steps give 31 and then 31*31+1231 =
     * 2192.
     */
    override fun hashCode(value: BaseValue): Int {
        val item = value as BundlePurchaseOptionsState
        var result = 1
        result = result * 31 + (item.hdButtonTitle?.hashCode() ?: 0)
        result = result * 31 + if (item.isEnabled) 1231 else 1237
        result = result * 31 + if (item.isHdButtonVisible) 1231 else 1237
        result = result * 31 + if (item.isLoaded) 1231 else 1237
        result = result * 31 + if (item.isProductOptionsValid) 1231 else 1237
        result = result * 31 + if (item.isSdButtonVisible) 1231 else 1237
        result = result * 31 + if (item.isUnBought) 1231 else 1237
        result = result * 31 + (item.sdButtonTitle?.hashCode() ?: 0)
        return result
    }

    /**
     * Copies each field into a new instance; the strings are shared, the booleans are copied, and
     * no Copier call is needed.
     */
    override fun clone(`object`: Any): Any {
        val item = `object` as BundlePurchaseOptionsState
        val key_hdButtonTitle = item.hdButtonTitle
        val key_isEnabled = item.isEnabled
        val key_isHdButtonVisible = item.isHdButtonVisible
        val key_isLoaded = item.isLoaded
        val key_isProductOptionsValid = item.isProductOptionsValid
        val key_isSdButtonVisible = item.isSdButtonVisible
        val key_isUnBought = item.isUnBought
        val key_sdButtonTitle = item.sdButtonTitle
        val result = BundlePurchaseOptionsState()
        result.hdButtonTitle = key_hdButtonTitle
        result.isEnabled = key_isEnabled
        result.isHdButtonVisible = key_isHdButtonVisible
        result.isLoaded = key_isLoaded
        result.isProductOptionsValid = key_isProductOptionsValid
        result.isSdButtonVisible = key_isSdButtonVisible
        result.isUnBought = key_isUnBought
        result.sdButtonTitle = key_sdButtonTitle
        return result
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BundlePurchaseOptionsState>(size)

    override fun getCurrentVersion(): Int = 969148082

    override fun getFieldsParameter(): String? = null
}
