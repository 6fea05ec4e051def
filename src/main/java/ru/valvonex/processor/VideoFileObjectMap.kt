/*
 * Lets the mapping framework handle VideoFile, a record of ten scalar fields including strings,
 * ints, a boolean and a long. It creates and copies instances, compares and hashes them over all
 * ten fields, and fills them from JSON keys. It also writes them to a Parcel and reads them back
 * in the same fixed order. Unlike the other maps shown, it returns a non-null fields parameter
 * listing the JSON keys it reads.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.content.VideoFile
import java.util.Objects

class VideoFileObjectMap : ObjectMap<VideoFile> {

	override fun create(): VideoFile = VideoFile()

	override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<VideoFile>(count)

	override fun getCurrentVersion(): Int = 1372450898

	/**
	 * Lists the same ten keys that read(name, ...) matches, in alphabetical order.
	 */
	override fun getFieldsParameter(): String? {
		return "container,content_format,drm,drm_asset_id,height,id,is_adaptive,size_in_bytes,url,width"
	}

	/**
	 * Copies all ten fields one by one. The strings are shared rather than duplicated.
	 */
	override fun clone(`object`: Any?): VideoFile {
	    `object` as VideoFile?
		val copy = VideoFile()
		copy.container = `object`!!.container
		copy.contentFormat = `object`.contentFormat
		copy.quality = `object`.quality
		copy.drmAssetId = `object`.drmAssetId
		copy.height = `object`.height
		copy.id = `object`.id
		copy.isAdaptive = `object`.isAdaptive
		copy.sizeInBytes = `object`.sizeInBytes
		copy.url = `object`.url
		copy.width = `object`.width
		return copy
	}

	/**
	 * Compares all ten fields with ==, so strings match by content and two null strings count as
	 * equal.
	 */
	override fun equals(first: BaseValue?, second: Any?): Boolean {
	    first as VideoFile?
	    second as VideoFile?
		return first!!.container == second!!.container
				&& first.contentFormat == second.contentFormat
				&& first.quality == second.quality && first.drmAssetId == second.drmAssetId
				&& first.height == second.height && first.id == second.id && first.isAdaptive == second.isAdaptive
				&& first.sizeInBytes == second.sizeInBytes && first.url == second.url
				&& first.width == second.width
	}

	override fun hashCode(value: BaseValue?): Int {
	    value as VideoFile?
		var result = (31 + Objects.hashCode(value!!.container)) * 31
		result = (result + Objects.hashCode(value.contentFormat)) * 31
		result = (result + Objects.hashCode(value.quality)) * 31
		result = (result + Objects.hashCode(value.drmAssetId)) * 31
		result = (result + value.height) * 31
		result = (result + value.id) * 31
		// Adds 1231 for true and 1237 for false, as Java's Boolean.hashCode does.
		result = (result + if (value.isAdaptive) 1231 else 1237) * 31
		// Keeps only the low 32 bits of the long. For example, 4294967297 (2^32+1) contributes 1.
		result = (result + value.sizeInBytes.toInt()) * 31
		result = (result + Objects.hashCode(value.url)) * 31
		return result + value.width
	}

	/**
	 * Jackson's valueAsString turns the current scalar token into text, so a JSON number stored in
	 * a string field arrives as its text. Any key not listed returns false.
	 */
	override fun read(name: String, entry: Any?, parser: JsonParser?, tree: JsonNode?): Boolean {
	    entry as VideoFile?
		when (name) {
			"is_adaptive" -> {
				entry!!.isAdaptive = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"size_in_bytes" -> {
				entry!!.sizeInBytes = JacksonJsoner.tryParseLong(parser)
				return true
			}

			"height" -> {
				entry!!.height = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"container" -> {
				entry!!.container = parser!!.valueAsString
				return true
			}

			"id" -> {
				entry!!.id = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"drm" -> {
				entry!!.quality = parser!!.valueAsString
				return true
			}

			"url" -> {
				entry!!.url = parser!!.valueAsString
				return true
			}

			"width" -> {
				entry!!.width = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"content_format" -> {
				entry!!.contentFormat = parser!!.valueAsString
				return true
			}

			"drm_asset_id" -> {
				entry!!.drmAssetId = parser!!.valueAsString
				return true
			}
		}
		return false
	}

	/**
	 * Writes four strings, two ints, a boolean, a long, a string and an int. The Parcel read below
	 * must consume exactly this sequence.
	 */
	override fun write(`object`: Any?, parcel: Parcel?) {
	    `object` as VideoFile?
		parcel!!.writeString(`object`!!.container)
		parcel.writeString(`object`.contentFormat)
		parcel.writeString(`object`.quality)
		parcel.writeString(`object`.drmAssetId)
		parcel.writeInt(`object`.height)
		parcel.writeInt(`object`.id)
		parcel.writeBoolean(`object`.isAdaptive)
		parcel.writeLong(`object`.sizeInBytes)
		parcel.writeString(`object`.url)
		parcel.writeInt(`object`.width)
	}

	/**
	 * Mirrors write field for field. Inserting or moving a field on only one side would misread
	 * every value after it.
	 */
	override fun read(`object`: Any?, parcel: Parcel?) {
	    `object` as VideoFile?
		`object`!!.container = parcel!!.readString()
		`object`.contentFormat = parcel.readString()
		`object`.quality = parcel.readString()
		`object`.drmAssetId = parcel.readString()
		`object`.height = parcel.readInt()
		`object`.id = parcel.readInt()
		`object`.isAdaptive = parcel.readBoolean()
		`object`.sizeInBytes = parcel.readLong()
		`object`.url = parcel.readString()
		`object`.width = parcel.readInt()
	}
}
