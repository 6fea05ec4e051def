/*
 * Translates AudioPlayerScreenState to and from a Parcel and JSON, and supplies clone, equals and
 * hashCode over its five fields. The nested metaState is never handled field by field here.
 * Instead it is passed, along with AudioMetaState::class.java, to Serializer.read/write,
 * JacksonJsoner.readObject or Copier.cloneObject. Parcel read and write walk the fields in the
 * same alphabetical order and must change together.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.audio.AudioMetaState
import ru.valvonex.models.screen.state.audio.AudioPlayerScreenState

public class AudioPlayerScreenStateObjectMap : ObjectMap<AudioPlayerScreenState> {

	override fun getCurrentVersion(): Int {
		return -17718348
	}

	override fun getFieldsParameter(): String? {
		return null
	}

	/**
	 * Consumes fields in the order write produces them. metaState sits between the booleans and
	 * posterUrl, so Serializer.read must consume exactly what Serializer.write produced for it, or
	 * posterUrl is read from the wrong position.
	 */
	override fun read(`object`: Any, input: Parcel) {
		val data = `object` as AudioPlayerScreenState
		data.dominantColor = input.readString()
		val migrationMap = Serializer.VERSION_MIGRATION_MAP
		data.isEpisode = input.readBoolean()
		data.isLoading = input.readBoolean()
		data.metaState = Serializer.read(input, AudioMetaState::class.java)
		data.posterUrl = input.readString()
	}

	override fun read(
		fieldName: String,
		`object`: Any,
		parser: JsonParser,
		mapper: JsonNode
	): Boolean {
		val data = `object` as AudioPlayerScreenState
		when (fieldName) {
			"isEpisode" -> {
				data.isEpisode = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"dominantColor" -> {
				data.dominantColor = parser.valueAsString
				return true
			}

			"metaState" -> {
				// The nested object is the only branch that passes the mapper argument on,
				// together with the parser and the target class.
				data.metaState = JacksonJsoner.readObject(parser, mapper, AudioMetaState::class.java)
				return true
			}

			"isLoading" -> {
				data.isLoading = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"posterUrl" -> {
				data.posterUrl = parser.valueAsString
				return true
			}

			else -> return false
		}
	}

	override fun write(`object`: Any, output: Parcel) {
		val data = `object` as AudioPlayerScreenState
		output.writeString(data.dominantColor)
		val migrationMap = Serializer.VERSION_MIGRATION_MAP
		output.writeBoolean(data.isEpisode)
		output.writeBoolean(data.isLoading)
		Serializer.write(output, data.metaState, AudioMetaState::class.java)
		output.writeString(data.posterUrl)
	}

	override fun clone(`object`: Any): Any {
		val data = `object` as AudioPlayerScreenState
		val result = AudioPlayerScreenState()
		result.dominantColor = data.dominantColor
		result.isEpisode = data.isEpisode
		result.isLoading = data.isLoading
		// metaState goes through Copier.cloneObject with its class, while the strings and booleans
		// are assigned directly.
		result.metaState = Copier.cloneObject(AudioMetaState::class.java, data.metaState)
		result.posterUrl = data.posterUrl
		return result
	}

	override fun create(): Any {
		return AudioPlayerScreenState()
	}

	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<AudioPlayerScreenState>(size)
	}

	override fun equals(one: BaseValue, another: Any?): Boolean {
		val oneValue = one as AudioPlayerScreenState
		val anotherValue = another as AudioPlayerScreenState
		// metaState is compared with Objects.equals, so its own equals decides the result, and
		// nulls on both sides match.
		return Objects.equals(
			oneValue.dominantColor,
			anotherValue.dominantColor
		) && oneValue.isEpisode == anotherValue.isEpisode && oneValue.isLoading == anotherValue.isLoading && Objects.equals(
			oneValue.metaState,
			anotherValue.metaState
		) && Objects.equals(
			oneValue.posterUrl,
			anotherValue.posterUrl
		)
	}

	override fun hashCode(`object`: BaseValue): Int {
		val data = `object` as AudioPlayerScreenState
		var result = 1
		result = 31 * result + Objects.hashCode(data.dominantColor)
		result = 31 * result + (if (data.isEpisode) 1231 else 1237)
		result = 31 * result + (if (data.isLoading) 1231 else 1237)
		// Objects.hashCode adds 0 for a null metaState or null string, while each boolean adds
		// 1231 or 1237.
		result = 31 * result + Objects.hashCode(data.metaState)
		result = 31 * result + Objects.hashCode(data.posterUrl)
		return result
	}
}
