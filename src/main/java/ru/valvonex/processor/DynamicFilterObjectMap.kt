/*
 * Maps a DynamicFilter to and from three forms: a positional binary Parcel, JSON parsed with
 * Jackson, and an in-memory copy. It also supplies the equality and hash the mapping layer uses
 * for this type. The filter holds thirteen arrays of filter items, each typed FilterItemId,
 * FilterItemValueString or FilterItemValueInt, and every method walks those same thirteen fields.
 * write and the Parcel read must visit the fields in one fixed order, because the parcel carries
 * no field names. The JSON read instead handles one key per call, so keys can arrive in any order.
 * equals and hashCode both go through java.util.Arrays over every field, so they agree with each
 * other.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.filter.DynamicFilter
import ru.valvonex.models.filter.item.FilterItemId
import ru.valvonex.models.filter.item.FilterItemValueInt
import ru.valvonex.models.filter.item.FilterItemValueString

/**
 * Keeps no fields of its own, and every method works only on the objects passed in. Each cast to
 * DynamicFilter throws if it is given null or another type.
 */
class DynamicFilterObjectMap : ObjectMap<DynamicFilter> {
    /**
     * Fills an existing DynamicFilter from the parcel, one array per field, in exactly the order
     * write uses. Reordering, adding or removing a line here without the same change in write
     * shifts every later field onto the wrong data. Each call passes the element class matching
     * the field's type, for example FilterItemId for categories and FilterItemValueInt for
     * yearFrom.
     */
    override fun read(o: Any?, parcel: Parcel) {
        val obj = o as DynamicFilter
        obj.downloadPaidTypes = Serializer.readArray<FilterItemValueString>(parcel, FilterItemValueString::class.java)
        obj.categories = Serializer.readArray<FilterItemId>(parcel, FilterItemId::class.java)
        obj.contentPaidTypes = Serializer.readArray<FilterItemValueString>(parcel, FilterItemValueString::class.java)
        obj.country = Serializer.readArray<FilterItemId>(parcel, FilterItemId::class.java)
        obj.genres = Serializer.readArray<FilterItemId>(parcel, FilterItemId::class.java)
        obj.ivi_rating_10_gte = Serializer.readArray<FilterItemValueInt>(parcel, FilterItemValueInt::class.java)
        obj.languages = Serializer.readArray<FilterItemId>(parcel, FilterItemId::class.java)
        obj.localizations = Serializer.readArray<FilterItemValueString>(parcel, FilterItemValueString::class.java)
        obj.meta_genres = Serializer.readArray<FilterItemId>(parcel, FilterItemId::class.java)
        obj.qualities = Serializer.readArray<FilterItemValueString>(parcel, FilterItemValueString::class.java)
        obj.subtitles = Serializer.readArray<FilterItemValueString>(parcel, FilterItemValueString::class.java)
        obj.yearFrom = Serializer.readArray<FilterItemValueInt>(parcel, FilterItemValueInt::class.java)
        obj.yearTo = Serializer.readArray<FilterItemValueInt>(parcel, FilterItemValueInt::class.java)
    }

    /**
     * Sets the one field named by the JSON key in value from the array at jp and node, then
     * returns true. Any other key, null included, leaves obj untouched and returns false. Keys are
     * wire names, and several differ from the property names: year_to fills yearTo, year_from
     * fills yearFrom, content_paid_types fills contentPaidTypes and allow_download_paid_types
     * fills downloadPaidTypes.
     */
    override fun read(value: String?, o: Any?, jp: JsonParser?, node: JsonNode?): Boolean {
        val obj = o as DynamicFilter
        when (value) {
            "meta_genres" -> {
                obj.meta_genres = JacksonJsoner.readArray<FilterItemId>(jp, node, FilterItemId::class.java)
                return true
            }
            "year_to" -> {
                obj.yearTo = JacksonJsoner.readArray<FilterItemValueInt>(jp, node, FilterItemValueInt::class.java)
                return true
            }
            "genres" -> {
                obj.genres = JacksonJsoner.readArray<FilterItemId>(jp, node, FilterItemId::class.java)
                return true
            }
            "qualities" -> {
                obj.qualities = JacksonJsoner.readArray<FilterItemValueString>(jp, node, FilterItemValueString::class.java)
                return true
            }
            "year_from" -> {
                obj.yearFrom = JacksonJsoner.readArray<FilterItemValueInt>(jp, node, FilterItemValueInt::class.java)
                return true
            }
            "content_paid_types" -> {
                obj.contentPaidTypes = JacksonJsoner.readArray<FilterItemValueString>(jp, node, FilterItemValueString::class.java)
                return true
            }
            "ivi_rating_10_gte" -> {
                obj.ivi_rating_10_gte = JacksonJsoner.readArray<FilterItemValueInt>(jp, node, FilterItemValueInt::class.java)
                return true
            }
            "subtitles" -> {
                obj.subtitles = JacksonJsoner.readArray<FilterItemValueString>(jp, node, FilterItemValueString::class.java)
                return true
            }
            "localizations" -> {
                obj.localizations = JacksonJsoner.readArray<FilterItemValueString>(jp, node, FilterItemValueString::class.java)
                return true
            }
            "country" -> {
                obj.country = JacksonJsoner.readArray<FilterItemId>(jp, node, FilterItemId::class.java)
                return true
            }
            "allow_download_paid_types" -> {
                obj.downloadPaidTypes = JacksonJsoner.readArray<FilterItemValueString>(jp, node, FilterItemValueString::class.java)
                return true
            }
            "categories" -> {
                obj.categories = JacksonJsoner.readArray<FilterItemId>(jp, node, FilterItemId::class.java)
                return true
            }
            "languages" -> {
                obj.languages = JacksonJsoner.readArray<FilterItemId>(jp, node, FilterItemId::class.java)
                return true
            }
        }
        return false
    }

