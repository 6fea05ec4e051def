/*
 * Maps ContentItem to and from a binary Parcel and JSON, and gives ObjectMap its clone, equality
 * and hash. A ContentItem holds fourteen fields: a nested ShieldsAndTones, a poster Image array, a
 * ContentTypeEnum kind, numbers, flags and strings. Parcel reads and writes carry no field names,
 * so read and write walk the fields in the same alphabetical order, and changing one without the
 * other shifts every later value. The JSON side matches snake_case keys, and getFieldsParameter
 * lists those same keys. Methods cast their untyped arguments to ContentItem, and any other type
 * throws ClassCastException.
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
import ru.valvonex.models.beerka.response.ShieldsAndTones
import ru.valvonex.models.content.Image
import ru.valvonex.models.vibesearch.ContentItem
import ru.valvonex.models.vibesearch.ContentTypeEnum

class ContentItemObjectMap : ObjectMap<ContentItem> {
    override fun clone(`object`: Any): Any {
        return `object`.let {
            val original = it as ContentItem
            val cloned = ContentItem()
            // Only the nested object and the posters array go through Copier. Numbers, flags,
            // strings and the enum are assigned directly, so the clone refers to the same String
            // and enum instances as the original.
            cloned.beerkaData = Copier.cloneObject(ShieldsAndTones::class.java, original.beerkaData)
            cloned.duration = original.duration
            cloned.hru = original.hru
            cloned.id = original.id
            cloned.isAudio = original.isAudio
            cloned.isFavourite = original.isFavourite
            cloned.isVertical = original.isVertical
            cloned.iviRating10 = original.iviRating10
            cloned.kind = original.kind
            cloned.posters = Copier.cloneArray(original.posters, Image::class.java)
            cloned.seasonsCount = original.seasonsCount
            cloned.shortDescription = original.shortDescription
            cloned.synopsis = original.synopsis
            cloned.title = original.title
            cloned
        }
    }

    override fun create(): Any {
        return ContentItem()
    }

    override fun createArray(size: Int): Array<out Any?> {
        // The runtime element type stays ContentItem after the cast, so putting another type into
        // the returned array throws ArrayStoreException.
        return arrayOfNulls<ContentItem>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return 1498445242
    }

    override fun equals(value1: BaseValue, `object`: Any): Boolean {
        return value1.let {
            val left = it as ContentItem
            `object`.let {
                val right = it as ContentItem
                // Nullable references are compared with Objects.equals, so two nulls count as
                // equal. Posters are compared element by element with Arrays.equals. Primitives
                // and flags use ==.
                Objects.equals(left.beerkaData, right.beerkaData) &&
                        left.duration == right.duration &&
                        Objects.equals(left.hru, right.hru) &&
                        left.id == right.id &&
                        left.isAudio == right.isAudio &&
                        left.isFavourite == right.isFavourite &&
                        left.isVertical == right.isVertical &&
                        left.iviRating10 == right.iviRating10 &&
                        Objects.equals(left.kind, right.kind) &&
                        Arrays.equals(left.posters, right.posters) &&
                        left.seasonsCount == right.seasonsCount &&
                        Objects.equals(left.shortDescription, right.shortDescription) &&
                        Objects.equals(left.synopsis, right.synopsis) &&
                        Objects.equals(left.title, right.title)
            }
        }
    }

    override fun getFieldsParameter(): String? {
        // Names the same snake_case keys, in the same order, that the JSON read below accepts,
        // joined by commas with no spaces. A new field needs both places updated.
        return "beerka_data,duration,hru,id,is_audio,is_favourite,is_vertical,ivi_rating_10,kind,posters,seasons_count,short_description,synopsis,title"
    }

    override fun hashCode(value1: BaseValue): Int {
        return value1.let {
            val value = it as ContentItem
            // The hash uses the same 31-multiplier fold as the other maps, and any null field adds
            // 0. For example, if beerkaData is null, the running value is 31 before duration is
            // folded in.
            var result = 31 + (value.beerkaData?.hashCode() ?: 0)
            result = 31 * result + value.duration
            result = 31 * result + (value.hru?.hashCode() ?: 0)
            result = 31 * result + (value.id ?: 0)
            // true adds 1231 and false adds 1237, the same constants java.lang.Boolean.hashCode
            // returns.
            result = 31 * result + (if (value.isAudio) 1231 else 1237)
            result = 31 * result + (if (value.isFavourite) 1231 else 1237)
            result = 31 * result + (if (value.isVertical) 1231 else 1237)
            // toInt truncates toward zero, so ratings of 7.2 and 7.9 both add 7. They still differ
            // under equals, which is allowed, because equal items still hash alike.
            result = 31 * result + (value.iviRating10?.toInt() ?: 0)
            result = 31 * result + (value.kind?.hashCode() ?: 0)
            result = 31 * result + (value.posters?.contentHashCode() ?: 0)
            result = 31 * result + (value.seasonsCount ?: 0)
            result = 31 * result + (value.shortDescription?.hashCode() ?: 0)
            result = 31 * result + (value.synopsis?.hashCode() ?: 0)
            result = 31 * result + (value.title?.hashCode() ?: 0)
            result
        }
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val value = `object` as ContentItem
        // Must stay in the exact order of write: beerkaData, duration, hru, id, the three flags,
        // iviRating10, kind, posters, seasonsCount, then shortDescription, synopsis and title.
        value.beerkaData = Serializer.read(parcel, ShieldsAndTones::class.java)
        value.duration = parcel.readInt()
        value.hru = parcel.readString()
        value.id = parcel.readInt()
        value.isAudio = parcel.readBoolean()
        value.isFavourite = parcel.readBoolean()
        value.isVertical = parcel.readBoolean()
        value.iviRating10 = parcel.readFloat()
        value.kind = Serializer.readEnum(parcel, ContentTypeEnum::class.java)
        value.posters = Serializer.readArray(parcel, Image::class.java)
        value.seasonsCount = parcel.readInt()
        value.shortDescription = parcel.readString()
        value.synopsis = parcel.readString()
        value.title = parcel.readString()
    }

    override fun read(field: String, `object`: Any, jp: JsonParser, node: JsonNode): Boolean {
        val value = `object` as ContentItem
        // Each known key sets one property from the current token. An unknown key returns false so
        // that the field is reported as not handled.
        when (field) {
            "beerka_data" -> {
                value.beerkaData = JacksonJsoner.readObject(jp, node, ShieldsAndTones::class.java)
            }
            "duration" -> {
                value.duration = JacksonJsoner.tryParseInteger(jp)
            }
            "hru" -> {
                value.hru = jp.valueAsString
            }
            "id" -> {
                value.id = JacksonJsoner.tryParseInteger(jp)
            }
            "is_audio" -> {
                value.isAudio = JacksonJsoner.tryParseBoolean(jp)
            }
            "is_favourite" -> {
                value.isFavourite = JacksonJsoner.tryParseBoolean(jp)
            }
            "is_vertical" -> {
                value.isVertical = JacksonJsoner.tryParseBoolean(jp)
            }
            "ivi_rating_10" -> {
                value.iviRating10 = JacksonJsoner.tryParseFloat(jp)
            }
            "kind" -> {
                // The enum is looked up from the token's text through readEnum with
                // ContentTypeEnum, rather than parsed as a number.
                value.kind = JacksonJsoner.readEnum(ContentTypeEnum::class.java, jp.valueAsString)
            }
            "posters" -> {
                // Nested values (this array and beerka_data) also receive the JsonNode, while
                // scalar fields read only from the parser.
                value.posters = JacksonJsoner.readArray(jp, node, Image::class.java)
            }
            "seasons_count" -> {
                value.seasonsCount = JacksonJsoner.tryParseInteger(jp)
            }
            "short_description" -> {
                value.shortDescription = jp.valueAsString
            }
            "synopsis" -> {
                value.synopsis = jp.valueAsString
            }
            "title" -> {
                value.title = jp.valueAsString
            }
            else -> return false
        }
        return true
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val value = `object` as ContentItem
        // Mirrors read field for field. Reordering, adding or dropping a write here without the
        // matching read breaks every Parcel read after that point.
        Serializer.write(parcel, value.beerkaData, ShieldsAndTones::class.java)
        parcel.writeInt(value.duration)
        parcel.writeString(value.hru)
        parcel.writeInt(value.id)
        parcel.writeBoolean(value.isAudio)
        parcel.writeBoolean(value.isFavourite)
        parcel.writeBoolean(value.isVertical)
        parcel.writeFloat(value.iviRating10)
        Serializer.writeEnum(parcel, value.kind)
        Serializer.writeArray(parcel, value.posters, Image::class.java)
        parcel.writeInt(value.seasonsCount)
        parcel.writeString(value.shortDescription)
        parcel.writeString(value.synopsis)
        parcel.writeString(value.title)
    }
}
