/*
 * Maps CompilationObjectInfo to and from three forms: a positional binary Parcel stream, JSON read
 * key by key through a Jackson parser, and an independent copy, and gives value equality and
 * hashing over the same 26 fields. The Parcel reader and writer walk the fields in one fixed
 * alphabetical order of property names, so the two must always change together. Ints, Booleans and
 * Strings go straight through the Parcel or parser, while int arrays, enum arrays, nested objects
 * and object arrays are handed to Serializer, JacksonJsoner or Copier along with their class. Each
 * method that receives an item casts it from Any, so an item of another type throws
 * ClassCastException.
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
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.ExtraProperties
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.RatingInfo
import ru.valvonex.models.content.ReleaseInfo
import ru.valvonex.models.promo.PromoCompilationSeason
import ru.valvonex.models.promo.objectinfo.CompilationObjectInfo

/**
 * Stateless: it holds no fields of its own, so one instance can serve any number of objects.
 */
class CompilationObjectInfoObjectMap : ObjectMap<CompilationObjectInfo> {
    /**
     * The stream is read positionally, with no key per field, so the order here must match write
     * exactly; reordering, adding or removing a line on only one side makes every later field read
     * the wrong bytes.
     */
    override fun read(item: Any, fis: Parcel) {
        val obj = item as CompilationObjectInfo
        // Arrays and nested objects are read by Serializer with the element or object class passed
        // along; plain Ints, Booleans and Strings are read from the Parcel directly.
        obj.categories = Serializer.readIntArray(fis)
        obj.contentPaidTypes = Serializer.readEnumArray(fis, ContentPaidType::class.java)
        obj.country = fis.readInt()
        obj.description = fis.readString()
        obj.duration = fis.readInt()
        obj.extraProperties = Serializer.read(fis, ExtraProperties::class.java)
        obj.genres = Serializer.readIntArray(fis)
        obj.hdAvailableAll = fis.readBoolean()
        obj.hru = fis.readString()
        obj.id = fis.readInt()
        obj.iviReleaseInfo = Serializer.read(fis, ReleaseInfo::class.java)
        obj.kind = fis.readInt()
        obj.objectType = fis.readString()
        obj.posters = Serializer.readArray(fis, Image::class.java)
        obj.preorderable = fis.readBoolean()
        obj.rating = Serializer.read(fis, RatingInfo::class.java)
        obj.restrict = fis.readInt()
        obj.seasons = Serializer.readArray(fis, PromoCompilationSeason::class.java)
        obj.shareLink = fis.readString()
        obj.shields = Serializer.readArray(fis, ContentShield::class.java)
        obj.shortDescription = fis.readString()
        obj.shortDescriptionId = fis.readInt()
        obj.synopsis = fis.readString()
        obj.synopsisId = fis.readInt()
        obj.title = fis.readString()
        obj.titleImage = Serializer.readArray(fis, SimpleImageUrl::class.java)
    }

