/*
 * Converts WebViewState, one flag and two strings, between JSON, a Parcel and new instances, with
 * value equality and a hash over the same three properties. The name-keyed JSON read fills one
 * property per call. The Parcel write and read carry hasBackground, title and url in that fixed
 * order with no names, so the two must change together.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.WebViewState

@StabilityInferred(parameters = 0)
public class WebViewStateObjectMap : ObjectMap<WebViewState> {
    public override fun create(): Any = WebViewState()

    public override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<WebViewState>(length)

    /**
     * Copies the three properties by assignment. src must be a WebViewState, and the first cast
     * smart-casts it for the next two lines.
     */
    public override fun clone(src: Any?): Any? {
        val dst = WebViewState()
        dst.hasBackground = (src as WebViewState).hasBackground
        dst.title = src.title
        dst.url = src.url
        return dst
    }

    public override fun getFieldsParameter(): String? = null

    /**
     * Names must match the camelCase property names exactly. Any other name returns false and
     * leaves dst as it was.
     */
    public override fun read(fieldName: String, dst: Any?, parser: JsonParser, node: JsonNode): Boolean {
        when (fieldName) {
            "hasBackground" -> {
                (dst as WebViewState).hasBackground = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "title" -> {
                (dst as WebViewState).title = parser.getValueAsString()
                return true
            }
            "url" -> {
                (dst as WebViewState).url = parser.getValueAsString()
                return true
            }
        }
        return false
    }

    public override fun read(dst: Any?, parcel: Parcel) {
        (dst as WebViewState).hasBackground = parcel.readBoolean()
        (dst as WebViewState).title = parcel.readString()
        (dst as WebViewState).url = parcel.readString()
    }

    public override fun write(src: Any?, parcel: Parcel) {
        parcel.writeBoolean((src as WebViewState).hasBackground)
        parcel.writeString((src as WebViewState).title)
        parcel.writeString((src as WebViewState).url)
    }

    public override fun equals(value: BaseValue?, other: Any?): Boolean {
        var result = true
        result = result && ((value as WebViewState).hasBackground == (other as WebViewState).hasBackground)
        result = result && ((value as WebViewState).title == (other as WebViewState).title)
        result = result && ((value as WebViewState).url == (other as WebViewState).url)
        return result
    }

    public override fun hashCode(value: BaseValue?): Int {
        var result = 1
        // With hasBackground false, the first step gives 31*1+1237 = 1268; true gives 31+1231 =
        // 1262. title and url then each add their hash to 31 times the running value.
        result = 31 * result + ((value as WebViewState).hasBackground.hashCode())
        result = 31 * result + (value as WebViewState).title.hashCode()
        result = 31 * result + (value as WebViewState).url.hashCode()
        return result
    }

    public override fun getCurrentVersion(): Int = 2000178587
}
