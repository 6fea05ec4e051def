/*
 * Converts ContentCardModel objects to and from two formats and gives them value semantics.
 * read(fieldName, ...) fills one property from a JSON token stream, while read(obj, parcel) and
 * write(obj, parcel) move every property through a Parcel in one fixed order. clone, equals and
 * hashCode walk the same property list in that same alphabetical order, so the sequential methods
 * line up field by field. create and createArray supply empty instances and null-filled arrays. No
 * state is kept between calls; each method works only on the objects passed in, after casting them
 * to ContentCardModel.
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
import ru.valvonex.models.ContentCardTitleImage
import ru.valvonex.models.ItemId
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.models.billing.subscription.SubscriptionName
import ru.valvonex.models.content.Branding
import ru.valvonex.models.content.ContentCardAdditionalData
import ru.valvonex.models.content.ContentCardLocalization
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardSubtitle
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.EpisodeSortOrder
import ru.valvonex.models.content.ExtraProperties
import ru.valvonex.models.content.Rating
import ru.valvonex.models.content.ReleaseInfo
import ru.valvonex.models.promo.PromoImage

/**
 * Stateless ObjectMap for ContentCardModel. Every method casts its Any or BaseValue argument with
 * as, so passing an object of another type throws ClassCastException.
 */
public class ContentCardModelObjectMap : ObjectMap<ContentCardModel> {
  /**
   * Handles one JSON property per call by reading the value at the parser's current token and
   * storing it with a JacksonJsoner helper or getValueAsString. Returns true once a known property
   * is set. Any other name falls through to return false and leaves the instance unchanged; for
   * example, an unknown key such as "foo" changes nothing. Branch order has no effect, because
   * when matches each name string exactly.
   */
  override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode?): Boolean {
    val instance = obj as ContentCardModel
    when (fieldName) {
      "origin_countries" -> {
        // Arrays of nested objects pass the element class, so readArray can build typed elements;
        // the nullable node is passed on as given.
        instance.origin_countries = JacksonJsoner.readArray(parser, node, ItemId::class.java)
        return true
      }
      "hdr10_available_all" -> {
        instance.hdr10_available_all = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "share_link" -> {
        // String properties use Jackson's getValueAsString. It returns text for strings and other
        // scalars, and null for a JSON null or for an object or array token.
        instance.share_link = parser.getValueAsString()
        return true
      }
      "extra_properties" -> {
        instance.extra_properties = JacksonJsoner.readObject(parser, node, ExtraProperties::class.java)
        return true
      }
      "ivi_release_info" -> {
        instance.ivi_release_info = JacksonJsoner.readObject(parser, node, ReleaseInfo::class.java)
        return true
      }
      "episode_count" -> {
        instance.episode_count = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "subscription_names" -> {
        instance.subscription_names = JacksonJsoner.readArray(parser, node, SubscriptionName::class.java)
        return true
      }
      "genres" -> {
        // genres, years and categories are read as primitive int arrays, which matches the copyOf
        // calls in clone and the int-array Serializer calls in the Parcel methods.
        instance.genres = JacksonJsoner.readIntArray(parser)
        return true
      }
      "rating" -> {
        instance.rating = JacksonJsoner.readObject(parser, node, Rating::class.java)
        return true
      }
      "dv_available_all" -> {
        instance.dv_available_all = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "uhd_available_all" -> {
        instance.uhd_available_all = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "drm_only" -> {
        instance.drm_only = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "posters" -> {
        instance.posters = JacksonJsoner.readArray(parser, node, SimpleImageUrl::class.java)
        return true
      }
      "allow_download" -> {
        instance.allow_download = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "restrict" -> {
        instance.restrict = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "hdr10plus_available_all" -> {
        instance.hdr10plus_available_all = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "short_description" -> {
        instance.short_description = parser.getValueAsString()
        return true
      }
      "content_paid_types" -> {
        // Enum arrays are built from the ContentPaidType class, which the reader needs in order to
        // turn each token into a constant.
        instance.content_paid_types = JacksonJsoner.readEnumArray(parser, ContentPaidType::class.java)
        return true
      }
      "preorderable" -> {
        instance.preorderable = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "additional_data" -> {
        instance.additional_data = JacksonJsoner.readArray(parser, node, ContentCardAdditionalData::class.java)
        return true
      }
      "hd_available_all" -> {
        instance.hd_available_all = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "branding" -> {
        instance.branding = JacksonJsoner.readArray(parser, node, Branding::class.java)
        return true
      }
      "id" -> {
        instance.id = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "fake" -> {
        instance.fake = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "kind" -> {
        instance.kind = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "year" -> {
        instance.year = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "title" -> {
        instance.title = parser.getValueAsString()
        return true
      }
      "years" -> {
        instance.years = JacksonJsoner.readIntArray(parser)
        return true
      }
      "episode_sort_order" -> {
        // Only the token's text reaches readEnum here, not the parser, so a JSON null arrives as a
        // null string for the EpisodeSortOrder lookup.
        instance.episode_sort_order = JacksonJsoner.readEnum(EpisodeSortOrder::class.java, parser.getValueAsString())
        return true
      }
      "synopsis_id" -> {
        instance.synopsis_id = JacksonJsoner.tryParseInteger(parser)
        return true
      }
      "promo_images" -> {
        instance.promo_images = JacksonJsoner.readArray(parser, node, PromoImage::class.java)
        return true
      }
      "subtitles" -> {
        instance.subtitles = JacksonJsoner.readArray(parser, node, ContentCardSubtitle::class.java)
        return true
      }
      "localizations" -> {
        instance.localizations = JacksonJsoner.readArray(parser, node, ContentCardLocalization::class.java)
        return true
      }
      "has_broadcasts" -> {
        instance.has_broadcasts = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "has_5_1" -> {
        instance.has_5_1 = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "is_mobile_package_available" -> {
        instance.is_mobile_package_available = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "ivi_rating_10" -> {
        // ivi_rating_10 is the only float property. It is stored as parsed, and hashCode later
        // folds it to an int.
        instance.ivi_rating_10 = JacksonJsoner.tryParseFloat(parser)
        return true
      }
      "title_image" -> {
        instance.title_image = JacksonJsoner.readArray(parser, node, ContentCardTitleImage::class.java)
        return true
      }
      "fullhd_available_all" -> {
        instance.fullhd_available_all = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "badge_name" -> {
        instance.badge_name = parser.getValueAsString()
        return true
      }
      "3d_available_all" -> {
        // The JSON key starts with a digit, which a Kotlin identifier cannot do, so it is stored
        // in tech_3d_available_all; the fields parameter keeps the digit-first name.
        instance.tech_3d_available_all = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "categories" -> {
        instance.categories = JacksonJsoner.readIntArray(parser)
        return true
      }
      "has_upcoming_episodes" -> {
        instance.has_upcoming_episodes = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "used_to_be_paid" -> {
        instance.used_to_be_paid = JacksonJsoner.tryParseBoolean(parser)
        return true
      }
      "synopsis" -> {
        instance.synopsis = parser.getValueAsString()
        return true
      }
      "seasons" -> {
        instance.seasons = JacksonJsoner.readArray(parser, node, ContentCardSeason::class.java)
        return true
      }
      "shields" -> {
        instance.shields = JacksonJsoner.readArray(parser, node, ContentShield::class.java)
        return true
      }
    }
    // Reached only when no branch matched the name.
    return false
  }

  /**
   * Builds a new ContentCardModel and copies each property in the shared alphabetical order.
   * Booleans, ints, the float and Strings are assigned directly, since primitives are copied by
   * value and Strings are immutable. Int arrays get their own copies, while object arrays and
   * nested objects go through Copier, so what the copy shares with the source depends on Copier.
   */
  override fun clone(obj: Any): Any {
    val instance = obj as ContentCardModel
    val cloned = ContentCardModel()
    // This comes first because its JSON name "3d_available_all" sorts before every name that
    // starts with a letter.
    cloned.tech_3d_available_all = instance.tech_3d_available_all
    cloned.additional_data = Copier.cloneArray(instance.additional_data, ContentCardAdditionalData::class.java)
    cloned.allow_download = instance.allow_download
    cloned.badge_name = instance.badge_name
    cloned.branding = Copier.cloneArray(instance.branding, Branding::class.java)
    // ?.copyOf() keeps a null array null and otherwise gives the clone its own IntArray, so
    // changing cloned.categories[0] leaves the source untouched.
    cloned.categories = instance.categories?.copyOf()
    cloned.content_paid_types = Copier.cloneArray(instance.content_paid_types, ContentPaidType::class.java)
    cloned.drm_only = instance.drm_only
    cloned.dv_available_all = instance.dv_available_all
    cloned.episode_count = instance.episode_count
    // Enum constants are single shared instances, so assigning the reference is enough.
    cloned.episode_sort_order = instance.episode_sort_order
    // cloneObject takes the class first and the value second, the reverse of cloneArray's order,
    // so the arguments must not be swapped when adding a property.
    cloned.extra_properties = Copier.cloneObject(ExtraProperties::class.java, instance.extra_properties)
    cloned.fake = instance.fake
    cloned.fullhd_available_all = instance.fullhd_available_all
    cloned.genres = instance.genres?.copyOf()
    cloned.has_5_1 = instance.has_5_1
    cloned.has_broadcasts = instance.has_broadcasts
    cloned.has_upcoming_episodes = instance.has_upcoming_episodes
    cloned.hd_available_all = instance.hd_available_all
    cloned.hdr10_available_all = instance.hdr10_available_all
    cloned.hdr10plus_available_all = instance.hdr10plus_available_all
    cloned.id = instance.id
    cloned.is_mobile_package_available = instance.is_mobile_package_available
    cloned.ivi_rating_10 = instance.ivi_rating_10
    cloned.ivi_release_info = Copier.cloneObject(ReleaseInfo::class.java, instance.ivi_release_info)
    cloned.kind = instance.kind
    cloned.localizations = Copier.cloneArray(instance.localizations, ContentCardLocalization::class.java)
    cloned.origin_countries = Copier.cloneArray(instance.origin_countries, ItemId::class.java)
    cloned.posters = Copier.cloneArray(instance.posters, SimpleImageUrl::class.java)
    cloned.preorderable = instance.preorderable
    cloned.promo_images = Copier.cloneArray(instance.promo_images, PromoImage::class.java)
    cloned.rating = Copier.cloneObject(Rating::class.java, instance.rating)
    // restrict and synopsis_id pass Int::class.javaObjectType, which is java.lang.Integer, to
    // cloneObject; the other int properties are assigned directly.
    cloned.restrict = Copier.cloneObject(Int::class.javaObjectType, instance.restrict)
    cloned.seasons = Copier.cloneArray(instance.seasons, ContentCardSeason::class.java)
    cloned.share_link = instance.share_link
    cloned.shields = Copier.cloneArray(instance.shields, ContentShield::class.java)
    cloned.short_description = instance.short_description
    cloned.subscription_names = Copier.cloneArray(instance.subscription_names, SubscriptionName::class.java)
    cloned.subtitles = Copier.cloneArray(instance.subtitles, ContentCardSubtitle::class.java)
    cloned.synopsis = instance.synopsis
    cloned.synopsis_id = Copier.cloneObject(Int::class.javaObjectType, instance.synopsis_id)
    cloned.title = instance.title
    cloned.title_image = Copier.cloneArray(instance.title_image, ContentCardTitleImage::class.java)
    cloned.uhd_available_all = instance.uhd_available_all
    cloned.used_to_be_paid = instance.used_to_be_paid
    cloned.year = instance.year
    cloned.years = instance.years?.copyOf()
    return cloned
  }

  /**
   * Returns a fresh model holding whatever defaults its constructor sets, ready for either read
   * method to populate.
   */
  override fun create(): Any = ContentCardModel()

  /**
   * Every slot starts null. A length of 0 gives an empty array, and a negative length throws
   * NegativeArraySizeException.
   */
  override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<ContentCardModel>(length)

  /**
   * Compares two models property by property in the shared order and returns false at the first
   * difference. Primitives use !=, nullable references use Objects.equals, which counts two nulls
   * as equal, and arrays use Arrays.equals, which checks length and then each element in order
   * rather than identity. Every property checked here also feeds hashCode, so equal models hash
   * alike; a property added to one method must be added to the other.
   */
  override fun equals(value: BaseValue, right: Any): Boolean {
    val left = value as ContentCardModel
    val other = right as ContentCardModel
    if (left.tech_3d_available_all != other.tech_3d_available_all)
      return false
    // Arrays.equals treats null and an empty array as different. A model whose additional_data is
    // null is therefore unequal to one holding an empty array.
    if (!Arrays.equals(left.additional_data, other.additional_data))
      return false
    if (left.allow_download != other.allow_download)
      return false
    if (!Objects.equals(left.badge_name, other.badge_name))
      return false
    if (!Arrays.equals(left.branding, other.branding))
      return false
    // The IntArray overload compares values, so two separately allocated arrays such as [1, 2] and
    // [1, 2] are equal.
    if (!Arrays.equals(left.categories, other.categories))
      return false
    if (!Arrays.equals(left.content_paid_types, other.content_paid_types))
      return false
    if (left.drm_only != other.drm_only)
      return false
    if (left.dv_available_all != other.dv_available_all)
      return false
    if (left.episode_count != other.episode_count)
      return false
    if (!Objects.equals(left.episode_sort_order, other.episode_sort_order))
      return false
    if (!Objects.equals(left.extra_properties, other.extra_properties))
      return false
    if (left.fake != other.fake)
      return false
    if (left.fullhd_available_all != other.fullhd_available_all)
      return false
    if (!Arrays.equals(left.genres, other.genres))
      return false
    if (left.has_5_1 != other.has_5_1)
      return false
    if (left.has_broadcasts != other.has_broadcasts)
      return false
    if (left.has_upcoming_episodes != other.has_upcoming_episodes)
      return false
    if (left.hd_available_all != other.hd_available_all)
      return false
    if (left.hdr10_available_all != other.hdr10_available_all)
      return false
    if (left.hdr10plus_available_all != other.hdr10plus_available_all)
      return false
    if (left.id != other.id)
      return false
    if (left.is_mobile_package_available != other.is_mobile_package_available)
      return false
    // Kotlin compares non-null Float values numerically here, so 0.0 and -0.0 count as equal; both
    // also add 0 in hashCode.
    if (left.ivi_rating_10 != other.ivi_rating_10)
      return false
    if (!Objects.equals(left.ivi_release_info, other.ivi_release_info))
      return false
    if (left.kind != other.kind)
      return false
    if (!Arrays.equals(left.localizations, other.localizations))
      return false
    if (!Arrays.equals(left.origin_countries, other.origin_countries))
      return false
    if (!Arrays.equals(left.posters, other.posters))
      return false
    if (left.preorderable != other.preorderable)
      return false
    if (!Arrays.equals(left.promo_images, other.promo_images))
      return false
    if (!Objects.equals(left.rating, other.rating))
      return false
    if (!Objects.equals(left.restrict, other.restrict))
      return false
    if (!Arrays.equals(left.seasons, other.seasons))
      return false
    if (!Objects.equals(left.share_link, other.share_link))
      return false
    if (!Arrays.equals(left.shields, other.shields))
      return false
    if (!Objects.equals(left.short_description, other.short_description))
      return false
    if (!Arrays.equals(left.subscription_names, other.subscription_names))
      return false
    if (!Arrays.equals(left.subtitles, other.subtitles))
      return false
    if (!Objects.equals(left.synopsis, other.synopsis))
      return false
    if (!Objects.equals(left.synopsis_id, other.synopsis_id))
      return false
    if (!Objects.equals(left.title, other.title))
      return false
    if (!Arrays.equals(left.title_image, other.title_image))
      return false
    if (left.uhd_available_all != other.uhd_available_all)
      return false
    if (left.used_to_be_paid != other.used_to_be_paid)
      return false
    if (left.year != other.year)
      return false
    if (!Arrays.equals(left.years, other.years))
      return false
    // Reaching this line means every property matched.
    return true
  }

  /**
   * Folds the same properties that equals checks into one Int, using the recurrence hash = 31 *
   * hash + part and starting from 1. Booleans add 1231 or 1237, the values
   * java.lang.Boolean.hashCode uses. Arrays use Arrays.hashCode and other references use
   * Objects.hashCode, both of which give 0 for null. Overflow wraps around silently, as Kotlin Int
   * arithmetic always does.
   */
  override fun hashCode(value: BaseValue): Int {
    val instance = value as ContentCardModel
    var hash = 1
    // With tech_3d_available_all true, hash becomes 31 * 1 + 1231 = 1262. If additional_data is
    // then null, the next step gives 31 * 1262 + 0 = 39122.
    hash = 31 * hash + if (instance.tech_3d_available_all) 1231 else 1237
    hash = 31 * hash + Arrays.hashCode(instance.additional_data)
    hash = 31 * hash + if (instance.allow_download) 1231 else 1237
    hash = 31 * hash + Objects.hashCode(instance.badge_name)
    hash = 31 * hash + Arrays.hashCode(instance.branding)
    hash = 31 * hash + Arrays.hashCode(instance.categories)
    hash = 31 * hash + Arrays.hashCode(instance.content_paid_types)
    hash = 31 * hash + if (instance.drm_only) 1231 else 1237
    hash = 31 * hash + if (instance.dv_available_all) 1231 else 1237
    // Int properties are added as they are; for example, episode_count 12 adds exactly 12 after
    // the multiply.
    hash = 31 * hash + instance.episode_count
    hash = 31 * hash + Objects.hashCode(instance.episode_sort_order)
    hash = 31 * hash + Objects.hashCode(instance.extra_properties)
    hash = 31 * hash + if (instance.fake) 1231 else 1237
    hash = 31 * hash + if (instance.fullhd_available_all) 1231 else 1237
    hash = 31 * hash + Arrays.hashCode(instance.genres)
    hash = 31 * hash + if (instance.has_5_1) 1231 else 1237
    hash = 31 * hash + if (instance.has_broadcasts) 1231 else 1237
    hash = 31 * hash + if (instance.has_upcoming_episodes) 1231 else 1237
    hash = 31 * hash + if (instance.hd_available_all) 1231 else 1237
    hash = 31 * hash + if (instance.hdr10_available_all) 1231 else 1237
    hash = 31 * hash + if (instance.hdr10plus_available_all) 1231 else 1237
    hash = 31 * hash + instance.id
    hash = 31 * hash + if (instance.is_mobile_package_available) 1231 else 1237
    // The rating contributes only its integer part.
    hash = 31 * hash + instance.ivi_rating_10.toInt()
    hash = 31 * hash + Objects.hashCode(instance.ivi_release_info)
    hash = 31 * hash + instance.kind
    hash = 31 * hash + Arrays.hashCode(instance.localizations)
    hash = 31 * hash + Arrays.hashCode(instance.origin_countries)
    hash = 31 * hash + Arrays.hashCode(instance.posters)
    hash = 31 * hash + if (instance.preorderable) 1231 else 1237
    hash = 31 * hash + Arrays.hashCode(instance.promo_images)
    hash = 31 * hash + Objects.hashCode(instance.rating)
    hash = 31 * hash + Objects.hashCode(instance.restrict)
    hash = 31 * hash + Arrays.hashCode(instance.seasons)
    hash = 31 * hash + Objects.hashCode(instance.share_link)
    hash = 31 * hash + Arrays.hashCode(instance.shields)
    hash = 31 * hash + Objects.hashCode(instance.short_description)
    hash = 31 * hash + Arrays.hashCode(instance.subscription_names)
    hash = 31 * hash + Arrays.hashCode(instance.subtitles)
    hash = 31 * hash + Objects.hashCode(instance.synopsis)
    hash = 31 * hash + Objects.hashCode(instance.synopsis_id)
    hash = 31 * hash + Objects.hashCode(instance.title)
    hash = 31 * hash + Arrays.hashCode(instance.title_image)
    hash = 31 * hash + if (instance.uhd_available_all) 1231 else 1237
    hash = 31 * hash + if (instance.used_to_be_paid) 1231 else 1237
    hash = 31 * hash + instance.year
    hash = 31 * hash + Arrays.hashCode(instance.years)
    return hash
  }

  /**
   * Reads every property back by position, in exactly the order write emits them, with no names in
   * between. A property moved, added or dropped on only one side shifts every later read onto the
   * wrong bytes. Scalars use Parcel primitives, while arrays, enums and nested objects go through
   * Serializer with the class it needs to rebuild them.
   */
  override fun read(obj: Any, parcel: Parcel) {
    val instance = obj as ContentCardModel
    instance.tech_3d_available_all = parcel.readBoolean()
    instance.additional_data = Serializer.readArray(parcel, ContentCardAdditionalData::class.java)
    instance.allow_download = parcel.readBoolean()
    instance.badge_name = parcel.readString()
    instance.branding = Serializer.readArray(parcel, Branding::class.java)
    // The int-array read pairs with Serializer.writeIntArray in write; mixing in a Parcel
    // primitive here would misalign the stream.
    instance.categories = Serializer.readIntArray(parcel)
    instance.content_paid_types = Serializer.readEnumArray(parcel, ContentPaidType::class.java)
    instance.drm_only = parcel.readBoolean()
    instance.dv_available_all = parcel.readBoolean()
    instance.episode_count = parcel.readInt()
    // The enum class is passed so the reader can map the stored value back to an EpisodeSortOrder
    // constant.
    instance.episode_sort_order = Serializer.readEnum(parcel, EpisodeSortOrder::class.java)
    instance.extra_properties = Serializer.read(parcel, ExtraProperties::class.java)
    instance.fake = parcel.readBoolean()
    instance.fullhd_available_all = parcel.readBoolean()
    instance.genres = Serializer.readIntArray(parcel)
    instance.has_5_1 = parcel.readBoolean()
    instance.has_broadcasts = parcel.readBoolean()
    instance.has_upcoming_episodes = parcel.readBoolean()
    instance.hd_available_all = parcel.readBoolean()
    instance.hdr10_available_all = parcel.readBoolean()
    instance.hdr10plus_available_all = parcel.readBoolean()
    instance.id = parcel.readInt()
    instance.is_mobile_package_available = parcel.readBoolean()
    // The float sits between is_mobile_package_available and ivi_release_info, mirroring
    // writeFloat in write.
    instance.ivi_rating_10 = parcel.readFloat()
    instance.ivi_release_info = Serializer.read(parcel, ReleaseInfo::class.java)
    instance.kind = parcel.readInt()
    instance.localizations = Serializer.readArray(parcel, ContentCardLocalization::class.java)
    instance.origin_countries = Serializer.readArray(parcel, ItemId::class.java)
    instance.posters = Serializer.readArray(parcel, SimpleImageUrl::class.java)
    instance.preorderable = parcel.readBoolean()
    instance.promo_images = Serializer.readArray(parcel, PromoImage::class.java)
    instance.rating = Serializer.read(parcel, Rating::class.java)
    instance.restrict = parcel.readInt()
    instance.seasons = Serializer.readArray(parcel, ContentCardSeason::class.java)
    instance.share_link = parcel.readString()
    instance.shields = Serializer.readArray(parcel, ContentShield::class.java)
    instance.short_description = parcel.readString()
    instance.subscription_names = Serializer.readArray(parcel, SubscriptionName::class.java)
    instance.subtitles = Serializer.readArray(parcel, ContentCardSubtitle::class.java)
    instance.synopsis = parcel.readString()
    instance.synopsis_id = parcel.readInt()
    instance.title = parcel.readString()
    instance.title_image = Serializer.readArray(parcel, ContentCardTitleImage::class.java)
    instance.uhd_available_all = parcel.readBoolean()
    instance.used_to_be_paid = parcel.readBoolean()
    instance.year = parcel.readInt()
    instance.years = Serializer.readIntArray(parcel)
  }

  /**
   * Writes the properties in the same alphabetical order that read(obj, parcel) consumes them,
   * starting with tech_3d_available_all. For example, a model with that flag true and
   * additional_data null is written as true, followed by whatever Serializer.writeArray emits for
   * a null array, then allow_download.
   */
  override fun write(obj: Any, parcel: Parcel) {
    val instance = obj as ContentCardModel
    parcel.writeBoolean(instance.tech_3d_available_all)
    Serializer.writeArray(parcel, instance.additional_data, ContentCardAdditionalData::class.java)
    parcel.writeBoolean(instance.allow_download)
    parcel.writeString(instance.badge_name)
    Serializer.writeArray(parcel, instance.branding, Branding::class.java)
    Serializer.writeIntArray(parcel, instance.categories)
    // Unlike readEnumArray, writeEnumArray takes no class argument; only the reader has to name
    // ContentPaidType to rebuild the constants.
    Serializer.writeEnumArray(parcel, instance.content_paid_types)
    parcel.writeBoolean(instance.drm_only)
    parcel.writeBoolean(instance.dv_available_all)
    parcel.writeInt(instance.episode_count)
    Serializer.writeEnum(parcel, instance.episode_sort_order)
    Serializer.write(parcel, instance.extra_properties, ExtraProperties::class.java)
    parcel.writeBoolean(instance.fake)
    parcel.writeBoolean(instance.fullhd_available_all)
    Serializer.writeIntArray(parcel, instance.genres)
    parcel.writeBoolean(instance.has_5_1)
    parcel.writeBoolean(instance.has_broadcasts)
    parcel.writeBoolean(instance.has_upcoming_episodes)
    parcel.writeBoolean(instance.hd_available_all)
    parcel.writeBoolean(instance.hdr10_available_all)
    parcel.writeBoolean(instance.hdr10plus_available_all)
    parcel.writeInt(instance.id)
    parcel.writeBoolean(instance.is_mobile_package_available)
    parcel.writeFloat(instance.ivi_rating_10)
    Serializer.write(parcel, instance.ivi_release_info, ReleaseInfo::class.java)
    parcel.writeInt(instance.kind)
    Serializer.writeArray(parcel, instance.localizations, ContentCardLocalization::class.java)
    Serializer.writeArray(parcel, instance.origin_countries, ItemId::class.java)
    Serializer.writeArray(parcel, instance.posters, SimpleImageUrl::class.java)
    parcel.writeBoolean(instance.preorderable)
    Serializer.writeArray(parcel, instance.promo_images, PromoImage::class.java)
    Serializer.write(parcel, instance.rating, Rating::class.java)
    parcel.writeInt(instance.restrict)
    Serializer.writeArray(parcel, instance.seasons, ContentCardSeason::class.java)
    parcel.writeString(instance.share_link)
    Serializer.writeArray(parcel, instance.shields, ContentShield::class.java)
    parcel.writeString(instance.short_description)
    Serializer.writeArray(parcel, instance.subscription_names, SubscriptionName::class.java)
    Serializer.writeArray(parcel, instance.subtitles, ContentCardSubtitle::class.java)
    parcel.writeString(instance.synopsis)
    parcel.writeInt(instance.synopsis_id)
    parcel.writeString(instance.title)
    Serializer.writeArray(parcel, instance.title_image, ContentCardTitleImage::class.java)
    parcel.writeBoolean(instance.uhd_available_all)
    parcel.writeBoolean(instance.used_to_be_paid)
    parcel.writeInt(instance.year)
    Serializer.writeIntArray(parcel, instance.years)
  }

  /**
   * Returns a fixed literal. Nothing here derives it from the property list, so changing the
   * Parcel layout leaves it unchanged unless the literal is edited.
   */
  override fun getCurrentVersion(): Int = -1622399699

  /**
   * A constant comma-separated list of property paths. Top-level names appear in their JSON
   * spelling, a dot steps into a nested object or array element, as in seasons.ivi_release_info,
   * and a hyphen joins sibling leaves under one path, so
   * ivi_release_info.date_interval_max-date_interval_min names two properties. Nothing derives it
   * from the read branches, so the two stay in step only by editing both.
   */
  override fun getFieldsParameter(): String =
      "3d_available_all,additional_data.localizations.duration,allow_download,badge_name,categories,content_paid_types,drm_only,dv_available_all,episode_count,episode_sort_order,fake,fullhd_available_all,genres,has_5_1,has_broadcasts,has_upcoming_episodes,hd_available_all,hdr10_available_all,hdr10plus_available_all,id,is_mobile_package_available,ivi_rating_10,kind,localizations.duration,origin_countries.id,preorderable,restrict,share_link,short_description,synopsis,synopsis_id,title,uhd_available_all,used_to_be_paid,year,years,additional_data.additional_data_id-data_type-is_paid-title-use_for_background,additional_data.localizations.localization_type.lang.id-name-title,additional_data.preview.background_img_type-height-type-url-width,branding.click_audit-id-link-px_audit,branding.files.content_format-url,extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi,ivi_release_info.date_interval_max-date_interval_min,localizations.localization_type.lang.id-name-title,posters.background_img_type-height-type-url-width,promo_images.content_format-id-url,rating.ready.actors-director-main-pretty-story-votes,seasons.allow_download-content_paid_types-drm_only-episode_count-fake-max_episode-min_episode-number-purchased-season_id-title,seasons.ivi_release_info.date_interval_max-date_interval_min,shields.color-ds_style-icon-id-name-place-short_name-type,subscription_names.brand-id-name-style,subtitles.subtitle_type.lang.id-name-title,title_image.hide_title_image_in_cc-url"
}
