/*
 * Converts VideoDescriptor objects to and from two forms and supplies the per-type operations that
 * ObjectMap declares. The two Parcel methods, write and read, store every field by position in one
 * fixed order, with no field names in the stream. They must therefore list the same fields in the
 * same sequence, each with the matching primitive or Serializer call. The JSON read handles one
 * field name per call and reports whether it consumed it, mapping wire keys such as posters or
 * has_5_1 onto properties with different names. equals, hashCode and clone all walk the same field
 * set, and getFieldsParameter returns the wire fields and nested paths as one string.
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
import ru.valvonex.models.content.Compilation
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.CookieSyncUrl
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.ExtraProperties
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.PixelAudit
import ru.valvonex.models.content.Rating
import ru.valvonex.models.content.ReleaseInfo
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Subtitle
import ru.valvonex.models.content.VideoDescriptor
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.pele.Pele
import ru.valvonex.models.promo.PromoImage

/**
 * Holds no state of its own. Every method receives the descriptor typed as Any or BaseValue and
 * casts it with as, so passing any other type ends in a ClassCastException.
 */
public class VideoDescriptorObjectMap : ObjectMap<VideoDescriptor> {
	/**
	 * Fills an existing descriptor from a Parcel in place, reading values in exactly the order
	 * write emits them. Suppose a read here is added, dropped, reordered or changed in kind (for
	 * example readInt swapped for readString) without the same change in write. Then every later
	 * field is taken from the wrong position in the stream.
	 */
	override fun read(o: Any, parcel: Parcel) {
		val `object` = o as VideoDescriptor
		// The sequence follows the alphabetical order of the JSON keys (3d_available,
		// 3d_available_all, additional_data, allow_download, badge_name, ...), not of the Kotlin
		// property names. That is why tech_3d_available comes first and tech_dv_available sits
		// between duration_minutes and episode.
		`object`.tech_3d_available = parcel.readBoolean()
		`object`.tech_3d_available_all = parcel.readBoolean()
		// Serializer.readArray is given the element class and its result is cast to a nullable
		// typed array, so the property can also receive null from it. The matching writeArray call
		// in write is at the same position.
		`object`.additional_data = Serializer.readArray(parcel, AdditionalDataInfo::class.java) as Array<AdditionalDataInfo>?
		`object`.allow_download = parcel.readBoolean()
		`object`.badgeName = parcel.readString()
		`object`.best_watch_before = parcel.readString()
		// Int arrays go through Serializer.readIntArray rather than Parcel directly, paired with
		// Serializer.writeIntArray at the same position in write.
		`object`.categories = Serializer.readIntArray(parcel)
		// A single nested object is read with Serializer.read and the class token, matching
		// Serializer.write with the same class in write.
		`object`.compilation = Serializer.read(parcel, Compilation::class.java) as Compilation?
		`object`.content_paid_types = Serializer.readEnumArray(parcel, ContentPaidType::class.java) as Array<ContentPaidType>?
		`object`.cookieSyncUrls = Serializer.readArray(parcel, CookieSyncUrl::class.java) as Array<CookieSyncUrl>?
		`object`.country = parcel.readInt()
		`object`.credits_begin_time = parcel.readInt()
		`object`.description = parcel.readString()
		`object`.drmOnly = parcel.readBoolean()
		// duration is carried as a String while duration_minutes next to it is an Int. Each is
		// stored on its own and neither is derived from the other in this class.
		`object`.duration = parcel.readString()
		`object`.duration_minutes = parcel.readInt()
		`object`.tech_dv_available = parcel.readBoolean()
		`object`.tech_dv_available_all = parcel.readBoolean()
		`object`.episode = parcel.readInt()
		`object`.episode_count = parcel.readInt()
		`object`.extra_properties = Serializer.read(parcel, ExtraProperties::class.java) as ExtraProperties?
		`object`.fake = parcel.readBoolean()
		`object`.finished = parcel.readBoolean()
		`object`.tech_full_hd_available = parcel.readBoolean()
		`object`.tech_full_hd_available_all = parcel.readBoolean()
		`object`.genres = Serializer.readIntArray(parcel)
		`object`.tech_5_1_available = parcel.readBoolean()
		`object`.has_awards = parcel.readBoolean()
		`object`.has_creators = parcel.readBoolean()
		`object`.has_reviews = parcel.readBoolean()
		`object`.tech_hd_available = parcel.readBoolean()
		`object`.tech_hd_available_all = parcel.readBoolean()
		`object`.tech_hdr_available = parcel.readBoolean()
		`object`.tech_hdr_available_all = parcel.readBoolean()
		`object`.tech_hdr_plus_available = parcel.readBoolean()
		`object`.tech_hdr_plus_available_all = parcel.readBoolean()
		`object`.hru = parcel.readString()
		`object`.id = parcel.readInt()
		// The three ratings travel as Float, in the key order imdb_rating, ivi_rating_10,
		// kp_rating, each read with readFloat to match writeFloat.
		`object`.imdb_rating = parcel.readFloat()
		`object`.isVirtualSeason = parcel.readBoolean()
		`object`.ivi_pseudo_release_date = parcel.readString()
		`object`.ivi_rating_10 = parcel.readFloat()
		`object`.ivi_release_date = parcel.readString()
		`object`.ivi_release_info = Serializer.read(parcel, ReleaseInfo::class.java) as ReleaseInfo?
		`object`.kind = parcel.readInt()
		`object`.kp_rating = parcel.readFloat()
		// Object arrays such as localizations, pixelAudits and the several Image arrays all use
		// the same readArray pattern. Only the element class passed in differs, and it must match
		// the class given to writeArray.
		`object`.localizations = Serializer.readArray(parcel, DescriptorLocalization::class.java) as Array<DescriptorLocalization>?
		`object`.pele = Serializer.read(parcel, Pele::class.java) as Pele?
		`object`.pixelAudits = Serializer.readArray(parcel, PixelAudit::class.java) as Array<PixelAudit>?
		`object`.poster_originals = Serializer.readArray(parcel, Image::class.java) as Array<Image>?
		`object`.preorderable = parcel.readBoolean()
		`object`.preview = Serializer.readArray(parcel, Image::class.java) as Array<Image>?
		`object`.productOptions = Serializer.read(parcel, ProductOptions::class.java) as ProductOptions?
		`object`.promo_images = Serializer.readArray(parcel, PromoImage::class.java) as Array<PromoImage>?
		`object`.properties = Serializer.readArray(parcel, Property::class.java) as Array<Property>?
		`object`.purchased = parcel.readBoolean()
		`object`.purchased_seasons_count = parcel.readInt()
		`object`.rating = Serializer.read(parcel, Rating::class.java) as Rating?
		`object`.replicas = Serializer.readIntArray(parcel)
		`object`.replicasProductOptions = Serializer.readArray(parcel, ProductOptions::class.java) as Array<ProductOptions>?
		`object`.restrict = parcel.readInt()
		// season and seasonId are two separate Int slots, read one after the other as write stores
		// them.
		`object`.season = parcel.readInt()
		`object`.seasonId = parcel.readInt()
		`object`.season_title = parcel.readString()
		`object`.seasons = Serializer.readArray(parcel, SeasonExtraInfo::class.java) as Array<SeasonExtraInfo>?
		`object`.share_link = parcel.readString()
		`object`.shields = Serializer.readArray(parcel, ContentShield::class.java) as Array<ContentShield>?
		`object`.short_description = parcel.readString()
		`object`.skipSplashScreen = parcel.readBoolean()
		`object`.subscription_names = Serializer.readArray(parcel, SubscriptionName::class.java) as Array<SubscriptionName>?
		`object`.subtitles = Serializer.readArray(parcel, Subtitle::class.java) as Array<Subtitle>?
		`object`.synopsis = parcel.readString()
		`object`.synopsisId = parcel.readInt()
		`object`.thumb_originals = Serializer.readArray(parcel, Image::class.java) as Array<Image>?
		`object`.title = parcel.readString()
		`object`.title_image = Serializer.readArray(parcel, Image::class.java) as Array<Image>?
		`object`.tech_uhd_available = parcel.readBoolean()
		`object`.tech_uhd_available_all = parcel.readBoolean()
		`object`.unavailable_on_current_subsite = parcel.readBoolean()
		`object`.used_to_be_paid = parcel.readBoolean()
		`object`.watch_time = parcel.readInt()
		`object`.watchid = parcel.readString()
		`object`.watermark = Serializer.readArray(parcel, Watermark::class.java) as Array<Watermark>?
		`object`.year = parcel.readInt()
		// years is the final slot read, matching the last call in write.
		`object`.years = Serializer.readIntArray(parcel)
	}

