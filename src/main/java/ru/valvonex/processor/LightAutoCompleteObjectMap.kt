/*
 * Maps LightAutoComplete values through JSON input keyed by property name, a Parcel written and
 * read in one fixed sequence, copying, and equality with hashing. Every method handles the same 31
 * properties in the same alphabetical order, so adding or renaming one means changing clone,
 * equals, hashCode, write, both read methods and usually the fields string together. Nested
 * objects and their arrays go to Copier, Serializer or JacksonJsoner along with their class, and
 * matching calls must name the same class. create and createArray supply blank instances and typed
 * arrays, and the parcel read fills an instance the caller passes in.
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
import ru.valvonex.models.AutoCompleteObjectType
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.models.billing.subscription.SubscriptionName
import ru.valvonex.models.broadcast.BroadcastStatus
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.ExtraProperties
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.PersonImages
import ru.valvonex.models.content.PersonType
import ru.valvonex.models.content.SearchImage
import ru.valvonex.models.tv.TvCast
import ru.valvonex.models.tv.TvImage

/**
 * Each method takes untyped Any or BaseValue arguments and first casts them to LightAutoComplete,
 * so passing any other type ends in a ClassCastException rather than a false result or a skipped
 * field.
 */
class LightAutoCompleteObjectMap : ObjectMap<LightAutoComplete> {
    override fun getCurrentVersion(): Int {
        return -1451366242
    }

    /**
     * Top-level property names are separated by commas. A nested property is written as
     * parent.child, several children of one parent are joined by hyphens, and deeper nesting adds
     * another dot, as in current.thumbs.path. The literal pieces are joined with + into one
     * string, so every piece except the last must end with a comma, or two names run together.
     */
    override fun getFieldsParameter(): String {
        return "categories,compilation_id,content_id,content_paid_types,country," +
                "current.thumbs.path,description,fake,genres,id,kind," +
                "name,object_type,restrict,share_link,start,status," +
                "thumbs.path,title,tvchannel_id,tvchannel_title,tvshow_id," +
                "year,years,current.category-description-end-id-live-start-title-tvchannel_id-tvchannel_title," +
                "extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi," +
                "images.0x0.content_format-id-path-type-url,images.298x357.content_format-id-path-type-url," +
                "person_types.id-title,posters.content_format-id-path-type-url,search_image.dominant_color-height-path-width," +
                "shields.color-ds_style-icon-id-name-place-short_name-type," +
                "subscription_names.brand-id-name-style"
    }

