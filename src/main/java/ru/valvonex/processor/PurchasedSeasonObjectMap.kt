/*
 * Converts PurchasedSeason objects between memory, a positional binary Parcel stream and JSON. It
 * also provides property-by-property equality, hashing, cloning and a field-selection string for
 * the same type. The parcel read and write walk one identical fixed sequence of properties, and
 * the stream carries no names or tags, so the two methods must always change together. The JSON
 * reader is called once per key: it stores the value in the matching property and reports whether
 * the key was known. equals, hashCode and clone follow the same property list as write, so a new
 * property needs an entry in each of them and usually in the field string too.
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
import ru.valvonex.models.Property
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.subscription.SubscriptionName
import ru.valvonex.models.content.AdditionalDataInfo
import ru.valvonex.models.content.CompilationContent
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.ExtraProperties
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.PurchasedSeason
import ru.valvonex.models.content.Rating
import ru.valvonex.models.content.ReleaseInfo
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Subtitle
import ru.valvonex.models.promo.PromoImage

/**
 * Holds no state of its own, so one instance can serve any number of objects. Every method casts
 * its untyped argument to PurchasedSeason, and that cast throws ClassCastException for any other
 * type.
 */
class PurchasedSeasonObjectMap : ObjectMap<PurchasedSeason> {
    /**
     * Fills an already constructed object, such as one from create(), starting at the parcel's
     * current position. Values are consumed in exactly the order write() emits them. The method
     * returns nothing and leaves the parcel positioned just after the last property, years.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val purchasedSeason = obj as PurchasedSeason
        val migrationMap = Serializer.VERSION_MIGRATION_MAP
        // The sequence follows the ASCII order of the JSON key names (3d_available,
        // 3d_available_all, additional_data, allow_download, ...), not the Kotlin property names,
        // which is why tech_3d_available comes first. A new property must be read here and written
        // in write() at the same position; otherwise every later read consumes data meant for a
        // different property.
        purchasedSeason.tech_3d_available = parcel.readBoolean()
        purchasedSeason.tech_3d_available_all = parcel.readBoolean()
        // Nested arrays are rebuilt by Serializer from the element class passed in. The cast
        // targets a nullable array, so a null result is stored as is.
        purchasedSeason.additional_data = Serializer.readArray(parcel, AdditionalDataInfo::class.java) as Array<AdditionalDataInfo>?
        purchasedSeason.allow_download = parcel.readBoolean()
        // badge_name sorts between allow_download and best_watch_before, which places badgeName
        // here; strings pair with writeString at the same step in write().
        purchasedSeason.badgeName = parcel.readString()
        purchasedSeason.best_watch_before = parcel.readString()
        // Int arrays use readIntArray and must stay paired with writeIntArray at the same step in
        // write(); categories, genres, replicas and years all follow this rule.
        purchasedSeason.categories = Serializer.readIntArray(parcel)
        // A single nested object is decoded by Serializer.read using the CompilationContent class;
        // the nullable cast accepts an absent compilation.
        purchasedSeason.compilation = Serializer.read(parcel, CompilationContent::class.java) as CompilationContent?
        purchasedSeason.content_paid_types = Serializer.readEnumArray(parcel, ContentPaidType::class.java) as Array<ContentPaidType>?
        purchasedSeason.country = parcel.readInt()
        // description is a string, while country just before it is an int; swapping the order of
        // such a pair would make each read take the other's bytes.
        purchasedSeason.description = parcel.readString()
        // drmOnly sits between description and duration because its JSON key is drm_only, and "dr"
        // sorts before "du".
        purchasedSeason.drmOnly = parcel.readBoolean()
        purchasedSeason.duration = parcel.readString()
        // duration_minutes is an int read right after the string duration, since duration is a
        // prefix of duration_minutes and sorts first.
        purchasedSeason.duration_minutes = parcel.readInt()
        // tech_dv_available is read here, after duration_minutes, because its key dv_available
        // sorts after duration ("du" before "dv").
        purchasedSeason.tech_dv_available = parcel.readBoolean()
        purchasedSeason.tech_dv_available_all = parcel.readBoolean()
        // episode_count precedes extra_properties ("ep" before "ex"), and fake follows both.
        purchasedSeason.episode_count = parcel.readInt()
        // extra_properties is another single nested object decoded by class; a null result is
        // kept.
        purchasedSeason.extra_properties = Serializer.read(parcel, ExtraProperties::class.java) as ExtraProperties?
        purchasedSeason.fake = parcel.readBoolean()
        // The fullhd_available and fullhd_available_all keys land after fake, so
        // tech_full_hd_available and its _all twin are read here.
        purchasedSeason.tech_full_hd_available = parcel.readBoolean()
        purchasedSeason.tech_full_hd_available_all = parcel.readBoolean()
        purchasedSeason.genres = Serializer.readIntArray(parcel)
        // has_5_1 sorts before has_awards because '5' comes before 'a'. For that reason
        // tech_5_1_available is read among the has_* flags, not beside the other tech_* flags.
        purchasedSeason.tech_5_1_available = parcel.readBoolean()
        purchasedSeason.has_awards = parcel.readBoolean()
        purchasedSeason.has_creators = parcel.readBoolean()
        purchasedSeason.has_reviews = parcel.readBoolean()
        // hd_available precedes has_* in no way: "ha" sorts before "hd", so the has_* flags come
        // first and the hd flags follow.
        purchasedSeason.tech_hd_available = parcel.readBoolean()
        purchasedSeason.tech_hd_available_all = parcel.readBoolean()
        // hdr10_available follows hd_available_all because '_' sorts before 'r'; the hdr10plus
        // pair then follows the plain hdr10 pair.
        purchasedSeason.tech_hdr_available = parcel.readBoolean()
        purchasedSeason.tech_hdr_available_all = parcel.readBoolean()
        purchasedSeason.tech_hdr_plus_available = parcel.readBoolean()
        purchasedSeason.tech_hdr_plus_available_all = parcel.readBoolean()
        // hru is a string whose key sorts after every hd* key, so it follows the hdr10plus flags.
        purchasedSeason.hru = parcel.readString()
        // id comes before imdb_rating ("id" before "im"), and the ivi_* values follow.
        purchasedSeason.id = parcel.readInt()
        // Ratings are floats read with readFloat, and each must stay paired with writeFloat in
        // write(). imdb_rating, ivi_rating_10 and kp_rating are the three floats.
        purchasedSeason.imdb_rating = parcel.readFloat()
        // The three ivi release values sort as ivi_pseudo_release_date, then ivi_rating_10, then
        // ivi_release_date and ivi_release_info, so the float sits between the two date strings.
        purchasedSeason.ivi_pseudo_release_date = parcel.readString()
        purchasedSeason.ivi_rating_10 = parcel.readFloat()
        purchasedSeason.ivi_release_date = parcel.readString()
        // ivi_release_info is decoded as a nested ReleaseInfo object by class; a null result is
        // kept.
        purchasedSeason.ivi_release_info = Serializer.read(parcel, ReleaseInfo::class.java) as ReleaseInfo?
        purchasedSeason.kind = parcel.readInt()
        purchasedSeason.kp_rating = parcel.readFloat()
        // localizations sorts after kp_rating and before posters, the key for poster_originals
        // read next.
        purchasedSeason.localizations = Serializer.readArray(parcel, DescriptorLocalization::class.java) as Array<DescriptorLocalization>?
        purchasedSeason.poster_originals = Serializer.readArray(parcel, Image::class.java) as Array<Image>?
        purchasedSeason.preorderable = parcel.readBoolean()
        // preview uses the same Image element class as poster_originals, thumb_originals and
        // title_image; only the position in the stream tells these arrays apart.
        purchasedSeason.preview = Serializer.readArray(parcel, Image::class.java) as Array<Image>?
        purchasedSeason.productOptions = Serializer.read(parcel, ProductOptions::class.java) as ProductOptions?
        purchasedSeason.promo_images = Serializer.readArray(parcel, PromoImage::class.java) as Array<PromoImage>?
        purchasedSeason.properties = Serializer.readArray(parcel, Property::class.java) as Array<Property>?
        purchasedSeason.purchased_seasons_count = parcel.readInt()
        // rating is a nested Rating object read after purchased_seasons_count ("pu" before "ra").
        purchasedSeason.rating = Serializer.read(parcel, Rating::class.java) as Rating?
        purchasedSeason.replicas = Serializer.readIntArray(parcel)
        // replicasProductOptions follows replicas because replicas is a prefix of it; it is an
        // array of ProductOptions, while productOptions earlier is a single object.
        purchasedSeason.replicasProductOptions = Serializer.readArray(parcel, ProductOptions::class.java) as Array<ProductOptions>?
        purchasedSeason.restrict = parcel.readInt()
        // season is an int read right before seasons, the SeasonExtraInfo array, since the shorter
        // key sorts first.
        purchasedSeason.season = parcel.readInt()
        // seasons holds SeasonExtraInfo elements rebuilt by class; the nullable cast accepts a
        // missing array.
        purchasedSeason.seasons = Serializer.readArray(parcel, SeasonExtraInfo::class.java) as Array<SeasonExtraInfo>?
        purchasedSeason.share_link = parcel.readString()
        // shields sorts between share_link and short_description ("sha" < "shi" < "sho").
        purchasedSeason.shields = Serializer.readArray(parcel, ContentShield::class.java) as Array<ContentShield>?
        purchasedSeason.short_description = parcel.readString()
        // subscription_names precedes subtitles ("subs" before "subt"), and synopsis follows both.
        purchasedSeason.subscription_names = Serializer.readArray(parcel, SubscriptionName::class.java) as Array<SubscriptionName>?
        purchasedSeason.subtitles = Serializer.readArray(parcel, Subtitle::class.java) as Array<Subtitle>?
        purchasedSeason.synopsis = parcel.readString()
        // synopsisId is read after synopsis because its key synopsis_id extends synopsis.
        purchasedSeason.synopsisId = parcel.readInt()
        // thumb_originals is read between synopsisId and title because its JSON key is thumbs.
        purchasedSeason.thumb_originals = Serializer.readArray(parcel, Image::class.java) as Array<Image>?
        purchasedSeason.title = parcel.readString()
        // title_image follows title because title is a prefix of title_image; uhd flags come next.
        purchasedSeason.title_image = Serializer.readArray(parcel, Image::class.java) as Array<Image>?
        purchasedSeason.tech_uhd_available = parcel.readBoolean()
        // The uhd pair is followed by unavailable_on_current_subsite and used_to_be_paid ("uh" <
        // "un" < "us").
        purchasedSeason.tech_uhd_available_all = parcel.readBoolean()
        // unavailable_on_current_subsite is a plain boolean flag, paired with writeBoolean at the
        // same step in write().
        purchasedSeason.unavailable_on_current_subsite = parcel.readBoolean()
        purchasedSeason.used_to_be_paid = parcel.readBoolean()
        // year is an int read just before years, the final int array.
        purchasedSeason.year = parcel.readInt()
        // years is the final step, matching the final writeIntArray in write().
        purchasedSeason.years = Serializer.readIntArray(parcel)
    }

    /**
     * Emits every property in the same order read() consumes them. Nothing in the stream
     * identifies a property, so the data's meaning depends only on position and on the type of
     * each write call.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val purchasedSeason = obj as PurchasedSeason
        val migrationMap = Serializer.VERSION_MIGRATION_MAP
        // Booleans go first because 3d_available and 3d_available_all are the lowest keys in ASCII
        // order.
        parcel.writeBoolean(purchasedSeason.tech_3d_available)
        parcel.writeBoolean(purchasedSeason.tech_3d_available_all)
        // Object arrays are written with their element class, matching the class read() later
        // passes to Serializer.readArray.
        Serializer.writeArray(parcel, purchasedSeason.additional_data, AdditionalDataInfo::class.java)
        parcel.writeBoolean(purchasedSeason.allow_download)
        // badgeName is written as a string at the same step where read() calls readString for it.
        parcel.writeString(purchasedSeason.badgeName)
        parcel.writeString(purchasedSeason.best_watch_before)
        // categories uses writeIntArray, mirrored by readIntArray in read().
        Serializer.writeIntArray(parcel, purchasedSeason.categories)
        // The nested compilation object is written with its class, the counterpart of
        // Serializer.read in read().
        Serializer.write(parcel, purchasedSeason.compilation, CompilationContent::class.java)
        // Unlike readEnumArray in read(), this write call takes no element class; only the enum
        // array itself is passed.
        Serializer.writeEnumArray(parcel, purchasedSeason.content_paid_types)
        // country is written as an int right after the enum array, at the same step where read()
        // calls readInt.
        parcel.writeInt(purchasedSeason.country)
        parcel.writeString(purchasedSeason.description)
        // drmOnly is placed by its JSON key drm_only, between description and duration.
        parcel.writeBoolean(purchasedSeason.drmOnly)
        parcel.writeString(purchasedSeason.duration)
        parcel.writeInt(purchasedSeason.duration_minutes)
        // tech_dv_available and its _all twin are written after duration_minutes, mirroring
        // read().
        parcel.writeBoolean(purchasedSeason.tech_dv_available)
        parcel.writeBoolean(purchasedSeason.tech_dv_available_all)
        parcel.writeInt(purchasedSeason.episode_count)
        Serializer.write(parcel, purchasedSeason.extra_properties, ExtraProperties::class.java)
        parcel.writeBoolean(purchasedSeason.fake)
        parcel.writeBoolean(purchasedSeason.tech_full_hd_available)
        parcel.writeBoolean(purchasedSeason.tech_full_hd_available_all)
        // genres is an int array written after the fullhd pair ("fu" before "ge").
        Serializer.writeIntArray(parcel, purchasedSeason.genres)
        // tech_5_1_available is written among the has_* flags because has_5_1 sorts before
        // has_awards.
        parcel.writeBoolean(purchasedSeason.tech_5_1_available)
        parcel.writeBoolean(purchasedSeason.has_awards)
        parcel.writeBoolean(purchasedSeason.has_creators)
        parcel.writeBoolean(purchasedSeason.has_reviews)
        parcel.writeBoolean(purchasedSeason.tech_hd_available)
        parcel.writeBoolean(purchasedSeason.tech_hd_available_all)
        parcel.writeBoolean(purchasedSeason.tech_hdr_available)
        parcel.writeBoolean(purchasedSeason.tech_hdr_available_all)
        parcel.writeBoolean(purchasedSeason.tech_hdr_plus_available)
        parcel.writeBoolean(purchasedSeason.tech_hdr_plus_available_all)
        // hru follows the last hdr10plus flag, matching read().
        parcel.writeString(purchasedSeason.hru)
        parcel.writeInt(purchasedSeason.id)
        // The imdb_rating float pairs with readFloat at the same step in read().
        parcel.writeFloat(purchasedSeason.imdb_rating)
        parcel.writeString(purchasedSeason.ivi_pseudo_release_date)
        parcel.writeFloat(purchasedSeason.ivi_rating_10)
        parcel.writeString(purchasedSeason.ivi_release_date)
        // ivi_release_info is written as a nested ReleaseInfo object after the ivi_release_date
        // string.
        Serializer.write(parcel, purchasedSeason.ivi_release_info, ReleaseInfo::class.java)
        parcel.writeInt(purchasedSeason.kind)
        parcel.writeFloat(purchasedSeason.kp_rating)
        Serializer.writeArray(parcel, purchasedSeason.localizations, DescriptorLocalization::class.java)
        // poster_originals is written after localizations because its JSON key is posters.
        Serializer.writeArray(parcel, purchasedSeason.poster_originals, Image::class.java)
        parcel.writeBoolean(purchasedSeason.preorderable)
        Serializer.writeArray(parcel, purchasedSeason.preview, Image::class.java)
        // productOptions is a single nested object, written with its class between preview and
        // promo_images.
        Serializer.write(parcel, purchasedSeason.productOptions, ProductOptions::class.java)
        Serializer.writeArray(parcel, purchasedSeason.promo_images, PromoImage::class.java)
        Serializer.writeArray(parcel, purchasedSeason.properties, Property::class.java)
        // purchased_seasons_count is an int placed after properties ("prop" before "pu").
        parcel.writeInt(purchasedSeason.purchased_seasons_count)
        Serializer.write(parcel, purchasedSeason.rating, Rating::class.java)
        Serializer.writeIntArray(parcel, purchasedSeason.replicas)
        Serializer.writeArray(parcel, purchasedSeason.replicasProductOptions, ProductOptions::class.java)
        parcel.writeInt(purchasedSeason.restrict)
        // season is written as an int just before the seasons array.
        parcel.writeInt(purchasedSeason.season)
        Serializer.writeArray(parcel, purchasedSeason.seasons, SeasonExtraInfo::class.java)
        parcel.writeString(purchasedSeason.share_link)
        Serializer.writeArray(parcel, purchasedSeason.shields, ContentShield::class.java)
        parcel.writeString(purchasedSeason.short_description)
        // subscription_names precedes subtitles, mirroring the order read() expects.
        Serializer.writeArray(parcel, purchasedSeason.subscription_names, SubscriptionName::class.java)
        Serializer.writeArray(parcel, purchasedSeason.subtitles, Subtitle::class.java)
        parcel.writeString(purchasedSeason.synopsis)
        parcel.writeInt(purchasedSeason.synopsisId)
        // thumb_originals is written after synopsisId because its JSON key is thumbs.
        Serializer.writeArray(parcel, purchasedSeason.thumb_originals, Image::class.java)
        // title is a string placed before title_image, as in read().
        parcel.writeString(purchasedSeason.title)
        Serializer.writeArray(parcel, purchasedSeason.title_image, Image::class.java)
        parcel.writeBoolean(purchasedSeason.tech_uhd_available)
        parcel.writeBoolean(purchasedSeason.tech_uhd_available_all)
        // unavailable_on_current_subsite follows the uhd pair and precedes used_to_be_paid.
        parcel.writeBoolean(purchasedSeason.unavailable_on_current_subsite)
        parcel.writeBoolean(purchasedSeason.used_to_be_paid)
        // year is an int written before the years array.
        parcel.writeInt(purchasedSeason.year)
        // years closes the sequence; anything appended after it must also be read after years in
        // read().
        Serializer.writeIntArray(parcel, purchasedSeason.years)
    }

    /**
     * Compares two PurchasedSeason values property by property. The method never stops early:
     * result only moves from true to false, so every check runs. The outcome is still the same as
     * returning at the first difference. Both arguments must be PurchasedSeason, because the casts
     * throw otherwise.
     */
    override fun equals(obj: BaseValue, other: Any): Boolean {
        var result = true
        val purchasedSeason = obj as PurchasedSeason
        val purchasedSeason2 = other as PurchasedSeason
        // Boolean, int and float properties compare by value with !=.
        if (purchasedSeason.tech_3d_available != purchasedSeason2.tech_3d_available) result = false
        if (purchasedSeason.tech_3d_available_all != purchasedSeason2.tech_3d_available_all) result = false
        // Arrays.equals treats two null arrays as equal and null versus empty as unequal.
        // Otherwise it requires equal length and compares each element pair in order with equals,
        // so [a, b] and [b, a] differ.
        if (!Arrays.equals(purchasedSeason.additional_data, purchasedSeason2.additional_data)) result = false
        if (purchasedSeason.allow_download != purchasedSeason2.allow_download) result = false
        // Kotlin's != on String? is a null-safe value comparison: two nulls match, and equal text
        // held in separate instances also matches.
        if (purchasedSeason.badgeName != purchasedSeason2.badgeName) result = false
        if (purchasedSeason.best_watch_before != purchasedSeason2.best_watch_before) result = false
        // For int arrays, Arrays.equals compares primitive values in order; [3, 5] equals a
        // separate [3, 5] but not [5, 3].
        if (!Arrays.equals(purchasedSeason.categories, purchasedSeason2.categories)) result = false
        // For a nested object, a null first value matches only when the second is also null.
        // Otherwise the comparison is left to CompilationContent.equals, which receives the second
        // value even when that value is null.
        if (purchasedSeason.compilation == null) {
            if (purchasedSeason2.compilation != null) result = false
        } else if (!purchasedSeason.compilation.equals(purchasedSeason2.compilation)) result = false
        // The enum arrays compare element by element; for enum constants this is identity
        // comparison.
        if (!Arrays.equals(purchasedSeason.content_paid_types, purchasedSeason2.content_paid_types)) result = false
        if (purchasedSeason.country != purchasedSeason2.country) result = false
        if (purchasedSeason.description != purchasedSeason2.description) result = false
        if (purchasedSeason.drmOnly != purchasedSeason2.drmOnly) result = false
        if (purchasedSeason.duration != purchasedSeason2.duration) result = false
        if (purchasedSeason.duration_minutes != purchasedSeason2.duration_minutes) result = false
        // The dv pair is checked here in the same order as write(), which keeps the lists easy to
        // compare when a property is added.
        if (purchasedSeason.tech_dv_available != purchasedSeason2.tech_dv_available) result = false
        if (purchasedSeason.tech_dv_available_all != purchasedSeason2.tech_dv_available_all) result = false
        if (purchasedSeason.episode_count != purchasedSeason2.episode_count) result = false
        // extra_properties uses the same null-first pattern as compilation and defers to
        // ExtraProperties.equals when non-null.
        if (purchasedSeason.extra_properties == null) {
            if (purchasedSeason2.extra_properties != null) result = false
        } else if (!purchasedSeason.extra_properties.equals(purchasedSeason2.extra_properties)) result = false
        if (purchasedSeason.fake != purchasedSeason2.fake) result = false
        if (purchasedSeason.tech_full_hd_available != purchasedSeason2.tech_full_hd_available) result = false
        if (purchasedSeason.tech_full_hd_available_all != purchasedSeason2.tech_full_hd_available_all) result = false
        // genres compares int contents, so a copied array with the same values counts as equal.
        if (!Arrays.equals(purchasedSeason.genres, purchasedSeason2.genres)) result = false
        if (purchasedSeason.tech_5_1_available != purchasedSeason2.tech_5_1_available) result = false
        if (purchasedSeason.has_awards != purchasedSeason2.has_awards) result = false
        if (purchasedSeason.has_creators != purchasedSeason2.has_creators) result = false
        if (purchasedSeason.has_reviews != purchasedSeason2.has_reviews) result = false
        if (purchasedSeason.tech_hd_available != purchasedSeason2.tech_hd_available) result = false
        if (purchasedSeason.tech_hd_available_all != purchasedSeason2.tech_hd_available_all) result = false
        if (purchasedSeason.tech_hdr_available != purchasedSeason2.tech_hdr_available) result = false
        if (purchasedSeason.tech_hdr_available_all != purchasedSeason2.tech_hdr_available_all) result = false
        if (purchasedSeason.tech_hdr_plus_available != purchasedSeason2.tech_hdr_plus_available) result = false
        if (purchasedSeason.tech_hdr_plus_available_all != purchasedSeason2.tech_hdr_plus_available_all) result = false
        // hru compares by string value; null on one side only makes the two objects unequal.
        if (purchasedSeason.hru != purchasedSeason2.hru) result = false
        if (purchasedSeason.id != purchasedSeason2.id) result = false
        // Floats compare exactly with !=, so 7.9 and 7.8 differ here even though hashCode adds 7
        // for both; equal objects still hash alike.
        if (purchasedSeason.imdb_rating != purchasedSeason2.imdb_rating) result = false
        if (purchasedSeason.ivi_pseudo_release_date != purchasedSeason2.ivi_pseudo_release_date) result = false
        if (purchasedSeason.ivi_rating_10 != purchasedSeason2.ivi_rating_10) result = false
        if (purchasedSeason.ivi_release_date != purchasedSeason2.ivi_release_date) result = false
        if (purchasedSeason.ivi_release_info == null) {
            if (purchasedSeason2.ivi_release_info != null) result = false
        } else if (!purchasedSeason.ivi_release_info.equals(purchasedSeason2.ivi_release_info)) result = false
        if (purchasedSeason.kind != purchasedSeason2.kind) result = false
        if (purchasedSeason.kp_rating != purchasedSeason2.kp_rating) result = false
        // localizations compares elements with DescriptorLocalization.equals, in order.
        if (!Arrays.equals(purchasedSeason.localizations, purchasedSeason2.localizations)) result = false
        if (!Arrays.equals(purchasedSeason.poster_originals, purchasedSeason2.poster_originals)) result = false
        if (purchasedSeason.preorderable != purchasedSeason2.preorderable) result = false
        if (!Arrays.equals(purchasedSeason.preview, purchasedSeason2.preview)) result = false
        // productOptions follows the null-first pattern and then defers to ProductOptions.equals.
        if (purchasedSeason.productOptions == null) {
            if (purchasedSeason2.productOptions != null) result = false
        } else if (!purchasedSeason.productOptions.equals(purchasedSeason2.productOptions)) result = false
        if (!Arrays.equals(purchasedSeason.promo_images, purchasedSeason2.promo_images)) result = false
        if (!Arrays.equals(purchasedSeason.properties, purchasedSeason2.properties)) result = false
        if (purchasedSeason.purchased_seasons_count != purchasedSeason2.purchased_seasons_count) result = false
        // rating follows the null-first pattern and then defers to Rating.equals.
        if (purchasedSeason.rating == null) {
            if (purchasedSeason2.rating != null) result = false
        } else if (!purchasedSeason.rating.equals(purchasedSeason2.rating)) result = false
        if (!Arrays.equals(purchasedSeason.replicas, purchasedSeason2.replicas)) result = false
        if (!Arrays.equals(purchasedSeason.replicasProductOptions, purchasedSeason2.replicasProductOptions)) result = false
        // restrict uses the null-first pattern as a nullable Int. Kotlin's != on Int? compares
        // values, so two separately boxed 16s are equal.
        if (purchasedSeason.restrict == null) {
            if (purchasedSeason2.restrict != null) result = false
        } else if (purchasedSeason.restrict != purchasedSeason2.restrict) result = false
        if (purchasedSeason.season != purchasedSeason2.season) result = false
        // The seasons array is compared separately from the season int above; both must match.
        if (!Arrays.equals(purchasedSeason.seasons, purchasedSeason2.seasons)) result = false
        if (purchasedSeason.share_link != purchasedSeason2.share_link) result = false
        if (!Arrays.equals(purchasedSeason.shields, purchasedSeason2.shields)) result = false
        if (purchasedSeason.short_description != purchasedSeason2.short_description) result = false
        if (!Arrays.equals(purchasedSeason.subscription_names, purchasedSeason2.subscription_names)) result = false
        if (!Arrays.equals(purchasedSeason.subtitles, purchasedSeason2.subtitles)) result = false
        if (purchasedSeason.synopsis != purchasedSeason2.synopsis) result = false
        // synopsisId follows the same nullable-Int pattern as restrict.
        if (purchasedSeason.synopsisId == null) {
            if (purchasedSeason2.synopsisId != null) result = false
        } else if (purchasedSeason.synopsisId != purchasedSeason2.synopsisId) result = false
        if (!Arrays.equals(purchasedSeason.thumb_originals, purchasedSeason2.thumb_originals)) result = false
        // title compares by string value, and title_image is checked as its own array.
        if (purchasedSeason.title != purchasedSeason2.title) result = false
        if (!Arrays.equals(purchasedSeason.title_image, purchasedSeason2.title_image)) result = false
        if (purchasedSeason.tech_uhd_available != purchasedSeason2.tech_uhd_available) result = false
        if (purchasedSeason.tech_uhd_available_all != purchasedSeason2.tech_uhd_available_all) result = false
        if (purchasedSeason.unavailable_on_current_subsite != purchasedSeason2.unavailable_on_current_subsite) result = false
        if (purchasedSeason.used_to_be_paid != purchasedSeason2.used_to_be_paid) result = false
        if (purchasedSeason.year != purchasedSeason2.year) result = false
        // The last check returns false directly instead of setting result. When years match, the
        // result built up from all earlier checks decides.
        return if (!Arrays.equals(purchasedSeason.years, purchasedSeason2.years)) false else result
    }

