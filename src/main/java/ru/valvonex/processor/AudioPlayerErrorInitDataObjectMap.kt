/*
 * Maps AudioPlayerErrorInitData to and from a Parcel and JSON, and supports cloning, comparing and
 * hashing it. The binary path writes eleven fields in one fixed alphabetical order and reads them
 * back in that same order. The JSON path fills one field per call, chosen by the field's name.
 * clone builds a new instance field by field, and equals and hashCode cover the same eleven
 * fields, so instances that compare equal also hash equally. Each method that receives an instance
 * first casts it to AudioPlayerErrorInitData.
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
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.screen.initdata.AudioPlayerErrorInitData
import ru.valvonex.models.screen.initdata.AudioPlayerErrorType

public class AudioPlayerErrorInitDataObjectMap : ObjectMap<AudioPlayerErrorInitData> {

	override fun getCurrentVersion(): Int {
		return 777614620
	}

	override fun getFieldsParameter(): String? {
		return null
	}

	/**
	 * Reads fields in exactly the order write emits them. A Parcel carries no field names, so
	 * adding, removing or reordering a field here without the same change in write shifts every
	 * later value onto the wrong property.
	 */
	override fun read(`object`: Any, input: Parcel) {
		val data = `object` as AudioPlayerErrorInitData
		data.compilationId = input.readInt()
		data.contentId = input.readInt()
		data.contentPaidTypes = Serializer.readEnumArray(input, ContentPaidType::class.java)
		data.contentTitle = input.readString()
		data.errorMsg = input.readString()
		data.errorType = Serializer.readEnum(input, AudioPlayerErrorType::class.java)
		data.hideNavigation = input.readBoolean()
		data.isPopup = input.readBoolean()
		data.isPortrait = input.readBoolean()
		data.title = input.readString()
		data.watchId = input.readString()
	}

	/**
	 * Handles one JSON field per call by assigning the parser's current value to the property
	 * matching fieldName. An unrecognised name returns false and leaves the object unchanged.
	 */
	override fun read(
		fieldName: String,
		`object`: Any,
		parser: JsonParser,
		mapper: JsonNode
	): Boolean {
		val data = `object` as AudioPlayerErrorInitData
		when (fieldName) {
			"contentId" -> {
				data.contentId = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"isPortrait" -> {
				data.isPortrait = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"title" -> {
				data.title = parser.valueAsString
				return true
			}

			"errorType" -> {
				// The enum is resolved from the value's text, while contentPaidTypes below passes
				// the parser itself to readEnumArray.
				data.errorType = JacksonJsoner.readEnum(
					AudioPlayerErrorType::class.java,
					parser.valueAsString
				)
				return true
			}

			"contentPaidTypes" -> {
				data.contentPaidTypes = JacksonJsoner.readEnumArray(
					parser,
					ContentPaidType::class.java
				)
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

			"watchId" -> {
				data.watchId = parser.valueAsString
				return true
			}

			"compilationId" -> {
				data.compilationId = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"errorMsg" -> {
				data.errorMsg = parser.valueAsString
				return true
			}

			"isPopup" -> {
				data.isPopup = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			else -> return false
		}
	}

	/**
	 * Emits the fields in the same order read consumes them. The enum and the enum array go
	 * through Serializer helpers, while ints, strings and booleans go to the Parcel directly.
	 */
	override fun write(`object`: Any, output: Parcel) {
		val data = `object` as AudioPlayerErrorInitData
		output.writeInt(data.compilationId)
		output.writeInt(data.contentId)
		Serializer.writeEnumArray(output, data.contentPaidTypes)
		output.writeString(data.contentTitle)
		output.writeString(data.errorMsg)
		Serializer.writeEnum(output, data.errorType)
		output.writeBoolean(data.hideNavigation)
		output.writeBoolean(data.isPopup)
		output.writeBoolean(data.isPortrait)
		output.writeString(data.title)
		output.writeString(data.watchId)
	}

	override fun clone(`object`: Any): Any {
		val data = `object` as AudioPlayerErrorInitData
		val result = AudioPlayerErrorInitData()
		result.compilationId = data.compilationId
		result.contentId = data.contentId
		// Only the enum array is routed through Copier.cloneArray. Every other field is assigned
		// directly, so the result refers to the same String and enum instances as the source.
		result.contentPaidTypes = Copier.cloneArray(data.contentPaidTypes, ContentPaidType::class.java)
		result.contentTitle = data.contentTitle
		result.errorMsg = data.errorMsg
		result.errorType = data.errorType
		result.hideNavigation = data.hideNavigation
		result.isPopup = data.isPopup
		result.isPortrait = data.isPortrait
		result.title = data.title
		result.watchId = data.watchId
		return result
	}

	override fun create(): Any {
		return AudioPlayerErrorInitData()
	}

	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<AudioPlayerErrorInitData>(size)
	}

	override fun equals(one: BaseValue, another: Any?): Boolean {
		val oneValue = one as AudioPlayerErrorInitData
		val anotherValue = another as AudioPlayerErrorInitData
		// Arrays.equals compares contentPaidTypes element by element rather than by identity.
		// Objects.equals treats two nulls as equal, so a null string or enum on both sides still
		// matches.
		return oneValue.compilationId == anotherValue.compilationId && oneValue.contentId == anotherValue.contentId && Arrays.equals(
			oneValue.contentPaidTypes,
			anotherValue.contentPaidTypes
		) && Objects.equals(
			oneValue.contentTitle,
			anotherValue.contentTitle
		) && Objects.equals(
			oneValue.errorMsg,
			anotherValue.errorMsg
		) && Objects.equals(
			oneValue.errorType,
			anotherValue.errorType
		) && oneValue.hideNavigation == anotherValue.hideNavigation && oneValue.isPopup == anotherValue.isPopup && oneValue.isPortrait == anotherValue.isPortrait && Objects.equals(
			oneValue.title,
			anotherValue.title
		) && Objects.equals(
			oneValue.watchId,
			anotherValue.watchId
		)
	}

	override fun hashCode(`object`: BaseValue): Int {
		val data = `object` as AudioPlayerErrorInitData
		// Uses the usual 31-multiplier accumulation over the fields that equals compares. For
		// example, with compilationId 2 and contentId 3, the first steps give 31*1+2=33 and then
		// 31*33+3=1026; overflow wraps in Int arithmetic.
		var result = 1
		result = 31 * result + data.compilationId
		result = 31 * result + data.contentId
		result = 31 * result + Arrays.hashCode(data.contentPaidTypes)
		result = 31 * result + Objects.hashCode(data.contentTitle)
		result = 31 * result + Objects.hashCode(data.errorMsg)
		result = 31 * result + Objects.hashCode(data.errorType)
		// Booleans add 1231 for true and 1237 for false, the same values
		// java.lang.Boolean.hashCode uses.
		result = 31 * result + (if (data.hideNavigation) 1231 else 1237)
		result = 31 * result + (if (data.isPopup) 1231 else 1237)
		result = 31 * result + (if (data.isPortrait) 1231 else 1237)
		result = 31 * result + Objects.hashCode(data.title)
		result = 31 * result + Objects.hashCode(data.watchId)
		return result
	}
}
