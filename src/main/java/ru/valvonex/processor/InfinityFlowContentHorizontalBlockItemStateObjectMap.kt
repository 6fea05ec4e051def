/*
 * Maps InfinityFlowContentHorizontalBlockItemState, a twenty-field content card state, between
 * objects, a positional Parcel and Jackson JSON, and gives field-wise equals, hashCode and clone
 * for the ObjectMap contract. Ints and strings go straight through Parcel and the parser. metaText
 * (a String array) and shield (a ContentShield) are instead handed to Serializer on the parcel
 * side, to JacksonJsoner.readArray and readObject on the JSON side, and to Copier when cloning.
 * Parcel read and write walk the fields in the same alphabetical order, and equals and hashCode
 * cover the same twenty fields.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.screen.state.infinity.InfinityFlowContentHorizontalBlockItemState

@StabilityInferred(parameters = 0)
public class InfinityFlowContentHorizontalBlockItemStateObjectMap : ObjectMap<InfinityFlowContentHorizontalBlockItemState> {
    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = 840491451

    override fun create() = InfinityFlowContentHorizontalBlockItemState()

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<InfinityFlowContentHorizontalBlockItemState>(count)

    /**
     * Order matters here. Serializer.readStringArray and Serializer.read consume whatever
     * writeStringArray and write produced at the same position, so they must stay paired at
     * metaText and shield. Moving any field on one side misreads every field after it.
     */
    override fun read(value: Any, parcel: Parcel) {
        value as InfinityFlowContentHorizontalBlockItemState
        value.compilationId = parcel.readInt()
        value.contentId = parcel.readInt()
        value.durationTimeFormatted = parcel.readString()
        value.id = parcel.readInt()
        value.kind = parcel.readInt()
        value.markId = parcel.readInt()
        value.metaForContextMenu = parcel.readString()
        value.metaText = Serializer.readStringArray(parcel)
        value.objectId = parcel.readInt()
        value.previewUrl = parcel.readString()
        value.rating = parcel.readFloat()
        value.recomposeKey = parcel.readString()
        value.restrict = parcel.readInt()
        value.shareLink = parcel.readString()
        value.shield = Serializer.read(parcel, ContentShield::class.java) as ContentShield?
        value.shortDescription = parcel.readString()
        value.synopsis = parcel.readString()
        value.title = parcel.readString()
        value.titleImageUrl = parcel.readString()
        value.viewType = parcel.readInt()
    }

    override fun write(value: Any, parcel: Parcel) {
        value as InfinityFlowContentHorizontalBlockItemState
        parcel.writeInt(value.compilationId)
        parcel.writeInt(value.contentId)
        parcel.writeString(value.durationTimeFormatted)
        parcel.writeInt(value.id)
        parcel.writeInt(value.kind)
        parcel.writeInt(value.markId)
        parcel.writeString(value.metaForContextMenu)
        Serializer.writeStringArray(parcel, value.metaText)
        parcel.writeInt(value.objectId)
        parcel.writeString(value.previewUrl)
        parcel.writeFloat(value.rating)
        parcel.writeString(value.recomposeKey)
        parcel.writeInt(value.restrict)
        parcel.writeString(value.shareLink)
        // Passes the same ContentShield class that read uses at this position, so the two stay
        // symmetric.
        Serializer.write(parcel, value.shield, ContentShield::class.java)
        parcel.writeString(value.shortDescription)
        parcel.writeString(value.synopsis)
        parcel.writeString(value.title)
        parcel.writeString(value.titleImageUrl)
        parcel.writeInt(value.viewType)
    }

    override fun equals(value1: BaseValue, value2: Any?): Boolean {
        value1 as InfinityFlowContentHorizontalBlockItemState
        value2 as InfinityFlowContentHorizontalBlockItemState
        // metaText is compared with Arrays.equals, element by element, so two separately built
        // arrays holding the same strings count as equal. Objects.equals on arrays would compare
        // references only. shield relies on ContentShield's own equals through Objects.equals.
        return (value1.compilationId == value2.compilationId) && (value1.contentId == value2.contentId) && java.util.Objects.equals(value1.durationTimeFormatted, value2.durationTimeFormatted) && (value1.id == value2.id) && java.util.Objects.equals(value1.kind, value2.kind) && (value1.markId == value2.markId) && java.util.Objects.equals(value1.metaForContextMenu, value2.metaForContextMenu) && java.util.Arrays.equals(value1.metaText, value2.metaText) && java.util.Objects.equals(value1.objectId, value2.objectId) && java.util.Objects.equals(value1.previewUrl, value2.previewUrl) && java.util.Objects.equals(value1.rating, value2.rating) && java.util.Objects.equals(value1.recomposeKey, value2.recomposeKey) && java.util.Objects.equals(value1.restrict, value2.restrict) && java.util.Objects.equals(value1.shareLink, value2.shareLink) && java.util.Objects.equals(value1.shield, value2.shield) && java.util.Objects.equals(value1.shortDescription, value2.shortDescription) && java.util.Objects.equals(value1.synopsis, value2.synopsis) && java.util.Objects.equals(value1.title, value2.title) && java.util.Objects.equals(value1.titleImageUrl, value2.titleImageUrl) && (value1.viewType == value2.viewType)
    }

    override fun hashCode(value: BaseValue): Int {
        value as InfinityFlowContentHorizontalBlockItemState
        // Uses Arrays.hashCode for metaText so that arrays equal under Arrays.equals also hash
        // alike, keeping hashCode in line with equals. The other fields follow the 31-multiplier
        // pattern, with null adding 0. Example: a null metaText adds 0 at its step, while metaText
        // = ["a"] adds 31 + 97 = 128.
        return (((((((((((((((((((31 + value.compilationId) * 31 + value.contentId) * 31 + java.util.Objects.hashCode(value.durationTimeFormatted)) * 31 + value.id) * 31 + java.util.Objects.hashCode(value.kind)) * 31 + value.markId) * 31 + java.util.Objects.hashCode(value.metaForContextMenu)) * 31 + java.util.Arrays.hashCode(value.metaText)) * 31 + java.util.Objects.hashCode(value.objectId)) * 31 + java.util.Objects.hashCode(value.previewUrl)) * 31 + java.util.Objects.hashCode(value.rating)) * 31 + java.util.Objects.hashCode(value.recomposeKey)) * 31 + java.util.Objects.hashCode(value.restrict)) * 31 + java.util.Objects.hashCode(value.shareLink)) * 31 + java.util.Objects.hashCode(value.shield)) * 31 + java.util.Objects.hashCode(value.shortDescription)) * 31 + java.util.Objects.hashCode(value.synopsis)) * 31 + java.util.Objects.hashCode(value.title)) * 31 + java.util.Objects.hashCode(value.titleImageUrl)) * 31 + value.viewType
    }

    /**
     * Dispatches on the JSON field name and returns false for unknown names. Only shield and
     * metaText use node, passing parser, node and the target class to JacksonJsoner. The other
     * fields read the parser's current token, with strings going through
     * parser!!.getValueAsString, which throws when parser is null.
     */
    override fun read(fieldName: String, value: Any, parser: JsonParser?, node: JsonNode?): Boolean {
        value as InfinityFlowContentHorizontalBlockItemState
        return when (fieldName) {
            "shareLink" -> {
                value.shareLink = parser!!.getValueAsString()
                true
            }

            "metaForContextMenu" -> {
                value.metaForContextMenu = parser!!.getValueAsString()
                true
            }

            "markId" -> {
                value.markId = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "rating" -> {
                value.rating = JacksonJsoner.tryParseFloat(parser)
                true
            }

            "shield" -> {
                value.shield = JacksonJsoner.readObject(parser, node, ContentShield::class.java) as ContentShield?
                true
            }

            "metaText" -> {
                // The element class String::class.java is passed to readArray, and the untyped
                // result is cast back to a nullable String array.
                value.metaText = JacksonJsoner.readArray(parser, node, String::class.java) as Array<String>?
                true
            }

            "contentId" -> {
                value.contentId = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "restrict" -> {
                value.restrict = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "previewUrl" -> {
                value.previewUrl = parser!!.getValueAsString()
                true
            }

            "id" -> {
                value.id = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "kind" -> {
                value.kind = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "durationTimeFormatted" -> {
                value.durationTimeFormatted = parser!!.getValueAsString()
                true
            }

            "objectId" -> {
                value.objectId = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "title" -> {
                value.title = parser!!.getValueAsString()
                true
            }

            "recomposeKey" -> {
                value.recomposeKey = parser!!.getValueAsString()
                true
            }

            "titleImageUrl" -> {
                value.titleImageUrl = parser!!.getValueAsString()
                true
            }

            "viewType" -> {
                value.viewType = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "compilationId" -> {
                value.compilationId = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "synopsis" -> {
                value.synopsis = parser!!.getValueAsString()
                true
            }

            "shortDescription" -> {
                value.shortDescription = parser!!.getValueAsString()
                true
            }

            else -> false
        }
    }

    /**
     * Strings and non-null ints are assigned directly. The nullable kind, objectId, rating and
     * restrict, plus shield, go through Copier.cloneObject with their class, and metaText goes
     * through Copier.cloneArray with String as element class. The clone holds whatever those
     * helpers return.
     */
    override fun clone(value: Any): Any {
        value as InfinityFlowContentHorizontalBlockItemState
        val result = InfinityFlowContentHorizontalBlockItemState()
        result.compilationId = value.compilationId
        result.contentId = value.contentId
        result.durationTimeFormatted = value.durationTimeFormatted
        result.id = value.id
        result.kind = Copier.cloneObject(java.lang.Integer::class.java, value.kind) as Int?
        result.markId = value.markId
        result.metaForContextMenu = value.metaForContextMenu
        result.metaText = Copier.cloneArray(value.metaText, java.lang.String::class.java) as Array<String>?
        result.objectId = Copier.cloneObject(java.lang.Integer::class.java, value.objectId) as Int?
        result.previewUrl = value.previewUrl
        result.rating = Copier.cloneObject(java.lang.Float::class.java, value.rating) as Float?
        result.recomposeKey = value.recomposeKey
        result.restrict = Copier.cloneObject(java.lang.Integer::class.java, value.restrict) as Int?
        result.shareLink = value.shareLink
        result.shield = Copier.cloneObject(ContentShield::class.java, value.shield) as ContentShield?
        result.shortDescription = value.shortDescription
        result.synopsis = value.synopsis
        result.title = value.title
        result.titleImageUrl = value.titleImageUrl
        result.viewType = value.viewType
        return result
    }
}