    /**
     * Returns an array of the requested length with every slot null, typed as LightAutoComplete so
     * callers can store mapped items in it. A count of zero gives an empty array, and a negative
     * count throws.
     */
    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<LightAutoComplete>(count)
    }

    /**
     * Gives a fresh LightAutoComplete with its default property values. It suits both read methods
     * as a target, because they fill an object they are given instead of returning one.
     */
    override fun create(): Any {
        return LightAutoComplete()
    }

    /**
     * Builds a new object and copies each property on its own. Ints, booleans, strings and enum
     * values are assigned directly, and the int arrays are copied into new arrays holding the same
     * ints. Nested objects and object arrays are passed to Copier with their class. A null int
     * array stays null because of the ?. call.
     */
    override fun clone(obj: Any): Any {
        val item = obj as LightAutoComplete
        val result = LightAutoComplete()
        result.categories = item.categories?.copyOf()
        result.compilation_id = item.compilation_id
        result.content_id = item.content_id
        // Enum arrays go through the same Copier.cloneArray call as object arrays, with the enum
        // class naming the element type.
        result.content_paid_types = Copier.cloneArray(item.content_paid_types, ContentPaidType::class.java)
        result.country = item.country
        result.current = Copier.cloneObject(TvCast::class.java, item.current)
        result.description = item.description
        result.extra_properties = Copier.cloneObject(ExtraProperties::class.java, item.extra_properties)
        result.fake = item.fake
        result.genres = item.genres?.copyOf()
        result.id = item.id
        result.images = Copier.cloneObject(PersonImages::class.java, item.images)
        result.kind = item.kind
        result.name = item.name
        result.object_type = item.object_type
        result.person_types = Copier.cloneArray(item.person_types, PersonType::class.java)
        result.posters = Copier.cloneArray(item.posters, Image::class.java)
        // Of all the integer properties, only restrict goes through Copier.cloneObject, with
        // java.lang.Integer as its class.
        result.restrict = Copier.cloneObject(Int::class.javaObjectType, item.restrict)
        result.search_image = Copier.cloneObject(SearchImage::class.java, item.search_image)
        result.share_link = item.share_link
        result.shields = Copier.cloneArray(item.shields, ContentShield::class.java)
        result.start = item.start
        result.status = item.status
        result.subscription_names = Copier.cloneArray(item.subscription_names, SubscriptionName::class.java)
        result.thumbs = Copier.cloneArray(item.thumbs, TvImage::class.java)
        result.title = item.title
        result.tvchannel_id = item.tvchannel_id
        result.tvchannel_title = item.tvchannel_title
        result.tvshow_id = item.tvshow_id
        result.year = item.year
        result.years = item.years?.copyOf()
        return result
    }

    /**
     * Compares all 31 properties with && in order and stops at the first difference. Ints and
     * booleans use ==, while strings, enums and nested objects use the null-safe Objects.equals.
     * Arrays use contentEquals, which compares elements one by one with their own equals; it
     * counts two null arrays as equal and a null array as unequal to an empty one. Both arguments
     * must be LightAutoComplete, or a cast fails.
     */
    override fun equals(lhsObj: BaseValue, rhsObj: Any): Boolean {
        val lhsValue = lhsObj as LightAutoComplete
        val rhsValue = rhsObj as LightAutoComplete
        return lhsValue.categories.contentEquals(rhsValue.categories) && (lhsValue.compilation_id == rhsValue.compilation_id) && (lhsValue.content_id == rhsValue.content_id) && lhsValue.content_paid_types.contentEquals(rhsValue.content_paid_types) && (lhsValue.country == rhsValue.country) && Objects.equals(lhsValue.current, rhsValue.current) && Objects.equals(lhsValue.description, rhsValue.description) && Objects.equals(lhsValue.extra_properties, rhsValue.extra_properties) && (lhsValue.fake == rhsValue.fake) && lhsValue.genres.contentEquals(rhsValue.genres) && (lhsValue.id == rhsValue.id) && Objects.equals(lhsValue.images, rhsValue.images) && (lhsValue.kind == rhsValue.kind) && Objects.equals(lhsValue.name, rhsValue.name) && Objects.equals(lhsValue.object_type, rhsValue.object_type) && lhsValue.person_types.contentEquals(rhsValue.person_types) && lhsValue.posters.contentEquals(rhsValue.posters) && Objects.equals(lhsValue.restrict, rhsValue.restrict) && Objects.equals(lhsValue.search_image, rhsValue.search_image) && Objects.equals(lhsValue.share_link, rhsValue.share_link) && lhsValue.shields.contentEquals(rhsValue.shields) && Objects.equals(lhsValue.start, rhsValue.start) && Objects.equals(lhsValue.status, rhsValue.status) && lhsValue.subscription_names.contentEquals(rhsValue.subscription_names) && lhsValue.thumbs.contentEquals(rhsValue.thumbs) && Objects.equals(lhsValue.title, rhsValue.title) && (lhsValue.tvchannel_id == rhsValue.tvchannel_id) && Objects.equals(lhsValue.tvchannel_title, rhsValue.tvchannel_title) && (lhsValue.tvshow_id == rhsValue.tvshow_id) && (lhsValue.year == rhsValue.year) && lhsValue.years.contentEquals(rhsValue.years)
    }

    /**
     * Folds every property into one Int by the pattern result = 31 * result + part, starting from
     * 1. A null object or array contributes 0, and an array contributes Arrays.hashCode over its
     * elements. The parts follow equals exactly, so equal objects get equal hashes. Int arithmetic
     * wraps silently, and even when every part is 0 the running value passes Int range at the
     * seventh step.
     */
    override fun hashCode(baseValue: BaseValue): Int {
        val value = baseValue as LightAutoComplete
        var result = 1
        result = 31 * result + Arrays.hashCode(value.categories)
        result = 31 * result + value.compilation_id
        result = 31 * result + value.content_id
        result = 31 * result + Arrays.hashCode(value.content_paid_types)
        result = 31 * result + value.country
        result = 31 * result + Objects.hashCode(value.current)
        result = 31 * result + Objects.hashCode(value.description)
        result = 31 * result + Objects.hashCode(value.extra_properties)
        // Uses 1231 for true and 1237 for false, the same values java.lang.Boolean.hashCode gives.
        result = 31 * result + if (value.fake) 1231 else 1237
        result = 31 * result + Arrays.hashCode(value.genres)
        result = 31 * result + value.id
        result = 31 * result + Objects.hashCode(value.images)
        result = 31 * result + value.kind
        result = 31 * result + Objects.hashCode(value.name)
        result = 31 * result + Objects.hashCode(value.object_type)
        result = 31 * result + Arrays.hashCode(value.person_types)
        result = 31 * result + Arrays.hashCode(value.posters)
        result = 31 * result + Objects.hashCode(value.restrict)
        result = 31 * result + Objects.hashCode(value.search_image)
        result = 31 * result + Objects.hashCode(value.share_link)
        result = 31 * result + Arrays.hashCode(value.shields)
        result = 31 * result + Objects.hashCode(value.start)
        result = 31 * result + Objects.hashCode(value.status)
        result = 31 * result + Arrays.hashCode(value.subscription_names)
        result = 31 * result + Arrays.hashCode(value.thumbs)
        result = 31 * result + Objects.hashCode(value.title)
        result = 31 * result + value.tvchannel_id
        result = 31 * result + Objects.hashCode(value.tvchannel_title)
        result = 31 * result + value.tvshow_id
        result = 31 * result + value.year
        result = 31 * result + Arrays.hashCode(value.years)
        return result
    }

    /**
     * Writes the 31 properties in alphabetical order, and read recovers them purely by position.
     * Read must therefore consume them in exactly this sequence with the matching calls. Moving,
     * adding or removing a line here without the same change in read shifts every later value.
     * Ints, booleans and strings use the Parcel methods directly, while arrays, enums and nested
     * objects go through Serializer.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val `object` = obj as LightAutoComplete
        Serializer.writeIntArray(parcel, `object`.categories)
        parcel.writeInt(`object`.compilation_id)
        parcel.writeInt(`object`.content_id)
        Serializer.writeEnumArray(parcel, `object`.content_paid_types)
        parcel.writeInt(`object`.country)
        // Nested objects pass their class to Serializer.write, and read names the same class when
        // it rebuilds current, extra_properties, images and search_image.
        Serializer.write(parcel, `object`.current, TvCast::class.java)
        parcel.writeString(`object`.description)
        Serializer.write(parcel, `object`.extra_properties, ExtraProperties::class.java)
        parcel.writeBoolean(`object`.fake)
        Serializer.writeIntArray(parcel, `object`.genres)
        parcel.writeInt(`object`.id)
        Serializer.write(parcel, `object`.images, PersonImages::class.java)
        parcel.writeInt(`object`.kind)
        parcel.writeString(`object`.name)
        // Enum values are written with writeEnum and no class. Read supplies
        // AutoCompleteObjectType here and BroadcastStatus for status, so changing either
        // property's enum type means changing that read call.
        Serializer.writeEnum(parcel, `object`.object_type)
        Serializer.writeArray(parcel, `object`.person_types, PersonType::class.java)
        Serializer.writeArray(parcel, `object`.posters, Image::class.java)
        parcel.writeInt(`object`.restrict)
        Serializer.write(parcel, `object`.search_image, SearchImage::class.java)
        parcel.writeString(`object`.share_link)
        Serializer.writeArray(parcel, `object`.shields, ContentShield::class.java)
        parcel.writeString(`object`.start)
        Serializer.writeEnum(parcel, `object`.status)
        Serializer.writeArray(parcel, `object`.subscription_names, SubscriptionName::class.java)
        Serializer.writeArray(parcel, `object`.thumbs, TvImage::class.java)
        parcel.writeString(`object`.title)
        parcel.writeInt(`object`.tvchannel_id)
        parcel.writeString(`object`.tvchannel_title)
        parcel.writeInt(`object`.tvshow_id)
        parcel.writeInt(`object`.year)
        Serializer.writeIntArray(parcel, `object`.years)
    }

    /**
     * Fills the object passed in rather than creating one, reading one value per property in the
     * order write produced them. Each call pairs with its write call, for example readIntArray
     * with writeIntArray and readEnumArray with writeEnumArray. A mismatched pair misreads all the
     * remaining values.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val result = obj as LightAutoComplete
        result.categories = Serializer.readIntArray(parcel)
        result.compilation_id = parcel.readInt()
        result.content_id = parcel.readInt()
        result.content_paid_types = Serializer.readEnumArray(parcel, ContentPaidType::class.java)
        result.country = parcel.readInt()
        result.current = Serializer.read(parcel, TvCast::class.java)
        result.description = parcel.readString()
        result.extra_properties = Serializer.read(parcel, ExtraProperties::class.java)
        result.fake = parcel.readBoolean()
        result.genres = Serializer.readIntArray(parcel)
        result.id = parcel.readInt()
        result.images = Serializer.read(parcel, PersonImages::class.java)
        result.kind = parcel.readInt()
        result.name = parcel.readString()
        result.object_type = Serializer.readEnum(parcel, AutoCompleteObjectType::class.java)
        result.person_types = Serializer.readArray(parcel, PersonType::class.java)
        result.posters = Serializer.readArray(parcel, Image::class.java)
        result.restrict = parcel.readInt()
        result.search_image = Serializer.read(parcel, SearchImage::class.java)
        result.share_link = parcel.readString()
        result.shields = Serializer.readArray(parcel, ContentShield::class.java)
        result.start = parcel.readString()
        result.status = Serializer.readEnum(parcel, BroadcastStatus::class.java)
        result.subscription_names = Serializer.readArray(parcel, SubscriptionName::class.java)
        result.thumbs = Serializer.readArray(parcel, TvImage::class.java)
        result.title = parcel.readString()
        result.tvchannel_id = parcel.readInt()
        result.tvchannel_title = parcel.readString()
        result.tvshow_id = parcel.readInt()
        result.year = parcel.readInt()
        result.years = Serializer.readIntArray(parcel)
    }

    /**
     * Stores one JSON property, chosen by its name, into the object and returns true. For any name
     * outside the 31 known keys it returns false and leaves the object untouched, so a caller can
     * tell handled keys from unknown ones. Each JSON key is spelled exactly like its property.
     */
    override fun read(i_BindingName: String, obj: Any, i_itemChild: JsonParser, i_jsonNode: JsonNode): Boolean {
        val i_result = obj as LightAutoComplete
        // Strings come straight from the parser's valueAsString, and numbers and booleans come
        // through JacksonJsoner.tryParseInteger and tryParseBoolean. Enums are built from their
        // text via readEnum. Nested objects and arrays go through readObject or readArray, the
        // only calls that also receive i_jsonNode.
        when (i_BindingName) {
            "categories" -> { i_result.categories = JacksonJsoner.readIntArray(i_itemChild); return true }
            "compilation_id" -> { i_result.compilation_id = JacksonJsoner.tryParseInteger(i_itemChild); return true }
            "content_id" -> { i_result.content_id = JacksonJsoner.tryParseInteger(i_itemChild); return true }
            "content_paid_types" -> { i_result.content_paid_types = JacksonJsoner.readEnumArray(i_itemChild, ContentPaidType::class.java); return true }
            "country" -> { i_result.country = JacksonJsoner.tryParseInteger(i_itemChild); return true }
            "current" -> { i_result.current = JacksonJsoner.readObject(i_itemChild, i_jsonNode, TvCast::class.java); return true }
            "description" -> { i_result.description = i_itemChild.valueAsString; return true }
            "extra_properties" -> { i_result.extra_properties = JacksonJsoner.readObject(i_itemChild, i_jsonNode, ExtraProperties::class.java); return true }
            "fake" -> { i_result.fake = JacksonJsoner.tryParseBoolean(i_itemChild); return true }
            "genres" -> { i_result.genres = JacksonJsoner.readIntArray(i_itemChild); return true }
            "id" -> { i_result.id = JacksonJsoner.tryParseInteger(i_itemChild); return true }
            "images" -> { i_result.images = JacksonJsoner.readObject(i_itemChild, i_jsonNode, PersonImages::class.java); return true }
            "kind" -> { i_result.kind = JacksonJsoner.tryParseInteger(i_itemChild); return true }
            "name" -> { i_result.name = i_itemChild.valueAsString; return true }
            "object_type" -> { i_result.object_type = JacksonJsoner.readEnum(AutoCompleteObjectType::class.java, i_itemChild.valueAsString); return true }
            "person_types" -> { i_result.person_types = JacksonJsoner.readArray(i_itemChild, i_jsonNode, PersonType::class.java); return true }
            "posters" -> { i_result.posters = JacksonJsoner.readArray(i_itemChild, i_jsonNode, Image::class.java); return true }
            "restrict" -> { i_result.restrict = JacksonJsoner.tryParseInteger(i_itemChild); return true }
            "search_image" -> { i_result.search_image = JacksonJsoner.readObject(i_itemChild, i_jsonNode, SearchImage::class.java); return true }
            "share_link" -> { i_result.share_link = i_itemChild.valueAsString; return true }
            "shields" -> { i_result.shields = JacksonJsoner.readArray(i_itemChild, i_jsonNode, ContentShield::class.java); return true }
            "start" -> { i_result.start = i_itemChild.valueAsString; return true }
            "status" -> { i_result.status = JacksonJsoner.readEnum(BroadcastStatus::class.java, i_itemChild.valueAsString); return true }
            "subscription_names" -> { i_result.subscription_names = JacksonJsoner.readArray(i_itemChild, i_jsonNode, SubscriptionName::class.java); return true }
            "thumbs" -> { i_result.thumbs = JacksonJsoner.readArray(i_itemChild, i_jsonNode, TvImage::class.java); return true }
            "title" -> { i_result.title = i_itemChild.valueAsString; return true }
            "tvchannel_id" -> { i_result.tvchannel_id = JacksonJsoner.tryParseInteger(i_itemChild); return true }
            "tvchannel_title" -> { i_result.tvchannel_title = i_itemChild.valueAsString; return true }
            "tvshow_id" -> { i_result.tvshow_id = JacksonJsoner.tryParseInteger(i_itemChild); return true }
            "year" -> { i_result.year = JacksonJsoner.tryParseInteger(i_itemChild); return true }
            "years" -> { i_result.years = JacksonJsoner.readIntArray(i_itemChild); return true }
            else -> return false
        }
    }
}
