/*
 * Maps a GrootDetails between its object form, a Parcel, JSON and copies. create gives a blank
 * instance, and one of the two read methods fills it. The Parcel read and write share a fixed
 * five-field order: object id, object type, poster id, subtitle, then the subtitle-place flag.
 * equals, hashCode and clone each cover all five fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.GrootDetails

class GrootDetailsObjectMap : ObjectMap<GrootDetails> {
    override fun getCurrentVersion(): Int = -669058405
    /**
     * Lists four JSON keys. The JSON read also accepts a fifth key, "subtitle".
     */
    override fun getFieldsParameter(): String = "object_id,object_type,poster_id,subtitle_place_up"
    override fun create(): Any {
        return GrootDetails()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GrootDetails>(size)
    }

    override fun equals(src1: BaseValue?, src2: Any?): Boolean {
        val o1 = src1 as GrootDetails
        val o2 = src2 as GrootDetails
        // The integer ids are compared with ==, so a null id equals only another null id. The
        // strings go through Objects.equals.
        return o1.objectId == o2.objectId && Objects.equals(o1.objectType, o2.objectType)
            && o1.posterId == o2.posterId && Objects.equals(o1.subtitle, o2.subtitle)
            && o1.subtitlePlaceUp == o2.subtitlePlaceUp
    }
    override fun hashCode(`object`: BaseValue?): Int {
        val o = `object` as GrootDetails
        var hash = 1
        // A null id contributes 0, the same as an id of 0, so those two cases hash alike.
        hash = hash * 31 + (o.objectId ?: 0)
        hash = hash * 31 + Objects.hashCode(o.objectType)
        hash = hash * 31 + (o.posterId ?: 0)
        hash = hash * 31 + Objects.hashCode(o.subtitle)
        // True adds 1231 and false adds 1237, the same values Java's Boolean.hashCode uses.
        hash = hash * 31 + (if (o.subtitlePlaceUp) 1231 else 1237)
        return hash
    }
    override fun clone(object1: Any): Any {
        val src = object1 as GrootDetails
        val res = GrootDetails()
        res.objectId = src.objectId
        res.objectType = src.objectType
        res.posterId = src.posterId
        res.subtitle = src.subtitle
        res.subtitlePlaceUp = src.subtitlePlaceUp

        return res
    }
    /**
     * Reads in exactly the order write writes. Inserting or moving a field on only one side
     * misaligns every value after it.
     */
    override fun read(object1: Any, parcel: Parcel) {
        val res = object1 as GrootDetails
        res.objectId = parcel.readInt()
        res.objectType = parcel.readString()
        res.posterId = parcel.readInt()
        res.subtitle = parcel.readString()
        res.subtitlePlaceUp = parcel.readBoolean()
    }
    override fun read(key: String, object1: Any, jp: JsonParser, context: JsonNode): Boolean {
        val res = object1 as GrootDetails
        return when (key) {
            "object_id" -> {
                res.objectId = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "object_type" -> {
                res.objectType = jp.valueAsString
                true
            }
            "poster_id" -> {
                res.posterId = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "subtitle" -> {
                res.subtitle = jp.valueAsString
                true
            }
            "subtitle_place_up" -> {
                // The flag is parsed through JacksonJsoner.tryParseBoolean, in the same way the
                // ids use tryParseInteger.
                res.subtitlePlaceUp = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            else -> false
        }
    }
    /**
     * Writes in the same order that the Parcel read consumes.
     */
    override fun write(object1: Any, parcel: Parcel) {
        val src = object1 as GrootDetails
        parcel.writeInt(src.objectId)
        parcel.writeString(src.objectType)
        parcel.writeInt(src.posterId)
        parcel.writeString(src.subtitle)
        parcel.writeBoolean(src.subtitlePlaceUp)
    }
}
