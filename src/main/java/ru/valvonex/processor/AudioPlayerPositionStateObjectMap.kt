/*
 * Maps AudioPlayerPositionState, which holds two integers, two strings and one float, to and from
 * a Parcel and JSON. It also provides clone, equals and hashCode over those same five fields.
 * Parcel read and write handle the fields in one fixed alphabetical order and must change
 * together, while the JSON read assigns whichever single field the given name selects.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.audio.AudioPlayerPositionState

public class AudioPlayerPositionStateObjectMap : ObjectMap<AudioPlayerPositionState> {

	override fun getCurrentVersion(): Int {
		return -1145459333
	}

	override fun getFieldsParameter(): String? {
		return null
	}

	/**
	 * Must mirror write: two ints, two strings, then a float. Reading a different type at any
	 * position than was written there misaligns every value after it.
	 */
	override fun read(`object`: Any, input: Parcel) {
		val data = `object` as AudioPlayerPositionState
		data.playerCurrentPosition = input.readInt()
		data.playerOverallDuration = input.readInt()
		data.playerOverallDurationText = input.readString()
		data.playerPositionText = input.readString()
		data.playerProgress = input.readFloat()
	}

	/**
	 * Unknown names return false with no change. playerProgress is parsed through tryParseFloat,
	 * the integer fields through tryParseInteger, and the text fields straight from valueAsString.
	 */
	override fun read(
		fieldName: String,
		`object`: Any,
		parser: JsonParser,
		mapper: JsonNode
	): Boolean {
		val data = `object` as AudioPlayerPositionState
		when (fieldName) {
			"playerCurrentPosition" -> {
				data.playerCurrentPosition = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"playerOverallDurationText" -> {
				data.playerOverallDurationText = parser.valueAsString
				return true
			}

			"playerProgress" -> {
				data.playerProgress = JacksonJsoner.tryParseFloat(parser)
				return true
			}

			"playerOverallDuration" -> {
				data.playerOverallDuration = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"playerPositionText" -> {
				data.playerPositionText = parser.valueAsString
				return true
			}

			else -> return false
		}
	}

	override fun write(`object`: Any, output: Parcel) {
		val data = `object` as AudioPlayerPositionState
		output.writeInt(data.playerCurrentPosition)
		output.writeInt(data.playerOverallDuration)
		output.writeString(data.playerOverallDurationText)
		output.writeString(data.playerPositionText)
		output.writeFloat(data.playerProgress)
	}

	/**
	 * All five fields are primitives or Strings, so plain assignment is the whole copy, and the
	 * two Strings are shared with the source.
	 */
	override fun clone(`object`: Any): Any {
		val data = `object` as AudioPlayerPositionState
		val result = AudioPlayerPositionState()
		result.playerCurrentPosition = data.playerCurrentPosition
		result.playerOverallDuration = data.playerOverallDuration
		result.playerOverallDurationText = data.playerOverallDurationText
		result.playerPositionText = data.playerPositionText
		result.playerProgress = data.playerProgress
		return result
	}

	override fun create(): Any {
		return AudioPlayerPositionState()
	}

	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<AudioPlayerPositionState>(size)
	}

	/**
	 * The two text fields use Objects.equals, so nulls on both sides match; the numeric fields,
	 * including the float, use ==.
	 */
	override fun equals(one: BaseValue, another: Any?): Boolean {
		val oneValue = one as AudioPlayerPositionState
		val anotherValue = another as AudioPlayerPositionState
		return oneValue.playerCurrentPosition == anotherValue.playerCurrentPosition && oneValue.playerOverallDuration == anotherValue.playerOverallDuration && Objects.equals(
			oneValue.playerOverallDurationText,
			anotherValue.playerOverallDurationText
		) && Objects.equals(
			oneValue.playerPositionText,
			anotherValue.playerPositionText
		) && oneValue.playerProgress == anotherValue.playerProgress
	}

	override fun hashCode(`object`: BaseValue): Int {
		val data = `object` as AudioPlayerPositionState
		var result = 1
		result = 31 * result + data.playerCurrentPosition
		result = 31 * result + data.playerOverallDuration
		result = 31 * result + Objects.hashCode(data.playerOverallDurationText)
		result = 31 * result + Objects.hashCode(data.playerPositionText)
		// toInt truncates toward zero, so progress values of 0.25 and 0.9 both add 0 and 1.5 adds
		// 1. Values that compare equal still hash equally, which keeps hashCode consistent with
		// equals.
		result = 31 * result + data.playerProgress.toInt()
		return result
	}
}
