/*
 * Converts WebViewScreenInitData between JSON, a Parcel and in-memory copies, and gives it
 * field-based equality, hashing and text. The only state handled is two booleans, hideNavigation
 * and isPopup, and the url string. Every method casts its argument to WebViewScreenInitData first,
 * so another type throws ClassCastException. Parcel write and read must keep the same field order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.WebViewScreenInitData

class WebViewScreenInitDataObjectMap : ObjectMap<WebViewScreenInitData> {
    override fun getCurrentVersion(): Int = 2009548350

    override fun getFieldsParameter(): String? = null

    override fun create(): WebViewScreenInitData = WebViewScreenInitData()

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<WebViewScreenInitData>(count)

    override fun clone(source: Any): WebViewScreenInitData {
        source as WebViewScreenInitData
        val result = create()
        result.hideNavigation = source.hideNavigation
        result.isPopup = source.isPopup
        // Strings are immutable, so sharing the url reference still leaves the copy with a fixed
        // value.
        result.url = source.url
        return result
    }

    @Throws(IOException::class)
    override fun read(fieldName: String, obj: Any, json: JsonParser, source: JsonNode?): Boolean {
        obj as WebViewScreenInitData
        when (fieldName) {
            "hideNavigation" -> obj.hideNavigation = JacksonJsoner.tryParseBoolean(json)
            "isPopup" -> obj.isPopup = JacksonJsoner.tryParseBoolean(json)
            "url" -> obj.url = json.valueAsString?.intern()
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as WebViewScreenInitData
        // The order is hideNavigation, isPopup, url, matching write. The reads are positional, so
        // any change to one side must be made to the other.
        obj.hideNavigation = Serializer.readBoolean(parcel)
        obj.isPopup = Serializer.readBoolean(parcel)
        obj.url = parcel.readString()?.intern()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as WebViewScreenInitData
        Serializer.writeBoolean(parcel, obj.hideNavigation)
        Serializer.writeBoolean(parcel, obj.isPopup)
        parcel.writeString(obj.url)
    }

    override fun toString(obj: WebViewScreenInitData): String = StringBuilder()
        .append("{ _class_=ru.valvonex.models.screen.initdata.WebViewScreenInitData, hideNavigation=").append(obj.hideNavigation)
        .append(", isPopup=").append(obj.isPopup)
        .append(", url=").append(obj.url)
        .append(" }").toString()

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as WebViewScreenInitData
        obj2 as WebViewScreenInitData
        // url is compared with Kotlin ==, so two null urls count as equal.
        return obj1.hideNavigation == obj2.hideNavigation && obj1.isPopup == obj2.isPopup && obj1.url == obj2.url
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as WebViewScreenInitData
        var result = 1
        result = 31 * result + if (obj.hideNavigation) 1231 else 1237
        result = 31 * result + if (obj.isPopup) 1231 else 1237
        // With both booleans false and url null the steps are 31+1237=1268, then
        // 1268*31+1237=40545, then 40545*31+0=1256895.
        result = 31 * result + Objects.hashCode(obj.url)
        return result
    }
}
