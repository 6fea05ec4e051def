/*
 * Maps InfinityContextMenuState, a context-menu state of ten fields, to and from a positional
 * Parcel and Jackson JSON, and supplies field-wise equals, hashCode and clone for the ObjectMap
 * contract. Instances come from create or createArray. They are then filled either by read(value,
 * parcel), which consumes fields in the order write emits them, or by read(fieldName, ...) once
 * per JSON field. equals and hashCode cover the same ten fields, so equal states hash alike.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.infinity.InfinityContextMenuState

@StabilityInferred(parameters = 0)
public class InfinityContextMenuStateObjectMap : ObjectMap<InfinityContextMenuState> {
    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = 637812163

    override fun create() = InfinityContextMenuState()

    /**
     * The array starts with every slot null, and callers fill it.
     */
    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<InfinityContextMenuState>(count)

    /**
     * The parcel carries values without names, so reading is positional. Each read here must match
     * the write at the same step, from caption first to shareLink last. Adding or moving a field
     * on one side only makes every later field read from the wrong bytes.
     */
    override fun read(value: Any, parcel: Parcel) {
        value as InfinityContextMenuState
        value.caption = parcel.readString()
        value.isDisliked = parcel.readBoolean()
        value.isShowLater = parcel.readBoolean()
        value.isStarred = parcel.readBoolean()
        value.isVideo = parcel.readBoolean()
        value.metaText = parcel.readString()
        value.objectId = parcel.readInt()
        value.posterUrl = parcel.readString()
        value.rating = parcel.readFloat()
        value.shareLink = parcel.readString()
    }

    override fun write(value: Any, parcel: Parcel) {
        value as InfinityContextMenuState
        parcel.writeString(value.caption)
        parcel.writeBoolean(value.isDisliked)
        parcel.writeBoolean(value.isShowLater)
        parcel.writeBoolean(value.isStarred)
        parcel.writeBoolean(value.isVideo)
        parcel.writeString(value.metaText)
        parcel.writeInt(value.objectId)
        parcel.writeString(value.posterUrl)
        parcel.writeFloat(value.rating)
        parcel.writeString(value.shareLink)
    }

    override fun equals(value1: BaseValue, value2: Any?): Boolean {
        value1 as InfinityContextMenuState
        value2 as InfinityContextMenuState
        // Strings go through Objects.equals, so two null captions count as equal. objectId and
        // rating are also compared by value through Objects.equals. The && chain stops at the
        // first differing field.
        return java.util.Objects.equals(value1.caption, value2.caption) && (value1.isDisliked == value2.isDisliked) && (value1.isShowLater == value2.isShowLater) && (value1.isStarred == value2.isStarred) && (value1.isVideo == value2.isVideo) && java.util.Objects.equals(value1.metaText, value2.metaText) && java.util.Objects.equals(value1.objectId, value2.objectId) && java.util.Objects.equals(value1.posterUrl, value2.posterUrl) && java.util.Objects.equals(value1.rating, value2.rating) && java.util.Objects.equals(value1.shareLink, value2.shareLink)
    }

    override fun hashCode(value: BaseValue): Int {
        value as InfinityContextMenuState
        // Starts at 31, then multiplies by 31 and adds each field's hash, in the same order equals
        // uses. Booleans add 1231 for true and 1237 for false, as java.lang.Boolean does, and null
        // strings add 0. Example: caption null and isDisliked true give 31 + 0 = 31, then 31 * 31
        // + 1231 = 2192. Later steps simply wrap on Int overflow.
        return (((((((((31 + java.util.Objects.hashCode(value.caption)) * 31 + (if (value.isDisliked) 1231 else 1237)) * 31 + (if (value.isShowLater) 1231 else 1237)) * 31 + (if (value.isStarred) 1231 else 1237)) * 31 + (if (value.isVideo) 1231 else 1237)) * 31 + java.util.Objects.hashCode(value.metaText)) * 31 + java.util.Objects.hashCode(value.objectId)) * 31 + java.util.Objects.hashCode(value.posterUrl)) * 31 + java.util.Objects.hashCode(value.rating)) * 31 + java.util.Objects.hashCode(value.shareLink)
    }

    /**
     * Stores the matching property from the parser's current value and returns true; any other
     * name returns false and leaves the state untouched. String fields dereference parser with !!,
     * so they throw when parser is null. Jackson's getValueAsString gives null for a JSON null.
     */
    override fun read(fieldName: String, value: Any, parser: JsonParser?, node: JsonNode?): Boolean {
        value as InfinityContextMenuState
        return when (fieldName) {
            "shareLink" -> {
                value.shareLink = parser!!.getValueAsString()
                true
            }

            "rating" -> {
                value.rating = JacksonJsoner.tryParseFloat(parser)
                true
            }

            "isShowLater" -> {
                value.isShowLater = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "isDisliked" -> {
                value.isDisliked = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "metaText" -> {
                value.metaText = parser!!.getValueAsString()
                true
            }

            "objectId" -> {
                value.objectId = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "caption" -> {
                value.caption = parser!!.getValueAsString()
                true
            }

            "isStarred" -> {
                value.isStarred = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "posterUrl" -> {
                value.posterUrl = parser!!.getValueAsString()
                true
            }

            "isVideo" -> {
                value.isVideo = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            else -> false
        }
    }

    /**
     * Builds a fresh state. Strings and Booleans are assigned directly, while the nullable
     * objectId and rating pass through Copier.cloneObject with their boxed Java class and are cast
     * back.
     */
    override fun clone(value: Any): Any {
        value as InfinityContextMenuState
        val result = InfinityContextMenuState()
        result.caption = value.caption
        result.isDisliked = value.isDisliked
        result.isShowLater = value.isShowLater
        result.isStarred = value.isStarred
        result.isVideo = value.isVideo
        result.metaText = value.metaText
        result.objectId = Copier.cloneObject(java.lang.Integer::class.java, value.objectId) as Int?
        result.posterUrl = value.posterUrl
        result.rating = Copier.cloneObject(java.lang.Float::class.java, value.rating) as Float?
        result.shareLink = value.shareLink
        return result
    }
}