    /**
     * Handles a single JSON key with the parser already on that key's value: the matching property
     * is set and true is returned, while any key not listed returns false and leaves the object
     * untouched. Keys are snake_case and properties camelCase, e.g. short_description_id sets
     * shortDescriptionId. ctxt is only forwarded to the nested object and array readers.
     */
    override fun read(key: String, item: Any, jp: JsonParser, ctxt: JsonNode?): Boolean {
        val obj = item as CompilationObjectInfo
        when (key) {
            "duration" -> {
                // Numeric and boolean keys go through JacksonJsoner's tryParse helpers instead of
                // the raw parser accessors.
                obj.duration = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "share_link" -> {
                // valueAsString yields null for a JSON null or for an object or array, and the
                // text form for other scalars, so a numeric value here would become a string such
                // as "42".
                obj.shareLink = jp.valueAsString
                return true
            }
            "description" -> {
                obj.description = jp.valueAsString
                return true
            }
            "extra_properties" -> {
                // Nested objects and object arrays are built by JacksonJsoner from the class
                // given, reading from the same parser.
                obj.extraProperties = JacksonJsoner.readObject(jp, ctxt, ExtraProperties::class.java)
                return true
            }
            "ivi_release_info" -> {
                obj.iviReleaseInfo = JacksonJsoner.readObject(jp, ctxt, ReleaseInfo::class.java)
                return true
            }
            "object_type" -> {
                obj.objectType = jp.valueAsString
                return true
            }
            "genres" -> {
                obj.genres = JacksonJsoner.readIntArray(jp)
                return true
            }
            "rating" -> {
                obj.rating = JacksonJsoner.readObject(jp, ctxt, RatingInfo::class.java)
                return true
            }
            "posters" -> {
                obj.posters = JacksonJsoner.readArray(jp, ctxt, Image::class.java)
                return true
            }
            "restrict" -> {
                obj.restrict = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "short_description" -> {
                obj.shortDescription = jp.valueAsString
                return true
            }
            "content_paid_types" -> {
                obj.contentPaidTypes = JacksonJsoner.readEnumArray(jp, ContentPaidType::class.java)
                return true
            }
            "preorderable" -> {
                obj.preorderable = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "hd_available_all" -> {
                obj.hdAvailableAll = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "id" -> {
                obj.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "hru" -> {
                obj.hru = jp.valueAsString
                return true
            }
            "kind" -> {
                obj.kind = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "title" -> {
                obj.title = jp.valueAsString
                return true
            }
            "synopsis_id" -> {
                obj.synopsisId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "title_image" -> {
                obj.titleImage = JacksonJsoner.readArray(jp, ctxt, SimpleImageUrl::class.java)
                return true
            }
            "country" -> {
                obj.country = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "categories" -> {
                obj.categories = JacksonJsoner.readIntArray(jp)
                return true
            }
            "short_description_id" -> {
                obj.shortDescriptionId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "synopsis" -> {
                obj.synopsis = jp.valueAsString
                return true
            }
            "seasons" -> {
                obj.seasons = JacksonJsoner.readArray(jp, ctxt, PromoCompilationSeason::class.java)
                return true
            }
            "shields" -> {
                obj.shields = JacksonJsoner.readArray(jp, ctxt, ContentShield::class.java)
                return true
            }
        }
        // Reached only when no branch matched, since every branch returns on its own.
        return false
    }

    /**
     * Builds a new CompilationObjectInfo field by field: Ints, Booleans and Strings are assigned
     * directly (Strings are immutable, so sharing them cannot carry later changes across), int
     * arrays get a fresh copy, and nested objects and object arrays are passed to Copier with
     * their class.
     */
    override fun clone(item: Any): Any {
        val obj = item as CompilationObjectInfo
        val clone = CompilationObjectInfo()
        val categories = obj.categories
        // copyOf(size) gives a new array of equal length, so changing the clone's categories never
        // touches the source; a null array stays null.
        clone.categories = if (categories == null) null else categories.copyOf(categories.size)
        clone.contentPaidTypes = Copier.cloneArray(obj.contentPaidTypes, ContentPaidType::class.java)
        clone.country = obj.country
        clone.description = obj.description
        clone.duration = obj.duration
        clone.extraProperties = Copier.cloneObject(ExtraProperties::class.java, obj.extraProperties)
        val genres = obj.genres
        clone.genres = if (genres == null) null else genres.copyOf(genres.size)
        clone.hdAvailableAll = obj.hdAvailableAll
        clone.hru = obj.hru
        clone.id = obj.id
        clone.iviReleaseInfo = Copier.cloneObject(ReleaseInfo::class.java, obj.iviReleaseInfo)
        clone.kind = obj.kind
        clone.objectType = obj.objectType
        clone.posters = Copier.cloneArray(obj.posters, Image::class.java)
        clone.preorderable = obj.preorderable
        clone.rating = Copier.cloneObject(RatingInfo::class.java, obj.rating)
        clone.restrict = obj.restrict
        clone.seasons = Copier.cloneArray(obj.seasons, PromoCompilationSeason::class.java)
        clone.shareLink = obj.shareLink
        clone.shields = Copier.cloneArray(obj.shields, ContentShield::class.java)
        clone.shortDescription = obj.shortDescription
        clone.shortDescriptionId = obj.shortDescriptionId
        clone.synopsis = obj.synopsis
        clone.synopsisId = obj.synopsisId
        clone.title = obj.title
        clone.titleImage = Copier.cloneArray(obj.titleImage, SimpleImageUrl::class.java)
        return clone
    }

    /**
     * Names exactly those keys handled by the JSON reader that contain an underscore; single-word
     * keys such as title, id or synopsis are not in the list.
     */
    override fun getFieldsParameter(): String {
        return "content_paid_types,extra_properties,hd_available_all,ivi_release_info,object_type,share_link,short_description," +
                "short_description_id,synopsis_id,title_image"
    }

    override fun getCurrentVersion(): Int {
        return 2037544891
    }

    /**
     * Compares all 26 fields and stops at the first difference: arrays with contentEquals, which
     * goes element by element and treats two null arrays as equal, and everything else with ==,
     * which for nested objects calls their own equals. item2 is cast without a type check, so an
     * argument of another type throws instead of returning false.
     */
    override fun equals(item1: BaseValue, item2: Any): Boolean {
        val obj1 = item1 as CompilationObjectInfo
        val obj2 = item2 as CompilationObjectInfo
        return (obj1.categories contentEquals obj2.categories
                && obj1.contentPaidTypes contentEquals obj2.contentPaidTypes
                && obj1.country == obj2.country
                && obj1.description == obj2.description
                && obj1.duration == obj2.duration
                && obj1.extraProperties == obj2.extraProperties
                && obj1.genres contentEquals obj2.genres
                && obj1.hdAvailableAll == obj2.hdAvailableAll
                && obj1.hru == obj2.hru
                && obj1.id == obj2.id
                && obj1.iviReleaseInfo == obj2.iviReleaseInfo
                && obj1.kind == obj2.kind
                && obj1.objectType == obj2.objectType
                && obj1.posters contentEquals obj2.posters
                && obj1.preorderable == obj2.preorderable
                && obj1.rating == obj2.rating
                && obj1.restrict == obj2.restrict
                && obj1.seasons contentEquals obj2.seasons
                && obj1.shareLink == obj2.shareLink
                && obj1.shields contentEquals obj2.shields
                && obj1.shortDescription == obj2.shortDescription
                && obj1.shortDescriptionId == obj2.shortDescriptionId
                && obj1.synopsis == obj2.synopsis
                && obj1.synopsisId == obj2.synopsisId
                && obj1.title == obj2.title
                && obj1.titleImage contentEquals obj2.titleImage)
    }

    /**
     * Folds the same 26 fields in the same order as equals with the multiply-by-31 step, using
     * Arrays.hashCode so array contents rather than identities are hashed, which keeps equal
     * objects at equal hashes; null fields add 0 and Int overflow wraps. Example of the first two
     * steps with categories = [5] and contentPaidTypes null: Arrays.hashCode([5]) = 31*1+5 = 36,
     * so result = 31*1+36 = 67, then 31*67+0 = 2077.
     */
    override fun hashCode(item: BaseValue): Int {
        val obj = item as CompilationObjectInfo
        var result = 1
        result = 31 * result + Arrays.hashCode(obj.categories)
        result = 31 * result + Arrays.hashCode(obj.contentPaidTypes)
        result = 31 * result + Objects.hashCode(obj.country)
        result = 31 * result + Objects.hashCode(obj.description)
        result = 31 * result + Objects.hashCode(obj.duration)
        result = 31 * result + Objects.hashCode(obj.extraProperties)
        result = 31 * result + Arrays.hashCode(obj.genres)
        result = 31 * result + Objects.hashCode(obj.hdAvailableAll)
        result = 31 * result + Objects.hashCode(obj.hru)
        // id and kind call hashCode on the Int directly, which gives the same number as
        // Objects.hashCode on it, so the mix of styles leaves the result unchanged.
        result = 31 * result + obj.id.hashCode()
        result = 31 * result + Objects.hashCode(obj.iviReleaseInfo)
        result = 31 * result + obj.kind.hashCode()
        result = 31 * result + Objects.hashCode(obj.objectType)
        result = 31 * result + Arrays.hashCode(obj.posters)
        result = 31 * result + Objects.hashCode(obj.preorderable)
        result = 31 * result + Objects.hashCode(obj.rating)
        result = 31 * result + Objects.hashCode(obj.restrict)
        result = 31 * result + Arrays.hashCode(obj.seasons)
        result = 31 * result + Objects.hashCode(obj.shareLink)
        result = 31 * result + Arrays.hashCode(obj.shields)
        result = 31 * result + Objects.hashCode(obj.shortDescription)
        result = 31 * result + Objects.hashCode(obj.shortDescriptionId)
        result = 31 * result + Objects.hashCode(obj.synopsis)
        result = 31 * result + Objects.hashCode(obj.synopsisId)
        result = 31 * result + Objects.hashCode(obj.title)
        result = 31 * result + Arrays.hashCode(obj.titleImage)
        return result
    }

    /**
     * Any field added here must go in at the same position in read(item, fis), and also into
     * clone, equals and hashCode so all of them stay in step.
     */
    override fun write(item: Any, fos: Parcel) {
        val obj = item as CompilationObjectInfo
        Serializer.writeIntArray(fos, obj.categories)
        Serializer.writeEnumArray(fos, obj.contentPaidTypes)
        fos.writeInt(obj.country)
        fos.writeString(obj.description)
        fos.writeInt(obj.duration)
        Serializer.write(fos, obj.extraProperties, ExtraProperties::class.java)
        Serializer.writeIntArray(fos, obj.genres)
        fos.writeBoolean(obj.hdAvailableAll)
        fos.writeString(obj.hru)
        fos.writeInt(obj.id)
        Serializer.write(fos, obj.iviReleaseInfo, ReleaseInfo::class.java)
        fos.writeInt(obj.kind)
        fos.writeString(obj.objectType)
        Serializer.writeArray(fos, obj.posters, Image::class.java)
        fos.writeBoolean(obj.preorderable)
        Serializer.write(fos, obj.rating, RatingInfo::class.java)
        fos.writeInt(obj.restrict)
        Serializer.writeArray(fos, obj.seasons, PromoCompilationSeason::class.java)
        fos.writeString(obj.shareLink)
        Serializer.writeArray(fos, obj.shields, ContentShield::class.java)
        fos.writeString(obj.shortDescription)
        fos.writeInt(obj.shortDescriptionId)
        fos.writeString(obj.synopsis)
        fos.writeInt(obj.synopsisId)
        fos.writeString(obj.title)
        Serializer.writeArray(fos, obj.titleImage, SimpleImageUrl::class.java)
    }

    /**
     * Returns an array of the given size filled with nulls, typed so that CompilationObjectInfo
     * elements can be stored in it.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CompilationObjectInfo>(size)
    }

    /**
     * Fresh instance holding whatever defaults the no-argument constructor sets.
     */
    override fun create(): Any {
        return CompilationObjectInfo()
    }
}