    /**
     * Builds a fresh DynamicFilter whose thirteen fields each come from Copier.cloneArray on the
     * matching source field with that field's element class. The source object is only read.
     */
    override fun clone(o: Any?): Any? {
        val obj = o as DynamicFilter
        val obj2 = DynamicFilter()
        obj2.downloadPaidTypes = Copier.cloneArray(obj.downloadPaidTypes, FilterItemValueString::class.java)
        obj2.categories = Copier.cloneArray(obj.categories, FilterItemId::class.java)
        obj2.contentPaidTypes = Copier.cloneArray(obj.contentPaidTypes, FilterItemValueString::class.java)
        obj2.country = Copier.cloneArray(obj.country, FilterItemId::class.java)
        obj2.genres = Copier.cloneArray(obj.genres, FilterItemId::class.java)
        obj2.ivi_rating_10_gte = Copier.cloneArray(obj.ivi_rating_10_gte, FilterItemValueInt::class.java)
        obj2.languages = Copier.cloneArray(obj.languages, FilterItemId::class.java)
        obj2.localizations = Copier.cloneArray(obj.localizations, FilterItemValueString::class.java)
        obj2.meta_genres = Copier.cloneArray(obj.meta_genres, FilterItemId::class.java)
        obj2.qualities = Copier.cloneArray(obj.qualities, FilterItemValueString::class.java)
        obj2.subtitles = Copier.cloneArray(obj.subtitles, FilterItemValueString::class.java)
        obj2.yearFrom = Copier.cloneArray(obj.yearFrom, FilterItemValueInt::class.java)
        obj2.yearTo = Copier.cloneArray(obj.yearTo, FilterItemValueInt::class.java)
        return obj2
    }

    override fun create(): Any {
        return DynamicFilter()
    }

    /**
     * Returns an array of the given size holding only nulls, typed as DynamicFilter elements. A
     * negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return kotlin.arrayOfNulls<DynamicFilter>(size)
    }

    /**
     * Compares field by field with Arrays.equals and stops at the first difference. Two null
     * arrays count as equal, but null and an empty array do not. Elements are compared in order
     * with their own equals, so [a, b] differs from [b, a]. The field set here matches hashCode,
     * so equal filters hash alike.
     */
    override fun equals(value: BaseValue?, o2: Any?): Boolean {
        val obj1 = value as DynamicFilter
        val obj2 = o2 as DynamicFilter
        if (!Arrays.equals(obj1.downloadPaidTypes, obj2.downloadPaidTypes)) {
            return false
        }
        if (!Arrays.equals(obj1.categories, obj2.categories)) {
            return false
        }
        if (!Arrays.equals(obj1.contentPaidTypes, obj2.contentPaidTypes)) {
            return false
        }
        if (!Arrays.equals(obj1.country, obj2.country)) {
            return false
        }
        if (!Arrays.equals(obj1.genres, obj2.genres)) {
            return false
        }
        if (!Arrays.equals(obj1.ivi_rating_10_gte, obj2.ivi_rating_10_gte)) {
            return false
        }
        if (!Arrays.equals(obj1.languages, obj2.languages)) {
            return false
        }
        if (!Arrays.equals(obj1.localizations, obj2.localizations)) {
            return false
        }
        if (!Arrays.equals(obj1.meta_genres, obj2.meta_genres)) {
            return false
        }
        if (!Arrays.equals(obj1.qualities, obj2.qualities)) {
            return false
        }
        if (!Arrays.equals(obj1.subtitles, obj2.subtitles)) {
            return false
        }
        if (!Arrays.equals(obj1.yearFrom, obj2.yearFrom)) {
            return false
        }
        if (!Arrays.equals(obj1.yearTo, obj2.yearTo)) {
            return false
        }
        return true
    }