    /**
     * Builds the hash in the usual 31-multiplier form, folding in properties in the same order as
     * write(). Each contribution depends only on what equals compares: array contents, nested
     * object hashes, flags, ints and truncated floats. So objects equal here hash alike, provided
     * the nested types keep their own equals and hashCode consistent.
     */
    override fun hashCode(obj: BaseValue): Int {
        val purchasedSeason = obj as PurchasedSeason
        // Floats contribute their truncated integer value
        var result = 31 + if (purchasedSeason.tech_3d_available) 1231 else 1237
        // Flags add 1231 for true and 1237 for false, the values java.lang.Boolean.hashCode uses.
        // For example, with tech_3d_available true the seed is 31 + 1231 = 1262. If
        // tech_3d_available_all is false, the next value is 31 * 1262 + 1237 = 40359.
        result = 31 * result + if (purchasedSeason.tech_3d_available_all) 1231 else 1237
        // Arrays.hashCode gives 0 for a null array and otherwise combines element hashes in order,
        // matching the order-sensitive Arrays.equals check.
        result = 31 * result + Arrays.hashCode(purchasedSeason.additional_data)
        result = 31 * result + if (purchasedSeason.allow_download) 1231 else 1237
        // Objects.hashCode gives 0 for null; an empty string also hashes to 0, so null and "" add
        // the same amount even though equals tells them apart.
        result = 31 * result + Objects.hashCode(purchasedSeason.badgeName)
        result = 31 * result + Objects.hashCode(purchasedSeason.best_watch_before)
        // For int arrays, Arrays.hashCode combines the values in order; [1, 2] and [2, 1] give
        // different results.
        result = 31 * result + Arrays.hashCode(purchasedSeason.categories)
        // A null compilation adds 0; otherwise CompilationContent.hashCode decides the
        // contribution.
        result = 31 * result + Objects.hashCode(purchasedSeason.compilation)
        result = 31 * result + Arrays.hashCode(purchasedSeason.content_paid_types)
        // Ints are added directly, and the running value wraps around on 32-bit overflow without
        // error, which is expected for hashing.
        result = 31 * result + purchasedSeason.country
        result = 31 * result + Objects.hashCode(purchasedSeason.description)
        result = 31 * result + if (purchasedSeason.drmOnly) 1231 else 1237
        result = 31 * result + Objects.hashCode(purchasedSeason.duration)
        result = 31 * result + purchasedSeason.duration_minutes
        result = 31 * result + if (purchasedSeason.tech_dv_available) 1231 else 1237
        result = 31 * result + if (purchasedSeason.tech_dv_available_all) 1231 else 1237
        // episode_count adds its raw value; after the many multiplications by 31 the running value
        // will often have wrapped.
        result = 31 * result + purchasedSeason.episode_count
        result = 31 * result + Objects.hashCode(purchasedSeason.extra_properties)
        result = 31 * result + if (purchasedSeason.fake) 1231 else 1237
        result = 31 * result + if (purchasedSeason.tech_full_hd_available) 1231 else 1237
        result = 31 * result + if (purchasedSeason.tech_full_hd_available_all) 1231 else 1237
        // genres is hashed by content, consistent with the content comparison in equals.
        result = 31 * result + Arrays.hashCode(purchasedSeason.genres)
        result = 31 * result + if (purchasedSeason.tech_5_1_available) 1231 else 1237
        result = 31 * result + if (purchasedSeason.has_awards) 1231 else 1237
        result = 31 * result + if (purchasedSeason.has_creators) 1231 else 1237
        result = 31 * result + if (purchasedSeason.has_reviews) 1231 else 1237
        result = 31 * result + if (purchasedSeason.tech_hd_available) 1231 else 1237
        result = 31 * result + if (purchasedSeason.tech_hd_available_all) 1231 else 1237
        result = 31 * result + if (purchasedSeason.tech_hdr_available) 1231 else 1237
        result = 31 * result + if (purchasedSeason.tech_hdr_available_all) 1231 else 1237
        result = 31 * result + if (purchasedSeason.tech_hdr_plus_available) 1231 else 1237
        result = 31 * result + if (purchasedSeason.tech_hdr_plus_available_all) 1231 else 1237
        // hru contributes its string hash, or 0 when null.
        result = 31 * result + Objects.hashCode(purchasedSeason.hru)
        result = 31 * result + purchasedSeason.id
        // Example: imdb_rating values 8.4 and 8.9 both add 8, and -0.5 adds 0, so close ratings
        // collide here while equals still tells them apart.
        result = 31 * result + purchasedSeason.imdb_rating.toInt()
        result = 31 * result + Objects.hashCode(purchasedSeason.ivi_pseudo_release_date)
        result = 31 * result + purchasedSeason.ivi_rating_10.toInt()
        result = 31 * result + Objects.hashCode(purchasedSeason.ivi_release_date)
        // ivi_release_info adds its own hash, or 0 when null.
        result = 31 * result + Objects.hashCode(purchasedSeason.ivi_release_info)
        result = 31 * result + purchasedSeason.kind
        result = 31 * result + purchasedSeason.kp_rating.toInt()
        // localizations hashes each DescriptorLocalization in order.
        result = 31 * result + Arrays.hashCode(purchasedSeason.localizations)
        result = 31 * result + Arrays.hashCode(purchasedSeason.poster_originals)
        result = 31 * result + if (purchasedSeason.preorderable) 1231 else 1237
        result = 31 * result + Arrays.hashCode(purchasedSeason.preview)
        // productOptions adds its hash, or 0 when null.
        result = 31 * result + Objects.hashCode(purchasedSeason.productOptions)
        result = 31 * result + Arrays.hashCode(purchasedSeason.promo_images)
        result = 31 * result + Arrays.hashCode(purchasedSeason.properties)
        result = 31 * result + purchasedSeason.purchased_seasons_count
        result = 31 * result + Objects.hashCode(purchasedSeason.rating)
        result = 31 * result + Arrays.hashCode(purchasedSeason.replicas)
        result = 31 * result + Arrays.hashCode(purchasedSeason.replicasProductOptions)
        // restrict is hashed through Objects.hashCode, which gives 0 for null and otherwise the
        // Integer hash, which is the int value itself.
        result = 31 * result + Objects.hashCode(purchasedSeason.restrict)
        // season adds its int value; the seasons array is hashed separately right after.
        result = 31 * result + purchasedSeason.season
        result = 31 * result + Arrays.hashCode(purchasedSeason.seasons)
        result = 31 * result + Objects.hashCode(purchasedSeason.share_link)
        result = 31 * result + Arrays.hashCode(purchasedSeason.shields)
        result = 31 * result + Objects.hashCode(purchasedSeason.short_description)
        result = 31 * result + Arrays.hashCode(purchasedSeason.subscription_names)
        result = 31 * result + Arrays.hashCode(purchasedSeason.subtitles)
        result = 31 * result + Objects.hashCode(purchasedSeason.synopsis)
        // synopsisId follows the same nullable-Int hashing as restrict: 0 for null, else the
        // value.
        result = 31 * result + Objects.hashCode(purchasedSeason.synopsisId)
        result = 31 * result + Arrays.hashCode(purchasedSeason.thumb_originals)
        result = 31 * result + Objects.hashCode(purchasedSeason.title)
        result = 31 * result + Arrays.hashCode(purchasedSeason.title_image)
        // The uhd pair and the flags after it use the same 1231/1237 contributions as the other
        // booleans.
        result = 31 * result + if (purchasedSeason.tech_uhd_available) 1231 else 1237
        result = 31 * result + if (purchasedSeason.tech_uhd_available_all) 1231 else 1237
        result = 31 * result + if (purchasedSeason.unavailable_on_current_subsite) 1231 else 1237
        result = 31 * result + if (purchasedSeason.used_to_be_paid) 1231 else 1237
        // year adds its int value; years as an array follows.
        result = 31 * result + purchasedSeason.year
        // The final step multiplies once more and adds the years array hash, so the last property
        // is weighted like every other.
        return 31 * result + Arrays.hashCode(purchasedSeason.years)
    }

