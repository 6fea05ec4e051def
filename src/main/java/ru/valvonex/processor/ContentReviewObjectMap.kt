/*
 * Converts a ContentReview, an eighteen-field record of four ints, three booleans and eleven
 * strings, between its object form, a Parcel stream and JSON keyed by field name, and provides a
 * field-wise clone, equality and hash. Values such as likes, user_rate and full_user_rate are kept
 * as strings, so they travel through valueAsString in JSON and writeString in the Parcel. The
 * field appreved is filled from the JSON key approved, so the key list differs from the field
 * names only there. write and read keep the fields in alphabetical field order and must stay
 * aligned.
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
import ru.valvonex.models.content.ContentReview

/**
 * Maps ContentReview to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class ContentReviewObjectMap : ObjectMap<ContentReview> {
    override fun create(): Any = ContentReview()

    override fun createArray(size: Int): Array<ContentReview?> = arrayOfNulls(size)

    /**
     * A field-by-field copy is complete here, because every field is a primitive or a String and
     * the clone shares nothing mutable with the source.
     */
    override fun clone(obj: Any): Any {
        val o = obj as ContentReview
        val c = ContentReview()
        c.added = o.added
        c.appreved = o.appreved
        c.avatar = o.avatar
        c.canchange = o.canchange
        c.candislike = o.candislike
        c.canlike = o.canlike
        c.comments_count = o.comments_count
        c.full_user_rate = o.full_user_rate
        c.id = o.id
        c.likes = o.likes
        c.moderate_preview = o.moderate_preview
        c.preview = o.preview
        c.text = o.text
        c.title = o.title
        c.url = o.url
        c.user_id = o.user_id
        c.user_rate = o.user_rate
        c.username = o.username
        return c
    }

    /**
     * Strings compare by content through ==, which also treats two nulls as equal, so a review
     * with a null avatar equals another with a null avatar.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as ContentReview
        val other = obj as ContentReview
        return o.added == other.added
                && o.appreved == other.appreved
                && o.avatar == other.avatar
                && o.canchange == other.canchange
                && o.candislike == other.candislike
                && o.canlike == other.canlike
                && o.comments_count == other.comments_count
                && o.full_user_rate == other.full_user_rate
                && o.id == other.id
                && o.likes == other.likes
                && o.moderate_preview == other.moderate_preview
                && o.preview == other.preview
                && o.text == other.text
                && o.title == other.title
                && o.url == other.url
                && o.user_id == other.user_id
                && o.user_rate == other.user_rate
                && o.username == other.username
    }

    /**
     * Mixes the fields in the order equals uses them; nullable strings go through
     * Objects.hashCode, so a null adds 0, while ints and booleans use their own hashCode. For
     * example, added null then appreved 2 gives (1*31+0)*31+2 = 963.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as ContentReview
        var result = 1
        result = result * 31 + Objects.hashCode(o.added)
        result = result * 31 + o.appreved.hashCode()
        result = result * 31 + Objects.hashCode(o.avatar)
        result = result * 31 + o.canchange.hashCode()
        result = result * 31 + o.candislike.hashCode()
        result = result * 31 + o.canlike.hashCode()
        result = result * 31 + o.comments_count.hashCode()
        result = result * 31 + Objects.hashCode(o.full_user_rate)
        result = result * 31 + o.id.hashCode()
        result = result * 31 + Objects.hashCode(o.likes)
        result = result * 31 + Objects.hashCode(o.moderate_preview)
        result = result * 31 + Objects.hashCode(o.preview)
        result = result * 31 + Objects.hashCode(o.text)
        result = result * 31 + Objects.hashCode(o.title)
        result = result * 31 + Objects.hashCode(o.url)
        result = result * 31 + o.user_id.hashCode()
        result = result * 31 + Objects.hashCode(o.user_rate)
        result = result * 31 + Objects.hashCode(o.username)
        return result
    }

    /**
     * Ints, booleans and strings are interleaved in field order, not grouped by type; read pulls
     * the same kinds in the same positions, so changing the type of one field means changing both
     * methods.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as ContentReview
        parcel.writeString(o.added)
        parcel.writeInt(o.appreved)
        parcel.writeString(o.avatar)
        parcel.writeBoolean(o.canchange)
        parcel.writeBoolean(o.candislike)
        parcel.writeBoolean(o.canlike)
        parcel.writeInt(o.comments_count)
        parcel.writeString(o.full_user_rate)
        parcel.writeInt(o.id)
        parcel.writeString(o.likes)
        parcel.writeString(o.moderate_preview)
        parcel.writeString(o.preview)
        parcel.writeString(o.text)
        parcel.writeString(o.title)
        parcel.writeString(o.url)
        parcel.writeInt(o.user_id)
        parcel.writeString(o.user_rate)
        parcel.writeString(o.username)
    }

    /**
     * Each read call consumes the next value, so its type must match what write put at that
     * position.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as ContentReview
        o.added = parcel.readString()
        o.appreved = parcel.readInt()
        o.avatar = parcel.readString()
        o.canchange = parcel.readBoolean()
        o.candislike = parcel.readBoolean()
        o.canlike = parcel.readBoolean()
        o.comments_count = parcel.readInt()
        o.full_user_rate = parcel.readString()
        o.id = parcel.readInt()
        o.likes = parcel.readString()
        o.moderate_preview = parcel.readString()
        o.preview = parcel.readString()
        o.text = parcel.readString()
        o.title = parcel.readString()
        o.url = parcel.readString()
        o.user_id = parcel.readInt()
        o.user_rate = parcel.readString()
        o.username = parcel.readString()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as ContentReview
        // Each key sets one field: strings take the parser's text as-is, while numbers and
        // booleans go through the tryParse helpers of JacksonJsoner. The key approved fills
        // appreved. Unknown keys return false and leave the object unchanged.
        when (name) {
            "added" -> o.added = parser.valueAsString
            "approved" -> o.appreved = JacksonJsoner.tryParseInteger(parser)
            "avatar" -> o.avatar = parser.valueAsString
            "canchange" -> o.canchange = JacksonJsoner.tryParseBoolean(parser)
            "candislike" -> o.candislike = JacksonJsoner.tryParseBoolean(parser)
            "canlike" -> o.canlike = JacksonJsoner.tryParseBoolean(parser)
            "comments_count" -> o.comments_count = JacksonJsoner.tryParseInteger(parser)
            "full_user_rate" -> o.full_user_rate = parser.valueAsString
            "id" -> o.id = JacksonJsoner.tryParseInteger(parser)
            "likes" -> o.likes = parser.valueAsString
            "moderate_preview" -> o.moderate_preview = parser.valueAsString
            "preview" -> o.preview = parser.valueAsString
            "text" -> o.text = parser.valueAsString
            "title" -> o.title = parser.valueAsString
            "url" -> o.url = parser.valueAsString
            "user_id" -> o.user_id = JacksonJsoner.tryParseInteger(parser)
            "user_rate" -> o.user_rate = parser.valueAsString
            "username" -> o.username = parser.valueAsString
            else -> return false
        }
        // Reached only after a matching branch.
        return true
    }

    /**
     * JSON key names in when-branch order; the second entry is approved, matching the JSON branch
     * rather than the field name appreved.
     */
    override fun getFieldsParameter(): String? = "added,approved,avatar,canchange,candislike,canlike,comments_count,full_user_rate,id,likes,moderate_preview,preview,text,title,url,user_id,user_rate,username"

    override fun getCurrentVersion(): Int = -1124847055
}
