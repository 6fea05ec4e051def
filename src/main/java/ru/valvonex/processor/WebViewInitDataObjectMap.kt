/*
 * Converts WebViewInitData, four strings and four flags, between JSON, a Parcel and new instances,
 * and gives it a copy, value equality and a hash. JSON arrives one property per call through the
 * name-keyed read. The Parcel write and read carry all eight properties by position alone. clone,
 * equals and hashCode each walk the same eight properties, so any of these methods that is not
 * updated with a new model property will miss it.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.WebViewInitData

@StabilityInferred(parameters = 0)
public class WebViewInitDataObjectMap : ObjectMap<WebViewInitData> {
    public override fun create(): Any = WebViewInitData()

    /**
     * Every slot starts null. A length of 0 gives an empty array, and a negative length throws
     * NegativeArraySizeException.
     */
    public override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<WebViewInitData>(length)

    /**
     * Copies each property by plain assignment, so the copy shares src's String references. src
     * must be a non-null WebViewInitData or the cast throws, and that cast smart-casts src for the
     * lines after it.
     */
    public override fun clone(src: Any?): Any? {
        val dst = WebViewInitData()
        dst.certificate = (src as WebViewInitData).certificate
        dst.e2eAuth = src.e2eAuth
        dst.hasBackground = src.hasBackground
        dst.hideNavigation = src.hideNavigation
        dst.isPopup = src.isPopup
        dst.platform = src.platform
        dst.title = src.title
        dst.url = src.url
        return dst
    }

    public override fun getFieldsParameter(): String? = null

    /**
     * Matches the name exactly and case-sensitively against the eight camelCase property names,
     * stores the parser's current value and returns true. Any other name returns false and leaves
     * dst unchanged. Strings come from getValueAsString and flags from
     * JacksonJsoner.tryParseBoolean.
     */
    public override fun read(fieldName: String, dst: Any?, parser: JsonParser, node: JsonNode): Boolean {
        when (fieldName) {
            "certificate" -> {
                (dst as WebViewInitData).certificate = parser.getValueAsString()
                return true
            }
            "e2eAuth" -> {
                (dst as WebViewInitData).e2eAuth = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "hasBackground" -> {
                (dst as WebViewInitData).hasBackground = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "hideNavigation" -> {
                (dst as WebViewInitData).hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isPopup" -> {
                (dst as WebViewInitData).isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "platform" -> {
                (dst as WebViewInitData).platform = parser.getValueAsString()
                return true
            }
            "title" -> {
                (dst as WebViewInitData).title = parser.getValueAsString()
                return true
            }
            "url" -> {
                (dst as WebViewInitData).url = parser.getValueAsString()
                return true
            }
        }
        return false
    }

    public override fun read(dst: Any?, parcel: Parcel) {
        (dst as WebViewInitData).certificate = parcel.readString()
        (dst as WebViewInitData).e2eAuth = parcel.readBoolean()
        (dst as WebViewInitData).hasBackground = parcel.readBoolean()
        (dst as WebViewInitData).hideNavigation = parcel.readBoolean()
        (dst as WebViewInitData).isPopup = parcel.readBoolean()
        (dst as WebViewInitData).platform = parcel.readString()
        (dst as WebViewInitData).title = parcel.readString()
        (dst as WebViewInitData).url = parcel.readString()
    }

    /**
     * The Parcel holds no names, so this sequence (certificate, the four flags, platform, title,
     * url) must match the Parcel read above exactly. Swapping two lines on one side only would
     * break the pairing of values with properties.
     */
    public override fun write(src: Any?, parcel: Parcel) {
        parcel.writeString((src as WebViewInitData).certificate)
        parcel.writeBoolean((src as WebViewInitData).e2eAuth)
        parcel.writeBoolean((src as WebViewInitData).hasBackground)
        parcel.writeBoolean((src as WebViewInitData).hideNavigation)
        parcel.writeBoolean((src as WebViewInitData).isPopup)
        parcel.writeString((src as WebViewInitData).platform)
        parcel.writeString((src as WebViewInitData).title)
        parcel.writeString((src as WebViewInitData).url)
    }

    /**
     * Uses Kotlin ==, which is null-safe, and the && chain stops at the first differing property.
     * other must be a WebViewInitData by the first comparison or its cast throws.
     */
    public override fun equals(value: BaseValue?, other: Any?): Boolean {
        var result = true
        result = result && ((value as WebViewInitData).certificate == (other as WebViewInitData).certificate)
        result = result && ((value as WebViewInitData).e2eAuth == (other as WebViewInitData).e2eAuth)
        result = result && ((value as WebViewInitData).hasBackground == (other as WebViewInitData).hasBackground)
        result = result && ((value as WebViewInitData).hideNavigation == (other as WebViewInitData).hideNavigation)
        result = result && ((value as WebViewInitData).isPopup == (other as WebViewInitData).isPopup)
        result = result && ((value as WebViewInitData).platform == (other as WebViewInitData).platform)
        result = result && ((value as WebViewInitData).title == (other as WebViewInitData).title)
        result = result && ((value as WebViewInitData).url == (other as WebViewInitData).url)
        return result
    }

    /**
     * Folds the eight hashes in the same order as equals, starting from 1 with multiplier 31 and
     * wrapping on Int overflow. A Boolean adds 1231 for true and 1237 for false. So if certificate
     * hashes to h and e2eAuth is true, the first two steps give 31*(31+h)+1231 = 2192+31h.
     */
    public override fun hashCode(value: BaseValue?): Int {
        var result = 1
        result = 31 * result + (value as WebViewInitData).certificate.hashCode()
        result = 31 * result + ((value as WebViewInitData).e2eAuth.hashCode())
        result = 31 * result + ((value as WebViewInitData).hasBackground.hashCode())
        result = 31 * result + ((value as WebViewInitData).hideNavigation.hashCode())
        result = 31 * result + ((value as WebViewInitData).isPopup.hashCode())
        result = 31 * result + (value as WebViewInitData).platform.hashCode()
        result = 31 * result + (value as WebViewInitData).title.hashCode()
        result = 31 * result + (value as WebViewInitData).url.hashCode()
        return result
    }

    public override fun getCurrentVersion(): Int = -1112210352
}
