/*
 * Converts VideoObjectInfo objects between their Kotlin form, a binary Parcel and JSON, and
 * supplies copy, hash and equality operations for them. Plain ints, booleans and strings go
 * straight through the Parcel. Nested objects, enum arrays and object arrays are handed to
 * Serializer for the Parcel, to Copier when cloning and to JacksonJsoner when parsing JSON. Both
 * reads, write, clone, hashCode and equals each visit the same 25 properties, in alphabetical
 * order of the property names. The binary format is positional, so read and write must keep one
 * field sequence, and hashCode and equals must keep agreeing on which fields count.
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
import ru.valvonex.models.promo.PromoEpisodeCompilation
import ru.valvonex.models.promo.objectinfo.VideoObjectInfo

class VideoObjectInfoObjectMap : ObjectMap<VideoObjectInfo> {

    override fun getCurrentVersion(): Int = -1361105153

    override fun create(): Any = VideoObjectInfo()

    override fun createArray(size: Int): Array<out Any?> {
        // The runtime element type stays VideoObjectInfo despite the cast, so putting any other
        // type into the returned array throws ArrayStoreException.
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<VideoObjectInfo>(size) as Array<Any?>
    }

    /**
     * Consumes values in exactly the order write produces them, one per property; a field added,
     * removed or moved here must change at the same position in write, or every later field takes
     * a value meant for another.
     */
    override fun read(value: Any, `is`: Parcel) {
        val `object`: VideoObjectInfo = value as VideoObjectInfo
        `object`.categories = Serializer.readIntArray(`is`)
        // Nested objects and object arrays are read with the class they are rebuilt as, and write
        // passes the same class at the matching step.
        `object`.compilation = Serializer.read(`is`, PromoEpisodeCompilation::class.java)
        // Enum arrays have their own Serializer reader, given ContentPaidType as the enum class,
        // and pair with writeEnumArray in write.
        `object`.contentPaidTypes = Serializer.readEnumArray(`is`, ContentPaidType::class.java)
        `object`.country = `is`.readInt()
        `object`.description = `is`.readString()
        `object`.duration = `is`.readInt()
        `object`.extraProperties = Serializer.read(`is`, ExtraProperties::class.java)
        `object`.genres = Serializer.readIntArray(`is`)
        `object`.hdAvailableAll = `is`.readBoolean()
        `object`.id = `is`.readInt()
        `object`.iviReleaseInfo = Serializer.read(`is`, ReleaseInfo::class.java)
        `object`.kind = `is`.readInt()
        `object`.objectType = `is`.readString()
        `object`.posters = Serializer.readArray(`is`, Image::class.java)
        `object`.preorderable = `is`.readBoolean()
        `object`.rating = Serializer.read(`is`, RatingInfo::class.java)
        `object`.restrict = `is`.readInt()
        `object`.shareLink = `is`.readString()
        `object`.shields = Serializer.readArray(`is`, ContentShield::class.java)
        `object`.shortDescription = `is`.readString()
        `object`.shortDescriptionId = `is`.readInt()
        `object`.synopsis = `is`.readString()
        `object`.synopsisId = `is`.readInt()
        `object`.title = `is`.readString()
        `object`.titleImage = Serializer.readArray(`is`, SimpleImageUrl::class.java)
    }

    /**
     * Mirrors read step for step: each property is written with the writer that matches the reader
     * used at the same position, such as writeIntArray for readIntArray or writeArray for
     * readArray.
     */
    override fun write(value: Any, os: Parcel) {
        val `object`: VideoObjectInfo = value as VideoObjectInfo
        Serializer.writeIntArray(os, `object`.categories)
        Serializer.write(os, `object`.compilation, PromoEpisodeCompilation::class.java)
        Serializer.writeEnumArray(os, `object`.contentPaidTypes)
        os.writeInt(`object`.country)
        os.writeString(`object`.description)
        os.writeInt(`object`.duration)
        Serializer.write(os, `object`.extraProperties, ExtraProperties::class.java)
        Serializer.writeIntArray(os, `object`.genres)
        os.writeBoolean(`object`.hdAvailableAll)
        os.writeInt(`object`.id)
        Serializer.write(os, `object`.iviReleaseInfo, ReleaseInfo::class.java)
        os.writeInt(`object`.kind)
        os.writeString(`object`.objectType)
        Serializer.writeArray(os, `object`.posters, Image::class.java)
        os.writeBoolean(`object`.preorderable)
        Serializer.write(os, `object`.rating, RatingInfo::class.java)
        os.writeInt(`object`.restrict)
        os.writeString(`object`.shareLink)
        Serializer.writeArray(os, `object`.shields, ContentShield::class.java)
        os.writeString(`object`.shortDescription)
        os.writeInt(`object`.shortDescriptionId)
        os.writeString(`object`.synopsis)
        os.writeInt(`object`.synopsisId)
        os.writeString(`object`.title)
        Serializer.writeArray(os, `object`.titleImage, SimpleImageUrl::class.java)
    }

    /**
     * Builds a new VideoObjectInfo and fills it field by field, so the returned object is never
     * the source instance.
     */
    override fun clone(value: Any): Any {
        val containerSrc: VideoObjectInfo = value as VideoObjectInfo
        val copy: VideoObjectInfo = VideoObjectInfo()
        // Int arrays get a fresh copy through clone(), and a null array stays null through the
        // safe call, so changing an element of the copy leaves the source's array untouched.
        copy.categories = containerSrc.categories?.clone()
        // Nested objects and object arrays are passed to Copier together with their class instead
        // of being assigned directly.
        copy.compilation = Copier.cloneObject(PromoEpisodeCompilation::class.java, containerSrc.compilation)
        copy.contentPaidTypes = Copier.cloneArray(containerSrc.contentPaidTypes, ContentPaidType::class.java)
        copy.country = containerSrc.country
        // Strings and numbers are assigned by reference, which is harmless because both are
        // immutable.
        copy.description = containerSrc.description
        copy.duration = containerSrc.duration
        copy.extraProperties = Copier.cloneObject(ExtraProperties::class.java, containerSrc.extraProperties)
        copy.genres = containerSrc.genres?.clone()
        copy.hdAvailableAll = containerSrc.hdAvailableAll
        copy.id = containerSrc.id
        copy.iviReleaseInfo = Copier.cloneObject(ReleaseInfo::class.java, containerSrc.iviReleaseInfo)
        copy.kind = containerSrc.kind
        copy.objectType = containerSrc.objectType
        copy.posters = Copier.cloneArray(containerSrc.posters, Image::class.java)
        copy.preorderable = containerSrc.preorderable
        copy.rating = Copier.cloneObject(RatingInfo::class.java, containerSrc.rating)
        copy.restrict = containerSrc.restrict
        copy.shareLink = containerSrc.shareLink
        copy.shields = Copier.cloneArray(containerSrc.shields, ContentShield::class.java)
        copy.shortDescription = containerSrc.shortDescription
        copy.shortDescriptionId = containerSrc.shortDescriptionId
        copy.synopsis = containerSrc.synopsis
        copy.synopsisId = containerSrc.synopsisId
        copy.title = containerSrc.title
        copy.titleImage = Copier.cloneArray(containerSrc.titleImage, SimpleImageUrl::class.java)
        return copy
    }

    /**
     * Handles one JSON field per call, keyed by its snake_case name. Ints and booleans go through
     * JacksonJsoner's tryParse helpers, strings come from the parser's current value, and nested
     * objects and arrays go to JacksonJsoner together with the node and the target class. A
     * matched name returns true; any other name leaves the object unchanged and returns false.
     */
    override fun read(fieldName: String, value: Any, jp: JsonParser, node: JsonNode): Boolean {
        val `object`: VideoObjectInfo = value as VideoObjectInfo
        when (fieldName) {
            "categories" -> {
                `object`.categories = JacksonJsoner.readIntArray(jp)
                return true
            }
            "compilation" -> {
                `object`.compilation = JacksonJsoner.readObject(jp, node, PromoEpisodeCompilation::class.java)
                return true
            }
            "content_paid_types" -> {
                `object`.contentPaidTypes = JacksonJsoner.readEnumArray(jp, ContentPaidType::class.java)
                return true
            }
            "country" -> {
                `object`.country = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "description" -> {
                // Jackson's valueAsString yields null for a JSON null token, so a null description
                // in the input leaves the property null.
                `object`.description = jp.valueAsString
                return true
            }
            "duration" -> {
                `object`.duration = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "extra_properties" -> {
                `object`.extraProperties = JacksonJsoner.readObject(jp, node, ExtraProperties::class.java)
                return true
            }
            "genres" -> {
                `object`.genres = JacksonJsoner.readIntArray(jp)
                return true
            }
            "hd_available_all" -> {
                // Only hd_available_all and preorderable are parsed as booleans; every other
                // scalar number here goes through tryParseInteger.
                `object`.hdAvailableAll = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "id" -> {
                `object`.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "ivi_release_info" -> {
                `object`.iviReleaseInfo = JacksonJsoner.readObject(jp, node, ReleaseInfo::class.java)
                return true
            }
            "kind" -> {
                `object`.kind = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "object_type" -> {
                `object`.objectType = jp.valueAsString
                return true
            }
            "posters" -> {
                // Object arrays such as posters, shields and title_image are read through
                // readArray with their element class, giving arrays typed Image, ContentShield or
                // SimpleImageUrl.
                `object`.posters = JacksonJsoner.readArray(jp, node, Image::class.java)
                return true
            }
            "preorderable" -> {
                `object`.preorderable = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "rating" -> {
                `object`.rating = JacksonJsoner.readObject(jp, node, RatingInfo::class.java)
                return true
            }
            "restrict" -> {
                `object`.restrict = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "share_link" -> {
                `object`.shareLink = jp.valueAsString
                return true
            }
            "shields" -> {
                `object`.shields = JacksonJsoner.readArray(jp, node, ContentShield::class.java)
                return true
            }
            "short_description" -> {
                `object`.shortDescription = jp.valueAsString
                return true
            }
            "short_description_id" -> {
                `object`.shortDescriptionId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "synopsis" -> {
                `object`.synopsis = jp.valueAsString
                return true
            }
            "synopsis_id" -> {
                `object`.synopsisId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "title" -> {
                `object`.title = jp.valueAsString
                return true
            }
            "title_image" -> {
                `object`.titleImage = JacksonJsoner.readArray(jp, node, SimpleImageUrl::class.java)
                return true
            }
            else -> return false
        }
    }

    /**
     * Lists only the ten JSON names that contain an underscore, in the order they appear in read;
     * single-word names such as id, title or genres are absent from this string.
     */
    override fun getFieldsParameter(): String? {
        return "content_paid_types,extra_properties,hd_available_all,ivi_release_info,object_type,share_link,short_description,short_description_id,synopsis_id,title_image"
    }

    /**
     * Combines every field in read order with the multiplier 31. Nulls add 0, arrays hash by
     * content through Arrays.hashCode and nested objects hash through Objects.hashCode. The result
     * therefore agrees with equals, which also compares arrays by content.
     */
    override fun hashCode(value: BaseValue?): Int {
        val `object`: VideoObjectInfo = value as VideoObjectInfo
        // The seed is 31 plus the categories hash; for example, a null categories array leaves
        // result at 31 before compilation is mixed in.
        var result = 31 + Arrays.hashCode(`object`.categories)
        result = result * 31 + Objects.hashCode(`object`.compilation)
        result = result * 31 + Arrays.hashCode(`object`.contentPaidTypes)
        // Nullable ints add 0 when absent, so a null country and a country of 0 contribute the
        // same amount; id and kind are added without a null check.
        result = result * 31 + (`object`.country ?: 0)
        result = result * 31 + Objects.hashCode(`object`.description)
        result = result * 31 + (`object`.duration ?: 0)
        result = result * 31 + Objects.hashCode(`object`.extraProperties)
        result = result * 31 + Arrays.hashCode(`object`.genres)
        // Booleans add the same values as java.lang.Boolean.hashCode, 1231 for true and 1237 for
        // false, and 0 for null, so null, true and false each hash differently.
        result = result * 31 + (if (`object`.hdAvailableAll == null) 0 else if (`object`.hdAvailableAll == true) 1231 else 1237)
        result = result * 31 + `object`.id
        result = result * 31 + Objects.hashCode(`object`.iviReleaseInfo)
        result = result * 31 + `object`.kind
        result = result * 31 + Objects.hashCode(`object`.objectType)
        result = result * 31 + Arrays.hashCode(`object`.posters)
        result = result * 31 + (if (`object`.preorderable == null) 0 else if (`object`.preorderable == true) 1231 else 1237)
        result = result * 31 + Objects.hashCode(`object`.rating)
        result = result * 31 + (`object`.restrict ?: 0)
        result = result * 31 + Objects.hashCode(`object`.shareLink)
        result = result * 31 + Arrays.hashCode(`object`.shields)
        result = result * 31 + Objects.hashCode(`object`.shortDescription)
        result = result * 31 + (`object`.shortDescriptionId ?: 0)
        result = result * 31 + Objects.hashCode(`object`.synopsis)
        result = result * 31 + (`object`.synopsisId ?: 0)
        result = result * 31 + Objects.hashCode(`object`.title)
        result = result * 31 + Arrays.hashCode(`object`.titleImage)
        return result
    }

    /**
     * Arrays are compared element by element with Arrays.equals, so two objects holding separate
     * arrays with equal contents are equal. The other fields use Kotlin ==, which treats two nulls
     * as equal, and the chain of && stops at the first differing field.
     */
    override fun equals(value1: BaseValue?, value2: Any): Boolean {
        val `object`: VideoObjectInfo = value1 as VideoObjectInfo
        val objectVideoObjectInfo: VideoObjectInfo = value2 as VideoObjectInfo
        return java.util.Arrays.equals(`object`.categories, objectVideoObjectInfo.categories) && `object`.compilation == objectVideoObjectInfo.compilation && java.util.Arrays.equals(`object`.contentPaidTypes, objectVideoObjectInfo.contentPaidTypes) && `object`.country == objectVideoObjectInfo.country && `object`.description == objectVideoObjectInfo.description && `object`.duration == objectVideoObjectInfo.duration && `object`.extraProperties == objectVideoObjectInfo.extraProperties && java.util.Arrays.equals(`object`.genres, objectVideoObjectInfo.genres) && `object`.hdAvailableAll == objectVideoObjectInfo.hdAvailableAll && `object`.id == objectVideoObjectInfo.id && `object`.iviReleaseInfo == objectVideoObjectInfo.iviReleaseInfo && `object`.kind == objectVideoObjectInfo.kind && `object`.objectType == objectVideoObjectInfo.objectType && java.util.Arrays.equals(`object`.posters, objectVideoObjectInfo.posters) && `object`.preorderable == objectVideoObjectInfo.preorderable && `object`.rating == objectVideoObjectInfo.rating && `object`.restrict == objectVideoObjectInfo.restrict && `object`.shareLink == objectVideoObjectInfo.shareLink && java.util.Arrays.equals(`object`.shields, objectVideoObjectInfo.shields) && `object`.shortDescription == objectVideoObjectInfo.shortDescription && `object`.shortDescriptionId == objectVideoObjectInfo.shortDescriptionId && `object`.synopsis == objectVideoObjectInfo.synopsis && `object`.synopsisId == objectVideoObjectInfo.synopsisId && `object`.title == objectVideoObjectInfo.title && java.util.Arrays.equals(
            `object`.titleImage, objectVideoObjectInfo.titleImage
        )
    }
}
