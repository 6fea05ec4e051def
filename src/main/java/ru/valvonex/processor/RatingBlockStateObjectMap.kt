/*
 * Serialises RatingBlockState's fifteen fields to a Parcel and reads them from a Parcel or JSON,
 * and implements field-wise equality, hashing and copying for it. The Parcel format lists the
 * fields in alphabetical order of name. The enum goes through Serializer and the timestamp is
 * written as a long, and read walks the identical sequence. The JSON reader accepts keys in any
 * order, parsing numbers and flags with JacksonJsoner's tryParse helpers and taking strings
 * straight from the parser. equals and hashCode cover all fifteen fields, so a change in loading
 * state, visibility or timestamp alone makes two blocks unequal.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.RatingBlockState

@StabilityInferred(parameters = 0)
class RatingBlockStateObjectMap : ObjectMap<RatingBlockState> {
    /**
     * To add a field, insert it at the same position here and in read; a mismatch shifts every
     * later value onto the wrong field.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val io = obj as RatingBlockState
        parcel.writeString(io.accentRatingDescription)
        parcel.writeInt(io.actorsScore)
        // The enum goes through Serializer rather than straight to the parcel, and read restores
        // it with Serializer.readEnum and the BlockType class.
        Serializer.writeEnum(parcel, io.blockType)
        parcel.writeInt(io.directorScore)
        parcel.writeBoolean(io.hasDetailedRating)
        parcel.writeBoolean(io.isAccent)
        parcel.writeBoolean(io.isLoading)
        parcel.writeBoolean(io.isVisible)
        parcel.writeString(io.mainRating)
        parcel.writeInt(io.pageId)
        parcel.writeInt(io.prettyScore)
        parcel.writeInt(io.priority)
        parcel.writeInt(io.storyScore)
        // timeStamp is the only 64-bit value here, and read pairs it with readLong.
        parcel.writeLong(io.timeStamp)
        parcel.writeInt(io.viewType)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val io = obj as RatingBlockState
        io.accentRatingDescription = parcel.readString()
        io.actorsScore = parcel.readInt()
        // The cast is non-null, so read expects Serializer.readEnum to return a BlockType.
        io.blockType = Serializer.readEnum(parcel, BlockType::class.java) as BlockType
        io.directorScore = parcel.readInt()
        io.hasDetailedRating = parcel.readBoolean()
        io.isAccent = parcel.readBoolean()
        io.isLoading = parcel.readBoolean()
        io.isVisible = parcel.readBoolean()
        io.mainRating = parcel.readString()
        io.pageId = parcel.readInt()
        io.prettyScore = parcel.readInt()
        io.priority = parcel.readInt()
        io.storyScore = parcel.readInt()
        io.timeStamp = parcel.readLong()
        io.viewType = parcel.readInt()
    }

    override fun read(key: String, obj: Any, parser: JsonParser, lastToken: JsonNode): Boolean {
        val io = obj as RatingBlockState
        when (key) {
            "hasDetailedRating" -> {
                io.hasDetailedRating = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "priority" -> {
                io.priority = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "pageId" -> {
                io.pageId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "isAccent" -> {
                io.isAccent = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isLoading" -> {
                io.isLoading = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isVisible" -> {
                io.isVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "timeStamp" -> {
                io.timeStamp = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "accentRatingDescription" -> {
                // valueAsString is Jackson's text view of the current token; for a number token it
                // gives the number's text.
                io.accentRatingDescription = parser.valueAsString
                return true
            }
            "mainRating" -> {
                io.mainRating = parser.valueAsString
                return true
            }
            "directorScore" -> {
                io.directorScore = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "blockType" -> {
                // If readEnum returns null, the elvis operator keeps the current blockType instead
                // of overwriting it with null.
                io.blockType = JacksonJsoner.readEnum(BlockType::class.java, parser.valueAsString) as BlockType? ?: io.blockType
                return true
            }
            "viewType" -> {
                io.viewType = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "prettyScore" -> {
                io.prettyScore = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "storyScore" -> {
                io.storyScore = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "actorsScore" -> {
                io.actorsScore = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        return false
    }

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<RatingBlockState>(length) as Array<Any?>

    override fun create(): Any = RatingBlockState()

    override fun equals(one: BaseValue, two: Any): Boolean {
        val l = one as RatingBlockState
        val r = two as RatingBlockState
        // Strings and the enum are compared with Kotlin's equality, so strings match by content,
        // not by reference.
        return if (l.accentRatingDescription != r.accentRatingDescription) {
            false
        } else if (l.actorsScore != r.actorsScore) {
            false
        } else if (l.blockType != r.blockType) {
            false
        } else if (l.directorScore != r.directorScore) {
            false
        } else if (l.hasDetailedRating != r.hasDetailedRating) {
            false
        } else if (l.isAccent != r.isAccent) {
            false
        } else if (l.isLoading != r.isLoading) {
            false
        } else if (l.isVisible != r.isVisible) {
            false
        } else if (l.mainRating != r.mainRating) {
            false
        } else if (l.pageId != r.pageId) {
            false
        } else if (l.prettyScore != r.prettyScore) {
            false
        } else if (l.priority != r.priority) {
            false
        } else if (l.storyScore != r.storyScore) {
            false
        } else if (l.timeStamp != r.timeStamp) {
            false
        } else if (l.viewType != r.viewType) {
            false
        } else {
            true
        }
    }

    override fun hashCode(obj: BaseValue): Int {
        val io = obj as RatingBlockState
        var result = 31 + io.accentRatingDescription.hashCode()
        result = 31 * result + io.actorsScore
        result = 31 * result + io.blockType.hashCode()
        result = 31 * result + io.directorScore
        // These are the Boolean.hashCode constants for true (1231) and false (1237).
        result = 31 * result + if (io.hasDetailedRating) 1231 else 1237
        result = 31 * result + if (io.isAccent) 1231 else 1237
        result = 31 * result + if (io.isLoading) 1231 else 1237
        result = 31 * result + if (io.isVisible) 1231 else 1237
        result = 31 * result + io.mainRating.hashCode()
        result = 31 * result + io.pageId
        result = 31 * result + io.prettyScore
        result = 31 * result + io.priority
        result = 31 * result + io.storyScore
        // toInt keeps only the low 32 bits of timeStamp, so timestamps that differ by a multiple
        // of 2^32 hash alike while equals still tells them apart.
        result = 31 * result + io.timeStamp.toInt()
        result = 31 * result + io.viewType
        return result
    }

    override fun clone(obj: Any): Any {
        val io = obj as RatingBlockState
        val clone = RatingBlockState()
        // Strings are immutable and enum constants are single instances, so sharing these
        // references cannot let a change to the clone reach the original.
        clone.accentRatingDescription = io.accentRatingDescription
        clone.actorsScore = io.actorsScore
        clone.blockType = io.blockType
        clone.directorScore = io.directorScore
        clone.hasDetailedRating = io.hasDetailedRating
        clone.isAccent = io.isAccent
        clone.isLoading = io.isLoading
        clone.isVisible = io.isVisible
        clone.mainRating = io.mainRating
        clone.pageId = io.pageId
        clone.prettyScore = io.prettyScore
        clone.priority = io.priority
        clone.storyScore = io.storyScore
        clone.timeStamp = io.timeStamp
        clone.viewType = io.viewType
        return clone
    }

    override fun getCurrentVersion(): Int = 1041464205

    override fun getFieldsParameter(): String? = null
}
