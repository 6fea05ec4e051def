/*
 * Maps VibeContentCard, a card of thirteen fields, between a binary Parcel, JSON and in-memory
 * copies, and defines its equality and hash. write and read(parcel) walk the fields in the same
 * alphabetical sequence, from beerkaShieldState to tones. The stream holds no names or counts, so
 * the two methods must change together. The JSON read is keyed by field name, and its case order
 * is unrelated to the parcel order. clone, equals and hashCode each cover all thirteen fields.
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
import ru.valvonex.models.beerka.BeerkaShieldState
import ru.valvonex.models.screen.state.vibesearch.VibeContentCard
import ru.valvonex.models.vibesearch.ContentTypeEnum

class VibeContentCardObjectMap : ObjectMap<VibeContentCard> {
    override fun getCurrentVersion(): Int {
        return 1881848497
    }

    override fun read(obj: Any?, parcel: Parcel) {
        val value = obj as VibeContentCard
        // The nested shield state is read through its own mapping before any primitive field,
        // mirroring its place at the start of write.
        value.beerkaShieldState = Serializer.read(parcel, BeerkaShieldState::class.java)
        value.contentId = parcel.readInt()
        value.description = parcel.readString()
        value.duration = parcel.readString()
        value.id = parcel.readLong()
        // Two booleans in a row: isAudio precedes isFavourite here and in write, and swapping one
        // side would silently exchange the flags rather than fail.
        value.isAudio = parcel.readBoolean()
        value.isFavourite = parcel.readBoolean()
        value.kind = Serializer.readEnum(parcel, ContentTypeEnum::class.java)
        value.posterId = parcel.readInt()
        value.posterUrl = parcel.readString()
        value.rating = parcel.readString()
        value.title = parcel.readString()
        // tones is last, read by readStringArray to match the writeStringArray call that ends
        // write.
        value.tones = Serializer.readStringArray(parcel)
    }

    /**
     * Handles one JSON field per call; returns true for any of the thirteen names once the value
     * is stored, and false otherwise with the card unchanged.
     */
    override fun read(fieldName: String, obj: Any?, jp: JsonParser, node: JsonNode): Boolean {
        val value = obj as VibeContentCard
        when (fieldName) {
            "duration" -> {
                value.duration = jp.getValueAsString()
                return true
            }
            "description" -> {
                value.description = jp.getValueAsString()
                return true
            }
            "rating" -> {
                value.rating = jp.getValueAsString()
                return true
            }
            "beerkaShieldState" -> {
                value.beerkaShieldState = JacksonJsoner.readObject(jp, node, BeerkaShieldState::class.java)
                return true
            }
            "isFavourite" -> {
                // Numeric and boolean fields go through the tryParse helpers, while string fields
                // take the parser's text value directly.
                value.isFavourite = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "contentId" -> {
                value.contentId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "id" -> {
                value.id = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "kind" -> {
                value.kind = JacksonJsoner.readEnum(ContentTypeEnum::class.java, jp.getValueAsString())
                return true
            }
            "title" -> {
                value.title = jp.getValueAsString()
                return true
            }
            "tones" -> {
                // tones is read as an array of String through the generic array reader, whereas
                // the parcel path uses the string-array helpers.
                value.tones = JacksonJsoner.readArray(jp, node, String::class.java)
                return true
            }
            "posterId" -> {
                value.posterId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "posterUrl" -> {
                value.posterUrl = jp.getValueAsString()
                return true
            }
            "isAudio" -> {
                value.isAudio = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }

    override fun clone(obj: Any?): Any {
        val value = obj as VibeContentCard
        val copy = VibeContentCard()
        // Only the shield state and the tones array go through Copier; the other fields are
        // primitives, strings or the enum and are assigned directly.
        copy.beerkaShieldState = Copier.cloneObject(BeerkaShieldState::class.java, value.beerkaShieldState)
        copy.contentId = value.contentId
        copy.description = value.description
        copy.duration = value.duration
        copy.id = value.id
        copy.isAudio = value.isAudio
        copy.isFavourite = value.isFavourite
        copy.kind = value.kind
        copy.posterId = value.posterId
        copy.posterUrl = value.posterUrl
        copy.rating = value.rating
        copy.title = value.title
        copy.tones = Copier.cloneArray(value.tones, String::class.java)
        return copy
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value = obj as VibeContentCard
        Serializer.write(parcel, value.beerkaShieldState, BeerkaShieldState::class.java)
        parcel.writeInt(value.contentId)
        parcel.writeString(value.description)
        parcel.writeString(value.duration)
        parcel.writeLong(value.id)
        parcel.writeBoolean(value.isAudio)
        parcel.writeBoolean(value.isFavourite)
        Serializer.writeEnum(parcel, value.kind)
        parcel.writeInt(value.posterId)
        parcel.writeString(value.posterUrl)
        parcel.writeString(value.rating)
        parcel.writeString(value.title)
        Serializer.writeStringArray(parcel, value.tones)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): Any {
        return VibeContentCard()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VibeContentCard>(size)
    }

    override fun hashCode(obj: BaseValue?): Int {
        val value = obj as VibeContentCard
        var result = 1
        result = 31 * result + value.beerkaShieldState.hashCode()
        result = 31 * result + value.contentId.hashCode()
        result = 31 * result + value.description.hashCode()
        result = 31 * result + value.duration.hashCode()
        // toInt() keeps the low 32 bits of the long id, so ids 5 and 4294967301 add the same term;
        // equal cards still always hash equally.
        result = 31 * result + value.id.toInt()
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false.
        result = 31 * result + (if (value.isAudio) 1231 else 1237)
        result = 31 * result + (if (value.isFavourite) 1231 else 1237)
        result = 31 * result + value.kind.hashCode()
        result = 31 * result + value.posterId.hashCode()
        result = 31 * result + value.posterUrl.hashCode()
        result = 31 * result + value.rating.hashCode()
        result = 31 * result + value.title.hashCode()
        // Arrays.hashCode hashes tones by content, in step with Arrays.equals in equals.
        result = 31 * result + java.util.Arrays.hashCode(value.tones)
        return result
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        val value_1 = obj1 as VibeContentCard
        val value_2 = obj2 as VibeContentCard
        // Casting both arguments means a second argument that is not a card throws instead of
        // yielding false; == on the other fields is Kotlin's null-safe equals.
        return (value_1.beerkaShieldState == value_2.beerkaShieldState) && (value_1.contentId == value_2.contentId) && (value_1.description == value_2.description) && (value_1.duration == value_2.duration) && (value_1.id == value_2.id) && (value_1.isAudio == value_2.isAudio) && (value_1.isFavourite == value_2.isFavourite) && (value_1.kind == value_2.kind) && (value_1.posterId == value_2.posterId) && (value_1.posterUrl == value_2.posterUrl) && (value_1.rating == value_2.rating) && (value_1.title == value_2.title) && (java.util.Arrays.equals(value_1.tones, value_2.tones))
    }
}
