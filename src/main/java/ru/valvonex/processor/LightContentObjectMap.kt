/*
 * Maps LightContent objects to and from a Parcel and JSON, and gives them cloning, equality and
 * hashing. Each method visits the same 18 properties, and read(Parcel) and write visit them in one
 * identical order. read(Parcel) takes values back by position with no field names, so the two
 * orders must change together or every later property would decode from the wrong bytes. The JSON
 * read handles one named field per call, so it does not depend on order. Nested models go through
 * Copier, Serializer and JacksonJsoner, which in turn handle their own fields.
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
import ru.valvonex.models.billing.subscription.SubscriptionName
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.ExtraProperties
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.content.ReleaseInfo

/**
 * Every method casts its Any argument to LightContent with as, so passing any other type throws
 * ClassCastException before a property is touched.
 */
class LightContentObjectMap : ObjectMap<LightContent> {
    override fun clone(o: Any): Any {
        val another = o as LightContent
        val cloned = LightContent()
        // The Int arrays categories, genres and years are copied with Arrays.copyOf, so the clone
        // gets its own array and changing it leaves the source alone; ?.let keeps a null array
        // null rather than failing.
        cloned.categories = another.categories?.let { Arrays.copyOf(it, it.size) }
        // Arrays and objects of model types go through Copier, while primitives and Strings are
        // assigned directly; a shared String is harmless because Strings are immutable.
        cloned.content_paid_types = Copier.cloneArray(another.content_paid_types, ContentPaidType::class.java)
        cloned.extra_properties = Copier.cloneObject(ExtraProperties::class.java, another.extra_properties)
        cloned.fake = another.fake
        cloned.genres = another.genres?.let { Arrays.copyOf(it, it.size) }
        cloned.id = another.id
        cloned.ivi_release_info = Copier.cloneObject(ReleaseInfo::class.java, another.ivi_release_info)
        cloned.kind = another.kind
        cloned.posters = Copier.cloneArray(another.posters, Image::class.java)
        cloned.preorderable = another.preorderable
        // restrict is passed to Copier with the boxed Integer class from javaObjectType rather
        // than the primitive int class.
        cloned.restrict = Copier.cloneObject(Int::class.javaObjectType, another.restrict)
        cloned.share_link = another.share_link
        cloned.shields = Copier.cloneArray(another.shields, ContentShield::class.java)
        cloned.subscription_names = Copier.cloneArray(another.subscription_names, SubscriptionName::class.java)
        cloned.title = another.title
        cloned.year = another.year
        cloned.years = another.years?.let { Arrays.copyOf(it, it.size) }
        cloned.duration_minutes = another.duration_minutes
        return cloned
    }

    /**
     * The read methods fill an instance they are given rather than building one, so this supplies
     * an empty target.
     */
    override fun create(): LightContent = LightContent()

    /**
     * Every slot of the returned array is null until the caller fills it.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LightContent>(size)

    /**
     * Arrays are compared element by element through Arrays.equals, where two nulls are equal but
     * null against an array is not. Nullable objects and Strings use Objects.equals, and
     * primitives use ==. The && chain stops at the first property that differs.
     */
    override fun equals(v: BaseValue, o: Any): Boolean {
        val another1 = v as LightContent
        val another2 = o as LightContent
        return Arrays.equals(another1.categories, another2.categories) &&
                Arrays.equals(another1.content_paid_types, another2.content_paid_types) &&
                Objects.equals(another1.extra_properties, another2.extra_properties) &&
                another1.fake == another2.fake &&
                Arrays.equals(another1.genres, another2.genres) &&
                another1.id == another2.id &&
                Objects.equals(another1.ivi_release_info, another2.ivi_release_info) &&
                another1.kind == another2.kind &&
                Arrays.equals(another1.posters, another2.posters) &&
                another1.preorderable == another2.preorderable &&
                Objects.equals(another1.restrict, another2.restrict) &&
                Objects.equals(another1.share_link, another2.share_link) &&
                Arrays.equals(another1.shields, another2.shields) &&
                Arrays.equals(another1.subscription_names, another2.subscription_names) &&
                Objects.equals(another1.title, another2.title) &&
                another1.year == another2.year &&
                Arrays.equals(another1.years, another2.years) &&
                another1.duration_minutes == another2.duration_minutes
    }

    /**
     * Returns a fixed constant on every call; none of the other methods here read it.
     */
    override fun getCurrentVersion(): Int = -1079335831

    /**
     * Top-level properties appear as comma-separated names. Nested models appear as a property
     * name, a dot and that model's field names joined by hyphens, for example
     * ivi_release_info.date_interval_max-date_interval_min. Together the entries name the same 18
     * properties that the read methods fill.
     */
    override fun getFieldsParameter(): String = "categories,content_paid_types,fake,genres,id,kind,preorderable,restrict,share_link,title,year,years,duration_minutes,extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi,ivi_release_info.date_interval_max-date_interval_min,posters.content_format-id-path-type-url,shields.color-ds_style-icon-id-name-place-short_name-type,subscription_names.brand-id-name-style"

