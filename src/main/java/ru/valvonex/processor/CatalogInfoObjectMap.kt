/*
 * Maps CatalogInfo instances for a generic mapping layer. It creates blank instances and typed
 * arrays, computes field-by-field hash codes and equality, copies values, and moves them to and
 * from a binary Parcel and a streamed Jackson JSON object. The binary path is symmetric: write
 * emits the nineteen fields in one fixed order, and read consumes them in that same order into an
 * existing instance, such as one from create(), so the two methods must change together. The JSON
 * path works one field at a time, with the caller passing each field name and a parser positioned
 * on its value. Fields appear in alphabetical order in every method, which makes a missing entry
 * easy to spot.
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
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.filter.FilterLanguage

class CatalogInfoObjectMap : ObjectMap<CatalogInfo> {
    override fun getCurrentVersion(): Int {
        // Returns the same constant on every call, and none of this class's other methods consult
        // it.
        return -1170750159
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun createArray(size: Int): Array<out Any?> {
        // The array's runtime element type is CatalogInfo rather than Any, so it can be cast to an
        // array of that type; every slot starts null until the caller fills it.
        return arrayOfNulls<CatalogInfo>(size)
    }


    override fun create(): Any {
        // Returns a blank instance for the two read methods to fill, since both of them mutate the
        // object they are given rather than constructing one.
        return CatalogInfo()
    }

    override fun hashCode(baseValue: BaseValue): Int {
        val value = baseValue as CatalogInfo
        // Folds the fields with multiplier 31, starting at 1, over exactly the fields equals
        // compares; Int arithmetic wraps on overflow, so the result may be negative.
        var result = 1
        result = (31 * result + value.allowDownload.hashCode())
        result = (31 * result + value.allowLocalization.hashCode())
        result = (31 * result + value.allowSubtitles.hashCode())
        result = (31 * result + value.category.hashCode())
        // Arrays hash by content rather than identity, so two instances holding separate but equal
        // arrays hash alike, which matches contentEquals in equals.
        result = (31 * result + value.countries.contentHashCode())
        result = (31 * result + value.endYear.hashCode())
        result = (31 * result + value.filterLanguage.hashCode())
        result = (31 * result + value.genres.contentHashCode())
        result = (31 * result + value.has_5_1.hashCode())
        result = (31 * result + value.ivi_rating_10_gte.hashCode())
        result = (31 * result + value.languages.contentHashCode())
        result = (31 * result + value.meta_genres.contentHashCode())
        result = (31 * result + value.paidTypes.contentHashCode())
        result = (31 * result + value.sort.hashCode())
        result = (31 * result + value.sortIviRatingModel.hashCode())
        result = (31 * result + value.sortIviRatingPart.hashCode())
        result = (31 * result + value.startYear.hashCode())
        result = (31 * result + value.title.hashCode())
        result = (31 * result + value.uhd_available.hashCode())
        return result
    }

    override fun equals(baseValue: BaseValue, other: Any): Boolean {
        val value1 = baseValue as CatalogInfo
        val value2 = other as CatalogInfo
        // Both arguments are cast with as, so an argument of another type throws
        // ClassCastException instead of returning false; && stops at the first field that differs.
        return value1.allowDownload == value2.allowDownload &&
                value1.allowLocalization == value2.allowLocalization &&
                value1.allowSubtitles == value2.allowSubtitles &&
                value1.category == value2.category &&
                value1.countries.contentEquals(value2.countries) &&
                value1.endYear == value2.endYear &&
                value1.filterLanguage == value2.filterLanguage &&
                value1.genres.contentEquals(value2.genres) &&
                value1.has_5_1 == value2.has_5_1 &&
                value1.ivi_rating_10_gte == value2.ivi_rating_10_gte &&
                value1.languages.contentEquals(value2.languages) &&
                value1.meta_genres.contentEquals(value2.meta_genres) &&
                value1.paidTypes.contentEquals(value2.paidTypes) &&
                value1.sort == value2.sort &&
                value1.sortIviRatingModel == value2.sortIviRatingModel &&
                value1.sortIviRatingPart == value2.sortIviRatingPart &&
                value1.startYear == value2.startYear &&
                value1.title == value2.title &&
                value1.uhd_available == value2.uhd_available
    }

    override fun write(o: Any, dest: Parcel) {
        // Primitives and strings go straight to the Parcel, while arrays, the nested
        // FilterLanguage and the enum array go through Serializer helpers. This line order is the
        // binary layout: the Parcel holds no field names, so read must consume exactly this
        // sequence.
        val `object` = o as CatalogInfo
        dest.writeBoolean(`object`.allowDownload)
        dest.writeBoolean(`object`.allowLocalization)
        dest.writeBoolean(`object`.allowSubtitles)
        dest.writeInt(`object`.category)
        Serializer.writeIntArray(dest, `object`.countries)
        dest.writeInt(`object`.endYear)
        Serializer.write(dest, `object`.filterLanguage, FilterLanguage::class.java)
        Serializer.writeIntArray(dest, `object`.genres)
        dest.writeBoolean(`object`.has_5_1)
        dest.writeInt(`object`.ivi_rating_10_gte)
        Serializer.writeIntArray(dest, `object`.languages)
        Serializer.writeIntArray(dest, `object`.meta_genres)
        // The enum array is written without its element class, but read names ContentPaidType
        // explicitly when rebuilding it.
        Serializer.writeEnumArray(dest, `object`.paidTypes)
        dest.writeString(`object`.sort)
        dest.writeString(`object`.sortIviRatingModel)
        dest.writeString(`object`.sortIviRatingPart)
        dest.writeInt(`object`.startYear)
        dest.writeString(`object`.title)
        dest.writeBoolean(`object`.uhd_available)
    }

    override fun read(o: Any, src: Parcel) {
        // Mirrors write step for step. Swapping or dropping one line shifts every later value; for
        // example, reading endYear before countries would take what write put for countries as the
        // endYear Int.
        val `object` = o as CatalogInfo
        `object`.allowDownload = src.readBoolean()
        `object`.allowLocalization = src.readBoolean()
        `object`.allowSubtitles = src.readBoolean()
        `object`.category = src.readInt()
        `object`.countries = Serializer.readIntArray(src)
        `object`.endYear = src.readInt()
        `object`.filterLanguage = Serializer.read(src, FilterLanguage::class.java)
        `object`.genres = Serializer.readIntArray(src)
        `object`.has_5_1 = src.readBoolean()
        `object`.ivi_rating_10_gte = src.readInt()
        `object`.languages = Serializer.readIntArray(src)
        `object`.meta_genres = Serializer.readIntArray(src)
        `object`.paidTypes = Serializer.readEnumArray(src, ContentPaidType::class.java)
        `object`.sort = src.readString()
        `object`.sortIviRatingModel = src.readString()
        `object`.sortIviRatingPart = src.readString()
        `object`.startYear = src.readInt()
        `object`.title = src.readString()
        `object`.uhd_available = src.readBoolean()
    }

    override fun clone(o: Any): Any {
        val `object` = o as CatalogInfo
        // Scalars and strings are assigned directly. The int arrays are copied so that the clone
        // and the source never share an array that either could mutate.
        val clone = CatalogInfo()
        clone.allowDownload = `object`.allowDownload
        clone.allowLocalization = `object`.allowLocalization
        clone.allowSubtitles = `object`.allowSubtitles
        clone.category = `object`.category
        // ?.clone() leaves a null array null; otherwise it copies the ints, so the copy is
        // independent of the source.
        clone.countries = `object`.countries?.clone()
        clone.endYear = `object`.endYear
        // The nested object and the enum array are passed through Copier rather than assigned by
        // reference.
        clone.filterLanguage = Copier.cloneObject(FilterLanguage::class.java, `object`.filterLanguage)
        clone.genres = `object`.genres?.clone()
        clone.has_5_1 = `object`.has_5_1
        clone.ivi_rating_10_gte = `object`.ivi_rating_10_gte
        clone.languages = `object`.languages?.clone()
        clone.meta_genres = `object`.meta_genres?.clone()
        clone.paidTypes = Copier.cloneArray(`object`.paidTypes, ContentPaidType::class.java)
        clone.sort = `object`.sort
        clone.sortIviRatingModel = `object`.sortIviRatingModel
        clone.sortIviRatingPart = `object`.sortIviRatingPart
        clone.startYear = `object`.startYear
        clone.title = `object`.title
        clone.uhd_available = `object`.uhd_available
        return clone
    }

    override fun read(field: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val `object` = o as CatalogInfo
        // Each known name assigns one field from the parser's current value and falls through to
        // true. Only filterLanguage also uses node. Unknown names return false without touching
        // the object or the parser, which leaves the caller to decide how to skip or report them.
        when (field) {
            "allowDownload" -> `object`.allowDownload = JacksonJsoner.tryParseBoolean(parser)
            "allowLocalization" -> `object`.allowLocalization = JacksonJsoner.tryParseBoolean(parser)
            "allowSubtitles" -> `object`.allowSubtitles = JacksonJsoner.tryParseBoolean(parser)
            "category" -> `object`.category = JacksonJsoner.tryParseInteger(parser)
            "countries" -> `object`.countries = JacksonJsoner.readIntArray(parser)
            "endYear" -> `object`.endYear = JacksonJsoner.tryParseInteger(parser)
            "filterLanguage" -> `object`.filterLanguage = JacksonJsoner.readObject(parser, node, FilterLanguage::class.java)
            "genres" -> `object`.genres = JacksonJsoner.readIntArray(parser)
            "has_5_1" -> `object`.has_5_1 = JacksonJsoner.tryParseBoolean(parser)
            "ivi_rating_10_gte" -> `object`.ivi_rating_10_gte = JacksonJsoner.tryParseInteger(parser)
            "languages" -> `object`.languages = JacksonJsoner.readIntArray(parser)
            "meta_genres" -> `object`.meta_genres = JacksonJsoner.readIntArray(parser)
            "paidTypes" -> `object`.paidTypes = JacksonJsoner.readEnumArray(parser, ContentPaidType::class.java)
            "sort" -> `object`.sort = parser.valueAsString
            "sortIviRatingModel" -> `object`.sortIviRatingModel = parser.valueAsString
            "sortIviRatingPart" -> `object`.sortIviRatingPart = parser.valueAsString
            "startYear" -> `object`.startYear = JacksonJsoner.tryParseInteger(parser)
            "title" -> `object`.title = parser.valueAsString
            "uhd_available" -> `object`.uhd_available = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        // Reached only when one of the cases above matched.
        return true
    }
}
