/*
 * Covers twenty-three properties, and every method visits them in one fixed name order in which
 * capitalised names come first. clone gives the copy its own arrays and map, and equals and
 * hashCode compare arrays element by element, so the two stay consistent. write and read go
 * through the Parcel with plain int, boolean and string calls for scalars and Serializer helpers
 * for arrays, enum arrays, the string map and nested objects. The JSON read uses the matching
 * JacksonJsoner helpers, and the field abstract_field is read and listed under the key "abstract".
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
import ru.valvonex.models.content.Branding
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.SearchImage

/**
 * Maps CollectionInfo to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class CollectionInfoObjectMap : ObjectMap<CollectionInfo> {
    override fun create(): Any = CollectionInfo()

    /**
     * Returns an array of nulls sized for CollectionInfo.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CollectionInfo>(size)

    /**
     * Scalars and strings are copied by assignment, while arrays, the map and nested objects get
     * new containers, so changing a container on the clone does not alter the source.
     */
    override fun clone(obj: Any): Any {
        val o = obj as CollectionInfo
        val c = CollectionInfo()
        c.CanLoadElse = o.CanLoadElse
        c.IsLoading = o.IsLoading
        c.LastLoadedPage = o.LastLoadedPage
        c.LoadingPage = o.LoadingPage
        c.PageSize = o.PageSize
        // Array clone() makes a new array holding the same enum constants; a null array stays null
        // because of the safe call.
        c.PaidTypes = o.PaidTypes?.clone()
        c.abstract_field = o.abstract_field
        c.background_color = o.background_color
        // Branding, CardlistContent and Image arrays go through Copier.cloneArray with their
        // element class; poster and search_image go through Copier.cloneObject.
        c.branding = Copier.cloneArray(o.branding, Branding::class.java)
        c.catalog_count = o.catalog_count
        c.content = Copier.cloneArray(o.content, CardlistContent::class.java)
        c.content_paid_types = o.content_paid_types?.clone()
        // Makes a new HashMap with the same entries, so putting or removing keys on the clone
        // leaves the source map unchanged; a null map stays null.
        c.extendParams = o.extendParams?.let { HashMap(it) }
        c.id = o.id
        c.images = Copier.cloneArray(o.images, Image::class.java)
        c.poster = Copier.cloneObject(o.poster, Image::class.java)
        c.purchasable = o.purchasable
        c.restrict = o.restrict
        c.search_image = Copier.cloneObject(o.search_image, SearchImage::class.java)
        c.sort = o.sort
        c.sortIviRatingModel = o.sortIviRatingModel
        c.sortIviRatingPart = o.sortIviRatingPart
        c.title = o.title
        return c
    }

    /**
     * Array properties are compared with Arrays.equals, element by element with null equal to
     * null, and the rest with Kotlin ==. So a clone compares equal to its source even though its
     * arrays are different objects.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as CollectionInfo
        val other = obj as CollectionInfo
        return o.CanLoadElse == other.CanLoadElse
                && o.IsLoading == other.IsLoading
                && o.LastLoadedPage == other.LastLoadedPage
                && o.LoadingPage == other.LoadingPage
                && o.PageSize == other.PageSize
                && Arrays.equals(o.PaidTypes, other.PaidTypes)
                && o.abstract_field == other.abstract_field
                && o.background_color == other.background_color
                && Arrays.equals(o.branding, other.branding)
                && o.catalog_count == other.catalog_count
                && Arrays.equals(o.content, other.content)
                && Arrays.equals(o.content_paid_types, other.content_paid_types)
                && o.extendParams == other.extendParams
                && o.id == other.id
                && Arrays.equals(o.images, other.images)
                && o.poster == other.poster
                && o.purchasable == other.purchasable
                && o.restrict == other.restrict
                && o.search_image == other.search_image
                && o.sort == other.sort
                && o.sortIviRatingModel == other.sortIviRatingModel
                && o.sortIviRatingPart == other.sortIviRatingPart
                && o.title == other.title
    }

    /**
     * Each array goes into the hash through Arrays.hashCode, which matches the Arrays.equals used
     * in equals. Nullable objects go through Objects.hashCode, which gives 0 for null, and
     * primitives use their own hashCode.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as CollectionInfo
        var result = 1
        result = result * 31 + o.CanLoadElse.hashCode()
        result = result * 31 + o.IsLoading.hashCode()
        result = result * 31 + o.LastLoadedPage.hashCode()
        result = result * 31 + o.LoadingPage.hashCode()
        result = result * 31 + o.PageSize.hashCode()
        result = result * 31 + Arrays.hashCode(o.PaidTypes)
        result = result * 31 + Objects.hashCode(o.abstract_field)
        result = result * 31 + Objects.hashCode(o.background_color)
        result = result * 31 + Arrays.hashCode(o.branding)
        result = result * 31 + o.catalog_count.hashCode()
        result = result * 31 + Arrays.hashCode(o.content)
        result = result * 31 + Arrays.hashCode(o.content_paid_types)
        result = result * 31 + Objects.hashCode(o.extendParams)
        result = result * 31 + o.id.hashCode()
        result = result * 31 + Arrays.hashCode(o.images)
        result = result * 31 + Objects.hashCode(o.poster)
        result = result * 31 + o.purchasable.hashCode()
        result = result * 31 + o.restrict.hashCode()
        result = result * 31 + Objects.hashCode(o.search_image)
        result = result * 31 + Objects.hashCode(o.sort)
        result = result * 31 + Objects.hashCode(o.sortIviRatingModel)
        result = result * 31 + Objects.hashCode(o.sortIviRatingPart)
        result = result * 31 + Objects.hashCode(o.title)
        return result
    }

    /**
     * Writes all 23 properties in the class's fixed order. Serializer.writeArray and
     * Serializer.write take the element class, while enum arrays and the string map need no class.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as CollectionInfo
        parcel.writeBoolean(o.CanLoadElse)
        parcel.writeBoolean(o.IsLoading)
        parcel.writeInt(o.LastLoadedPage)
        parcel.writeInt(o.LoadingPage)
        parcel.writeInt(o.PageSize)
        // Both ContentPaidType arrays, PaidTypes and content_paid_types, use the enum-array
        // helper.
        Serializer.writeEnumArray(parcel, o.PaidTypes)
        parcel.writeString(o.abstract_field)
        parcel.writeString(o.background_color)
        Serializer.writeArray(parcel, o.branding, Branding::class.java)
        parcel.writeInt(o.catalog_count)
        Serializer.writeArray(parcel, o.content, CardlistContent::class.java)
        Serializer.writeEnumArray(parcel, o.content_paid_types)
        // extendParams is written with the string-map helper and must be read back with
        // Serializer.readStringMap at the same position.
        Serializer.writeStringMap(parcel, o.extendParams)
        parcel.writeInt(o.id)
        Serializer.writeArray(parcel, o.images, Image::class.java)
        // Single nested objects such as poster and search_image use Serializer.write with their
        // class, which is separate from the array helper used just before.
        Serializer.write(parcel, o.poster, Image::class.java)
        parcel.writeBoolean(o.purchasable)
        parcel.writeInt(o.restrict)
        Serializer.write(parcel, o.search_image, SearchImage::class.java)
        parcel.writeString(o.sort)
        parcel.writeString(o.sortIviRatingModel)
        parcel.writeString(o.sortIviRatingPart)
        parcel.writeString(o.title)
    }

    /**
     * Must read each value in the position write put it. For example, if write gained an int after
     * PageSize but read did not, PaidTypes would be read from that int's data and every later
     * field would shift.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as CollectionInfo
        o.CanLoadElse = parcel.readBoolean()
        o.IsLoading = parcel.readBoolean()
        o.LastLoadedPage = parcel.readInt()
        o.LoadingPage = parcel.readInt()
        o.PageSize = parcel.readInt()
        // readEnumArray needs the ContentPaidType class to build the array.
        o.PaidTypes = Serializer.readEnumArray(parcel, ContentPaidType::class.java)
        o.abstract_field = parcel.readString()
        o.background_color = parcel.readString()
        o.branding = Serializer.readArray(parcel, Branding::class.java)
        o.catalog_count = parcel.readInt()
        o.content = Serializer.readArray(parcel, CardlistContent::class.java)
        o.content_paid_types = Serializer.readEnumArray(parcel, ContentPaidType::class.java)
        // Gets back the map written by Serializer.writeStringMap.
        o.extendParams = Serializer.readStringMap(parcel)
        o.id = parcel.readInt()
        o.images = Serializer.readArray(parcel, Image::class.java)
        o.poster = Serializer.read(parcel, Image::class.java)
        o.purchasable = parcel.readBoolean()
        o.restrict = parcel.readInt()
        o.search_image = Serializer.read(parcel, SearchImage::class.java)
        o.sort = parcel.readString()
        o.sortIviRatingModel = parcel.readString()
        o.sortIviRatingPart = parcel.readString()
        o.title = parcel.readString()
    }

    /**
     * Each key is handled by the helper that matches its kind. Arrays and single objects also
     * receive node, while strings come straight from parser.valueAsString. An unknown key returns
     * false and leaves obj unchanged.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as CollectionInfo
        when (name) {
            "CanLoadElse" -> o.CanLoadElse = JacksonJsoner.tryParseBoolean(parser)
            "IsLoading" -> o.IsLoading = JacksonJsoner.tryParseBoolean(parser)
            "LastLoadedPage" -> o.LastLoadedPage = JacksonJsoner.tryParseInteger(parser)
            "LoadingPage" -> o.LoadingPage = JacksonJsoner.tryParseInteger(parser)
            "PageSize" -> o.PageSize = JacksonJsoner.tryParseInteger(parser)
            "PaidTypes" -> o.PaidTypes = JacksonJsoner.readEnumArray(parser, ContentPaidType::class.java)
            "abstract" -> o.abstract_field = parser.valueAsString
            "background_color" -> o.background_color = parser.valueAsString
            "branding" -> o.branding = JacksonJsoner.readArray(parser, node, Branding::class.java)
            "catalog_count" -> o.catalog_count = JacksonJsoner.tryParseInteger(parser)
            "content" -> o.content = JacksonJsoner.readArray(parser, node, CardlistContent::class.java)
            "content_paid_types" -> o.content_paid_types = JacksonJsoner.readEnumArray(parser, ContentPaidType::class.java)
            "extendParams" -> o.extendParams = JacksonJsoner.readStringMap(parser)
            "id" -> o.id = JacksonJsoner.tryParseInteger(parser)
            "images" -> o.images = JacksonJsoner.readArray(parser, node, Image::class.java)
            "poster" -> o.poster = JacksonJsoner.readObject(parser, node, Image::class.java)
            "purchasable" -> o.purchasable = JacksonJsoner.tryParseBoolean(parser)
            "restrict" -> o.restrict = JacksonJsoner.tryParseInteger(parser)
            "search_image" -> o.search_image = JacksonJsoner.readObject(parser, node, SearchImage::class.java)
            "sort" -> o.sort = parser.valueAsString
            "sortIviRatingModel" -> o.sortIviRatingModel = parser.valueAsString
            "sortIviRatingPart" -> o.sortIviRatingPart = parser.valueAsString
            "title" -> o.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * Lists the 23 JSON keys, including "abstract" rather than the field name abstract_field, in
     * the same order as the JSON read above.
     */
    override fun getFieldsParameter(): String? = "CanLoadElse,IsLoading,LastLoadedPage,LoadingPage,PageSize,PaidTypes,abstract,background_color,branding,catalog_count,content,content_paid_types,extendParams,id,images,poster,purchasable,restrict,search_image,sort,sortIviRatingModel,sortIviRatingPart,title"

    override fun getCurrentVersion(): Int = 112709343
}
