/*
 * Converts AudioPlayerInitData between a Parcel and JSON. In the Parcel, six fields are written
 * and read by position in alphabetical order; in JSON, each call assigns one field chosen by name.
 * clone copies all six fields into a fresh instance, and equals and hashCode use the same six, so
 * equal instances get equal hashes. Binary read and write must stay in step, because the Parcel
 * stream holds no field names.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.AudioPlayerInitData

public class AudioPlayerInitDataObjectMap : ObjectMap<AudioPlayerInitData> {

	override fun getCurrentVersion(): Int {
		return -180238
	}

	override fun getFieldsParameter(): String? {
		return null
	}

	/**
	 * Values are consumed by position, so this sequence must match write exactly. Inserting a
	 * field into only one of the two misreads every field after it.
	 */
	override fun read(`object`: Any, input: Parcel) {
		val data = `object` as AudioPlayerInitData
		data.compilationId = input.readInt()
		data.contentTitle = input.readString()
		data.episodeId = input.readInt()
		val migrationMap = Serializer.VERSION_MIGRATION_MAP
		data.hideNavigation = input.readBoolean()
		data.isPopup = input.readBoolean()
		data.watchTime = input.readInt()
	}

	/**
	 * Assigns the parser's current value to the property named by fieldName, so the order of
	 * fields in the JSON does not matter. Any name not listed returns false without touching the
	 * object.
	 */
	override fun read(
		fieldName: String,
		`object`: Any,
		parser: JsonParser,
		mapper: JsonNode
	): Boolean {
		val data = `object` as AudioPlayerInitData
		when (fieldName) {
			"watchTime" -> {
				data.watchTime = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"contentTitle" -> {
				data.contentTitle = parser.valueAsString
				return true
			}

			"hideNavigation" -> {
				data.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"compilationId" -> {
				data.compilationId = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"episodeId" -> {
				data.episodeId = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"isPopup" -> {
				data.isPopup = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			else -> return false
		}
	}

	override fun write(`object`: Any, output: Parcel) {
		val data = `object` as AudioPlayerInitData
		output.writeInt(data.compilationId)
		output.writeString(data.contentTitle)
		output.writeInt(data.episodeId)
		val migrationMap = Serializer.VERSION_MIGRATION_MAP
		output.writeBoolean(data.hideNavigation)
		output.writeBoolean(data.isPopup)
		output.writeInt(data.watchTime)
	}

	/**
	 * Makes a field-by-field copy in which contentTitle is assigned directly, so both instances
	 * refer to the same String.
	 */
	override fun clone(`object`: Any): Any {
		val data = `object` as AudioPlayerInitData
		val result = AudioPlayerInitData()
		result.compilationId = data.compilationId
		result.contentTitle = data.contentTitle
		result.episodeId = data.episodeId
		result.hideNavigation = data.hideNavigation
		result.isPopup = data.isPopup
		result.watchTime = data.watchTime
		return result
	}

	override fun create(): Any {
		return AudioPlayerInitData()
	}

	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<AudioPlayerInitData>(size)
	}

	/**
	 * contentTitle is compared with Objects.equals, so nulls on both sides count as equal; the
	 * other five fields are compared with ==.
	 */
	override fun equals(one: BaseValue, another: Any?): Boolean {
		val oneValue = one as AudioPlayerInitData
		val anotherValue = another as AudioPlayerInitData
		return oneValue.compilationId == anotherValue.compilationId && Objects.equals(
			oneValue.contentTitle,
			anotherValue.contentTitle
		) && oneValue.episodeId == anotherValue.episodeId && oneValue.hideNavigation == anotherValue.hideNavigation && oneValue.isPopup == anotherValue.isPopup && oneValue.watchTime == anotherValue.watchTime
	}

	override fun hashCode(`object`: BaseValue): Int {
		val data = `object` as AudioPlayerInitData
		var result = 1
		result = 31 * result + data.compilationId
		result = 31 * result + Objects.hashCode(data.contentTitle)
		// episodeId and watchTime add 0 when null. For example, with compilationId 0, contentTitle
		// null and episodeId null, the first three steps give 31, 961 and 29791.
		result = 31 * result + (data.episodeId ?: 0)
		// true adds 1231 and false adds 1237, matching Boolean.hashCode.
		result = 31 * result + (if (data.hideNavigation) 1231 else 1237)
		result = 31 * result + (if (data.isPopup) 1231 else 1237)
		result = 31 * result + (data.watchTime ?: 0)
		return result
	}
}
