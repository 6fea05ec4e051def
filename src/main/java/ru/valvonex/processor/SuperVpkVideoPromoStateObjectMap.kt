/*
 * Maps SuperVpkVideoPromoState, made of an image URL, a title, a texts array of String and a
 * buttons array of Control, between JSON, a Parcel and copies. In the Parcel the fields go in the
 * order buttons, imageUrl, texts, title, and read must mirror write field for field. Arrays are
 * read and cloned through the shared Serializer, JacksonJsoner and Copier helpers, while the
 * strings are assigned directly.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Control
import ru.valvonex.models.screen.state.SuperVpkVideoPromoState

class SuperVpkVideoPromoStateObjectMap : ObjectMap<SuperVpkVideoPromoState> {
    override fun create(): Any {
        return SuperVpkVideoPromoState()
    }

    override fun read(fieldName: String?, `object`: Any?, jsonParser: JsonParser, jsonNode: JsonNode?): Boolean {
        val state = `object` as SuperVpkVideoPromoState
        return when (fieldName) {
            "imageUrl" -> {
                state.imageUrl = jsonParser.valueAsString
                true
            }
            "texts" -> {
                // The !! means a null result from readArray here throws NullPointerException, so
                // texts is never set to null from JSON.
                state.texts = (JacksonJsoner.readArray(jsonParser, jsonNode, String::class.java) as Array<String>?)!!
                true
            }
            "title" -> {
                state.title = jsonParser.valueAsString
                true
            }
            "buttons" -> {
                // Unlike texts, buttons keeps a nullable cast, so a null result is stored as is.
                state.buttons = JacksonJsoner.readArray(jsonParser, jsonNode, Control::class.java) as Array<Control>?
                true
            }
            else -> false
        }
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -1736493260

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SuperVpkVideoPromoState>(size)

    override fun read(obj: Any?, parcel: Parcel) {
        val o = obj as SuperVpkVideoPromoState
        o.buttons = Serializer.readArray(parcel, Control::class.java) as Array<Control>?
        o.imageUrl = parcel.readString()
        // Strings use the dedicated readStringArray/writeStringArray pair, while buttons go
        // through the generic readArray/writeArray with Control as the element class.
        o.texts = Serializer.readStringArray(parcel)
        o.title = parcel.readString()
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val o = obj as SuperVpkVideoPromoState
        Serializer.writeArray(parcel, o.buttons, Control::class.java)
        parcel.writeString(o.imageUrl)
        Serializer.writeStringArray(parcel, o.texts)
        parcel.writeString(o.title)
    }

    override fun clone(obj: Any?): Any {
        val o = obj as SuperVpkVideoPromoState
        return SuperVpkVideoPromoState().apply {
            buttons = Copier.cloneArray(o.buttons, Control::class.java) as Array<Control>?
            imageUrl = o.imageUrl
            // As in the JSON read, the !! turns a null result from cloneArray into a
            // NullPointerException.
            texts = (Copier.cloneArray(o.texts, String::class.java) as Array<String>?)!!
            title = o.title
        }
    }

    override fun equals(value: BaseValue?, other: Any?): Boolean {
        val o = value as SuperVpkVideoPromoState
        val o1 = other as SuperVpkVideoPromoState
        return o.buttons.contentEquals(o1.buttons) && o.imageUrl == o1.imageUrl && o.texts.contentEquals(o1.texts) && o.title == o1.title
    }

    override fun hashCode(value: BaseValue?): Int {
        val o = value as SuperVpkVideoPromoState
        var result = 1
        result = result * 31 + o.buttons.contentHashCode()
        result = result * 31 + (o.imageUrl?.hashCode() ?: 0)
        // With buttons, imageUrl and title null and texts empty, the hash is ((31 * 31) * 31 + 1)
        // * 31 = 923552, since an empty array's contentHashCode is 1.
        result = result * 31 + o.texts.contentHashCode()
        result = result * 31 + (o.title?.hashCode() ?: 0)
        return result
    }
}
