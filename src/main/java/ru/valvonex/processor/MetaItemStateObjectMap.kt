/*
 * Copies MetaItemState objects, writes them to and reads them from a Parcel, fills them from JSON
 * one field at a time, and compares and hashes them through the ObjectMap contract. Every method
 * covers the same eleven fields. create supplies an empty instance that either read method then
 * fills. The Parcel form carries no field names, so read(o, parcel) gets each value only by its
 * position, and its order must stay exactly in step with write. equals and hashCode use the same
 * field set, so two objects that compare equal always get the same hash.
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
import ru.valvonex.models.screen.state.contentcard.MetaItemState

@StabilityInferred(parameters = 0)
class MetaItemStateObjectMap : ObjectMap<MetaItemState> {
    override fun getCurrentVersion(): Int = -118298339

    /**
     * Builds a fresh instance and copies each field onto it. The two Int? fields go through
     * Copier.cloneObject with Int::class.javaObjectType, the boxed Integer class that matches
     * their nullable type. The strings and the boolean are assigned directly, so the copy shares
     * those string references.
     */
    override fun clone(o: Any): Any {
        val from = o as MetaItemState
        val to = MetaItemState()
        to.dateShield = from.dateShield
        to.firstSeasonNumber = Copier.cloneObject(Int::class.javaObjectType, from.firstSeasonNumber)
        to.isRatingColorBeirut = from.isRatingColorBeirut
        to.lengthWithGenres = from.lengthWithGenres
        to.match = from.match
        to.matchIcon = from.matchIcon
        to.matchValue = Copier.cloneObject(Int::class.javaObjectType, from.matchValue)
        to.rating = from.rating
        to.synopsis = from.synopsis
        to.title = from.title
        to.titleImageUrl = from.titleImageUrl
        return to
    }

    override fun getFieldsParameter(): String? = null

    /**
     * Returns an array of length i in which every slot is null, typed with MetaItemState as its
     * element class.
     */
    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<MetaItemState>(i) as Array<Any>

    override fun create(): Any = MetaItemState()

    /**
     * Reads the values in write's order: a string, an int, a boolean, three strings, an int, then
     * four strings. Adding, dropping or swapping a field on only one side shifts every later value
     * onto the wrong field.
     */
    override fun read(o: Any, parcel: Parcel) {
        val object_ = o as MetaItemState
        object_.dateShield = parcel.readString()
        object_.firstSeasonNumber = parcel.readInt()
        object_.isRatingColorBeirut = parcel.readBoolean()
        object_.lengthWithGenres = parcel.readString()
        object_.match = parcel.readString()
        object_.matchIcon = parcel.readString()
        object_.matchValue = parcel.readInt()
        object_.rating = parcel.readString()
        object_.synopsis = parcel.readString()
        object_.title = parcel.readString()
        object_.titleImageUrl = parcel.readString()
    }

    /**
     * Handles one JSON field per call and takes the value from jp's current token. It returns true
     * after storing a listed field, and false for any other name, leaving the object unchanged.
     * Text fields take jp.valueAsString. The number and boolean fields go through JacksonJsoner's
     * tryParse helpers. The tree argument is not used here.
     */
    override fun read(fieldName: String, o: Any, jp: JsonParser, tree: JsonNode): Boolean {
        val object_ = o as MetaItemState
        when (fieldName) {
            "dateShield" -> {
                object_.dateShield = jp.valueAsString
                return true
            }
            "firstSeasonNumber" -> {
                object_.firstSeasonNumber = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "isRatingColorBeirut" -> {
                object_.isRatingColorBeirut = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "lengthWithGenres" -> {
                object_.lengthWithGenres = jp.valueAsString
                return true
            }
            "match" -> {
                object_.match = jp.valueAsString
                return true
            }
            "matchIcon" -> {
                object_.matchIcon = jp.valueAsString
                return true
            }
            "matchValue" -> {
                object_.matchValue = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "rating" -> {
                object_.rating = jp.valueAsString
                return true
            }
            "synopsis" -> {
                object_.synopsis = jp.valueAsString
                return true
            }
            "title" -> {
                object_.title = jp.valueAsString
                return true
            }
            "titleImageUrl" -> {
                object_.titleImageUrl = jp.valueAsString
                return true
            }
            else -> return false
        }
    }

    /**
     * The order must match read(o, parcel) field for field, because the reader has only the
     * position to go by.
     */
    override fun write(o: Any, parcel: Parcel) {
        val object_ = o as MetaItemState
        parcel.writeString(object_.dateShield)
        parcel.writeInt(object_.firstSeasonNumber)
        parcel.writeBoolean(object_.isRatingColorBeirut)
        parcel.writeString(object_.lengthWithGenres)
        parcel.writeString(object_.match)
        parcel.writeString(object_.matchIcon)
        parcel.writeInt(object_.matchValue)
        parcel.writeString(object_.rating)
        parcel.writeString(object_.synopsis)
        parcel.writeString(object_.title)
        parcel.writeString(object_.titleImageUrl)
    }

    /**
     * Compares the fields with Kotlin's null-safe != and returns false at the first difference. It
     * checks the same eleven fields that hashCode folds in.
     */
    override fun equals(`val`: BaseValue, o: Any): Boolean {
        val object_ = `val` as MetaItemState
        val object2 = o as MetaItemState
        if (object_.dateShield != object2.dateShield) return false
        if (object_.firstSeasonNumber != object2.firstSeasonNumber) return false
        if (object_.isRatingColorBeirut != object2.isRatingColorBeirut) return false
        if (object_.lengthWithGenres != object2.lengthWithGenres) return false
        if (object_.match != object2.match) return false
        if (object_.matchIcon != object2.matchIcon) return false
        if (object_.matchValue != object2.matchValue) return false
        if (object_.rating != object2.rating) return false
        if (object_.synopsis != object2.synopsis) return false
        if (object_.title != object2.title) return false
        if (object_.titleImageUrl != object2.titleImageUrl) return false
        return true
    }

    /**
     * Builds a rolling hash that starts at 1 and multiplies by 31 before adding each field. A null
     * field adds 0, and the boolean adds 1231 for true and 1237 for false. Example: a null
     * dateShield gives 31*1+0 = 31, then a firstSeasonNumber of 2 gives 31*31+2 = 963.
     */
    override fun hashCode(`val`: BaseValue): Int {
        val object_ = `val` as MetaItemState
        var hash = 1
        hash = 31 * hash + (object_.dateShield?.hashCode() ?: 0)
        hash = 31 * hash + (object_.firstSeasonNumber?.hashCode() ?: 0)
        hash = 31 * hash + if (object_.isRatingColorBeirut) 1231 else 1237
        hash = 31 * hash + (object_.lengthWithGenres?.hashCode() ?: 0)
        hash = 31 * hash + (object_.match?.hashCode() ?: 0)
        hash = 31 * hash + (object_.matchIcon?.hashCode() ?: 0)
        hash = 31 * hash + (object_.matchValue?.hashCode() ?: 0)
        hash = 31 * hash + (object_.rating?.hashCode() ?: 0)
        hash = 31 * hash + (object_.synopsis?.hashCode() ?: 0)
        hash = 31 * hash + (object_.title?.hashCode() ?: 0)
        hash = 31 * hash + (object_.titleImageUrl?.hashCode() ?: 0)
        return hash
    }
}
