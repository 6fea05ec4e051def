/*
 * Reads and writes WebViewScreenState through JSON and a Parcel, and supplies its copy, equality,
 * hash and string forms. The state is just externalUrl and isBackPressed, which clone, both read
 * paths, write, equals and hashCode process in that order. Each method casts its untyped argument
 * and throws ClassCastException on any other type.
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
import ru.valvonex.models.screen.state.WebViewScreenState

class WebViewScreenStateObjectMap : ObjectMap<WebViewScreenState> {
    override fun getCurrentVersion(): Int = -756757450

    override fun getFieldsParameter(): String? = null

    override fun create(): WebViewScreenState = WebViewScreenState()

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<WebViewScreenState>(count)

    override fun clone(source: Any): WebViewScreenState {
        source as WebViewScreenState
        val result = create()
        result.externalUrl = source.externalUrl
        result.isBackPressed = source.isBackPressed
        return result
    }

    @Throws(IOException::class)
    override fun read(fieldName: String, obj: Any, json: JsonParser, source: JsonNode?): Boolean {
        obj as WebViewScreenState
        when (fieldName) {
            "externalUrl" -> obj.externalUrl = json.valueAsString?.intern()
            "isBackPressed" -> obj.isBackPressed = JacksonJsoner.tryParseBoolean(json)
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as WebViewScreenState
        // externalUrl must be read before isBackPressed, the same order write uses, because the
        // parcel holds values without names.
        obj.externalUrl = parcel.readString()?.intern()
        obj.isBackPressed = Serializer.readBoolean(parcel)
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as WebViewScreenState
        parcel.writeString(obj.externalUrl)
        Serializer.writeBoolean(parcel, obj.isBackPressed)
    }

    override fun toString(obj: WebViewScreenState): String = StringBuilder()
        .append("{ _class_=ru.valvonex.models.screen.state.WebViewScreenState, externalUrl=").append(obj.externalUrl)
        .append(", isBackPressed=").append(obj.isBackPressed)
        .append(" }").toString()

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as WebViewScreenState
        obj2 as WebViewScreenState
        return obj1.externalUrl == obj2.externalUrl && obj1.isBackPressed == obj2.isBackPressed
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as WebViewScreenState
        var result = 1
        result = 31 * result + Objects.hashCode(obj.externalUrl)
        // For externalUrl null and isBackPressed true: 31*1+0=31, then 31*31+1231=2192.
        result = 31 * result + if (obj.isBackPressed) 1231 else 1237
        return result
    }
}