    /**
     * Returns a new default-constructed PurchasedSeason, used as the target that read(obj, parcel)
     * or the JSON reader then fills.
     */
    override fun create() = PurchasedSeason()

    /**
     * Allocates a PurchasedSeason array of the given length with every slot null; the caller fills
     * the slots. A negative length throws NegativeArraySizeException.
     */
    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<PurchasedSeason>(length)

    /**
     * Handles one JSON key for an object being filled, with the parser positioned on that key's
     * value; jobj is passed on only to the nested object and array readers. Returns true when the
     * key was recognized and a property assigned, and false for any other key, leaving the object
     * unchanged. Matching is exact and case-sensitive, so "Title" is not "title".
     */
    override fun read(fieldName: String, value: Any, jp: JsonParser, jobj: JsonNode): Boolean {
        var readFlag = true
        val purchasedSeason = value as PurchasedSeason
        // Several JSON keys differ from the properties they fill: thumbs and posters fill
        // thumb_originals and poster_originals, and the hdr10 keys fill the tech_hdr_* flags.
        // Likewise has_5_1 fills tech_5_1_available, badge_name fills badgeName, drm_only fills
        // drmOnly and synopsis_id fills synopsisId. String values use JsonParser.getValueAsString,
        // which gives null for a JSON null. Branch order has no effect, and a key seen twice
        // simply overwrites the earlier value.
        when (fieldName) {
            "compilation" -> purchasedSeason.compilation = JacksonJsoner.readObject(jp, jobj, CompilationContent::class.java) as CompilationContent?
            "hdr10_available_all" -> purchasedSeason.tech_hdr_available_all = JacksonJsoner.tryParseBoolean(jp)
            "duration" -> purchasedSeason.duration = jp.getValueAsString()
            "share_link" -> purchasedSeason.share_link = jp.getValueAsString()
            "description" -> purchasedSeason.description = jp.getValueAsString()
            "hdr10plus_available" -> purchasedSeason.tech_hdr_plus_available = JacksonJsoner.tryParseBoolean(jp)
            "fullhd_available" -> purchasedSeason.tech_full_hd_available = JacksonJsoner.tryParseBoolean(jp)
            "best_watch_before" -> purchasedSeason.best_watch_before = jp.getValueAsString()
            "extra_properties" -> purchasedSeason.extra_properties = JacksonJsoner.readObject(jp, jobj, ExtraProperties::class.java) as ExtraProperties?
            "ivi_release_date" -> purchasedSeason.ivi_release_date = jp.getValueAsString()
            "ivi_release_info" -> purchasedSeason.ivi_release_info = JacksonJsoner.readObject(jp, jobj, ReleaseInfo::class.java) as ReleaseInfo?
            "episode_count" -> purchasedSeason.episode_count = JacksonJsoner.tryParseInteger(jp)
            "subscription_names" -> purchasedSeason.subscription_names = JacksonJsoner.readArray(jp, jobj, SubscriptionName::class.java) as Array<SubscriptionName>?
            "productOptions" -> purchasedSeason.productOptions = JacksonJsoner.readObject(jp, jobj, ProductOptions::class.java) as ProductOptions?
            "genres" -> purchasedSeason.genres = JacksonJsoner.readIntArray(jp)
            "has_creators" -> purchasedSeason.has_creators = JacksonJsoner.tryParseBoolean(jp)
            "hd_available" -> purchasedSeason.tech_hd_available = JacksonJsoner.tryParseBoolean(jp)
            "uhd_available" -> purchasedSeason.tech_uhd_available = JacksonJsoner.tryParseBoolean(jp)
            "rating" -> purchasedSeason.rating = JacksonJsoner.readObject(jp, jobj, Rating::class.java) as Rating?
            "properties" -> purchasedSeason.properties = JacksonJsoner.readArray(jp, jobj, Property::class.java) as Array<Property>?
            "dv_available_all" -> purchasedSeason.tech_dv_available_all = JacksonJsoner.tryParseBoolean(jp)
            "season" -> purchasedSeason.season = JacksonJsoner.tryParseInteger(jp)
            "thumbs" -> purchasedSeason.thumb_originals = JacksonJsoner.readArray(jp, jobj, Image::class.java) as Array<Image>?
            "unavailable_on_current_subsite" -> purchasedSeason.unavailable_on_current_subsite = JacksonJsoner.tryParseBoolean(jp)
            "hdr10_available" -> purchasedSeason.tech_hdr_available = JacksonJsoner.tryParseBoolean(jp)
            "kp_rating" -> purchasedSeason.kp_rating = JacksonJsoner.tryParseFloat(jp)
            "ivi_pseudo_release_date" -> purchasedSeason.ivi_pseudo_release_date = jp.getValueAsString()
            "uhd_available_all" -> purchasedSeason.tech_uhd_available_all = JacksonJsoner.tryParseBoolean(jp)
            "drm_only" -> purchasedSeason.drmOnly = JacksonJsoner.tryParseBoolean(jp)
            "replicas" -> purchasedSeason.replicas = JacksonJsoner.readIntArray(jp)
            "posters" -> purchasedSeason.poster_originals = JacksonJsoner.readArray(jp, jobj, Image::class.java) as Array<Image>?
            "allow_download" -> purchasedSeason.allow_download = JacksonJsoner.tryParseBoolean(jp)
            "restrict" -> purchasedSeason.restrict = JacksonJsoner.tryParseInteger(jp)
            "preview" -> purchasedSeason.preview = JacksonJsoner.readArray(jp, jobj, Image::class.java) as Array<Image>?
            "hdr10plus_available_all" -> purchasedSeason.tech_hdr_plus_available_all = JacksonJsoner.tryParseBoolean(jp)
            "short_description" -> purchasedSeason.short_description = jp.getValueAsString()
            "content_paid_types" -> purchasedSeason.content_paid_types = JacksonJsoner.readEnumArray(jp, ContentPaidType::class.java) as Array<ContentPaidType>?
            "preorderable" -> purchasedSeason.preorderable = JacksonJsoner.tryParseBoolean(jp)
            "additional_data" -> purchasedSeason.additional_data = JacksonJsoner.readArray(jp, jobj, AdditionalDataInfo::class.java) as Array<AdditionalDataInfo>?
            "purchased_seasons_count" -> purchasedSeason.purchased_seasons_count = JacksonJsoner.tryParseInteger(jp)
            "hd_available_all" -> purchasedSeason.tech_hd_available_all = JacksonJsoner.tryParseBoolean(jp)
            "id" -> purchasedSeason.id = JacksonJsoner.tryParseInteger(jp)
            "hru" -> purchasedSeason.hru = jp.getValueAsString()
            "fake" -> purchasedSeason.fake = JacksonJsoner.tryParseBoolean(jp)
            "kind" -> purchasedSeason.kind = JacksonJsoner.tryParseInteger(jp)
            "year" -> purchasedSeason.year = JacksonJsoner.tryParseInteger(jp)
            "title" -> purchasedSeason.title = jp.getValueAsString()
            "years" -> purchasedSeason.years = JacksonJsoner.readIntArray(jp)
            "synopsis_id" -> purchasedSeason.synopsisId = JacksonJsoner.tryParseInteger(jp)
            "replicasProductOptions" -> purchasedSeason.replicasProductOptions = JacksonJsoner.readArray(jp, jobj, ProductOptions::class.java) as Array<ProductOptions>?
            "promo_images" -> purchasedSeason.promo_images = JacksonJsoner.readArray(jp, jobj, PromoImage::class.java) as Array<PromoImage>?
            "duration_minutes" -> purchasedSeason.duration_minutes = JacksonJsoner.tryParseInteger(jp)
            "dv_available" -> purchasedSeason.tech_dv_available = JacksonJsoner.tryParseBoolean(jp)
            "subtitles" -> purchasedSeason.subtitles = JacksonJsoner.readArray(jp, jobj, Subtitle::class.java) as Array<Subtitle>?
            "localizations" -> purchasedSeason.localizations = JacksonJsoner.readArray(jp, jobj, DescriptorLocalization::class.java) as Array<DescriptorLocalization>?
            "has_5_1" -> purchasedSeason.tech_5_1_available = JacksonJsoner.tryParseBoolean(jp)
            "ivi_rating_10" -> purchasedSeason.ivi_rating_10 = JacksonJsoner.tryParseFloat(jp)
            "3d_available" -> purchasedSeason.tech_3d_available = JacksonJsoner.tryParseBoolean(jp)
            "imdb_rating" -> purchasedSeason.imdb_rating = JacksonJsoner.tryParseFloat(jp)
            "title_image" -> purchasedSeason.title_image = JacksonJsoner.readArray(jp, jobj, Image::class.java) as Array<Image>?
            "country" -> purchasedSeason.country = JacksonJsoner.tryParseInteger(jp)
            "fullhd_available_all" -> purchasedSeason.tech_full_hd_available_all = JacksonJsoner.tryParseBoolean(jp)
            "badge_name" -> purchasedSeason.badgeName = jp.getValueAsString()
            "3d_available_all" -> purchasedSeason.tech_3d_available_all = JacksonJsoner.tryParseBoolean(jp)
            "categories" -> purchasedSeason.categories = JacksonJsoner.readIntArray(jp)
            "used_to_be_paid" -> purchasedSeason.used_to_be_paid = JacksonJsoner.tryParseBoolean(jp)
            "has_awards" -> purchasedSeason.has_awards = JacksonJsoner.tryParseBoolean(jp)
            "synopsis" -> purchasedSeason.synopsis = jp.getValueAsString()
            "seasons" -> purchasedSeason.seasons = JacksonJsoner.readArray(jp, jobj, SeasonExtraInfo::class.java) as Array<SeasonExtraInfo>?
            "has_reviews" -> purchasedSeason.has_reviews = JacksonJsoner.tryParseBoolean(jp)
            "shields" -> purchasedSeason.shields = JacksonJsoner.readArray(jp, jobj, ContentShield::class.java) as Array<ContentShield>?
            else -> readFlag = false
        }
        // readFlag starts true and only the else branch clears it, so every listed key counts as
        // handled whatever value was assigned.
        return readFlag
    }