    /**
     * Folds each property into a running value that starts at 1 and is multiplied by 31 before
     * each addition. Int overflow wraps silently. equals uses the same properties, so equal
     * objects hash equally as long as the nested types keep equals and hashCode in step. Null
     * arrays and objects add 0: with categories and content_paid_types both null, the value goes
     * 1, then 31, then 961.
     */
    override fun hashCode(v: BaseValue): Int {
        val another = v as LightContent
        var hash = 1
        hash = hash * 31 + Arrays.hashCode(another.categories)
        hash = hash * 31 + Arrays.hashCode(another.content_paid_types)
        hash = hash * 31 + Objects.hashCode(another.extra_properties)
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false.
        hash = hash * 31 + (if (another.fake) 1231 else 1237)
        hash = hash * 31 + Arrays.hashCode(another.genres)
        // Int properties are added as they are, so id 5 adds 5 after the multiply.
        hash = hash * 31 + another.id
        hash = hash * 31 + Objects.hashCode(another.ivi_release_info)
        hash = hash * 31 + another.kind
        hash = hash * 31 + Arrays.hashCode(another.posters)
        hash = hash * 31 + (if (another.preorderable) 1231 else 1237)
        hash = hash * 31 + Objects.hashCode(another.restrict)
        hash = hash * 31 + Objects.hashCode(another.share_link)
        hash = hash * 31 + Arrays.hashCode(another.shields)
        hash = hash * 31 + Arrays.hashCode(another.subscription_names)
        hash = hash * 31 + Objects.hashCode(another.title)
        hash = hash * 31 + another.year
        hash = hash * 31 + Arrays.hashCode(another.years)
        hash = hash * 31 + another.duration_minutes
        return hash
    }

    /**
     * Reads in exactly the order write uses: array, enum array, object, boolean, array and so on.
     * Any property added, removed or moved in write has to change here at the same position.
     */
    override fun read(o: Any, p: Parcel) {
        val another = o as LightContent
        another.categories = Serializer.readIntArray(p)
        another.content_paid_types =
            Serializer.readEnumArray(p, ContentPaidType::class.java)
        another.extra_properties = Serializer.read(p, ExtraProperties::class.java)
        another.fake = p.readBoolean()
        another.genres = Serializer.readIntArray(p)
        another.id = p.readInt()
        another.ivi_release_info = Serializer.read(p, ReleaseInfo::class.java)
        another.kind = p.readInt()
        another.posters = Serializer.readArray(p, Image::class.java)
        another.preorderable = p.readBoolean()
        another.restrict = p.readInt()
        another.share_link = p.readString()
        another.shields = Serializer.readArray(p, ContentShield::class.java)
        another.subscription_names =
            Serializer.readArray(p, SubscriptionName::class.java)
        another.title = p.readString()
        another.year = p.readInt()
        another.years = Serializer.readIntArray(p)
        another.duration_minutes = p.readInt()
    }

    /**
     * Sets at most one property, chosen by its JSON name, and returns true when that name is one
     * of the 18 handled here. Any other name returns false and leaves both the object and the
     * parser untouched by this method. Here each JSON name matches the property name exactly.
     */
    override fun read(fieldName: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
        val another = o as LightContent
        return when (fieldName) {
            "categories" -> {
                another.categories = JacksonJsoner.readIntArray(jp)
                true
            }
            "content_paid_types" -> {
                another.content_paid_types =
                    JacksonJsoner.readEnumArray(jp, ContentPaidType::class.java)
                true
            }
            "extra_properties" -> {
                another.extra_properties =
                    JacksonJsoner.readObject(jp, node, ExtraProperties::class.java)
                true
            }
            "fake" -> {
                another.fake = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            "genres" -> {
                another.genres = JacksonJsoner.readIntArray(jp)
                true
            }
            "id" -> {
                another.id = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "ivi_release_info" -> {
                another.ivi_release_info =
                    JacksonJsoner.readObject(jp, node, ReleaseInfo::class.java)
                true
            }
            "kind" -> {
                another.kind = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "posters" -> {
                another.posters =
                    JacksonJsoner.readArray(jp, node, Image::class.java)
                true
            }
            "preorderable" -> {
                another.preorderable = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            "restrict" -> {
                another.restrict = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "share_link" -> {
                // Jackson's getValueAsString yields null for a JSON null, so share_link and title
                // can end up null.
                another.share_link = jp.valueAsString
                true
            }
            "shields" -> {
                another.shields =
                    JacksonJsoner.readArray(jp, node, ContentShield::class.java)
                true
            }
            "subscription_names" -> {
                another.subscription_names =
                    JacksonJsoner.readArray(jp, node, SubscriptionName::class.java)
                true
            }
            "title" -> {
                another.title = jp.valueAsString
                true
            }
            "year" -> {
                another.year = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "years" -> {
                another.years = JacksonJsoner.readIntArray(jp)
                true
            }
            "duration_minutes" -> {
                another.duration_minutes = JacksonJsoner.tryParseInteger(jp)
                true
            }

            else -> false
        }
    }

    /**
     * This order is the parcel layout that read(Parcel) depends on. Scalars go straight to the
     * Parcel, and arrays and nested objects go through Serializer with their element or object
     * class.
     */
    override fun write(o: Any, p: Parcel) {
        val another = o as LightContent
        Serializer.writeIntArray(p, another.categories)
        Serializer.writeEnumArray(p, another.content_paid_types)
        Serializer.write(p, another.extra_properties, ExtraProperties::class.java)
        p.writeBoolean(another.fake)
        Serializer.writeIntArray(p, another.genres)
        p.writeInt(another.id)
        Serializer.write(p, another.ivi_release_info, ReleaseInfo::class.java)
        p.writeInt(another.kind)
        Serializer.writeArray(p, another.posters, Image::class.java)
        p.writeBoolean(another.preorderable)
        p.writeInt(another.restrict)
        p.writeString(another.share_link)
        Serializer.writeArray(p, another.shields, ContentShield::class.java)
        Serializer.writeArray(p, another.subscription_names, SubscriptionName::class.java)
        p.writeString(another.title)
        p.writeInt(another.year)
        Serializer.writeIntArray(p, another.years)
        p.writeInt(another.duration_minutes)
    }
}