	/**
	 * Serializes every field in the order read consumes them. Primitives go straight to the
	 * Parcel, while arrays, enum arrays and nested objects are handed to Serializer.
	 */
	override fun write(o: Any, parcel: Parcel) {
		val `object` = o as VideoDescriptor
		parcel.writeBoolean(`object`.tech_3d_available)
		parcel.writeBoolean(`object`.tech_3d_available_all)
		// writeArray takes the parcel, then the array, then the element class. That is a different
		// argument order from Copier.cloneArray in clone, which takes the array and then the
		// class.
		Serializer.writeArray(parcel, `object`.additional_data, AdditionalDataInfo::class.java)
		parcel.writeBoolean(`object`.allow_download)
		parcel.writeString(`object`.badgeName)
		parcel.writeString(`object`.best_watch_before)
		Serializer.writeIntArray(parcel, `object`.categories)
		Serializer.write(parcel, `object`.compilation, Compilation::class.java)
		// writeEnumArray is given no class argument, while its counterpart readEnumArray in read
		// is given ContentPaidType's class.
		Serializer.writeEnumArray(parcel, `object`.content_paid_types)
		Serializer.writeArray(parcel, `object`.cookieSyncUrls, CookieSyncUrl::class.java)
		parcel.writeInt(`object`.country)
		parcel.writeInt(`object`.credits_begin_time)
		parcel.writeString(`object`.description)
		parcel.writeBoolean(`object`.drmOnly)
		parcel.writeString(`object`.duration)
		parcel.writeInt(`object`.duration_minutes)
		parcel.writeBoolean(`object`.tech_dv_available)
		parcel.writeBoolean(`object`.tech_dv_available_all)
		parcel.writeInt(`object`.episode)
		parcel.writeInt(`object`.episode_count)
		Serializer.write(parcel, `object`.extra_properties, ExtraProperties::class.java)
		parcel.writeBoolean(`object`.fake)
		parcel.writeBoolean(`object`.finished)
		parcel.writeBoolean(`object`.tech_full_hd_available)
		parcel.writeBoolean(`object`.tech_full_hd_available_all)
		Serializer.writeIntArray(parcel, `object`.genres)
		parcel.writeBoolean(`object`.tech_5_1_available)
		parcel.writeBoolean(`object`.has_awards)
		parcel.writeBoolean(`object`.has_creators)
		parcel.writeBoolean(`object`.has_reviews)
		parcel.writeBoolean(`object`.tech_hd_available)
		parcel.writeBoolean(`object`.tech_hd_available_all)
		parcel.writeBoolean(`object`.tech_hdr_available)
		parcel.writeBoolean(`object`.tech_hdr_available_all)
		parcel.writeBoolean(`object`.tech_hdr_plus_available)
		parcel.writeBoolean(`object`.tech_hdr_plus_available_all)
		parcel.writeString(`object`.hru)
		// id is written as a plain Int, so a descriptor with the default id round-trips with that
		// same value.
		parcel.writeInt(`object`.id)
		// Floats are written with writeFloat and read back with readFloat, so the exact bit value
		// of each rating is kept across the round trip.
		parcel.writeFloat(`object`.imdb_rating)
		parcel.writeBoolean(`object`.isVirtualSeason)
		parcel.writeString(`object`.ivi_pseudo_release_date)
		parcel.writeFloat(`object`.ivi_rating_10)
		parcel.writeString(`object`.ivi_release_date)
		Serializer.write(parcel, `object`.ivi_release_info, ReleaseInfo::class.java)
		parcel.writeInt(`object`.kind)
		parcel.writeFloat(`object`.kp_rating)
		Serializer.writeArray(parcel, `object`.localizations, DescriptorLocalization::class.java)
		// pele is a single nested object placed between localizations and pixelAudits, following
		// the alphabetical key order of pele and pixelaudit.
		Serializer.write(parcel, `object`.pele, Pele::class.java)
		Serializer.writeArray(parcel, `object`.pixelAudits, PixelAudit::class.java)
		Serializer.writeArray(parcel, `object`.poster_originals, Image::class.java)
		parcel.writeBoolean(`object`.preorderable)
		Serializer.writeArray(parcel, `object`.preview, Image::class.java)
		Serializer.write(parcel, `object`.productOptions, ProductOptions::class.java)
		Serializer.writeArray(parcel, `object`.promo_images, PromoImage::class.java)
		Serializer.writeArray(parcel, `object`.properties, Property::class.java)
		parcel.writeBoolean(`object`.purchased)
		parcel.writeInt(`object`.purchased_seasons_count)
		Serializer.write(parcel, `object`.rating, Rating::class.java)
		Serializer.writeIntArray(parcel, `object`.replicas)
		Serializer.writeArray(parcel, `object`.replicasProductOptions, ProductOptions::class.java)
		// restrict is written with writeInt at this position, right after replicasProductOptions,
		// to line up with readInt in read.
		parcel.writeInt(`object`.restrict)
		parcel.writeInt(`object`.season)
		parcel.writeInt(`object`.seasonId)
		parcel.writeString(`object`.season_title)
		Serializer.writeArray(parcel, `object`.seasons, SeasonExtraInfo::class.java)
		parcel.writeString(`object`.share_link)
		Serializer.writeArray(parcel, `object`.shields, ContentShield::class.java)
		parcel.writeString(`object`.short_description)
		parcel.writeBoolean(`object`.skipSplashScreen)
		Serializer.writeArray(parcel, `object`.subscription_names, SubscriptionName::class.java)
		Serializer.writeArray(parcel, `object`.subtitles, Subtitle::class.java)
		parcel.writeString(`object`.synopsis)
		parcel.writeInt(`object`.synopsisId)
		Serializer.writeArray(parcel, `object`.thumb_originals, Image::class.java)
		parcel.writeString(`object`.title)
		Serializer.writeArray(parcel, `object`.title_image, Image::class.java)
		parcel.writeBoolean(`object`.tech_uhd_available)
		parcel.writeBoolean(`object`.tech_uhd_available_all)
		parcel.writeBoolean(`object`.unavailable_on_current_subsite)
		parcel.writeBoolean(`object`.used_to_be_paid)
		parcel.writeInt(`object`.watch_time)
		parcel.writeString(`object`.watchid)
		Serializer.writeArray(parcel, `object`.watermark, Watermark::class.java)
		parcel.writeInt(`object`.year)
		// Last value written. Appending a new field after it must be matched by a read after years
		// in read.
		Serializer.writeIntArray(parcel, `object`.years)
	}

