/*
 * Maps TrailerState to and from JSON and a Parcel, and gives it copying, equality and hashing over
 * its five fields. JSON arrives one field at a time through read(fieldName, ...). The Parcel path
 * writes and reads all five fields in one fixed sequence, so write() and read(object, parcel) must
 * list the fields in the same order. clone(), equals() and hashCode() cover the same five fields,
 * so a copy equals its source and equal objects hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.TrailerState
import java.util.Objects

class TrailerStateObjectMap : ObjectMap<TrailerState> {
    companion object {
        private const val KEY_isCanShowPoster = "isCanShowPoster"
        private const val KEY_trailerContentFormat = "trailerContentFormat"
        private const val KEY_trailerId = "trailerId"
        private const val KEY_trailerLangShortName = "trailerLangShortName"
        private const val KEY_trailerUrl = "trailerUrl"

        private const val CHECKSUM = -752432475
    }
    
    override fun getCurrentVersion(): Int = CHECKSUM

    override fun create(): TrailerState = TrailerState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<TrailerState>(size)

    override fun getFieldsParameter(): String? = null

    /**
     * Sets the one property named by fieldName from the parser's current value and returns true.
     * An unknown name returns false and leaves the object unchanged, so the caller decides what to
     * do with that key.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        `object` as TrailerState
        return when (fieldName) {
        KEY_trailerUrl -> {
            `object`.trailerUrl = parser.valueAsString
            true
        }
        KEY_trailerId -> {
            `object`.trailerId = JacksonJsoner.tryParseInteger(parser)
            true
        }
        KEY_isCanShowPoster -> {
            `object`.isCanShowPoster = JacksonJsoner.tryParseBoolean(parser)
            true
        }
        KEY_trailerLangShortName -> {
            `object`.trailerLangShortName = parser.valueAsString
            true
        }
        KEY_trailerContentFormat -> {
            `object`.trailerContentFormat = parser.valueAsString
            true
        }
        else -> false
    }
    }

    /**
     * Reads in exactly the order write() emits: boolean, format string, id int, language string,
     * URL string. Reordering one side without the other shifts every later field.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as TrailerState
        `object`.isCanShowPoster = parcel.readBoolean()
        `object`.trailerContentFormat = parcel.readString()
        `object`.trailerId = parcel.readInt()
        `object`.trailerLangShortName = parcel.readString()
        `object`.trailerUrl = parcel.readString()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as TrailerState
        parcel.writeBoolean(`object`.isCanShowPoster)
        parcel.writeString(`object`.trailerContentFormat)
        parcel.writeInt(`object`.trailerId)
        parcel.writeString(`object`.trailerLangShortName)
        parcel.writeString(`object`.trailerUrl)
    }

    /**
     * Builds a fresh TrailerState and copies each property across by assignment. The fields are a
     * boolean, an int and strings, so no array is shared with the source.
     */
    override fun clone(`object`: Any): TrailerState {
        `object` as TrailerState
        val result = TrailerState()
        result.isCanShowPoster = `object`.isCanShowPoster
        result.trailerContentFormat = `object`.trailerContentFormat
        result.trailerId = `object`.trailerId
        result.trailerLangShortName = `object`.trailerLangShortName
        result.trailerUrl = `object`.trailerUrl
        return result
    }

    /**
     * Both arguments must be TrailerState, because the casts throw for null or any other type.
     * Strings go through Objects.equals, so two null values count as equal.
     */
    override fun equals(`object`: BaseValue, other: Any?): Boolean {
        `object` as TrailerState
        other as TrailerState
        return `object`.isCanShowPoster == other.isCanShowPoster
                && Objects.equals(`object`.trailerContentFormat, other.trailerContentFormat)
                && `object`.trailerId == other.trailerId
                && Objects.equals(`object`.trailerLangShortName, other.trailerLangShortName)
                && Objects.equals(`object`.trailerUrl, other.trailerUrl)
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as TrailerState
        // The boolean contributes 1231 or 1237, as java.lang.Boolean does. For example, true
        // starts at 31 + 1231 = 1262, and the next step gives 1262 * 31 + the format's hash =
        // 39122 + that hash. Int overflow simply wraps.
        var result = 31 + if (`object`.isCanShowPoster) 1231 else 1237
        result = result * 31 + `object`.trailerContentFormat.hashCode()
        result = result * 31 + `object`.trailerId
        result = result * 31 + `object`.trailerLangShortName.hashCode()
        result = result * 31 + `object`.trailerUrl.hashCode()
        return result
    }
}
