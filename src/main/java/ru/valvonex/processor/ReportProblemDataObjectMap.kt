/*
 * Converts ReportProblemData between an in-memory object, a flat Parcel stream and named JSON
 * fields, and gives it field-by-field copy, equality and hashing. Parcel reading and writing go by
 * position alone, so read and write must visit the fields in the same order. JSON reading instead
 * dispatches on the field name, one field per call. Each method first casts its argument to
 * ReportProblemData and throws if it is null or of another type.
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
import ru.valvonex.models.content.Video
import ru.valvonex.player.model.ReportProblemData

/**
 * Maps ReportProblemData to and from a Parcel and JSON, and supplies the copy, equality and hash
 * used for it. Every method lists the same twelve fields, so a new field has to be added to each
 * of them.
 */
class ReportProblemDataObjectMap : ObjectMap<ReportProblemData> {

    /**
     * Fills an existing instance in place. The order of reads is the stream format, so it must
     * stay identical to write below; for example, swapping contentTime and timeFromStart on one
     * side would silently exchange their values.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        `object` as ReportProblemData
        `object`.additionalDataType = parcel.readString()
        `object`.bitrateEstimate = parcel.readLong()
        `object`.contentFormat = parcel.readString()
        `object`.contentTime = parcel.readInt()
        `object`.hasSubtitles = parcel.readBoolean()
        `object`.isFromOnClosePlayer = parcel.readBoolean()
        `object`.isIntroduction = parcel.readBoolean()
        `object`.timeFromStart = parcel.readInt()
        `object`.trailerId = parcel.readInt()
        // The nested Video is read through Serializer rather than a primitive call, at the same
        // position where write stores it with Serializer.write; the cast to Video? admits null.
        `object`.videoForPlay = Serializer.read(parcel, Video::class.java) as Video?
        `object`.videoUrl = parcel.readString()
        `object`.watchId = parcel.readString()
    }

    /**
     * For a known name, assigns the current parser value and returns true; for any other name,
     * returns false and leaves the object unchanged. Text fields use Jackson's valueAsString,
     * which gives null for a JSON null.
     */
    override fun read(fieldName: String, `object`: Any?, parser: JsonParser, jsonNode: JsonNode): Boolean {
        `object` as ReportProblemData
        when (fieldName) {
            "additionalDataType" -> {
                `object`.additionalDataType = parser.valueAsString
                return true
            }
            "bitrateEstimate" -> {
                `object`.bitrateEstimate = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "contentFormat" -> {
                `object`.contentFormat = parser.valueAsString
                return true
            }
            "contentTime" -> {
                `object`.contentTime = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "hasSubtitles" -> {
                `object`.hasSubtitles = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isFromOnClosePlayer" -> {
                `object`.isFromOnClosePlayer = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isIntroduction" -> {
                `object`.isIntroduction = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "timeFromStart" -> {
                `object`.timeFromStart = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "trailerId" -> {
                `object`.trailerId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "videoForPlay" -> {
                // Only this branch uses jsonNode, handing the nested object to
                // JacksonJsoner.readObject.
                `object`.videoForPlay = JacksonJsoner.readObject(parser, jsonNode, Video::class.java) as Video?
                return true
            }
            "videoUrl" -> {
                `object`.videoUrl = parser.valueAsString
                return true
            }
            "watchId" -> {
                `object`.watchId = parser.valueAsString
                return true
            }
            else -> return false
        }
    }

    /**
     * Builds a new instance rather than changing the argument, assigning primitives and String
     * references directly.
     */
    override fun clone(`object`: Any?): Any {
        `object` as ReportProblemData
        val result = ReportProblemData()
        result.additionalDataType = `object`.additionalDataType
        result.bitrateEstimate = `object`.bitrateEstimate
        result.contentFormat = `object`.contentFormat
        result.contentTime = `object`.contentTime
        result.hasSubtitles = `object`.hasSubtitles
        result.isFromOnClosePlayer = `object`.isFromOnClosePlayer
        result.isIntroduction = `object`.isIntroduction
        result.timeFromStart = `object`.timeFromStart
        result.trailerId = `object`.trailerId
        // Unlike the other fields, videoForPlay is passed through Copier.cloneObject instead of
        // being assigned, and the result is cast back to Video?, which accepts null.
        result.videoForPlay = Copier.cloneObject(Video::class.java, `object`.videoForPlay) as Video?
        result.videoUrl = `object`.videoUrl
        result.watchId = `object`.watchId
        return result
    }

    override fun create(): Any {
        return ReportProblemData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ReportProblemData>(size)
    }

    /**
     * Both arguments must be ReportProblemData, or the casts throw. Kotlin == compares strings by
     * content and videoForPlay by Video.equals, and null equals only null. hashCode mixes the same
     * fields, so equal objects hash alike as long as Video's equals and hashCode agree.
     */
    override fun equals(`object`: BaseValue, another: Any?): Boolean {
        `object` as ReportProblemData
        another as ReportProblemData
        return (`object`.additionalDataType == another.additionalDataType
                && `object`.bitrateEstimate == another.bitrateEstimate
                && `object`.contentFormat == another.contentFormat
                && `object`.contentTime == another.contentTime
                && `object`.hasSubtitles == another.hasSubtitles
                && `object`.isFromOnClosePlayer == another.isFromOnClosePlayer
                && `object`.isIntroduction == another.isIntroduction
                && `object`.timeFromStart == another.timeFromStart
                && `object`.trailerId == another.trailerId
                && `object`.videoForPlay == another.videoForPlay
                && `object`.videoUrl == another.videoUrl
                && `object`.watchId == another.watchId)
    }

    override fun getCurrentVersion(): Int {
        return 1880310882
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Folds each field into a running total as 31 * total + fieldHash, and Int overflow wraps
     * silently. For example, a total of 100 followed by contentTime 7 gives 31*100+7 = 3107.
     * Booleans add 1231 for true and 1237 for false, the values java.lang.Boolean.hashCode uses.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as ReportProblemData
        var result = 1
        result = 31 * result + `object`.additionalDataType.hashCode()
        // toInt keeps only the low 32 bits of the Long, so 4294967296 (2^32) hashes the same as 0.
        result = 31 * result + `object`.bitrateEstimate.toInt()
        result = 31 * result + `object`.contentFormat.hashCode()
        result = 31 * result + `object`.contentTime
        result = 31 * result + if (`object`.hasSubtitles) 1231 else 1237
        result = 31 * result + if (`object`.isFromOnClosePlayer) 1231 else 1237
        result = 31 * result + if (`object`.isIntroduction) 1231 else 1237
        result = 31 * result + `object`.timeFromStart
        result = 31 * result + `object`.trailerId
        // A null videoForPlay contributes 0.
        result = 31 * result + (`object`.videoForPlay?.hashCode() ?: 0)
        result = 31 * result + `object`.videoUrl.hashCode()
        result = 31 * result + `object`.watchId.hashCode()
        return result
    }

    /**
     * Writes the fields in exactly the order read(object, parcel) consumes them.
     */
    override fun write(`object`: Any?, parcel: Parcel) {
        `object` as ReportProblemData
        parcel.writeString(`object`.additionalDataType)
        parcel.writeLong(`object`.bitrateEstimate)
        parcel.writeString(`object`.contentFormat)
        parcel.writeInt(`object`.contentTime)
        parcel.writeBoolean(`object`.hasSubtitles)
        parcel.writeBoolean(`object`.isFromOnClosePlayer)
        parcel.writeBoolean(`object`.isIntroduction)
        parcel.writeInt(`object`.timeFromStart)
        parcel.writeInt(`object`.trailerId)
        Serializer.write(parcel, `object`.videoForPlay, Video::class.java)
        parcel.writeString(`object`.videoUrl)
        parcel.writeString(`object`.watchId)
    }
}
