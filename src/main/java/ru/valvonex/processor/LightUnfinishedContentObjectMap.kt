/*
 * Converts LightUnfinishedContent between a binary Parcel, JSON and independent copies, and gives
 * it content-based hashing and equality. Its twenty-four fields are handled in one alphabetical
 * order by the Parcel read, write, hashCode and equals. The Parcel read works only because it
 * consumes values in exactly the order write produced them. Ints, booleans and strings go straight
 * through Parcel or JsonParser. Nested objects, object arrays, enum arrays, int arrays and the
 * single enum each go through the matching Serializer, JacksonJsoner or Copier helper. The JSON
 * read is invoked per key and signals with its result whether the key belongs to this type.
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
import ru.valvonex.models.billing.subscription.SubscriptionName
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.LightCompilation
import ru.valvonex.models.content.LightDescriptorLocalization
import ru.valvonex.models.content.LightUnfinishedContent
import ru.valvonex.models.content.UnfinishedType

class LightUnfinishedContentObjectMap : ObjectMap<LightUnfinishedContent> {
    override fun getFieldsParameter(): String? {
        // Top-level names come first, comma-separated. Each dotted entry names a nested field
        // followed by its wanted subfields joined by hyphens, e.g. compilation with id and title,
        // or localizations with duration alone.
        return "content_paid_types,country,description,episode,fake,genres,id,is_virtual_season,ivi_pseudo_release_date,kind,localizations.duration,restrict,season,season_title,title,unfinished_type,watch_percent,watch_time,year,years,compilation.id-title,posters.content_format-id-path-type-url,subscription_names.brand-id-name-style,thumbs.background_img_type-height-type-url-width"
    }

    override fun createArray(length: Int): Array<out Any?> {
        // Returns a LightUnfinishedContent array of the given length with every slot null.
        return arrayOfNulls<LightUnfinishedContent>(length)
    }

    override fun getCurrentVersion(): Int {
        return ENCODED_VERSION
    }

    /**
     * Each call must pair with the same-position call in write: readString with writeString,
     * readEnum with writeEnum, readIntArray with writeIntArray. A mismatched helper or position
     * misreads every field after it.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val `object` = obj as LightUnfinishedContent
        `object`.compilation = Serializer.read<LightCompilation?>(
            parcel,
            LightCompilation::class.java
        )
        // Enum arrays use their own helper, which takes the enum class and pairs with
        // Serializer.writeEnumArray.
        `object`.content_paid_types = Serializer.readEnumArray<ContentPaidType?>(
            parcel,
            ContentPaidType::class.java
        )
        `object`.country = parcel.readInt()
        `object`.description = parcel.readString()
        `object`.episode = parcel.readInt()
        `object`.fake = parcel.readBoolean()
        // genres, and later years, are primitive int arrays, read by readIntArray without a class
        // token.
        `object`.genres = Serializer.readIntArray(parcel)
        `object`.id = parcel.readInt()
        `object`.is_virtual_season = parcel.readBoolean()
        `object`.ivi_pseudo_release_date = parcel.readString()
        `object`.kind = parcel.readInt()
        // Object arrays pass the element class so Serializer can build typed elements. The same
        // pattern applies to posters, subscription_names and thumbs.
        `object`.localizations = Serializer.readArray<LightDescriptorLocalization?>(
            parcel,
            LightDescriptorLocalization::class.java
        )
        `object`.posters = Serializer.readArray<Image?>(parcel, Image::class.java)
        `object`.restrict = parcel.readInt()
        `object`.season = parcel.readInt()
        `object`.season_title = parcel.readString()
        `object`.subscription_names = Serializer.readArray<SubscriptionName?>(
            parcel,
            SubscriptionName::class.java
        )
        `object`.thumbs = Serializer.readArray<SimpleImageUrl?>(parcel, SimpleImageUrl::class.java)
        `object`.title = parcel.readString()
        // The single enum field pairs with Serializer.writeEnum in write.
        `object`.unfinished_type = Serializer.readEnum<UnfinishedType?>(
            parcel,
            UnfinishedType::class.java
        )
        `object`.watch_percent = parcel.readInt()
        `object`.watch_time = parcel.readInt()
        `object`.year = parcel.readInt()
        `object`.years = Serializer.readIntArray(parcel)
    }

    /**
     * Handles one JSON key per call. Only the nested-object and array branches also receive the
     * nullable node alongside the parser. The scalar branches read from jp alone.
     */
    override fun read(
        key: String?,
        obj: Any,
        jp: JsonParser,
        node: JsonNode?
    ): Boolean {
        val `object` = obj as LightUnfinishedContent
        // Keys must match the JSON names exactly. Strings take the parser's current value as text,
        // and ints and booleans go through the tryParse helpers. unfinished_type is resolved from
        // the value's text by readEnum with the enum class. Any unknown key returns false with the
        // object left unchanged.
        when (key) {
            "compilation" -> `object`.compilation = JacksonJsoner.readObject<LightCompilation?>(
                jp,
                node,
                LightCompilation::class.java
            )

            "content_paid_types" -> `object`.content_paid_types = JacksonJsoner.readEnumArray<ContentPaidType?>(
                jp,
                ContentPaidType::class.java
            )

            "country" -> `object`.country = JacksonJsoner.tryParseInteger(jp)
            "description" -> `object`.description = jp.valueAsString
            "episode" -> `object`.episode = JacksonJsoner.tryParseInteger(jp)
            "fake" -> `object`.fake = JacksonJsoner.tryParseBoolean(jp)
            "genres" -> `object`.genres = JacksonJsoner.readIntArray(jp)
            "id" -> `object`.id = JacksonJsoner.tryParseInteger(jp)
            "is_virtual_season" -> `object`.is_virtual_season = JacksonJsoner.tryParseBoolean(jp)
            "ivi_pseudo_release_date" -> `object`.ivi_pseudo_release_date =
                jp.valueAsString

            "kind" -> `object`.kind = JacksonJsoner.tryParseInteger(jp)
            "localizations" -> `object`.localizations =
                JacksonJsoner.readArray<LightDescriptorLocalization?>(
                    jp,
                    node,
                    LightDescriptorLocalization::class.java
                )

            "posters" -> `object`.posters = JacksonJsoner.readArray<Image?>(jp, node, Image::class.java)
            "restrict" -> `object`.restrict = JacksonJsoner.tryParseInteger(jp)
            "season" -> `object`.season = JacksonJsoner.tryParseInteger(jp)
            "season_title" -> `object`.season_title = jp.valueAsString
            "subscription_names" -> `object`.subscription_names =
                JacksonJsoner.readArray<SubscriptionName?>(
                    jp,
                    node,
                    SubscriptionName::class.java
                )

            "thumbs" -> `object`.thumbs = JacksonJsoner.readArray<SimpleImageUrl?>(
                jp,
                node,
                SimpleImageUrl::class.java
            )

            "title" -> `object`.title = jp.valueAsString
            "unfinished_type" -> `object`.unfinished_type = JacksonJsoner.readEnum<UnfinishedType?>(
                UnfinishedType::class.java,
                jp.valueAsString
            )

            "watch_percent" -> `object`.watch_percent = JacksonJsoner.tryParseInteger(jp)
            "watch_time" -> `object`.watch_time = JacksonJsoner.tryParseInteger(jp)
            "year" -> `object`.year = JacksonJsoner.tryParseInteger(jp)
            "years" -> `object`.years = JacksonJsoner.readIntArray(jp)
            else -> return false
        }
        return true
    }

    override fun create(): LightUnfinishedContent {
        return LightUnfinishedContent()
    }

    /**
     * The order here defines the Parcel layout. A new field must be written and read at the same
     * position or every later value shifts.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val `object` = obj as LightUnfinishedContent
        Serializer.write<LightCompilation?>(
            parcel,
            `object`.compilation,
            LightCompilation::class.java
        )
        // Unlike writeArray, the enum-array and int-array writers take no class token.
        Serializer.writeEnumArray(parcel, `object`.content_paid_types)
        parcel.writeInt(`object`.country)
        parcel.writeString(`object`.description)
        parcel.writeInt(`object`.episode)
        parcel.writeBoolean(`object`.fake)
        Serializer.writeIntArray(parcel, `object`.genres)
        parcel.writeInt(`object`.id)
        parcel.writeBoolean(`object`.is_virtual_season)
        parcel.writeString(`object`.ivi_pseudo_release_date)
        parcel.writeInt(`object`.kind)
        Serializer.writeArray<LightDescriptorLocalization?>(
            parcel,
            `object`.localizations,
            LightDescriptorLocalization::class.java
        )
        Serializer.writeArray<Image?>(parcel, `object`.posters, Image::class.java)
        parcel.writeInt(`object`.restrict)
        parcel.writeInt(`object`.season)
        parcel.writeString(`object`.season_title)
        Serializer.writeArray<SubscriptionName?>(
            parcel,
            `object`.subscription_names,
            SubscriptionName::class.java
        )
        Serializer.writeArray<SimpleImageUrl?>(
            parcel,
            `object`.thumbs,
            SimpleImageUrl::class.java
        )
        parcel.writeString(`object`.title)
        Serializer.writeEnum(parcel, `object`.unfinished_type)
        parcel.writeInt(`object`.watch_percent)
        parcel.writeInt(`object`.watch_time)
        parcel.writeInt(`object`.year)
        Serializer.writeIntArray(parcel, `object`.years)
    }

    /**
     * Builds an independent copy. Nested objects and object or enum arrays go through Copier, and
     * int arrays through copyOf, so the copy can change without touching the source. Strings are
     * shared since they are immutable, and the enum is shared as its constant.
     */
    override fun clone(obj: Any): Any {
        val copy = obj as LightUnfinishedContent

        val result = LightUnfinishedContent()
        result.compilation = Copier.cloneObject(LightCompilation::class.java, copy.compilation)
        result.content_paid_types = Copier.cloneArray<ContentPaidType?>(
            copy.content_paid_types,
            ContentPaidType::class.java
        )
        result.country = copy.country
        result.description = copy.description
        result.episode = copy.episode
        result.fake = copy.fake
        // copyOf makes a new IntArray of the same length, and the safe call keeps a null array
        // null.
        result.genres = copy.genres?.copyOf()
        result.id = copy.id
        result.is_virtual_season = copy.is_virtual_season
        result.ivi_pseudo_release_date = copy.ivi_pseudo_release_date
        result.kind = copy.kind
        result.localizations = Copier.cloneArray<LightDescriptorLocalization?>(
            copy.localizations,
            LightDescriptorLocalization::class.java
        )
        result.posters = Copier.cloneArray<Image?>(copy.posters, Image::class.java)
        result.restrict = Copier.cloneObject(Int::class.javaObjectType, copy.restrict)
        result.season = copy.season
        result.season_title = copy.season_title
        result.subscription_names = Copier.cloneArray<SubscriptionName?>(
            copy.subscription_names,
            SubscriptionName::class.java
        )
        result.thumbs = Copier.cloneArray<SimpleImageUrl?>(
            copy.thumbs,
            SimpleImageUrl::class.java
        )
        result.title = copy.title
        result.unfinished_type = copy.unfinished_type
        result.watch_percent = copy.watch_percent
        result.watch_time = copy.watch_time
        result.year = copy.year
        result.years = copy.years?.copyOf()

        return result
    }

    /**
     * Folds fields in the same order as equals, each as 31 * result + its hash. Arrays use content
     * hashing through Arrays.hashCode or contentHashCode. Two distinct arrays holding the same
     * elements therefore hash alike, matching the Arrays.equals checks in equals.
     */
    override fun hashCode(value: BaseValue): Int {
        val `object` = value as LightUnfinishedContent
        // Example of the first two steps: a null compilation gives 31 + 0 = 31, then a null
        // content_paid_types gives 31 * 31 + 0 = 961.
        var result: Int = 31 + Objects.hashCode(`object`.compilation)
        result = 31 * result + Arrays.hashCode(`object`.content_paid_types)
        result = 31 * result + `object`.country
        result = 31 * result + Objects.hashCode(`object`.description)
        result = 31 * result + `object`.episode
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        result = 31 * result + (if (`object`.fake) 1231 else 1237)
        result = 31 * result + `object`.genres.contentHashCode()
        result = 31 * result + `object`.id
        result = 31 * result + (if (`object`.is_virtual_season) 1231 else 1237)
        result = 31 * result + Objects.hashCode(`object`.ivi_pseudo_release_date)
        result = 31 * result + `object`.kind
        result = 31 * result + Arrays.hashCode(`object`.localizations)
        result = 31 * result + Arrays.hashCode(`object`.posters)
        result = 31 * result + Objects.hashCode(`object`.restrict)
        result = 31 * result + `object`.season
        result = 31 * result + Objects.hashCode(`object`.season_title)
        result = 31 * result + Arrays.hashCode(`object`.subscription_names)
        result = 31 * result + Arrays.hashCode(`object`.thumbs)
        result = 31 * result + Objects.hashCode(`object`.title)
        result = 31 * result + Objects.hashCode(`object`.unfinished_type)
        result = 31 * result + `object`.watch_percent
        result = 31 * result + `object`.watch_time
        result = 31 * result + `object`.year
        result = 31 * result + `object`.years.contentHashCode()
        return result
    }

    /**
     * Compares field by field in the hashCode order and stops at the first mismatch. Arrays are
     * compared element-wise with Arrays.equals, so distinct arrays with equal contents match, and
     * two null arrays match too.
     */
    override fun equals(
        value: BaseValue,
        object2: Any?
    ): Boolean {
        val `object` = value as LightUnfinishedContent
        val other = object2 as LightUnfinishedContent
        if (!Objects.equals(`object`.compilation, other.compilation)) return false
        if (!Arrays.equals(`object`.content_paid_types, other.content_paid_types)) return false
        if (`object`.country != other.country) return false
        if (!Objects.equals(`object`.description, other.description)) return false
        if (`object`.episode != other.episode) return false
        if (`object`.fake != other.fake) return false
        if (!Arrays.equals(`object`.genres, other.genres)) return false
        if (`object`.id != other.id) return false
        if (`object`.is_virtual_season != other.is_virtual_season) return false
        if (!Objects.equals(`object`.ivi_pseudo_release_date, other.ivi_pseudo_release_date)) {
            return false
        }
        if (`object`.kind != other.kind) return false
        if (!Arrays.equals(`object`.localizations, other.localizations)) return false
        if (!Arrays.equals(`object`.posters, other.posters)) return false
        if (!Objects.equals(`object`.restrict, other.restrict)) return false
        if (`object`.season != other.season) return false
        if (!Objects.equals(`object`.season_title, other.season_title)) return false
        if (!Arrays.equals(`object`.subscription_names, other.subscription_names)) return false
        if (!Arrays.equals(`object`.thumbs, other.thumbs)) return false
        if (!Objects.equals(`object`.title, other.title)) return false
        if (!Objects.equals(
                `object`.unfinished_type,
                other.unfinished_type
            )
        ) return false
        if (`object`.watch_percent != other.watch_percent) return false
        if (`object`.watch_time != other.watch_time) return false
        if (`object`.year != other.year) return false
        return Arrays.equals(`object`.years, other.years)
    }


    companion object {
        /**
         * Returned by getCurrentVersion; nothing else in this class reads it.
         */
        const val ENCODED_VERSION: Int = 399756346
    }
}
