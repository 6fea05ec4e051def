/*
 * Converts a PreviewState of thirteen display values (nine strings, three ints and one boolean)
 * between JSON keys, a Parcel and a field-by-field copy. Equality and hashing cover all thirteen.
 * Parcel write and read both follow the alphabetical order of field names and must stay identical.
 * The JSON read matches keys in any order and returns whether the key was known.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.PreviewState

@StabilityInferred(parameters = 0)
class PreviewStateObjectMap : ObjectMap<PreviewState> {
    /**
     * Writes the thirteen values in alphabetical order of field names. read(object, parcel) below
     * depends on this exact sequence and on each value keeping its primitive kind.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val state = `object` as PreviewState
        parcel.writeString(state.dateShield)
        parcel.writeInt(state.firstSeasonNumber)
        parcel.writeBoolean(state.isRatingColorBeirut)
        parcel.writeString(state.lengthWithGenres)
        parcel.writeString(state.match)
        parcel.writeString(state.matchIcon)
        parcel.writeInt(state.matchValue)
        parcel.writeInt(state.previewBackgroundId)
        parcel.writeString(state.previewBackgroundUrl)
        parcel.writeString(state.rating)
        parcel.writeString(state.synopsis)
        parcel.writeString(state.title)
        parcel.writeString(state.titleImageUrl)
    }

    /**
     * Restores fields in the order write used. For example, the boolean in third position must be
     * read with readBoolean, or every later value is taken from the wrong place.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val state = `object` as PreviewState
        state.dateShield = parcel.readString()
        state.firstSeasonNumber = parcel.readInt()
        state.isRatingColorBeirut = parcel.readBoolean()
        state.lengthWithGenres = parcel.readString()
        state.match = parcel.readString()
        state.matchIcon = parcel.readString()
        state.matchValue = parcel.readInt()
        state.previewBackgroundId = parcel.readInt()
        state.previewBackgroundUrl = parcel.readString()
        state.rating = parcel.readString()
        state.synopsis = parcel.readString()
        state.title = parcel.readString()
        state.titleImageUrl = parcel.readString()
    }

    /**
     * Strings and the boolean are assigned directly, which is enough because strings are immutable
     * and the boolean is a plain value.
     */
    override fun clone(`object`: Any): Any {
        val state = `object` as PreviewState
        val cloned = PreviewState()
        cloned.dateShield = state.dateShield
        cloned.firstSeasonNumber = Copier.cloneObject(Int::class.javaObjectType, state.firstSeasonNumber) as Int?
        cloned.isRatingColorBeirut = state.isRatingColorBeirut
        cloned.lengthWithGenres = state.lengthWithGenres
        cloned.match = state.match
        cloned.matchIcon = state.matchIcon
        cloned.matchValue = Copier.cloneObject(Int::class.javaObjectType, state.matchValue) as Int?
        cloned.previewBackgroundId = Copier.cloneObject(Int::class.javaObjectType, state.previewBackgroundId) as Int?
        cloned.previewBackgroundUrl = state.previewBackgroundUrl
        cloned.rating = state.rating
        cloned.synopsis = state.synopsis
        cloned.title = state.title
        cloned.titleImageUrl = state.titleImageUrl
        return cloned
    }

    /**
     * Each recognised key sets one field from the parser: strings through getValueAsString, ints
     * through tryParseInteger and the boolean through tryParseBoolean. An unknown name returns
     * false and leaves the state unchanged.
     */
    override fun read(name: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val state = `object` as PreviewState
        when (name) {
            "rating" -> {
                state.rating = parser.getValueAsString()
                return true
            }

            "firstSeasonNumber" -> {
                state.firstSeasonNumber = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "match" -> {
                state.match = parser.getValueAsString()
                return true
            }

            "title" -> {
                state.title = parser.getValueAsString()
                return true
            }

            "titleImageUrl" -> {
                state.titleImageUrl = parser.getValueAsString()
                return true
            }

            "previewBackgroundId" -> {
                state.previewBackgroundId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "dateShield" -> {
                state.dateShield = parser.getValueAsString()
                return true
            }

            "matchIcon" -> {
                state.matchIcon = parser.getValueAsString()
                return true
            }

            "previewBackgroundUrl" -> {
                state.previewBackgroundUrl = parser.getValueAsString()
                return true
            }

            "isRatingColorBeirut" -> {
                state.isRatingColorBeirut = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "synopsis" -> {
                state.synopsis = parser.getValueAsString()
                return true
            }

            "matchValue" -> {
                state.matchValue = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "lengthWithGenres" -> {
                state.lengthWithGenres = parser.getValueAsString()
                return true
            }
        }
        return false
    }

    /**
     * No field list is supplied for this type.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -1912096265
    }

    /**
     * Compares fields one by one in write order and returns false at the first difference. Every
     * comparison except the boolean goes through Objects.equals, so two nulls count as equal.
     */
    override fun equals(value: BaseValue, `object`: Any): Boolean {
        val a = value as PreviewState
        val b = `object` as PreviewState
        //noinspection SimplifiableIfStatement
        if (!java.util.Objects.equals(a.dateShield, b.dateShield)) return false
        if (!java.util.Objects.equals(a.firstSeasonNumber, b.firstSeasonNumber)) return false
        if (a.isRatingColorBeirut != b.isRatingColorBeirut) return false
        if (!java.util.Objects.equals(a.lengthWithGenres, b.lengthWithGenres)) return false
        if (!java.util.Objects.equals(a.match, b.match)) return false
        if (!java.util.Objects.equals(a.matchIcon, b.matchIcon)) return false
        if (!java.util.Objects.equals(a.matchValue, b.matchValue)) return false
        if (!java.util.Objects.equals(a.previewBackgroundId, b.previewBackgroundId)) return false
        if (!java.util.Objects.equals(a.previewBackgroundUrl, b.previewBackgroundUrl)) return false
        if (!java.util.Objects.equals(a.rating, b.rating)) return false
        if (!java.util.Objects.equals(a.synopsis, b.synopsis)) return false
        if (!java.util.Objects.equals(a.title, b.title)) return false
        return java.util.Objects.equals(a.titleImageUrl, b.titleImageUrl)
    }

    /**
     * Folds all thirteen fields in the same order as equals, using the multiply-by-31 scheme. Int
     * overflow simply wraps around.
     */
    override fun hashCode(value: BaseValue): Int {
        val state = value as PreviewState
        var result = 1
        result = 31 * result + Objects.hashCode(state.dateShield)
        result = 31 * result + Objects.hashCode(state.firstSeasonNumber)
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false, so the
        // field hashes as its boxed form would.
        result = 31 * result + (if (state.isRatingColorBeirut) 1231 else 1237)
        result = 31 * result + Objects.hashCode(state.lengthWithGenres)
        result = 31 * result + Objects.hashCode(state.match)
        result = 31 * result + Objects.hashCode(state.matchIcon)
        result = 31 * result + Objects.hashCode(state.matchValue)
        result = 31 * result + Objects.hashCode(state.previewBackgroundId)
        result = 31 * result + Objects.hashCode(state.previewBackgroundUrl)
        result = 31 * result + Objects.hashCode(state.rating)
        result = 31 * result + Objects.hashCode(state.synopsis)
        result = 31 * result + Objects.hashCode(state.title)
        result = 31 * result + Objects.hashCode(state.titleImageUrl)
        return result
    }

    /**
     * Returns an empty state for a caller to fill through one of the read methods.
     */
    override fun create(): Any {
        return PreviewState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PreviewState>(size)
    }
}
