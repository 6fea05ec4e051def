/*
 * Maps Genre between a Parcel, single JSON fields and copies, and gives equality and hashing over
 * its seven fields. The nested icons value is passed to Serializer, JacksonJsoner and Copier
 * together with the GenreIcons class, so each path relies on those helpers for that type. write
 * and read(parcel) share one field order, and the list from getFieldsParameter names the fields in
 * that same order.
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
import ru.valvonex.models.content.Genre
import ru.valvonex.models.content.GenreIcons

class GenreObjectMap : ObjectMap<Genre> {
    /**
     * Must read in write's order: catalogue_count, category_id, genres_list, icons, id, priority,
     * title.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as Genre
        `object`.catalogue_count = parcel.readInt()
        `object`.category_id = parcel.readInt()
        `object`.genres_list = Serializer.readIntArray(parcel)
        `object`.icons = Serializer.read(parcel, GenreIcons::class.java) as GenreIcons?
        `object`.id = parcel.readInt()
        `object`.priority = parcel.readInt()
        `object`.title = parcel.readString()
    }

    /**
     * Handles one JSON key per call and returns false for any key not listed. Only icons uses the
     * tree, which is passed to readObject along with the GenreIcons class.
     */
    override fun read(s: String, `object`: Any, jp: JsonParser, tree: JsonNode): Boolean {
        `object` as Genre
        when (s) {
            "catalogue_count" -> {
                `object`.catalogue_count = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "priority" -> {
                `object`.priority = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "genres_list" -> {
                `object`.genres_list = JacksonJsoner.readIntArray(jp)
                return true
            }
            "id" -> {
                `object`.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "icons" -> {
                `object`.icons = JacksonJsoner.readObject(jp, tree, GenreIcons::class.java) as GenreIcons?
                return true
            }
            "title" -> {
                `object`.title = jp.valueAsString
                return true
            }
            "category_id" -> {
                `object`.category_id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
        }
        return false
    }

    override fun clone(original: Any): Any {
        original as Genre
        val clone = Genre()
        clone.catalogue_count = original.catalogue_count
        clone.category_id = original.category_id
        val genresList = original.genres_list
        clone.genres_list = if (genresList == null) null else Arrays.copyOf(genresList, genresList.size)
        // icons is passed to Copier.cloneObject with its class rather than assigned by reference,
        // while genres_list above is copied with Arrays.copyOf and a null list stays null.
        clone.icons = Copier.cloneObject(GenreIcons::class.java, original.icons) as GenreIcons?
        clone.id = original.id
        clone.priority = original.priority
        clone.title = original.title
        return clone
    }

    override fun create(): Any {
        return Genre()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<Genre>(size)
    }

    /**
     * icons relies on GenreIcons' own equals through Objects.equals, while genres_list is compared
     * element by element.
     */
    override fun equals(`object`: BaseValue, o: Any): Boolean {
        `object` as Genre
        val o = o as Genre
        return `object`.catalogue_count == o.catalogue_count
                && `object`.category_id == o.category_id
                && Arrays.equals(`object`.genres_list, o.genres_list)
                && Objects.equals(`object`.icons, o.icons)
                && `object`.id == o.id
                && `object`.priority == o.priority
                && Objects.equals(`object`.title, o.title)
    }

    override fun getCurrentVersion(): Int {
        return 2055400937
    }

    override fun getFieldsParameter(): String? {
        // Names the fields in the same order that write and read(parcel) use. Only icons carries
        // the .32 suffix.
        return "catalogue_count,category_id,genres_list,icons.32,id,priority,title"
    }

    /**
     * Combines the same seven fields that equals compares, so equal genres hash alike. With every
     * field 0 or null, 31^7 overflows Int and wraps to 1742810335.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as Genre
        var result = 1
        result = result * 31 + `object`.catalogue_count
        result = result * 31 + `object`.category_id
        result = result * 31 + Arrays.hashCode(`object`.genres_list)
        result = result * 31 + Objects.hashCode(`object`.icons)
        result = result * 31 + `object`.id
        result = result * 31 + `object`.priority
        result = result * 31 + Objects.hashCode(`object`.title)
        return result
    }

    /**
     * Writes the parcel layout that read(parcel) consumes, with icons going through
     * Serializer.write with its class.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as Genre
        parcel.writeInt(`object`.catalogue_count)
        parcel.writeInt(`object`.category_id)
        Serializer.writeIntArray(parcel, `object`.genres_list)
        Serializer.write(parcel, `object`.icons, GenreIcons::class.java)
        parcel.writeInt(`object`.id)
        parcel.writeInt(`object`.priority)
        parcel.writeString(`object`.title)
    }
}
