/*
 * Maps FlowContentInfo between JSON, a Parcel and in-memory copies, and gives it hashing and
 * equality based on field values. JSON reading is driven by keys: the caller passes one key at a
 * time to read, which fills the matching field and reports whether it recognised the key. Parcel
 * read and write walk the same nineteen fields in the same alphabetical order, so the two methods
 * must be changed together or the stream is misread. hashCode and equals cover the same set of
 * fields and compare arrays by content, so equal instances hash equally.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.kotlinmodels.flow.response.FlowCompilation
import ru.valvonex.models.kotlinmodels.flow.response.FlowContentInfo
import ru.valvonex.models.kotlinmodels.flow.response.FlowProperty
import ru.valvonex.models.kotlinmodels.flow.response.FlowSubscriptionName
import ru.valvonex.models.kotlinmodels.flow.response.FlowThumb
import ru.valvonex.models.kotlinmodels.flow.response.FlowTitleImage

/**
 * The class holds no state. Every method casts its Any or BaseValue argument to FlowContentInfo,
 * so passing any other type throws ClassCastException.
 */
class FlowContentInfoObjectMap : ObjectMap<FlowContentInfo> {
    override fun create(): FlowContentInfo = FlowContentInfo()

    /**
     * Every slot starts as null. The array's runtime element type is FlowContentInfo, so storing
     * an object of another type throws ArrayStoreException.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<FlowContentInfo>(size)

    /**
     * Handles one JSON key whose value the parser is currently on. Integer fields go through
     * JacksonJsoner.tryParseInteger and text fields take the parser's string value. Int lists use
     * readIntArray, and object lists or the nested compilation use readArray or readObject with
     * the element class. Returns true when the key matched a case and false otherwise, leaving the
     * object untouched.
     */
    override fun read(key: String,value:Any ,parser: JsonParser, node: JsonNode ):Boolean {
        value as FlowContentInfo
        when (key) {
            "id" -> {
                value.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "kind" -> {
                value.kind = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "restrict" -> {
                value.restrict = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "season" -> {
                value.season = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "object_type" -> {
                value.object_type = parser.valueAsString
                return true
            }
            "title" -> {
                value.title = parser.valueAsString
                return true
            }
            "synopsis" -> {
                value.synopsis = parser.valueAsString
                return true
            }
            "categories" -> {
                value.categories =  JacksonJsoner.readIntArray(parser)
                return true
            }
            "genres" -> {
                value.genres =  JacksonJsoner.readIntArray(parser)
                return true
            }
            "properties" -> {
                value.properties = JacksonJsoner.readArray(parser, node, FlowProperty::class.java)
                return true
            }
            "title_image" -> {
                value.title_image = JacksonJsoner.readArray(parser, node, FlowTitleImage::class.java)
                return true
            }
            "subscription_names" -> {
                value.subscription_names = JacksonJsoner.readArray(parser, node, FlowSubscriptionName::class.java)
                return true
            }
            "thumbs" -> {
                value.thumbs = JacksonJsoner.readArray(parser, node, FlowThumb::class.java)
                return true
            }
            "year" -> {
                value.year = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "share_link" -> {
                value.share_link = parser.valueAsString
                return true
            }
            "episode" -> {
                value.episode = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "compilation" -> {
                value.compilation = JacksonJsoner.readObject(parser,node,FlowCompilation::class.java)
                return true
            }
            "country" -> {
                value.country = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "content_paid_types" -> {
                value.content_paid_types = JacksonJsoner.readArray(parser, node, String::class.java)
                return true
            }
        }
        // Keys are matched exactly and case-sensitively, so "Title" or any key not listed above
        // ends up here and returns false.
        return false
    }

    /**
     * Restores the fields in the exact order write emits them. Each call consumes the next item,
     * so moving a line here without moving its partner in write shifts every later field. The
     * integer fields come back from readInt as plain numbers, so they are non-null after this
     * method.
     */
    override fun read(value: Any, parcel: Parcel?) {
        value as FlowContentInfo
        value.categories = Serializer.readIntArray(parcel)
        value.compilation = Serializer.read(parcel, FlowCompilation::class.java)
        value.content_paid_types = Serializer.readStringArray(parcel)
        value.country = parcel!!.readInt()
        value.episode = parcel!!.readInt()
        value.genres = Serializer.readIntArray(parcel)
        value.id = parcel!!.readInt()
        value.kind = parcel!!.readInt()
        value.object_type = parcel!!.readString()
        value.properties = Serializer.readArray(parcel, FlowProperty::class.java)
        value.restrict = parcel!!.readInt()
        value.season = parcel!!.readInt()
        value.share_link = parcel!!.readString()
        value.subscription_names = Serializer.readArray(parcel, FlowSubscriptionName::class.java)
        value.synopsis = parcel!!.readString()
        value.thumbs = Serializer.readArray(parcel, FlowThumb::class.java)
        value.title = parcel!!.readString()
        value.title_image = Serializer.readArray(parcel, FlowTitleImage::class.java)
        value.year = parcel!!.readInt()
    }

    /**
     * Builds a new FlowContentInfo field by field. Strings are assigned directly because they are
     * immutable. Object arrays and the nested compilation go through Copier with their element
     * class. The nullable Int fields use Int::class.javaObjectType because they hold boxed
     * java.lang.Integer values.
     */
    override fun clone(`object`: Any): FlowContentInfo {
        `object` as FlowContentInfo
        val result = FlowContentInfo()
        // Int arrays are duplicated with copyOf, so a source categories of [1, 2] gives the clone
        // its own [1, 2], and editing one does not change the other. A null source stays null
        // rather than becoming empty.
        result.categories = if (`object`.categories == null) null else `object`.categories!!.copyOf()
        result.compilation = Copier.cloneObject(FlowCompilation::class.java, `object`.compilation)
        result.content_paid_types = Copier.cloneArray(`object`.content_paid_types, String::class.java)
        result.country = Copier.cloneObject(Int::class.javaObjectType, `object`.country)
        result.episode = Copier.cloneObject(Int::class.javaObjectType, `object`.episode)
        result.genres = if (`object`.genres == null) null else `object`.genres!!.copyOf()
        result.id = Copier.cloneObject(Int::class.javaObjectType, `object`.id)
        result.kind = Copier.cloneObject(Int::class.javaObjectType, `object`.kind)
        result.object_type = `object`.object_type
        result.properties = Copier.cloneArray(`object`.properties, FlowProperty::class.java)
        result.restrict = Copier.cloneObject(Int::class.javaObjectType, `object`.restrict)
        result.season = Copier.cloneObject(Int::class.javaObjectType, `object`.season)
        result.share_link = `object`.share_link
        result.subscription_names = Copier.cloneArray(`object`.subscription_names, FlowSubscriptionName::class.java)
        result.synopsis = `object`.synopsis
        result.thumbs = Copier.cloneArray(`object`.thumbs, FlowThumb::class.java)
        result.title = `object`.title
        result.title_image = Copier.cloneArray(`object`.title_image, FlowTitleImage::class.java)
        result.year = Copier.cloneObject(Int::class.javaObjectType, `object`.year)
        return result
    }

    /**
     * Writes the nineteen fields in the same alphabetical order that the parcel read method
     * consumes them.
     */
    override fun write(`object`: Any?, parcel: Parcel?) {
        // The object and the parcel are asserted non-null. Each Int field is unboxed with
        // !!.toInt(), so country, episode, id, kind, restrict, season and year must all be set
        // beforehand. Otherwise a NullPointerException is thrown partway through, after the
        // earlier fields have already been written to the parcel.
        `object` as FlowContentInfo?
        Serializer.writeIntArray(parcel, `object`!!.categories)
        Serializer.write(parcel, `object`!!.compilation, FlowCompilation::class.java)
        Serializer.writeStringArray(parcel, `object`!!.content_paid_types)
        parcel!!.writeInt(`object`!!.country!!.toInt())
        parcel!!.writeInt(`object`!!.episode!!.toInt())
        Serializer.writeIntArray(parcel, `object`!!.genres)
        parcel!!.writeInt(`object`!!.id!!.toInt())
        parcel!!.writeInt(`object`!!.kind!!.toInt())
        parcel!!.writeString(`object`!!.object_type)
        Serializer.writeArray(parcel, `object`!!.properties, FlowProperty::class.java)
        parcel!!.writeInt(`object`!!.restrict!!.toInt())
        parcel!!.writeInt(`object`!!.season!!.toInt())
        parcel!!.writeString(`object`!!.share_link)
        Serializer.writeArray(parcel, `object`!!.subscription_names, FlowSubscriptionName::class.java)
        parcel!!.writeString(`object`!!.synopsis)
        Serializer.writeArray(parcel, `object`!!.thumbs, FlowThumb::class.java)
        parcel!!.writeString(`object`!!.title)
        Serializer.writeArray(parcel, `object`!!.title_image, FlowTitleImage::class.java)
        parcel!!.writeInt(`object`!!.year!!.toInt())
    }

    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = -1441756300

    /**
     * Folds each field into a running value with the multiplier 31, in the same order as equals,
     * so the result depends on field order. Null scalars add 0, and arrays hash by content through
     * Arrays.hashCode, which also yields 0 for null. An instance with all nineteen fields null
     * therefore hashes to 31^19 wrapped to a 32-bit Int.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as FlowContentInfo
        var result = 1
        result = (31 * result + Arrays.hashCode(`object`.categories))
        result = (31 * result + (`object`.compilation?.hashCode() ?: 0))
        result = (31 * result + Arrays.hashCode(`object`.content_paid_types))
        result = 31 * result + (`object`.country?.hashCode() ?: 0)
        result = 31 * result + (`object`.episode?.hashCode() ?: 0)
        result = (31 * result + Arrays.hashCode(`object`.genres))
        result = 31 * result + (`object`.id?.hashCode() ?: 0)
        result = 31 * result + (`object`.kind?.hashCode() ?: 0)
        result = (31 * result + (`object`.object_type?.hashCode() ?: 0))
        result = (31 * result + Arrays.hashCode(`object`.properties))
        result = 31 * result + (`object`.restrict?.hashCode() ?: 0)
        result = 31 * result + (`object`.season?.hashCode() ?: 0)
        result = (31 * result + (`object`.share_link?.hashCode() ?: 0))
        result = (31 * result + Arrays.hashCode(`object`.subscription_names))
        result = (31 * result + (`object`.synopsis?.hashCode() ?: 0))
        result = (31 * result + Arrays.hashCode(`object`.thumbs))
        result = (31 * result + (`object`.title?.hashCode() ?: 0))
        result = (31 * result + Arrays.hashCode(`object`.title_image))
        result = 31 * result + (`object`.year?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares every field that hashCode uses. Arrays are compared element by element through
     * Arrays.equals, so a null array and an empty array are not equal. The other fields use Kotlin
     * ==, which calls equals and treats two nulls as equal. other is cast without a check, so an
     * argument of another type throws ClassCastException instead of returning false.
     */
    override fun equals(`object`: BaseValue, other: Any): Boolean {
        `object` as FlowContentInfo
        val another = other as FlowContentInfo
        return Arrays.equals(`object`.categories, another.categories)
            && `object`.compilation == another.compilation
            && Arrays.equals(`object`.content_paid_types, another.content_paid_types)
            && `object`.country == another.country
            && `object`.episode == another.episode
            && Arrays.equals(`object`.genres, another.genres)
            && `object`.id == another.id
            && `object`.kind == another.kind
            && `object`.object_type == another.object_type
            && Arrays.equals(`object`.properties, another.properties)
            && `object`.restrict == another.restrict
            && `object`.season == another.season
            && `object`.share_link == another.share_link
            && Arrays.equals(`object`.subscription_names, another.subscription_names)
            && `object`.synopsis == another.synopsis
            && Arrays.equals(`object`.thumbs, another.thumbs)
            && `object`.title == another.title
            && Arrays.equals(`object`.title_image, another.title_image)
            && `object`.year == another.year
    }
}
