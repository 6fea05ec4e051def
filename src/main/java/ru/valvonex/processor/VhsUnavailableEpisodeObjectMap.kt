/*
 * Maps VhsUnavailableEpisode to and from a Parcel and JSON, and gives it copying, equality and
 * hashing. The episode holds ids, texts, an int array of categories, and nested release, video,
 * poster and image values. Nested objects and arrays are passed to Copier, Serializer or
 * JacksonJsoner together with their class, while strings and ints are handled inline. read(parcel)
 * and write must keep the same thirteen-field order, and the JSON keys match the snake_case
 * property names.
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
import ru.valvonex.models.content.ReleaseInfo
import ru.valvonex.models.vhs.VhsImage
import ru.valvonex.models.vhs.VhsPoster
import ru.valvonex.models.vhs.VhsUnavailableEpisode
import ru.valvonex.models.vhs.VhsVideo

/**
 * VhsUnavailableEpisodeObjectMap
 * ru.valvonex.models.vhs.VhsUnavailableEpisode
 */
class VhsUnavailableEpisodeObjectMap : ObjectMap<VhsUnavailableEpisode> {

	override fun getCurrentVersion() = 178198951

	override fun getFieldsParameter(): String? = null

	override fun create() = VhsUnavailableEpisode()

	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<VhsUnavailableEpisode?>(size)

	/**
	 * Strings and ints are shared as they are. Categories gets a new int array through clone(),
	 * and the release info, video info, posters and promo_images are copied through Copier rather
	 * than assigned.
	 */
	override fun clone(cloneable: Any) = (cloneable as VhsUnavailableEpisode).let { src ->
			(create() as VhsUnavailableEpisode).also {
				it.badge_name = src.badge_name
				it.categories = src.categories?.clone()
				it.id = src.id
				it.ivi_release_info = Copier.cloneObject(ReleaseInfo::class.java, src.ivi_release_info)
				it.kind = src.kind
				it.orig_title = src.orig_title
				it.posters = Copier.cloneArray(src.posters, VhsPoster::class.java)
				it.promo_images = Copier.cloneArray(src.promo_images, VhsImage::class.java)
				it.restrict = src.restrict
				it.short_description = src.short_description
				it.synopsis = src.synopsis
				it.title = src.title
				it.video_info = Copier.cloneObject(VhsVideo::class.java, src.video_info)
			}
		}


	/**
	 * The three arrays are compared with Arrays.equals, so distinct arrays with equal contents
	 * count as equal. ivi_release_info and video_info use ==, which calls their own equals.
	 */
	override fun equals(left: BaseValue, right: Any): Boolean =
		 	(left as VhsUnavailableEpisode).let { l ->
			(right as VhsUnavailableEpisode) .let { r -> 
					l.badge_name == r.badge_name && Arrays.equals(l.categories, r.categories) && l.id == r.id && l.ivi_release_info == r.ivi_release_info && l.kind == r.kind && l.orig_title == r.orig_title && Arrays.equals(l.posters, r.posters) && Arrays.equals(l.promo_images, r.promo_images) && l.restrict == r.restrict && l.short_description == r.short_description && l.synopsis == r.synopsis && l.title == r.title && l.video_info == r.video_info
		}
		}

	/**
	 * Starts at 31 and adds each field, multiplying by 31 after every field except video_info.
	 * Arrays go through Arrays.hashCode to stay consistent with the Arrays.equals in equals. Id
	 * and kind are added as raw ints, and a null restrict counts as 0.
	 */
	override fun hashCode(value: BaseValue) = (value as VhsUnavailableEpisode).let {
				v -> 	var hashCode = 31
				hashCode = (hashCode + Objects.hashCode(v.badge_name)) * 31
				hashCode = (hashCode + Arrays.hashCode(v.categories)) * 31
				hashCode = (hashCode + v.id) * 31
				hashCode = (hashCode + Objects.hashCode(v.ivi_release_info)) * 31
				hashCode = (hashCode + v.kind) * 31
				hashCode = (hashCode + Objects.hashCode(v.orig_title)) * 31
				hashCode = (hashCode + Arrays.hashCode(v.posters)) * 31
				hashCode = (hashCode + Arrays.hashCode(v.promo_images)) * 31
				hashCode = (hashCode + (v.restrict ?: 0)) * 31
				hashCode = (hashCode + Objects.hashCode(v.short_description)) * 31
				hashCode = (hashCode + Objects.hashCode(v.synopsis)) * 31
				hashCode = (hashCode + Objects.hashCode(v.title)) * 31
				hashCode = Objects.hashCode(v.video_info) + hashCode
		 hashCode
		}

