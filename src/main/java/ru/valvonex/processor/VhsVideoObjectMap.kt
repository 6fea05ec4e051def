/*
 * Unchecked casts to Array<VhsImage> are suppressed for the whole file.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.vhs.VhsEpisode
import ru.valvonex.models.vhs.VhsImage
import ru.valvonex.models.vhs.VhsVideo
import java.util.Arrays
import java.util.Objects

/**
 * Lets the mapping framework handle VhsVideo, whose fields are nested objects (a background image
 * and episode info), an image array and a year. Nested values go through Copier for cloning,
 * JacksonJsoner for JSON and Serializer for Parcel I/O, each given the element class. Write and
 * the Parcel read must keep the same order: background, episode_info, thumbs, year.
 */
class VhsVideoObjectMap : ObjectMap<VhsVideo> {

	override fun create(): VhsVideo = VhsVideo()

	override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<VhsVideo>(count)

	override fun getCurrentVersion(): Int = 1775447240

	override fun getFieldsParameter(): String? = null

	override fun clone(`object`: Any?): VhsVideo {
	    `object` as VhsVideo?
		val copy = VhsVideo()
		copy.background = Copier.cloneObject(VhsImage::class.java, `object`!!.background) as VhsImage?
		copy.episode_info = Copier.cloneObject(VhsEpisode::class.java, `object`.episode_info) as VhsEpisode?
		copy.thumbs = Copier.cloneArray(`object`.thumbs, VhsImage::class.java) as Array<VhsImage>? ?: copy.thumbs
		copy.year = Copier.cloneObject(Int::class.javaObjectType, `object`.year) as Int?
		return copy
	}

	/**
	 * Thumbs are compared with Arrays.equals, element by element, so two distinct arrays holding
	 * equal images count as equal.
	 */
	override fun equals(first: BaseValue?, second: Any?): Boolean {
	    first as VhsVideo?
	    second as VhsVideo?
		return first!!.background == second!!.background
				&& first.episode_info == second.episode_info && Arrays.equals(first.thumbs, second.thumbs)
				&& first.year == second.year
	}

	override fun hashCode(value: BaseValue?): Int {
	    value as VhsVideo?
		val result = (Objects.hashCode(value!!.background) + 31) * 31
		val result1 = ((Objects.hashCode(value.episode_info) + result) * 31 + Arrays.hashCode(value.thumbs)) * 31
		return Objects.hashCode(value.year) + result1
	}

	override fun read(name: String, entry: Any?, parser: JsonParser?, tree: JsonNode?): Boolean {
	    entry as VhsVideo?
		when (name) {
			"background" -> {
				entry!!.background = JacksonJsoner.readObject(parser, tree, VhsImage::class.java) as VhsImage?
				return true
			}

			"thumbs" -> {
				// A null array from readArray leaves the existing thumbs in place instead of
				// clearing them.
				entry!!.thumbs = JacksonJsoner.readArray(parser, tree, VhsImage::class.java) as Array<VhsImage>? ?: entry!!.thumbs
				return true
			}

			"year" -> {
				entry!!.year = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"episode_info" -> {
				entry!!.episode_info = JacksonJsoner.readObject(parser, tree, VhsEpisode::class.java) as VhsEpisode?
				return true
			}
		}
		return false
	}

	override fun write(`object`: Any?, parcel: Parcel?) {
	    `object` as VhsVideo?
		Serializer.write(parcel, `object`!!.background, VhsImage::class.java)
		Serializer.write(parcel, `object`.episode_info, VhsEpisode::class.java)
		Serializer.writeArray(parcel, `object`.thumbs, VhsImage::class.java)
		parcel!!.writeInt(`object`.year)
	}

	/**
	 * Reads background, episode_info, thumbs, then year, the order write uses. A null thumbs
	 * result keeps the current value.
	 */
	override fun read(`object`: Any?, parcel: Parcel?) {
	    `object` as VhsVideo?
		`object`!!.background = Serializer.read(parcel, VhsImage::class.java) as VhsImage?
		`object`.episode_info = Serializer.read(parcel, VhsEpisode::class.java) as VhsEpisode?
		`object`.thumbs = Serializer.readArray(parcel, VhsImage::class.java) as Array<VhsImage>? ?: `object`.thumbs
		`object`.year = parcel!!.readInt()
	}
}
