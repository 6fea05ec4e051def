/*
 * Maps Filter values between an object and a keyless positional Parcel stream, JSON keyed by the
 * names listed in getFieldsParameter, and an independent copy. It also provides value equality and
 * hashing over all nineteen properties. write and read(_object, source) must list the properties
 * in the same order because the stream carries no keys. The JSON reader translates four keys to
 * differently named properties: _id to id, exclude_paid_type to excluded_paid_types, language to
 * languages and paid_type to paid_types.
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
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.Filter

class FilterObjectMap : ObjectMap<Filter> {
    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<Filter>(i)
    }

    override fun create(): Any {
        return Filter()
    }

    /**
     * Comma-separated list of the nineteen JSON keys handled by read(token, ...), one per
     * property. Adding a property means extending this string, the when branches and the Parcel
     * pair together.
     */
    override fun getFieldsParameter(): String? {
        return "_id,allow_download,category,country,exclude_paid_type,gender,genre,has_5_1,has_localization,has_subtitles,ivi_rating_10_gte,language,localization,meta_genre,paid_type,sort,uhd_available,year_from,year_to"
    }

    override fun getCurrentVersion(): Int {
        return 176211837
    }

    /**
     * Positional write: strings and ints go straight to the Parcel, booleans through writeBoolean,
     * int arrays through Serializer.writeIntArray and the two ContentPaidType arrays through
     * writeEnumArray. read(_object, source) must consume them in this exact order; for example,
     * swapping year_from and year_to here alone would load each year into the other property.
     */
    override fun write(_object: Any, dest: Parcel) {
        _object as Filter
        dest.run {
            writeString(_object.id)
            writeBoolean(_object.allow_download)
            writeInt(_object.category)
            Serializer.writeIntArray(this, _object.country)
            Serializer.writeEnumArray(this, _object.excluded_paid_types)
            writeInt(_object.gender)
            Serializer.writeIntArray(this, _object.genre)
            writeBoolean(_object.has_5_1)
            writeBoolean(_object.has_localization)
            writeBoolean(_object.has_subtitles)
            writeInt(_object.ivi_rating_10_gte)
            Serializer.writeIntArray(this, _object.languages)
            Serializer.writeIntArray(this, _object.localization)
            Serializer.writeIntArray(this, _object.meta_genre)
            Serializer.writeEnumArray(this, _object.paid_types)
            writeString(_object.sort)
            writeBoolean(_object.uhd_available)
            writeInt(_object.year_from)
            writeInt(_object.year_to)
        }
    }

    /**
     * Reads the values back in write's order; readEnumArray is given ContentPaidType::class.java
     * as the element type to rebuild for both paid-type arrays.
     */
    override fun read(_object: Any, source: Parcel) {
        _object as Filter
        _object.id = source.readString()
        _object.allow_download = source.readBoolean()
        _object.category = source.readInt()
        _object.country = Serializer.readIntArray(source)
        _object.excluded_paid_types = Serializer.readEnumArray(source, ContentPaidType::class.java)
        _object.gender = source.readInt()
        _object.genre = Serializer.readIntArray(source)
        _object.has_5_1 = source.readBoolean()
        _object.has_localization = source.readBoolean()
        _object.has_subtitles = source.readBoolean()
        _object.ivi_rating_10_gte = source.readInt()
        _object.languages = Serializer.readIntArray(source)
        _object.localization = Serializer.readIntArray(source)
        _object.meta_genre = Serializer.readIntArray(source)
        _object.paid_types = Serializer.readEnumArray(source, ContentPaidType::class.java)
        _object.sort = source.readString()
        _object.uhd_available = source.readBoolean()
        _object.year_from = source.readInt()
        _object.year_to = source.readInt()
    }

    /**
     * Dispatches on the JSON key. True means the key was one of the nineteen and its value was
     * assigned; false means the key is unknown and the Filter is left unchanged.
     */
    override fun read(token: String, _object: Any, parser: JsonParser, ctxt: JsonNode): Boolean {
        _object as Filter
        return when (token) {
            "_id" -> {
                // The JSON key _id fills the property id; getValueAsString returns a scalar's text
                // and null for a JSON null.
                _object.id = parser.getValueAsString()
                true
            }

            "allow_download" -> {
                _object.allow_download = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "category" -> {
                _object.category = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "country" -> {
                _object.country = JacksonJsoner.readIntArray(parser)
                true
            }

            "exclude_paid_type" -> {
                // The key is singular exclude_paid_type but the property is excluded_paid_types;
                // the value is read as an array of ContentPaidType.
                _object.excluded_paid_types = JacksonJsoner.readEnumArray(parser, ContentPaidType::class.java)
                true
            }

            "gender" -> {
                _object.gender = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "genre" -> {
                _object.genre = JacksonJsoner.readIntArray(parser)
                true
            }

            "has_5_1" -> {
                _object.has_5_1 = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "has_localization" -> {
                _object.has_localization = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "has_subtitles" -> {
                _object.has_subtitles = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "ivi_rating_10_gte" -> {
                _object.ivi_rating_10_gte = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "language" -> {
                // The singular key language fills the plural property languages.
                _object.languages = JacksonJsoner.readIntArray(parser)
                true
            }

            "localization" -> {
                _object.localization = JacksonJsoner.readIntArray(parser)
                true
            }

            "meta_genre" -> {
                _object.meta_genre = JacksonJsoner.readIntArray(parser)
                true
            }

            "paid_type" -> {
                // The singular key paid_type fills paid_types, which is read the same way as
                // excluded_paid_types.
                _object.paid_types = JacksonJsoner.readEnumArray(parser, ContentPaidType::class.java)
                true
            }

            "sort" -> {
                _object.sort = parser.getValueAsString()
                true
            }

            "uhd_available" -> {
                _object.uhd_available = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "year_from" -> {
                _object.year_from = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "year_to" -> {
                _object.year_to = JacksonJsoner.tryParseInteger(parser)
                true
            }

            else -> false
        }
    }

    /**
     * Builds an independent copy: the five int arrays are duplicated with Arrays.copyOf (a null
     * array stays null through ?.let), and the two enum arrays go through Copier.cloneArray.
     * Strings, booleans and ints are assigned directly, since strings are immutable.
     */
    override fun clone(_object: Any): Any {
        return (_object as Filter).run {
            Filter().apply {
                id = this@run.id
                allow_download = this@run.allow_download
                category = this@run.category
                country = this@run.country?.let { Arrays.copyOf(it, it.size) }
                excluded_paid_types = Copier.cloneArray(this@run.excluded_paid_types, ContentPaidType::class.java)
                gender = this@run.gender
                genre = this@run.genre?.let { Arrays.copyOf(it, it.size) }
                has_5_1 = this@run.has_5_1
                has_localization = this@run.has_localization
                has_subtitles = this@run.has_subtitles
                ivi_rating_10_gte = this@run.ivi_rating_10_gte
                languages = this@run.languages?.let { Arrays.copyOf(it, it.size) }
                localization = this@run.localization?.let { Arrays.copyOf(it, it.size) }
                meta_genre = this@run.meta_genre?.let { Arrays.copyOf(it, it.size) }
                paid_types = Copier.cloneArray(this@run.paid_types, ContentPaidType::class.java)
                sort = this@run.sort
                uhd_available = this@run.uhd_available
                year_from = this@run.year_from
                year_to = this@run.year_to
            }
        }
    }

    /**
     * Compares all nineteen properties. Arrays are compared by contents through Arrays.equals, so
     * two filters whose separate country arrays both hold [3, 8] still compare equal. id and sort
     * use Objects.equals, which accepts nulls.
     */
    override fun equals(v1: BaseValue, v2: Any): Boolean {
        v1 as Filter
        v2 as Filter
        return Objects.equals(v1.id, v2.id) &&
                v1.allow_download == v2.allow_download &&
                v1.category == v2.category &&
                Arrays.equals(v1.country, v2.country) &&
                Arrays.equals(v1.excluded_paid_types, v2.excluded_paid_types) &&
                v1.gender == v2.gender &&
                Arrays.equals(v1.genre, v2.genre) &&
                v1.has_5_1 == v2.has_5_1 &&
                v1.has_localization == v2.has_localization &&
                v1.has_subtitles == v2.has_subtitles &&
                v1.ivi_rating_10_gte == v2.ivi_rating_10_gte &&
                Arrays.equals(v1.languages, v2.languages) &&
                Arrays.equals(v1.localization, v2.localization) &&
                Arrays.equals(v1.meta_genre, v2.meta_genre) &&
                Arrays.equals(v1.paid_types, v2.paid_types) &&
                Objects.equals(v1.sort, v2.sort) &&
                v1.uhd_available == v2.uhd_available &&
                v1.year_from == v2.year_from &&
                v1.year_to == v2.year_to
    }

    /**
     * Uses the same properties in the same order as equals, seeded with 31 plus the hash of id.
     * Booleans contribute 1231 for true and 1237 for false, the values java.lang.Boolean.hashCode
     * uses. Example with id null, allow_download true and category 5: hash = 31, hash2 = 31*31 +
     * 1231 = 2192, hash3 = 31*2192 + 5 = 67957.
     */
    override fun hashCode(value: BaseValue): Int {
        value as Filter
        val hash = 31 + Objects.hashCode(value.id)
        val hash2 = 31 * hash + (if (value.allow_download) 1231 else 1237)
        val hash3 = 31 * hash2 + value.category
        val hash4 = 31 * hash3 + Arrays.hashCode(value.country)
        val hash5 = 31 * hash4 + Arrays.hashCode(value.excluded_paid_types)
        val hash6 = 31 * hash5 + value.gender
        val hash7 = 31 * hash6 + Arrays.hashCode(value.genre)
        val hash8 = 31 * hash7 + (if (value.has_5_1) 1231 else 1237)
        val hash9 = 31 * hash8 + (if (value.has_localization) 1231 else 1237)
        val hash10 = 31 * hash9 + (if (value.has_subtitles) 1231 else 1237)
        val hash11 = 31 * hash10 + value.ivi_rating_10_gte
        val hash12 = 31 * hash11 + Arrays.hashCode(value.languages)
        val hash13 = 31 * hash12 + Arrays.hashCode(value.localization)
        val hash14 = 31 * hash13 + Arrays.hashCode(value.meta_genre)
        val hash15 = 31 * hash14 + Arrays.hashCode(value.paid_types)
        val hash16 = 31 * hash15 + Objects.hashCode(value.sort)
        val hash17 = 31 * hash16 + (if (value.uhd_available) 1231 else 1237)
        val hash18 = 31 * hash17 + value.year_from
        return 31 * hash18 + value.year_to
    }
}
