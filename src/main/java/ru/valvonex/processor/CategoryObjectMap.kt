/*
 * Converts Category between Parcel data, JSON fields and cloned copies, and gives value equality
 * and hashing over its four fields. The Parcel layout is genres, id, meta_genres, title, and read
 * and write must keep that exact order. Both genre arrays hold Genre elements and go through the
 * array helpers of Serializer, Copier and JacksonJsoner with Genre passed as the element class.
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
import ru.valvonex.models.content.Category
import ru.valvonex.models.content.Genre

class CategoryObjectMap : ObjectMap<Category> {
    override fun read(`object`: Any, parcel: Parcel) {
        val obj = `object` as Category
        obj.genres = Serializer.readArray(parcel, Genre::class.java) as Array<Genre>?
        obj.id = parcel.readInt()
        obj.meta_genres = Serializer.readArray(parcel, Genre::class.java) as Array<Genre>?
        obj.title = parcel.readString()
    }

    /**
     * Returns true only for meta_genres, genres, id and title. Any other name returns false
     * without touching the object.
     */
    override fun read(field: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = `object` as Category
        when (field) {
            "meta_genres" -> {
                obj.meta_genres = JacksonJsoner.readArray(parser, node, Genre::class.java) as Array<Genre>?
                return true
            }

            "genres" -> {
                obj.genres = JacksonJsoner.readArray(parser, node, Genre::class.java) as Array<Genre>?
                return true
            }

            "id" -> {
                obj.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "title" -> {
                obj.title = parser.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * Passes both Genre arrays through Copier.cloneArray, while id and the immutable title are
     * assigned directly.
     */
    override fun clone(`object`: Any): Any {
        val obj = `object` as Category
        val clonedObject = Category()
        clonedObject.genres = Copier.cloneArray(obj.genres, Genre::class.java) as Array<Genre>?
        clonedObject.id = obj.id
        clonedObject.meta_genres = Copier.cloneArray(obj.meta_genres, Genre::class.java) as Array<Genre>?
        clonedObject.title = obj.title
        return clonedObject
    }

    override fun create(): Any {
        return Category()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<Category>(size)
    }

    override fun equals(`object`: BaseValue, value: Any): Boolean {
        val obj = `object` as Category
        val another = value as Category
        return Arrays.equals(obj.genres, another.genres) && (obj.id == another.id) && Arrays.equals(obj.meta_genres, another.meta_genres) && Objects.equals(obj.title, another.title)
    }

    override fun getCurrentVersion(): Int = -1768411596

    /**
     * Builds a comma-separated field list of plain names, dotted paths into nested fields, and
     * after a dot a dash-joined group of subfields. For example,
     * genres.catalogue_count-category_id-genres_list-id-priority-title names six subfields of
     * genres. The string is joined from three literals, so each literal but the last must end with
     * a comma or two entries merge.
     */
    override fun getFieldsParameter(): String? = "genres.icons.32,id,meta_genres.icons.32,title," + "genres.catalogue_count-category_id-genres_list-id-priority-title," + "meta_genres.catalogue_count-category_id-genres_list-id-priority-title"

    /**
     * Arrays.hashCode hashes element by element to match the Arrays.equals in equals, and gives 0
     * for a null array; with null genres the start value is 31 + 0 = 31.
     */
    override fun hashCode(`object`: BaseValue): Int {
        val obj = `object` as Category
        var result = 31 + Arrays.hashCode(obj.genres)
        result = 31 * result + obj.id
        result = 31 * result + Arrays.hashCode(obj.meta_genres)
        result = 31 * result + Objects.hashCode(obj.title)
        return result
    }

    /**
     * Writes in the order read expects: genres, id, meta_genres, title.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val obj = `object` as Category
        Serializer.writeArray(parcel, obj.genres, Genre::class.java)
        parcel.writeInt(obj.id)
        Serializer.writeArray(parcel, obj.meta_genres, Genre::class.java)
        parcel.writeString(obj.title)
    }
}
