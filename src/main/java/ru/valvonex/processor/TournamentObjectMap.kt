/*
 * Converts Tournament, which holds the strings hru and name, an integer id and three PromoImage
 * arrays, to and from a binary Parcel and JSON, and gives it clone, equality and hashing over
 * those six fields. The Parcel read takes the fields in the same alphabetical order that write
 * emits them, and each image array goes to Serializer together with the PromoImage class. equals
 * and hashCode compare the arrays by content, not by reference, so two instances read from the
 * same input compare equal.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.broadcast.Tournament
import ru.valvonex.models.promo.PromoImage

class TournamentObjectMap : ObjectMap<Tournament> {
  override fun getCurrentVersion(): Int {
    return -449291108
  }

  override fun getFieldsParameter(): String? {
    // Names the six keys the JSON read handles; each image key carries a dotted suffix of
    // hyphen-separated names.
    return "hru,id,name,background_images.content_format-id-url,logo_images.content_format-id-url,promo_images.content_format-id-url"
  }

  @Suppress("UNCHECKED_CAST")
  override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<Tournament>(size) as Array<Any?>

  override fun create(): Any {
    return Tournament()
  }

  /**
   * The arrays sit in the first, fourth and sixth positions; reading one out of place shifts every
   * value after it.
   */
  override fun read(obj: Any, reader: Parcel) {
    obj as Tournament
    obj.background_images = Serializer.readArray(reader, PromoImage::class.java)
    obj.hru = reader.readString()
    obj.id = reader.readInt()
    obj.logo_images = Serializer.readArray(reader, PromoImage::class.java)
    obj.name = reader.readString()
    obj.promo_images = Serializer.readArray(reader, PromoImage::class.java)
  }

  override fun write(obj: Any, writer: Parcel) {
    obj as Tournament
    Serializer.writeArray(writer, obj.background_images, PromoImage::class.java)
    writer.writeString(obj.hru)
    writer.writeInt(obj.id)
    Serializer.writeArray(writer, obj.logo_images, PromoImage::class.java)
    writer.writeString(obj.name)
    Serializer.writeArray(writer, obj.promo_images, PromoImage::class.java)
  }

     /**
      * Each array key passes both parser and node to JacksonJsoner.readArray with the element
      * class; unknown keys return false and leave obj unchanged.
      */
     override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        obj as Tournament
        when (key) {
            "background_images" -> {
                obj.background_images = ru.valvonex.mapping.JacksonJsoner.readArray(parser, node, ru.valvonex.models.promo.PromoImage::class.java)
            }
            "logo_images" -> {
                obj.logo_images = ru.valvonex.mapping.JacksonJsoner.readArray(parser, node, ru.valvonex.models.promo.PromoImage::class.java)
            }
            "id" -> {
                obj.id = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            }
            "hru" -> {
                obj.hru = parser.valueAsString
            }
            "name" -> {
                obj.name = parser.valueAsString
            }
            "promo_images" -> {
                obj.promo_images = ru.valvonex.mapping.JacksonJsoner.readArray(parser, node, ru.valvonex.models.promo.PromoImage::class.java)
            }
            else -> return false
        }
        return true
    }

    override fun clone(obj: Any): Any? {
        obj as Tournament
        val t = Tournament()
        // Each image array is passed through Copier.cloneArray instead of being assigned, while
        // hru, id and name are copied by plain assignment.
        t.background_images = ru.valvonex.mapping.Copier.cloneArray(
            obj.background_images,
            ru.valvonex.models.promo.PromoImage::class.java
        )
        t.hru = obj.hru
        t.id = obj.id
        t.logo_images = ru.valvonex.mapping.Copier.cloneArray(
            obj.logo_images,
            ru.valvonex.models.promo.PromoImage::class.java
        )
        t.name = obj.name
        t.promo_images = ru.valvonex.mapping.Copier.cloneArray(
            obj.promo_images,
            ru.valvonex.models.promo.PromoImage::class.java
        )
        return t
    }

    override fun equals(value: ru.valvonex.mapping.value.BaseValue, other: Any): Boolean {
        value as Tournament
        other as Tournament
        // contentEquals compares arrays element by element and counts two null arrays as equal; ==
        // on arrays would compare only references.
        return value.background_images.contentEquals(other.background_images) &&
                value.hru == other.hru &&
                value.id == other.id &&
                value.logo_images.contentEquals(other.logo_images) &&
                value.name == other.name &&
                value.promo_images.contentEquals(other.promo_images)
    }

    override fun hashCode(value: ru.valvonex.mapping.value.BaseValue): Int {
        value as Tournament
        var result = 1
        // A null array or string adds 0. With only id 7 set, the steps go 31, 961, 29798, 923738,
        // 28635878 and end at 887712218.
        result = 31 * result + (value.background_images?.contentHashCode() ?: 0)
        result = 31 * result + (value.hru?.hashCode() ?: 0)
        result = 31 * result + value.id
        result = 31 * result + (value.logo_images?.contentHashCode() ?: 0)
        result = 31 * result + (value.name?.hashCode() ?: 0)
        result = 31 * result + (value.promo_images?.contentHashCode() ?: 0)
        return result
    }
}
