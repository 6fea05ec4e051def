/*
 * Handles MetaGenre, whose fields are an array of MetaGenreImage, an int array, a GenreIcons
 * object, an int id and a title. It creates, copies, writes to and reads from a Parcel, reads
 * JSON, and gives value equality and a hash. Nested values are handed to the Copier, Serializer
 * and JacksonJsoner helpers, each called with the element or object class. Scalars go straight to
 * the parcel or parser. The parcel writer and reader use the same order: background, genre_list,
 * icons, id, title.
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
import ru.valvonex.models.content.GenreIcons
import ru.valvonex.models.metagenre.MetaGenre
import ru.valvonex.models.metagenre.MetaGenreImage

public class MetaGenreObjectMap : ObjectMap<MetaGenre> {
  override fun getCurrentVersion(): Int = 1979438851

  override fun getFieldsParameter(): String? = "genre_list,icons.32,id,title,background.content_format-url"

  override fun create(): Any = MetaGenre()

  override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<MetaGenre>(size) as Array<Any?>

  override fun clone(objToClone: Any): Any {
    objToClone as MetaGenre
    val obj = MetaGenre()
    // The background array and the icons object are copied through Copier with their classes. id
    // and title are plain values that are copied directly.
    obj.background = Copier.cloneArray(objToClone.background, MetaGenreImage::class.java)
    // ?.clone() gives a new IntArray with the same values, or null when the source is null.
    // Changing the copy's array therefore leaves the source untouched.
    obj.genre_list = objToClone.genre_list?.clone()
    obj.icons = Copier.cloneObject(GenreIcons::class.java, objToClone.icons)
    obj.id = objToClone.id
    obj.title = objToClone.title
    return obj
  }

  override fun write(objToWrite: Any, parcel: Parcel) {
    objToWrite as MetaGenre
    // The nested values go first, through Serializer, followed by the two plain fields. read calls
    // the matching Serializer methods in the same sequence.
    Serializer.writeArray(parcel, objToWrite.background, MetaGenreImage::class.java)
    Serializer.writeIntArray(parcel, objToWrite.genre_list)
    Serializer.write(parcel, objToWrite.icons, GenreIcons::class.java)
    parcel.writeInt(objToWrite.id)
    parcel.writeString(objToWrite.title)
  }

  override fun read(objToRead: Any, parcel: Parcel) {
    objToRead as MetaGenre
    val obj = objToRead
    obj.background = Serializer.readArray(parcel, MetaGenreImage::class.java)
    obj.genre_list = Serializer.readIntArray(parcel)
    obj.icons = Serializer.read(parcel, GenreIcons::class.java)
    obj.id = parcel.readInt()
    obj.title = parcel.readString()
  }

  override fun read(
    fieldName: String,
    objToRead: Any,
    parser: JsonParser,
    node: JsonNode,
  ): Boolean {
    objToRead as MetaGenre
    val obj = objToRead
    when (fieldName) {
      "genre_list" -> {
        // genre_list, background and icons are read as whole structures by JacksonJsoner. The
        // three of them need parser and node; the scalar fields use only parser.
        obj.genre_list = JacksonJsoner.readIntArray(parser)
        return true
      }
      "background" -> {
        obj.background =
            JacksonJsoner.readArray(parser, node, MetaGenreImage::class.java)
        return true
      }
      "id" -> {
        obj.id = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "icons" -> {
        obj.icons = JacksonJsoner.readObject(parser, node, GenreIcons::class.java)
        return true
      }
      "title" -> {
        obj.title = parser.valueAsString
        return true
      }
    }
    return false
  }

  override fun equals(value1: BaseValue, value2: Any): Boolean {
    value1 as MetaGenre
    value2 as MetaGenre
    // Arrays.equals treats two null arrays as equal. Two non-null arrays are equal only when they
    // have the same length and their elements are pairwise equal under equals.
    return Arrays.equals(value1.background, value2.background) &&
        Arrays.equals(value1.genre_list, value2.genre_list) &&
        Objects.equals(value1.icons, value2.icons) && value1.id == value2.id &&
        Objects.equals(value1.title, value2.title)
  }

  override fun hashCode(value: BaseValue): Int {
    value as MetaGenre
    var result = 1
    // Arrays.hashCode gives 0 for null but 1 for an empty array, so a null and an empty background
    // hash differently. With every field null or 0, the steps give 31, 961, 29791, 923521 and
    // 28629151.
    result = 31 * result + Arrays.hashCode(value.background)
    result = 31 * result + Arrays.hashCode(value.genre_list)
    result = 31 * result + Objects.hashCode(value.icons)
    result = 31 * result + value.id
    result = 31 * result + Objects.hashCode(value.title)
    return result
  }
}