    /**
     * Builds a new PurchasedSeason and copies each property from the original, then returns it as
     * Any, so callers cast the result back. Booleans, ints and floats are copied by value. Strings
     * are assigned by reference, which is fine because they are immutable.
     */
    override fun clone(original: Any): Any {
        val clone = PurchasedSeason()
        val purchasedSeasonOriginal = original as PurchasedSeason
        // Flags and numbers are plain assignments; later changes to the original's primitive
        // properties do not affect the clone.
        clone.tech_3d_available = purchasedSeasonOriginal.tech_3d_available
        clone.tech_3d_available_all = purchasedSeasonOriginal.tech_3d_available_all
        // Object arrays are handed to Copier.cloneArray with their element class, and the nullable
        // cast accepts a null result.
        clone.additional_data = Copier.cloneArray(purchasedSeasonOriginal.additional_data, AdditionalDataInfo::class.java) as Array<AdditionalDataInfo>?
        clone.allow_download = purchasedSeasonOriginal.allow_download
        // badgeName and the other strings are shared between original and clone.
        clone.badgeName = purchasedSeasonOriginal.badgeName
        clone.best_watch_before = purchasedSeasonOriginal.best_watch_before
        // Int arrays are duplicated at full size with Arrays.copyOf, so writing into
        // clone.categories later leaves the original array untouched; a null array stays null.
        clone.categories = if (purchasedSeasonOriginal.categories == null) null else Arrays.copyOf(purchasedSeasonOriginal.categories, purchasedSeasonOriginal.categories.size)
        // Nested objects go through Copier.cloneObject, which takes the class first and the value
        // second, the reverse of the argument order used with cloneArray.
        clone.compilation = Copier.cloneObject(CompilationContent::class.java, purchasedSeasonOriginal.compilation) as CompilationContent?
        clone.content_paid_types = Copier.cloneArray(purchasedSeasonOriginal.content_paid_types, ContentPaidType::class.java) as Array<ContentPaidType>?
        clone.country = purchasedSeasonOriginal.country
        clone.description = purchasedSeasonOriginal.description
        clone.drmOnly = purchasedSeasonOriginal.drmOnly
        clone.duration = purchasedSeasonOriginal.duration
        clone.duration_minutes = purchasedSeasonOriginal.duration_minutes
        clone.tech_dv_available = purchasedSeasonOriginal.tech_dv_available
        clone.tech_dv_available_all = purchasedSeasonOriginal.tech_dv_available_all
        clone.episode_count = purchasedSeasonOriginal.episode_count
        // extra_properties is copied through Copier.cloneObject with its class, like compilation.
        clone.extra_properties = Copier.cloneObject(ExtraProperties::class.java, purchasedSeasonOriginal.extra_properties) as ExtraProperties?
        clone.fake = purchasedSeasonOriginal.fake
        clone.tech_full_hd_available = purchasedSeasonOriginal.tech_full_hd_available
        clone.tech_full_hd_available_all = purchasedSeasonOriginal.tech_full_hd_available_all
        // genres gets its own full-size Arrays.copyOf, like categories, with null preserved.
        clone.genres = if (purchasedSeasonOriginal.genres == null) null else Arrays.copyOf(purchasedSeasonOriginal.genres, purchasedSeasonOriginal.genres.size)
        clone.tech_5_1_available = purchasedSeasonOriginal.tech_5_1_available
        clone.has_awards = purchasedSeasonOriginal.has_awards
        clone.has_creators = purchasedSeasonOriginal.has_creators
        clone.has_reviews = purchasedSeasonOriginal.has_reviews
        clone.tech_hd_available = purchasedSeasonOriginal.tech_hd_available
        clone.tech_hd_available_all = purchasedSeasonOriginal.tech_hd_available_all
        clone.tech_hdr_available = purchasedSeasonOriginal.tech_hdr_available
        clone.tech_hdr_available_all = purchasedSeasonOriginal.tech_hdr_available_all
        clone.tech_hdr_plus_available = purchasedSeasonOriginal.tech_hdr_plus_available
        clone.tech_hdr_plus_available_all = purchasedSeasonOriginal.tech_hdr_plus_available_all
        clone.hru = purchasedSeasonOriginal.hru
        clone.id = purchasedSeasonOriginal.id
        // Float ratings are assigned directly, so the clone matches the original exactly under
        // equals.
        clone.imdb_rating = purchasedSeasonOriginal.imdb_rating
        clone.ivi_pseudo_release_date = purchasedSeasonOriginal.ivi_pseudo_release_date
        clone.ivi_rating_10 = purchasedSeasonOriginal.ivi_rating_10
        clone.ivi_release_date = purchasedSeasonOriginal.ivi_release_date
        // ivi_release_info goes through Copier.cloneObject with the ReleaseInfo class.
        clone.ivi_release_info = Copier.cloneObject(ReleaseInfo::class.java, purchasedSeasonOriginal.ivi_release_info) as ReleaseInfo?
        clone.kind = purchasedSeasonOriginal.kind
        clone.kp_rating = purchasedSeasonOriginal.kp_rating
        // localizations goes through Copier.cloneArray with the DescriptorLocalization element
        // class.
        clone.localizations = Copier.cloneArray(purchasedSeasonOriginal.localizations, DescriptorLocalization::class.java) as Array<DescriptorLocalization>?
        clone.poster_originals = Copier.cloneArray(purchasedSeasonOriginal.poster_originals, Image::class.java) as Array<Image>?
        clone.preorderable = purchasedSeasonOriginal.preorderable
        // preview, like poster_originals, thumb_originals and title_image, passes the Image
        // element class to Copier.cloneArray.
        clone.preview = Copier.cloneArray(purchasedSeasonOriginal.preview, Image::class.java) as Array<Image>?
        clone.productOptions = Copier.cloneObject(ProductOptions::class.java, purchasedSeasonOriginal.productOptions) as ProductOptions?
        clone.promo_images = Copier.cloneArray(purchasedSeasonOriginal.promo_images, PromoImage::class.java) as Array<PromoImage>?
        clone.properties = Copier.cloneArray(purchasedSeasonOriginal.properties, Property::class.java) as Array<Property>?
        clone.purchased_seasons_count = purchasedSeasonOriginal.purchased_seasons_count
        // rating goes through Copier.cloneObject with the Rating class.
        clone.rating = Copier.cloneObject(Rating::class.java, purchasedSeasonOriginal.rating) as Rating?
        clone.replicas = if (purchasedSeasonOriginal.replicas == null) null else Arrays.copyOf(purchasedSeasonOriginal.replicas, purchasedSeasonOriginal.replicas.size)
        // replicasProductOptions is an array copied through Copier, while replicas just above is
        // an int array duplicated with Arrays.copyOf.
        clone.replicasProductOptions = Copier.cloneArray(purchasedSeasonOriginal.replicasProductOptions, ProductOptions::class.java) as Array<ProductOptions>?
        clone.restrict = Copier.cloneObject(Int::class.javaObjectType, purchasedSeasonOriginal.restrict) as Int?
        clone.season = purchasedSeasonOriginal.season
        // seasons goes through Copier.cloneArray with SeasonExtraInfo as the element class.
        clone.seasons = Copier.cloneArray(purchasedSeasonOriginal.seasons, SeasonExtraInfo::class.java) as Array<SeasonExtraInfo>?
        clone.share_link = purchasedSeasonOriginal.share_link
        clone.shields = Copier.cloneArray(purchasedSeasonOriginal.shields, ContentShield::class.java) as Array<ContentShield>?
        clone.short_description = purchasedSeasonOriginal.short_description
        clone.subscription_names = Copier.cloneArray(purchasedSeasonOriginal.subscription_names, SubscriptionName::class.java) as Array<SubscriptionName>?
        clone.subtitles = Copier.cloneArray(purchasedSeasonOriginal.subtitles, Subtitle::class.java) as Array<Subtitle>?
        clone.synopsis = purchasedSeasonOriginal.synopsis
        // synopsisId, like restrict, goes through Copier.cloneObject with
        // Int::class.javaObjectType, the boxed java.lang.Integer class, because the property is a
        // nullable Int.
        clone.synopsisId = Copier.cloneObject(Int::class.javaObjectType, purchasedSeasonOriginal.synopsisId) as Int?
        clone.thumb_originals = Copier.cloneArray(purchasedSeasonOriginal.thumb_originals, Image::class.java) as Array<Image>?
        clone.title = purchasedSeasonOriginal.title
        // title_image goes through Copier.cloneArray with the Image element class.
        clone.title_image = Copier.cloneArray(purchasedSeasonOriginal.title_image, Image::class.java) as Array<Image>?
        clone.tech_uhd_available = purchasedSeasonOriginal.tech_uhd_available
        clone.tech_uhd_available_all = purchasedSeasonOriginal.tech_uhd_available_all
        clone.unavailable_on_current_subsite = purchasedSeasonOriginal.unavailable_on_current_subsite
        clone.used_to_be_paid = purchasedSeasonOriginal.used_to_be_paid
        clone.year = purchasedSeasonOriginal.year
        // years is duplicated with Arrays.copyOf at full size, like the other int arrays; null
        // stays null.
        clone.years = if (purchasedSeasonOriginal.years == null) null else Arrays.copyOf(purchasedSeasonOriginal.years, purchasedSeasonOriginal.years.size)
        return clone
    }

