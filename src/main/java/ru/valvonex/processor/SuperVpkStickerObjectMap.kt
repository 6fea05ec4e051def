/*
 * Maps SuperVpkSticker between JSON, a Parcel and cloned copies. Some JSON keys are renamed on the
 * way in: ui_title fills uiTitle and picture fills url, while ids and text keep their names. The
 * Parcel form is the ids array followed by text, uiTitle and url, and read must consume them in
 * exactly the order write produced them. The file-wide UNCHECKED_CAST suppression covers the casts
 * of the untyped arrays from readArray and cloneArray to Array<ContentUserPreference?>.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.ContentUserPreference
import ru.valvonex.models.SuperVpkSticker

class SuperVpkStickerObjectMap : ObjectMap<SuperVpkSticker> {
    override fun create(): Any {
        return SuperVpkSticker()
    }

    override fun read(fieldName: String?, `object`: Any?, jsonParser: JsonParser, jsonNode: JsonNode?): Boolean {
        val sticker = `object` as SuperVpkSticker
        return when (fieldName) {
            "ui_title" -> {
                sticker.uiTitle = jsonParser.valueAsString
                true
            }
            "picture" -> {
                sticker.url = jsonParser.valueAsString
                true
            }
            "ids" -> {
                sticker.ids = JacksonJsoner.readArray(jsonParser, jsonNode, ContentUserPreference::class.java) as Array<ContentUserPreference?>?
                true
            }
            "text" -> {
                sticker.text = jsonParser.valueAsString
                true
            }
            else -> false
        }
    }

    /**
     * Lists all four JSON keys that the field read above handles, as one comma-separated string.
     */
    override fun getFieldsParameter(): String? = "ids,text,ui_title,picture"

    override fun getCurrentVersion(): Int = -1596585038

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SuperVpkSticker>(size)

    override fun read(obj: Any?, parcel: Parcel) {
        val o = obj as SuperVpkSticker
        o.ids = Serializer.readArray(parcel, ContentUserPreference::class.java) as Array<ContentUserPreference?>?
        o.text = parcel.readString()
        o.uiTitle = parcel.readString()
        o.url = parcel.readString()
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val o = obj as SuperVpkSticker
        Serializer.writeArray(parcel, o.ids, ContentUserPreference::class.java)
        parcel.writeString(o.text)
        parcel.writeString(o.uiTitle)
        parcel.writeString(o.url)
    }

    override fun clone(obj: Any?): Any {
        val o = obj as SuperVpkSticker
        return SuperVpkSticker().apply {
            // Only the array goes through Copier.cloneArray; the String fields are immutable, so
            // the clone can share them with the source.
            ids = Copier.cloneArray(o.ids, ContentUserPreference::class.java) as Array<ContentUserPreference?>?
            text = o.text
            uiTitle = o.uiTitle
            url = o.url
        }
    }

    override fun equals(value: BaseValue?, other: Any?): Boolean {
        val o = value as SuperVpkSticker
        val o1 = other as SuperVpkSticker
        // contentEquals compares ids element by element and treats two null arrays as equal.
        return o.ids.contentEquals(o1.ids) && o.text == o1.text && o.uiTitle == o1.uiTitle && o.url == o1.url
    }

    override fun hashCode(value: BaseValue?): Int {
        val o = value as SuperVpkSticker
        var result = 1
        // A sticker with every field null hashes to 31^4 = 923521, since each term adds 0.
        result = result * 31 + o.ids.contentHashCode()
        result = result * 31 + (o.text?.hashCode() ?: 0)
        result = result * 31 + (o.uiTitle?.hashCode() ?: 0)
        result = result * 31 + (o.url?.hashCode() ?: 0)
        return result
    }
}