	/**
	 * Reads the thirteen fields in the exact order write emits them. The int array, the nested
	 * objects and the arrays go through Serializer helpers that are given the element class.
	 */
	override fun read(cloneable: Any, parcel: Parcel) {
		(cloneable as VhsUnavailableEpisode).also {
			it.badge_name = parcel.readString()
			it.categories = Serializer.readIntArray(parcel)
			it.id = parcel.readInt()
			it.ivi_release_info = Serializer.read(parcel, ReleaseInfo::class.java)
			it.kind = parcel.readInt()
			it.orig_title = parcel.readString()
			it.posters = Serializer.readArray(parcel, VhsPoster::class.java)
			it.promo_images = Serializer.readArray(parcel, VhsImage::class.java)
			// Restrict is read back as a plain int, so after a round trip it holds a number and is
			// never null.
			it.restrict = parcel.readInt()
			it.short_description = parcel.readString()
			it.synopsis = parcel.readString()
			it.title = parcel.readString()
			it.video_info = Serializer.read(parcel, VhsVideo::class.java)
		
		}
	}

	/**
	 * Dispatches on the snake_case key. Nested objects and arrays are parsed by JacksonJsoner with
	 * their target class and the node, ints through tryParseInteger, and text through
	 * getValueAsString. Unknown keys return false.
	 */
	override fun read(fieldName: String, cloneable: Any, parser: JsonParser, node: JsonNode): Boolean {
		(cloneable as VhsUnavailableEpisode).let { receiver -> 
			when(fieldName) {
				"video_info" -> { receiver.video_info = JacksonJsoner.readObject(parser, node, VhsVideo::class.java) }
				"ivi_release_info" -> { receiver.ivi_release_info = JacksonJsoner.readObject(parser, node, ReleaseInfo::class.java) }
				"posters" -> { receiver.posters = JacksonJsoner.readArray(parser, node, VhsPoster::class.java) }
				"restrict" -> { receiver.restrict = JacksonJsoner.tryParseInteger(parser) }
				"short_description" -> { receiver.short_description = parser.getValueAsString() }
				"id" -> { receiver.id = JacksonJsoner.tryParseInteger(parser) }
				"kind" -> { receiver.kind = JacksonJsoner.tryParseInteger(parser) }
				"title" -> { receiver.title = parser.getValueAsString() }
				"promo_images" -> { receiver.promo_images = JacksonJsoner.readArray(parser, node, VhsImage::class.java) }
				"badge_name" -> { receiver.badge_name = parser.getValueAsString() }
				"categories" -> { receiver.categories = JacksonJsoner.readIntArray(parser) }
				"synopsis" -> { receiver.synopsis = parser.getValueAsString() }
				"orig_title" -> { receiver.orig_title = parser.getValueAsString() }
			else -> return false 
			}
			return true
		}
	}

	/**
	 * Fields go out in alphabetical order of property name, and read(parcel) consumes them in that
	 * same order.
	 */
	override fun write(cloneable: Any, parcel: Parcel) {
		(cloneable as VhsUnavailableEpisode).also {
			parcel.writeString(it.badge_name)
			Serializer.writeIntArray(parcel, it.categories)
			parcel.writeInt(it.id)
			Serializer.write(parcel, it.ivi_release_info, ReleaseInfo::class.java)
			parcel.writeInt(it.kind)
			parcel.writeString(it.orig_title)
			Serializer.writeArray(parcel, it.posters, VhsPoster::class.java)
			Serializer.writeArray(parcel, it.promo_images, VhsImage::class.java)
			// A null restrict is written as 0, matching how hashCode treats it.
			parcel.writeInt(it.restrict ?: 0)
			parcel.writeString(it.short_description)
			parcel.writeString(it.synopsis)
			parcel.writeString(it.title)
			Serializer.write(parcel, it.video_info, VhsVideo::class.java)
		}
	}

}