    /**
     * Returns a fixed constant; neither the parcel methods nor the JSON reader in this class
     * consult it.
     */
    override fun getCurrentVersion() = -1366447164

    /**
     * Returns one comma-separated string. It begins with top-level keys that have no listed
     * children, in ASCII order. Each later entry is a dotted path to a nested object or array,
     * followed by its child keys joined with hyphens:
     * "ivi_release_info.date_interval_max-date_interval_min" names two children of
     * ivi_release_info. The compilation prefix repeats most of the top-level structure one level
     * deeper. Entries use JSON names such as thumbs, posters and badge_name, so renaming a key
     * means changing it here and in the JSON reader together.
     */
    override fun getFieldsParameter() = "3d_available,3d_available_all,allow_download,badge_name,best_watch_before,categories," +
            "content_paid_types,country,description,drm_only,dv_available,dv_available_all,episode_count,fake,fullhd_available,fullhd_available_all," +
            "genres,has_5_1,has_awards,has_creators,has_reviews,hd_available,hd_available_all," +
            "hdr10_available,hdr10_available_all,hdr10plus_available,hdr10plus_available_all,hru,id," +
            "imdb_rating,ivi_pseudo_release_date,ivi_rating_10,ivi_release_date,kind,kp_rating,preorderable,replicas," +
            "restrict,season,share_link,short_description,synopsis,synopsis_id,title,uhd_available," +
            "uhd_available_all,unavailable_on_current_subsite,used_to_be_paid,year,years," +
            "additional_data.additional_data_id-data_type-date_insert-is_paid-priority-title-use_for_background," +
            "additional_data.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted," +
            "additional_data.localizations.localization_type.description-id-short_title-title,additional_data.localizations.localization_type.lang.id-name-selfname-title," +
            "additional_data.localizations.markers.finish-start-type," +
            "additional_data.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title," +
            "additional_data.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url," +
            "additional_data.localizations.storyboard.content_format-height-id-url-width," +
            "additional_data.localizations.subtitles.available-comment-force-id-restricted-url," +
            "additional_data.localizations.subtitles.localization_type.description-id-short_title-title,additional_data.localizations.subtitles.localization_type.lang.id-name-selfname-title," +
            "additional_data.localizations.subtitles.subtitle_type.description-id-short_title-title,additional_data.localizations.subtitles.subtitle_type.lang.id-name-selfname-title," +
            "additional_data.preview.content_format-id-url," +
            "compilation.3d_available-3d_available_all-allow_download-badge_name-best_watch_before-categories-content_paid_types-country-description-drm_only-dv_available-dv_available_all-episode_count-fake-fullhd_available-fullhd_available_all-genres-has_5_1-has_awards-has_creators-has_reviews-hd_available-hd_available_all-hdr10_available-hdr10_available_all-hdr10plus_available-hdr10plus_available_all-hru-id-imdb_rating-ivi_pseudo_release_date-ivi_rating_10-ivi_release_date-kind-kp_rating-preorderable-replicas-restrict-share_link-short_description-synopsis-synopsis_id-title-uhd_available-uhd_available_all-unavailable_on_current_subsite-used_to_be_paid-year-years," +
            "compilation.additional_data.additional_data_id-data_type-date_insert-is_paid-priority-title-use_for_background," +
            "compilation.additional_data.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted," +
            "compilation.additional_data.localizations.localization_type.description-id-short_title-title,compilation.additional_data.localizations.localization_type.lang.id-name-selfname-title," +
            "compilation.additional_data.localizations.markers.finish-start-type," +
            "compilation.additional_data.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title," +
            "compilation.additional_data.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url," +
            "compilation.additional_data.localizations.storyboard.content_format-height-id-url-width," +
            "compilation.additional_data.localizations.subtitles.available-comment-force-id-restricted-url," +
            "compilation.additional_data.localizations.subtitles.localization_type.description-id-short_title-title,compilation.additional_data.localizations.subtitles.localization_type.lang.id-name-selfname-title," +
            "compilation.additional_data.localizations.subtitles.subtitle_type.description-id-short_title-title,compilation.additional_data.localizations.subtitles.subtitle_type.lang.id-name-selfname-title," +
            "compilation.additional_data.preview.content_format-id-url," +
            "compilation.extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi," +
            "compilation.ivi_release_info.date_interval_max-date_interval_min," +
            "compilation.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted," +
            "compilation.localizations.localization_type.description-id-short_title-title,compilation.localizations.localization_type.lang.id-name-selfname-title," +
            "compilation.localizations.markers.finish-start-type," +
            "compilation.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title," +
            "compilation.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,compilation.localizations.storyboard.content_format-height-id-url-width," +
            "compilation.localizations.subtitles.available-comment-force-id-restricted-url," +
            "compilation.localizations.subtitles.localization_type.description-id-short_title-title,compilation.localizations.subtitles.localization_type.lang.id-name-selfname-title," +
            "compilation.localizations.subtitles.subtitle_type.description-id-short_title-title,compilation.localizations.subtitles.subtitle_type.lang.id-name-selfname-title," +
            "compilation.posters.content_format-id-path-type-url," +
            "compilation.preview.content_format-id-path-type-url," +
            "compilation.promo_images.content_format-id-url," +
            "compilation.properties.property-property_id-value-value_id," +
            "compilation.rating.ready.actors-director-main-pretty-story-votes," +
            "compilation.seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid," +
            "compilation.seasons.ivi_release_info.date_interval_max-date_interval_min," +
            "compilation.shields.color-ds_style-icon-id-name-place-short_name-type,compilation.subscription_names.brand-id-name-style,compilation.subtitles.available-comment-force-id-restricted-url," +
            "compilation.subtitles.localization_type.description-id-short_title-title,compilation.subtitles.localization_type.lang.id-name-selfname-title," +
            "compilation.subtitles.subtitle_type.description-id-short_title-title,compilation.subtitles.subtitle_type.lang.id-name-selfname-title," +
            "compilation.thumbs.content_format-id-path-type-url,compilation.title_image.content_format-id-path-type-url," +
            "extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi," +
            "ivi_release_info.date_interval_max-date_interval_min," +
            "localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted," +
            "localizations.localization_type.description-id-short_title-title,localizations.localization_type.lang.id-name-selfname-title," +
            "localizations.markers.finish-start-type," +
            "localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title," +
            "localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,localizations.storyboard.content_format-height-id-url-width," +
            "localizations.subtitles.available-comment-force-id-restricted-url," +
            "localizations.subtitles.localization_type.description-id-short_title-title,localizations.subtitles.localization_type.lang.id-name-selfname-title," +
            "localizations.subtitles.subtitle_type.description-id-short_title-title,localizations.subtitles.subtitle_type.lang.id-name-selfname-title,posters.content_format-id-path-type-url," +
            "preview.content_format-id-path-type-url,promo_images.content_format-id-url,properties.property-property_id-value-value_id," +
            "rating.ready.actors-director-main-pretty-story-votes,seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid," +
            "seasons.ivi_release_info.date_interval_max-date_interval_min,shields.color-ds_style-icon-id-name-place-short_name-type," +
            "subscription_names.brand-id-name-style,subtitles.available-comment-force-id-restricted-url,subtitles.localization_type.description-id-short_title-title," +
            "subtitles.localization_type.lang.id-name-selfname-title," +
            "subtitles.subtitle_type.description-id-short_title-title,subtitles.subtitle_type.lang.id-name-selfname-title," +
            "thumbs.content_format-id-path-type-url,title_image.content_format-id-path-type-url"
}