    override fun getCurrentVersion(): Int {
        return -975204914
    }

    /**
     * Lists every JSON key read above, joined by commas with no spaces. Each key carries a suffix
     * set by its element type: FilterItemId fields get count-id, while FilterItemValueString and
     * FilterItemValueInt fields get count-value. For example, categories is count-id and year_from
     * is count-value.
     */
    override fun getFieldsParameter(): String? {
        return "allow_download_paid_types.count-value,categories.count-id,content_paid_types.count-value,country.count-id,genres.count-id,ivi_rating_10_gte.count-value,languages.count-id,localizations.count-value,meta_genres.count-id,qualities.count-value,subtitles.count-value,year_from.count-value,year_to.count-value"
    }

    /**
     * Folds the thirteen array hashes in the same order as equals, starting from 1 and multiplying
     * by 31 before each addition; int overflow simply wraps. Arrays.hashCode gives 0 for a null
     * array. So when the first two arrays are null, the result is 31 after downloadPaidTypes and
     * 961 after categories.
     */
    override fun hashCode(value: BaseValue?): Int {
        val obj = value as DynamicFilter
        var result = 1
        result = 31 * result + Arrays.hashCode(obj.downloadPaidTypes)
        result = 31 * result + Arrays.hashCode(obj.categories)
        result = 31 * result + Arrays.hashCode(obj.contentPaidTypes)
        result = 31 * result + Arrays.hashCode(obj.country)
        result = 31 * result + Arrays.hashCode(obj.genres)
        result = 31 * result + Arrays.hashCode(obj.ivi_rating_10_gte)
        result = 31 * result + Arrays.hashCode(obj.languages)
        result = 31 * result + Arrays.hashCode(obj.localizations)
        result = 31 * result + Arrays.hashCode(obj.meta_genres)
        result = 31 * result + Arrays.hashCode(obj.qualities)
        result = 31 * result + Arrays.hashCode(obj.subtitles)
        result = 31 * result + Arrays.hashCode(obj.yearFrom)
        result = 31 * result + Arrays.hashCode(obj.yearTo)
        return result
    }

    /**
     * Writes the thirteen arrays, each with its element class, in the fixed order the Parcel read
     * expects. Any change to this sequence has to be mirrored line for line in that read.
     */
    override fun write(o: Any?, parcel: Parcel) {
        val obj = o as DynamicFilter
        Serializer.writeArray<FilterItemValueString>(parcel, obj.downloadPaidTypes, FilterItemValueString::class.java)
        Serializer.writeArray<FilterItemId>(parcel, obj.categories, FilterItemId::class.java)
        Serializer.writeArray<FilterItemValueString>(parcel, obj.contentPaidTypes, FilterItemValueString::class.java)
        Serializer.writeArray<FilterItemId>(parcel, obj.country, FilterItemId::class.java)
        Serializer.writeArray<FilterItemId>(parcel, obj.genres, FilterItemId::class.java)
        Serializer.writeArray<FilterItemValueInt>(parcel, obj.ivi_rating_10_gte, FilterItemValueInt::class.java)
        Serializer.writeArray<FilterItemId>(parcel, obj.languages, FilterItemId::class.java)
        Serializer.writeArray<FilterItemValueString>(parcel, obj.localizations, FilterItemValueString::class.java)
        Serializer.writeArray<FilterItemId>(parcel, obj.meta_genres, FilterItemId::class.java)
        Serializer.writeArray<FilterItemValueString>(parcel, obj.qualities, FilterItemValueString::class.java)
        Serializer.writeArray<FilterItemValueString>(parcel, obj.subtitles, FilterItemValueString::class.java)
        Serializer.writeArray<FilterItemValueInt>(parcel, obj.yearFrom, FilterItemValueInt::class.java)
        Serializer.writeArray<FilterItemValueInt>(parcel, obj.yearTo, FilterItemValueInt::class.java)
    }
}