	/**
	 * Handles one JSON field. When fieldName is one of the known wire keys, it parses the value at
	 * the parser's current position into the matching property and returns true. For any other
	 * name it leaves the object untouched and returns false, so the caller can deal with that
	 * value. Wire keys and property names often differ, so the key strings here, not the property
	 * names, must match the incoming JSON.
	 */
	override fun read(fieldName: String, o: Any, parser: JsonParser, treeRoot: JsonNode): Boolean {
		val `object` = o as VideoDescriptor
		// Matching is exact, case-sensitive string equality. Most keys are snake_case, but
		// productOptions, seasonId and replicasProductOptions are matched in camelCase.
		when (fieldName) {
			"3d_available" -> {
				// Booleans, ints and floats are parsed through the JacksonJsoner tryParse helpers,
				// while string fields use parser.getValueAsString directly.
				`object`.tech_3d_available = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"3d_available_all" -> {
				// Each *_all flag is a separate key with its own branch, so 3d_available and
				// 3d_available_all are set independently of each other.
				`object`.tech_3d_available_all = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"additional_data" -> {
				// Object arrays and single nested objects are also handed treeRoot along with the
				// parser. The scalar, int-array and enum-array branches are given only the parser.
				`object`.additional_data = JacksonJsoner.readArray(parser, treeRoot, AdditionalDataInfo::class.java) as Array<AdditionalDataInfo>?
				return true
			}

			"allow_download" -> {
				`object`.allow_download = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"badge_name" -> {
				// getValueAsString is Jackson's coercing accessor. It returns null for a JSON null
				// and the text of a number or boolean scalar, so badgeName becomes null rather
				// than the call failing when the key holds null.
				`object`.badgeName = parser.getValueAsString()
				return true
			}

			"best_watch_before" -> {
				`object`.best_watch_before = parser.getValueAsString()
				return true
			}

			"categories" -> {
				// Int arrays are read with readIntArray from the parser alone, with no treeRoot
				// and no class token.
				`object`.categories = JacksonJsoner.readIntArray(parser)
				return true
			}

			"compilation" -> {
				`object`.compilation = JacksonJsoner.readObject(parser, treeRoot, Compilation::class.java) as Compilation?
				return true
			}

			"content_paid_types" -> {
				// Enum arrays receive the enum class so the helper can resolve values to
				// ContentPaidType constants.
				`object`.content_paid_types = JacksonJsoner.readEnumArray(parser, ContentPaidType::class.java) as Array<ContentPaidType>?
				return true
			}

			"cookie_sync_urls" -> {
				// The wire key cookie_sync_urls fills the camelCase property cookieSyncUrls.
				`object`.cookieSyncUrls = JacksonJsoner.readArray(parser, treeRoot, CookieSyncUrl::class.java) as Array<CookieSyncUrl>?
				return true
			}

			"country" -> {
				// Integer fields are set from tryParseInteger, and the result is assigned directly
				// to the property.
				`object`.country = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"credits_begin_time" -> {
				`object`.credits_begin_time = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"description" -> {
				`object`.description = parser.getValueAsString()
				return true
			}

			"drm_only" -> {
				// The wire key drm_only maps to drmOnly.
				`object`.drmOnly = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"duration" -> {
				`object`.duration = parser.getValueAsString()
				return true
			}

			"duration_minutes" -> {
				`object`.duration_minutes = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"dv_available" -> {
				// The dv_available keys map to the tech_dv_available properties. All of the tech_
				// properties are keyed without the tech_ prefix on the wire.
				`object`.tech_dv_available = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"dv_available_all" -> {
				`object`.tech_dv_available_all = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"episode" -> {
				`object`.episode = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"episode_count" -> {
				`object`.episode_count = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"extra_properties" -> {
				`object`.extra_properties = JacksonJsoner.readObject(parser, treeRoot, ExtraProperties::class.java) as ExtraProperties?
				return true
			}

			"fake" -> {
				`object`.fake = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"finished" -> {
				`object`.finished = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"fullhd_available" -> {
				// The wire key fullhd_available, written without an underscore, maps to
				// tech_full_hd_available.
				`object`.tech_full_hd_available = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"fullhd_available_all" -> {
				`object`.tech_full_hd_available_all = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"genres" -> {
				`object`.genres = JacksonJsoner.readIntArray(parser)
				return true
			}

			"has_5_1" -> {
				// has_5_1 maps to tech_5_1_available. It is the only tech flag with no _all
				// counterpart.
				`object`.tech_5_1_available = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"has_awards" -> {
				`object`.has_awards = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"has_creators" -> {
				`object`.has_creators = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"has_reviews" -> {
				`object`.has_reviews = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"hd_available" -> {
				`object`.tech_hd_available = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"hd_available_all" -> {
				`object`.tech_hd_available_all = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"hdr10_available" -> {
				// The hdr10 keys fill the tech_hdr properties, and the hdr10plus keys below fill
				// tech_hdr_plus.
				`object`.tech_hdr_available = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"hdr10_available_all" -> {
				`object`.tech_hdr_available_all = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"hdr10plus_available" -> {
				`object`.tech_hdr_plus_available = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"hdr10plus_available_all" -> {
				`object`.tech_hdr_plus_available_all = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"hru" -> {
				`object`.hru = parser.getValueAsString()
				return true
			}

			"id" -> {
				// id is parsed like any other integer field. Nothing here treats it as a required
				// key, so an absent id leaves the property as create set it.
				`object`.id = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"imdb_rating" -> {
				// Float ratings come from tryParseFloat, the same way for imdb_rating,
				// ivi_rating_10 and kp_rating.
				`object`.imdb_rating = JacksonJsoner.tryParseFloat(parser)
				return true
			}

			"is_virtual_season" -> {
				// The wire key is_virtual_season maps to isVirtualSeason.
				`object`.isVirtualSeason = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"ivi_pseudo_release_date" -> {
				`object`.ivi_pseudo_release_date = parser.getValueAsString()
				return true
			}

			"ivi_rating_10" -> {
				`object`.ivi_rating_10 = JacksonJsoner.tryParseFloat(parser)
				return true
			}

			"ivi_release_date" -> {
				`object`.ivi_release_date = parser.getValueAsString()
				return true
			}

			"ivi_release_info" -> {
				`object`.ivi_release_info = JacksonJsoner.readObject(parser, treeRoot, ReleaseInfo::class.java) as ReleaseInfo?
				return true
			}

			"kind" -> {
				`object`.kind = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"kp_rating" -> {
				`object`.kp_rating = JacksonJsoner.tryParseFloat(parser)
				return true
			}

			"localizations" -> {
				`object`.localizations = JacksonJsoner.readArray(parser, treeRoot, DescriptorLocalization::class.java) as Array<DescriptorLocalization>?
				return true
			}

			"pele" -> {
				`object`.pele = JacksonJsoner.readObject(parser, treeRoot, Pele::class.java) as Pele?
				return true
			}

			"pixelaudit" -> {
				// The singular, all-lowercase key pixelaudit fills the plural property
				// pixelAudits.
				`object`.pixelAudits = JacksonJsoner.readArray(parser, treeRoot, PixelAudit::class.java) as Array<PixelAudit>?
				return true
			}

			"posters" -> {
				// posters fills poster_originals, and further down thumbs fills thumb_originals.
				// The Kotlin names and the wire names differ for both.
				`object`.poster_originals = JacksonJsoner.readArray(parser, treeRoot, Image::class.java) as Array<Image>?
				return true
			}

			"preorderable" -> {
				`object`.preorderable = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"preview" -> {
				`object`.preview = JacksonJsoner.readArray(parser, treeRoot, Image::class.java) as Array<Image>?
				return true
			}

			"productOptions" -> {
				// productOptions is a single object here, while replicasProductOptions below is an
				// array of the same type.
				`object`.productOptions = JacksonJsoner.readObject(parser, treeRoot, ProductOptions::class.java) as ProductOptions?
				return true
			}

			"promo_images" -> {
				`object`.promo_images = JacksonJsoner.readArray(parser, treeRoot, PromoImage::class.java) as Array<PromoImage>?
				return true
			}

			"properties" -> {
				`object`.properties = JacksonJsoner.readArray(parser, treeRoot, Property::class.java) as Array<Property>?
				return true
			}

			"purchased" -> {
				`object`.purchased = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"purchased_seasons_count" -> {
				`object`.purchased_seasons_count = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"rating" -> {
				`object`.rating = JacksonJsoner.readObject(parser, treeRoot, Rating::class.java) as Rating?
				return true
			}

			"replicas" -> {
				`object`.replicas = JacksonJsoner.readIntArray(parser)
				return true
			}

			"replicasProductOptions" -> {
				`object`.replicasProductOptions = JacksonJsoner.readArray(parser, treeRoot, ProductOptions::class.java) as Array<ProductOptions>?
				return true
			}

			"restrict" -> {
				`object`.restrict = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"season" -> {
				`object`.season = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"seasonId" -> {
				// seasonId is matched in camelCase, unlike season and season_title around it.
				`object`.seasonId = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"season_title" -> {
				`object`.season_title = parser.getValueAsString()
				return true
			}

			"seasons" -> {
				`object`.seasons = JacksonJsoner.readArray(parser, treeRoot, SeasonExtraInfo::class.java) as Array<SeasonExtraInfo>?
				return true
			}

			"share_link" -> {
				`object`.share_link = parser.getValueAsString()
				return true
			}

			"shields" -> {
				`object`.shields = JacksonJsoner.readArray(parser, treeRoot, ContentShield::class.java) as Array<ContentShield>?
				return true
			}

			"short_description" -> {
				`object`.short_description = parser.getValueAsString()
				return true
			}

			"skip_splash_screen" -> {
				// The wire key skip_splash_screen maps to skipSplashScreen.
				`object`.skipSplashScreen = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"subscription_names" -> {
				`object`.subscription_names = JacksonJsoner.readArray(parser, treeRoot, SubscriptionName::class.java) as Array<SubscriptionName>?
				return true
			}

			"subtitles" -> {
				`object`.subtitles = JacksonJsoner.readArray(parser, treeRoot, Subtitle::class.java) as Array<Subtitle>?
				return true
			}

			"synopsis" -> {
				`object`.synopsis = parser.getValueAsString()
				return true
			}

			"synopsis_id" -> {
				// The wire key synopsis_id maps to synopsisId.
				`object`.synopsisId = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"thumbs" -> {
				`object`.thumb_originals = JacksonJsoner.readArray(parser, treeRoot, Image::class.java) as Array<Image>?
				return true
			}

			"title" -> {
				`object`.title = parser.getValueAsString()
				return true
			}

			"title_image" -> {
				`object`.title_image = JacksonJsoner.readArray(parser, treeRoot, Image::class.java) as Array<Image>?
				return true
			}

			"uhd_available" -> {
				`object`.tech_uhd_available = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"uhd_available_all" -> {
				`object`.tech_uhd_available_all = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"unavailable_on_current_subsite" -> {
				`object`.unavailable_on_current_subsite = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"used_to_be_paid" -> {
				`object`.used_to_be_paid = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"watch_time" -> {
				`object`.watch_time = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"watchid" -> {
				`object`.watchid = parser.getValueAsString()
				return true
			}

			"watermark" -> {
				`object`.watermark = JacksonJsoner.readArray(parser, treeRoot, Watermark::class.java) as Array<Watermark>?
				return true
			}

			"year" -> {
				`object`.year = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"years" -> {
				// years is the last key handled. Any new key needs its own branch here that
				// returns true, or the method falls through to false for it.
				`object`.years = JacksonJsoner.readIntArray(parser)
				return true
			}
		}
		// Reached only when no branch matched, since every branch returns true. The object is left
		// as it was.
		return false
	}

	/**
	 * Compares two descriptors field by field. Primitives use ==, Strings and nested objects use
	 * Objects.equals (null equals null), and arrays use Arrays.equals, which checks length and
	 * elements in order. Two null arrays count as equal, but a null array and an empty one do not.
	 * The && chain stops at the first field that differs.
	 */
	override fun equals(`object`: BaseValue, thatObject: Any): Boolean {
		val object1 = `object` as VideoDescriptor
		val object2 = thatObject as VideoDescriptor
		// Fields are checked in parcel order. restrict and synopsisId go through Objects.equals as
		// boxed values, unlike the other Int fields. A field added to the class must be added here
		// and in hashCode together, so that equal descriptors keep equal hashes.
		return (object1.tech_3d_available == object2.tech_3d_available
				&& object1.tech_3d_available_all == object2.tech_3d_available_all
				&& Arrays.equals(object1.additional_data, object2.additional_data)
				&& object1.allow_download == object2.allow_download
				&& Objects.equals(object1.badgeName, object2.badgeName)
				&& Objects.equals(object1.best_watch_before, object2.best_watch_before)
				&& Arrays.equals(object1.categories, object2.categories)
				&& Objects.equals(object1.compilation, object2.compilation)
				&& Arrays.equals(object1.content_paid_types, object2.content_paid_types)
				&& Arrays.equals(object1.cookieSyncUrls, object2.cookieSyncUrls)
				&& object1.country == object2.country
				&& object1.credits_begin_time == object2.credits_begin_time
				&& Objects.equals(object1.description, object2.description)
				&& object1.drmOnly == object2.drmOnly
				&& Objects.equals(object1.duration, object2.duration)
				&& object1.duration_minutes == object2.duration_minutes
				&& object1.tech_dv_available == object2.tech_dv_available
				&& object1.tech_dv_available_all == object2.tech_dv_available_all
				&& object1.episode == object2.episode
				&& object1.episode_count == object2.episode_count
				&& Objects.equals(object1.extra_properties, object2.extra_properties)
				&& object1.fake == object2.fake
				&& object1.finished == object2.finished
				&& object1.tech_full_hd_available == object2.tech_full_hd_available
				&& object1.tech_full_hd_available_all == object2.tech_full_hd_available_all
				&& Arrays.equals(object1.genres, object2.genres)
				&& object1.tech_5_1_available == object2.tech_5_1_available
				&& object1.has_awards == object2.has_awards
				&& object1.has_creators == object2.has_creators
				&& object1.has_reviews == object2.has_reviews
				&& object1.tech_hd_available == object2.tech_hd_available
				&& object1.tech_hd_available_all == object2.tech_hd_available_all
				&& object1.tech_hdr_available == object2.tech_hdr_available
				&& object1.tech_hdr_available_all == object2.tech_hdr_available_all
				&& object1.tech_hdr_plus_available == object2.tech_hdr_plus_available
				&& object1.tech_hdr_plus_available_all == object2.tech_hdr_plus_available_all
				&& Objects.equals(object1.hru, object2.hru)
				&& object1.id == object2.id
				&& object1.imdb_rating == object2.imdb_rating
				&& object1.isVirtualSeason == object2.isVirtualSeason
				&& Objects.equals(object1.ivi_pseudo_release_date, object2.ivi_pseudo_release_date)
				&& object1.ivi_rating_10 == object2.ivi_rating_10
				&& Objects.equals(object1.ivi_release_date, object2.ivi_release_date)
				&& Objects.equals(object1.ivi_release_info, object2.ivi_release_info)
				&& object1.kind == object2.kind
				&& object1.kp_rating == object2.kp_rating
				&& Arrays.equals(object1.localizations, object2.localizations)
				&& Objects.equals(object1.pele, object2.pele)
				&& Arrays.equals(object1.pixelAudits, object2.pixelAudits)
				&& Arrays.equals(object1.poster_originals, object2.poster_originals)
				&& object1.preorderable == object2.preorderable
				&& Arrays.equals(object1.preview, object2.preview)
				&& Objects.equals(object1.productOptions, object2.productOptions)
				&& Arrays.equals(object1.promo_images, object2.promo_images)
				&& Arrays.equals(object1.properties, object2.properties)
				&& object1.purchased == object2.purchased
				&& object1.purchased_seasons_count == object2.purchased_seasons_count
				&& Objects.equals(object1.rating, object2.rating)
				&& Arrays.equals(object1.replicas, object2.replicas)
				&& Arrays.equals(object1.replicasProductOptions, object2.replicasProductOptions)
				&& Objects.equals(object1.restrict, object2.restrict)
				&& object1.season == object2.season
				&& object1.seasonId == object2.seasonId
				&& Objects.equals(object1.season_title, object2.season_title)
				&& Arrays.equals(object1.seasons, object2.seasons)
				&& Objects.equals(object1.share_link, object2.share_link)
				&& Arrays.equals(object1.shields, object2.shields)
				&& Objects.equals(object1.short_description, object2.short_description)
				&& object1.skipSplashScreen == object2.skipSplashScreen
				&& Arrays.equals(object1.subscription_names, object2.subscription_names)
				&& Arrays.equals(object1.subtitles, object2.subtitles)
				&& Objects.equals(object1.synopsis, object2.synopsis)
				&& Objects.equals(object1.synopsisId, object2.synopsisId)
				&& Arrays.equals(object1.thumb_originals, object2.thumb_originals)
				&& Objects.equals(object1.title, object2.title)
				&& Arrays.equals(object1.title_image, object2.title_image)
				&& object1.tech_uhd_available == object2.tech_uhd_available
				&& object1.tech_uhd_available_all == object2.tech_uhd_available_all
				&& object1.unavailable_on_current_subsite == object2.unavailable_on_current_subsite
				&& object1.used_to_be_paid == object2.used_to_be_paid
				&& object1.watch_time == object2.watch_time
				&& Objects.equals(object1.watchid, object2.watchid)
				&& Arrays.equals(object1.watermark, object2.watermark)
				&& object1.year == object2.year
				&& Arrays.equals(object1.years, object2.years))
	}

	/**
	 * Hashes the same fields equals compares, in the same order, using the usual chain result = 31
	 * * result + fieldHash. Int arithmetic wraps silently on overflow, so the result can take any
	 * Int value, including negative ones.
	 */
	override fun hashCode(`object`: BaseValue): Int {
		val object1 = `object` as VideoDescriptor
		// Starting from 31 plus the first field is the same as seeding the chain with 1. Booleans
		// add 1231 for true and 1237 for false, the values java.lang.Boolean.hashCode uses.
		// Example: with tech_3d_available true, result is 31 + 1231 = 1262. If
		// tech_3d_available_all is false, the next step gives 31 * 1262 + 1237 = 40359.
		var result = 31 + (if (object1.tech_3d_available) 1231 else 1237)
		result = 31 * result + (if (object1.tech_3d_available_all) 1231 else 1237)
		// Arrays.hashCode hashes the contents and gives 0 for a null array, which matches the
		// Arrays.equals used on the same field.
		result = 31 * result + Arrays.hashCode(object1.additional_data)
		result = 31 * result + (if (object1.allow_download) 1231 else 1237)
		// Objects.hashCode gives 0 for null, so a null badgeName and a String whose own hash is 0
		// contribute the same.
		result = 31 * result + Objects.hashCode(object1.badgeName)
		result = 31 * result + Objects.hashCode(object1.best_watch_before)
		result = 31 * result + Arrays.hashCode(object1.categories)
		result = 31 * result + Objects.hashCode(object1.compilation)
		result = 31 * result + Arrays.hashCode(object1.content_paid_types)
		result = 31 * result + Arrays.hashCode(object1.cookieSyncUrls)
		// Int fields are added as they are. Country 5 adds exactly 5 at this step.
		result = 31 * result + object1.country
		result = 31 * result + object1.credits_begin_time
		result = 31 * result + Objects.hashCode(object1.description)
		result = 31 * result + (if (object1.drmOnly) 1231 else 1237)
		result = 31 * result + Objects.hashCode(object1.duration)
		result = 31 * result + object1.duration_minutes
		result = 31 * result + (if (object1.tech_dv_available) 1231 else 1237)
		result = 31 * result + (if (object1.tech_dv_available_all) 1231 else 1237)
		result = 31 * result + object1.episode
		result = 31 * result + object1.episode_count
		result = 31 * result + Objects.hashCode(object1.extra_properties)
		result = 31 * result + (if (object1.fake) 1231 else 1237)
		result = 31 * result + (if (object1.finished) 1231 else 1237)
		result = 31 * result + (if (object1.tech_full_hd_available) 1231 else 1237)
		result = 31 * result + (if (object1.tech_full_hd_available_all) 1231 else 1237)
		result = 31 * result + Arrays.hashCode(object1.genres)
		result = 31 * result + (if (object1.tech_5_1_available) 1231 else 1237)
		result = 31 * result + (if (object1.has_awards) 1231 else 1237)
		result = 31 * result + (if (object1.has_creators) 1231 else 1237)
		result = 31 * result + (if (object1.has_reviews) 1231 else 1237)
		result = 31 * result + (if (object1.tech_hd_available) 1231 else 1237)
		result = 31 * result + (if (object1.tech_hd_available_all) 1231 else 1237)
		result = 31 * result + (if (object1.tech_hdr_available) 1231 else 1237)
		result = 31 * result + (if (object1.tech_hdr_available_all) 1231 else 1237)
		result = 31 * result + (if (object1.tech_hdr_plus_available) 1231 else 1237)
		result = 31 * result + (if (object1.tech_hdr_plus_available_all) 1231 else 1237)
		result = 31 * result + Objects.hashCode(object1.hru)
		result = 31 * result + object1.id
		// A float rating contributes only its integer part. 7.9f and 7.2f both add 7, so they
		// collide here even though equals still tells them apart. Equal ratings always truncate to
		// the same value, so equal objects still hash equally.
		result = 31 * result + object1.imdb_rating.toInt()
		result = 31 * result + (if (object1.isVirtualSeason) 1231 else 1237)
		result = 31 * result + Objects.hashCode(object1.ivi_pseudo_release_date)
		// ivi_rating_10 is truncated the same way, so 8.6f adds 8.
		result = 31 * result + object1.ivi_rating_10.toInt()
		result = 31 * result + Objects.hashCode(object1.ivi_release_date)
		result = 31 * result + Objects.hashCode(object1.ivi_release_info)
		result = 31 * result + object1.kind
		// kp_rating is also truncated with toInt, so fractions below 1.0 add 0.
		result = 31 * result + object1.kp_rating.toInt()
		result = 31 * result + Arrays.hashCode(object1.localizations)
		result = 31 * result + Objects.hashCode(object1.pele)
		result = 31 * result + Arrays.hashCode(object1.pixelAudits)
		result = 31 * result + Arrays.hashCode(object1.poster_originals)
		result = 31 * result + (if (object1.preorderable) 1231 else 1237)
		result = 31 * result + Arrays.hashCode(object1.preview)
		result = 31 * result + Objects.hashCode(object1.productOptions)
		result = 31 * result + Arrays.hashCode(object1.promo_images)
		result = 31 * result + Arrays.hashCode(object1.properties)
		result = 31 * result + (if (object1.purchased) 1231 else 1237)
		result = 31 * result + object1.purchased_seasons_count
		result = 31 * result + Objects.hashCode(object1.rating)
		result = 31 * result + Arrays.hashCode(object1.replicas)
		result = 31 * result + Arrays.hashCode(object1.replicasProductOptions)
		// restrict is hashed through Objects.hashCode, matching its Objects.equals check. For a
		// boxed Integer that is the value itself.
		result = 31 * result + Objects.hashCode(object1.restrict)
		result = 31 * result + object1.season
		result = 31 * result + object1.seasonId
		result = 31 * result + Objects.hashCode(object1.season_title)
		result = 31 * result + Arrays.hashCode(object1.seasons)
		result = 31 * result + Objects.hashCode(object1.share_link)
		result = 31 * result + Arrays.hashCode(object1.shields)
		result = 31 * result + Objects.hashCode(object1.short_description)
		result = 31 * result + (if (object1.skipSplashScreen) 1231 else 1237)
		result = 31 * result + Arrays.hashCode(object1.subscription_names)
		result = 31 * result + Arrays.hashCode(object1.subtitles)
		result = 31 * result + Objects.hashCode(object1.synopsis)
		// synopsisId is hashed through Objects.hashCode, like restrict.
		result = 31 * result + Objects.hashCode(object1.synopsisId)
		result = 31 * result + Arrays.hashCode(object1.thumb_originals)
		result = 31 * result + Objects.hashCode(object1.title)
		result = 31 * result + Arrays.hashCode(object1.title_image)
		result = 31 * result + (if (object1.tech_uhd_available) 1231 else 1237)
		result = 31 * result + (if (object1.tech_uhd_available_all) 1231 else 1237)
		result = 31 * result + (if (object1.unavailable_on_current_subsite) 1231 else 1237)
		result = 31 * result + (if (object1.used_to_be_paid) 1231 else 1237)
		result = 31 * result + object1.watch_time
		result = 31 * result + Objects.hashCode(object1.watchid)
		result = 31 * result + Arrays.hashCode(object1.watermark)
		result = 31 * result + object1.year
		result = 31 * result + Arrays.hashCode(object1.years)
		// The value depends on field order, so reordering these lines changes every hash even when
		// equals is unaffected.
		return result
	}

	/**
	 * Returns a fresh descriptor with the class's own defaults, suitable as the target that read
	 * and the JSON read fill in place.
	 */
	override fun create(): Any {
		return VideoDescriptor()
	}

	/**
	 * Returns an array whose runtime element type is VideoDescriptor, with every slot null. The
	 * cast to Array<Any?> is unchecked, so storing anything other than a VideoDescriptor into it
	 * throws ArrayStoreException at runtime.
	 */
	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<VideoDescriptor>(size) as Array<Any?>
	}

	/**
	 * Builds a new descriptor field by field and leaves the source unchanged. Primitives are
	 * copied by value, Strings are shared (they are immutable, so neither copy can change the
	 * other's text), and int arrays are duplicated with Arrays.copyOf. Object fields and object
	 * arrays are handed to Copier with their class.
	 */
	override fun clone(o: Any): Any {
		val object1 = o as VideoDescriptor
		val `object` = VideoDescriptor()
		`object`.tech_3d_available = object1.tech_3d_available
		`object`.tech_3d_available_all = object1.tech_3d_available_all
		// cloneArray takes the source array first and the element class second.
		`object`.additional_data = Copier.cloneArray(object1.additional_data, AdditionalDataInfo::class.java) as Array<AdditionalDataInfo>?
		`object`.allow_download = object1.allow_download
		`object`.badgeName = object1.badgeName
		`object`.best_watch_before = object1.best_watch_before
		// The explicit null check is needed because Arrays.copyOf throws on a null array. Copying
		// with the same length gives an independent array, so setting clone.categories[0] leaves
		// the source's array as it was.
		`object`.categories = if (object1.categories == null) null else Arrays.copyOf(object1.categories, object1.categories.size)
		// cloneObject takes the class first and the value second, the opposite argument order to
		// cloneArray.
		`object`.compilation = Copier.cloneObject(Compilation::class.java, object1.compilation) as Compilation?
		`object`.content_paid_types = Copier.cloneArray(object1.content_paid_types, ContentPaidType::class.java) as Array<ContentPaidType>?
		`object`.cookieSyncUrls = Copier.cloneArray(object1.cookieSyncUrls, CookieSyncUrl::class.java) as Array<CookieSyncUrl>?
		`object`.country = object1.country
		`object`.credits_begin_time = object1.credits_begin_time
		// Strings like description are assigned by reference rather than copied.
		`object`.description = object1.description
		`object`.drmOnly = object1.drmOnly
		`object`.duration = object1.duration
		`object`.duration_minutes = object1.duration_minutes
		`object`.tech_dv_available = object1.tech_dv_available
		`object`.tech_dv_available_all = object1.tech_dv_available_all
		`object`.episode = object1.episode
		`object`.episode_count = object1.episode_count
		// extra_properties, like the other nested objects, goes through cloneObject with its
		// class.
		`object`.extra_properties = Copier.cloneObject(ExtraProperties::class.java, object1.extra_properties) as ExtraProperties?
		`object`.fake = object1.fake
		`object`.finished = object1.finished
		`object`.tech_full_hd_available = object1.tech_full_hd_available
		`object`.tech_full_hd_available_all = object1.tech_full_hd_available_all
		// genres gets the same null-checked copyOf as categories.
		`object`.genres = if (object1.genres == null) null else Arrays.copyOf(object1.genres, object1.genres.size)
		`object`.tech_5_1_available = object1.tech_5_1_available
		`object`.has_awards = object1.has_awards
		`object`.has_creators = object1.has_creators
		`object`.has_reviews = object1.has_reviews
		`object`.tech_hd_available = object1.tech_hd_available
		`object`.tech_hd_available_all = object1.tech_hd_available_all
		`object`.tech_hdr_available = object1.tech_hdr_available
		`object`.tech_hdr_available_all = object1.tech_hdr_available_all
		`object`.tech_hdr_plus_available = object1.tech_hdr_plus_available
		`object`.tech_hdr_plus_available_all = object1.tech_hdr_plus_available_all
		`object`.hru = object1.hru
		`object`.id = object1.id
		// Float ratings are copied by value, so the clone passes the float == checks in equals.
		`object`.imdb_rating = object1.imdb_rating
		`object`.isVirtualSeason = object1.isVirtualSeason
		`object`.ivi_pseudo_release_date = object1.ivi_pseudo_release_date
		`object`.ivi_rating_10 = object1.ivi_rating_10
		`object`.ivi_release_date = object1.ivi_release_date
		// ivi_release_info is cloned with its class, matching how it is hashed and compared via
		// Objects.
		`object`.ivi_release_info = Copier.cloneObject(ReleaseInfo::class.java, object1.ivi_release_info) as ReleaseInfo?
		`object`.kind = object1.kind
		`object`.kp_rating = object1.kp_rating
		// localizations and the other object arrays use cloneArray, each with its own element
		// class.
		`object`.localizations = Copier.cloneArray(object1.localizations, DescriptorLocalization::class.java) as Array<DescriptorLocalization>?
		`object`.pele = Copier.cloneObject(Pele::class.java, object1.pele) as Pele?
		`object`.pixelAudits = Copier.cloneArray(object1.pixelAudits, PixelAudit::class.java) as Array<PixelAudit>?
		`object`.poster_originals = Copier.cloneArray(object1.poster_originals, Image::class.java) as Array<Image>?
		`object`.preorderable = object1.preorderable
		// preview, poster_originals, thumb_originals and title_image all hold Image elements and
		// each is cloned through cloneArray with Image's class.
		`object`.preview = Copier.cloneArray(object1.preview, Image::class.java) as Array<Image>?
		`object`.productOptions = Copier.cloneObject(ProductOptions::class.java, object1.productOptions) as ProductOptions?
		`object`.promo_images = Copier.cloneArray(object1.promo_images, PromoImage::class.java) as Array<PromoImage>?
		`object`.properties = Copier.cloneArray(object1.properties, Property::class.java) as Array<Property>?
		`object`.purchased = object1.purchased
		`object`.purchased_seasons_count = object1.purchased_seasons_count
		// rating, a single nested object, is cloned through cloneObject.
		`object`.rating = Copier.cloneObject(Rating::class.java, object1.rating) as Rating?
		`object`.replicas = if (object1.replicas == null) null else Arrays.copyOf(object1.replicas, object1.replicas.size)
		// replicasProductOptions is an array and uses cloneArray, while the single productOptions
		// above uses cloneObject with the same class.
		`object`.replicasProductOptions = Copier.cloneArray(object1.replicasProductOptions, ProductOptions::class.java) as Array<ProductOptions>?
		`object`.restrict = Copier.cloneObject(Int::class.javaObjectType, object1.restrict) as Int?
		`object`.season = object1.season
		`object`.seasonId = object1.seasonId
		`object`.season_title = object1.season_title
		`object`.seasons = Copier.cloneArray(object1.seasons, SeasonExtraInfo::class.java) as Array<SeasonExtraInfo>?
		`object`.share_link = object1.share_link
		`object`.shields = Copier.cloneArray(object1.shields, ContentShield::class.java) as Array<ContentShield>?
		`object`.short_description = object1.short_description
		`object`.skipSplashScreen = object1.skipSplashScreen
		`object`.subscription_names = Copier.cloneArray(object1.subscription_names, SubscriptionName::class.java) as Array<SubscriptionName>?
		`object`.subtitles = Copier.cloneArray(object1.subtitles, Subtitle::class.java) as Array<Subtitle>?
		`object`.synopsis = object1.synopsis
		// restrict (just above) and synopsisId are passed to Copier.cloneObject with the boxed
		// Integer class rather than being assigned directly. This matches equals and hashCode,
		// which treat both through Objects.
		`object`.synopsisId = Copier.cloneObject(Int::class.javaObjectType, object1.synopsisId) as Int?
		`object`.thumb_originals = Copier.cloneArray(object1.thumb_originals, Image::class.java) as Array<Image>?
		`object`.title = object1.title
		`object`.title_image = Copier.cloneArray(object1.title_image, Image::class.java) as Array<Image>?
		`object`.tech_uhd_available = object1.tech_uhd_available
		`object`.tech_uhd_available_all = object1.tech_uhd_available_all
		`object`.unavailable_on_current_subsite = object1.unavailable_on_current_subsite
		`object`.used_to_be_paid = object1.used_to_be_paid
		`object`.watch_time = object1.watch_time
		`object`.watchid = object1.watchid
		`object`.watermark = Copier.cloneArray(object1.watermark, Watermark::class.java) as Array<Watermark>?
		`object`.year = object1.year
		// years gets the same null check as the other int arrays before copyOf.
		`object`.years = if (object1.years == null) null else Arrays.copyOf(object1.years, object1.years.size)
		// Every field written by read is also set here, so for a given source the clone compares
		// equal under this class's equals.
		return `object`
	}

	/**
	 * Returns the same constant on every call. Nothing in this class computes it from the field
	 * list, so it does not change when fields are added.
	 */
	override fun getCurrentVersion(): Int {
		return -1044822981
	}

	/**
	 * Returns one comma-separated string of wire field names and nested paths. Top-level scalar
	 * keys come first, from 3d_available to years, plus pele.version. Nested entries follow in the
	 * form parent.child.leaf1-leaf2, where a dot steps into a nested object or array and hyphens
	 * join sibling leaves. For example, cookie_sync_urls.title-ttl-url names the title, ttl and
	 * url of each cookie sync entry. All names are wire keys, as in the JSON read.
	 */
	override fun getFieldsParameter(): String {
		// Deep paths repeat their full prefix. For example,
		// additional_data.localizations.subtitles.localization_type.lang.id-name-selfname-title
		// names four leaves five levels below additional_data. A nested field added to a type
		// shared by several parents therefore has to appear under each prefix that should include
		// it.
		return "3d_available,3d_available_all,allow_download,badge_name,best_watch_before,categories,content_paid_types,country,credits_begin_time,description,drm_only,dv_available,dv_available_all,episode,episode_count,fake,fullhd_available,fullhd_available_all,genres,has_5_1,has_awards,has_creators,has_reviews,hd_available,hd_available_all,hdr10_available,hdr10_available_all,hdr10plus_available,hdr10plus_available_all,hru,id,imdb_rating,is_virtual_season,ivi_pseudo_release_date,ivi_rating_10,ivi_release_date,kind,kp_rating,pele.version,preorderable,purchased,replicas,restrict,season,season_title,share_link,short_description,skip_splash_screen,synopsis,synopsis_id,title,uhd_available,uhd_available_all,unavailable_on_current_subsite,used_to_be_paid,watch_time,watchid,year,years,additional_data.additional_data_id-data_type-date_insert-is_paid-priority-title-use_for_background,additional_data.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,additional_data.localizations.localization_type.description-id-short_title-title,additional_data.localizations.localization_type.lang.id-name-selfname-title,additional_data.localizations.markers.finish-start-type,additional_data.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,additional_data.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,additional_data.localizations.storyboard.content_format-height-id-url-width,additional_data.localizations.subtitles.available-comment-force-id-restricted-url,additional_data.localizations.subtitles.localization_type.description-id-short_title-title,additional_data.localizations.subtitles.localization_type.lang.id-name-selfname-title,additional_data.localizations.subtitles.subtitle_type.description-id-short_title-title,additional_data.localizations.subtitles.subtitle_type.lang.id-name-selfname-title,additional_data.preview.content_format-id-url,compilation.episode_count-hru-id-title,compilation.seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,compilation.seasons.ivi_release_info.date_interval_max-date_interval_min,cookie_sync_urls.title-ttl-url,extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi,ivi_release_info.date_interval_max-date_interval_min,localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,localizations.localization_type.description-id-short_title-title,localizations.localization_type.lang.id-name-selfname-title,localizations.markers.finish-start-type,localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,localizations.storyboard.content_format-height-id-url-width,localizations.subtitles.available-comment-force-id-restricted-url,localizations.subtitles.localization_type.description-id-short_title-title,localizations.subtitles.localization_type.lang.id-name-selfname-title,localizations.subtitles.subtitle_type.description-id-short_title-title,localizations.subtitles.subtitle_type.lang.id-name-selfname-title,pele.playlist.break_id-break_length-break_type-time_offset,pele.playlist.tracking_events.break_end-break_start-error,pixelaudit.link-method-title,pixelaudit.params.key-type-value,posters.content_format-id-path-type-url,preview.content_format-id-path-type-url,promo_images.content_format-id-url,properties.property-property_id-value-value_id,rating.ready.actors-director-main-pretty-story-votes,seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,seasons.ivi_release_info.date_interval_max-date_interval_min,shields.color-ds_style-icon-id-name-place-short_name-type,subscription_names.brand-id-name-style,subtitles.available-comment-force-id-restricted-url,subtitles.localization_type.description-id-short_title-title,subtitles.localization_type.lang.id-name-selfname-title,subtitles.subtitle_type.description-id-short_title-title,subtitles.subtitle_type.lang.id-name-selfname-title,thumbs.content_format-id-path-type-url,title_image.content_format-id-path-type-url,watermark.duration-position-scale_factor,watermark.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url"
	}
}
