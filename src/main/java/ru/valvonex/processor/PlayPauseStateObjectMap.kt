/*
 * Maps a PlayPauseState, made of an Int index and the Boolean flags isPlaying and wasPausedByUser,
 * to and from a Parcel and JSON, copies it, and compares or hashes it on those three fields. The
 * Parcel holds index, isPlaying and wasPausedByUser in that order for both read and write, while
 * JSON keys may arrive in any order. getFieldsParameter returns no field list.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel

public class PlayPauseStateObjectMap: ObjectMap<PlayPauseState> {

	public override fun getCurrentVersion(): Int {
		return -1803698048
	}

	public override fun getFieldsParameter(): String? {
		return null
	}

	public override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<PlayPauseState>(size) as Array<PlayPauseState>
	}

	public override fun create(): PlayPauseState {
		return PlayPauseState()
	}

	public override fun read(obj: Any, p: Parcel) {
	    obj as PlayPauseState
		val value = obj
		value.index = p.readInt()
		value.isPlaying = p.readBoolean()
		value.wasPausedByUser = p.readBoolean()
	}

	/**
	 * Returns true for the three known keys after parsing index with tryParseInteger and the flags
	 * with tryParseBoolean. Any other key returns false without changes.
	 */
	public override fun read(fieldName: String,
							obj: Any,
							pp: JsonParser,
							node: JsonNode): Boolean {
	    obj as PlayPauseState
		val value = obj
		val parser = pp
		var parsed = false

		when (fieldName) {
			"wasPausedByUser" -> {
				value.wasPausedByUser = JacksonJsoner.tryParseBoolean(parser)
				parsed = true
			}

			"isPlaying" -> {
				value.isPlaying = JacksonJsoner.tryParseBoolean(parser)
				parsed = true
			}

			"index" -> {
				value.index = JacksonJsoner.tryParseInteger(parser)
				parsed = true
			}
		}

		return parsed
	}

	/**
	 * Copies all three fields onto a fresh instance, so the result equals the original under
	 * equals.
	 */
	public override fun clone(original: Any): PlayPauseState {
	    original as PlayPauseState
		val clone = PlayPauseState()
		clone.index = original.index
		clone.isPlaying = original.isPlaying
		clone.wasPausedByUser = original.wasPausedByUser
		return clone
	}

	public override fun write(obj: Any, p: Parcel) {
	    obj as PlayPauseState
		val value = obj
		p.writeInt(value.index)
		p.writeBoolean(value.isPlaying)
		p.writeBoolean(value.wasPausedByUser)
	}

	/**
	 * Example: index 0, playing and not paused by user gives 31*1+0=31, then 31*31+1231=2192, then
	 * 31*2192+1237=69189.
	 */
	public override fun hashCode(value: BaseValue): Int {
	    value as PlayPauseState
		var result = 1
		result = 31 * result + value.index.hashCode()
		result = 31 * result + value.isPlaying.hashCode()
		result = 31 * result + value.wasPausedByUser.hashCode()

		return result
	}

	public override fun equals(value1: BaseValue, value2: Any): Boolean {
	    value1 as PlayPauseState
	    value2 as PlayPauseState
		if (value1.index != value2.index) return false
		if (value1.isPlaying != value2.isPlaying) return false
		if (value1.wasPausedByUser != value2.wasPausedByUser) return false

		return true
	}
}
