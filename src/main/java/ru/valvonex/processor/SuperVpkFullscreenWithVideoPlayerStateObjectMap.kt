/*
 * Converts SuperVpkFullscreenWithVideoPlayerState and its two booleans, isVideoFailed and
 * isVideoFinished, to and from a Parcel and JSON, and clones, compares and hashes it. The parcel
 * read and write both use the order isVideoFailed then isVideoFinished. equals and hashCode use
 * those same two fields.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.supervpk.SuperVpkFullscreenWithVideoPlayerState

@StabilityInferred(parameters = 0)
class SuperVpkFullscreenWithVideoPlayerStateObjectMap: ObjectMap<SuperVpkFullscreenWithVideoPlayerState> {
	/**
	 * Must read in the same order that write uses, or the two flags are swapped.
	 */
	override fun read(dst: Any, parcel: Parcel) {
		val obj = dst as SuperVpkFullscreenWithVideoPlayerState
		obj.isVideoFailed = parcel.readBoolean()
		obj.isVideoFinished = parcel.readBoolean()
	}

	/**
	 * Only the two flag keys are accepted, and each is parsed through tryParseBoolean. Any other
	 * key returns false and leaves dst unchanged.
	 */
	override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
		val dst = obj as SuperVpkFullscreenWithVideoPlayerState
		when (key) {
			"isVideoFailed" -> dst.isVideoFailed = JacksonJsoner.tryParseBoolean(parser)
			"isVideoFinished" -> dst.isVideoFinished = JacksonJsoner.tryParseBoolean(parser)
			else -> {
				return false
			}
		}
		return true
	}

	/**
	 * Both fields are primitives, so plain assignment gives a copy that shares nothing with src.
	 */
	override fun clone(src_arg: Any): Any {
		val src = src_arg as SuperVpkFullscreenWithVideoPlayerState
		val dst = SuperVpkFullscreenWithVideoPlayerState()
		dst.isVideoFailed = src.isVideoFailed
		dst.isVideoFinished = src.isVideoFinished
		return dst
	}

	override fun getCurrentVersion(): Int {
		return 1523518634
	}

	override fun getFieldsParameter(): String? {
		return null
	}

	override fun create(): Any {
		return SuperVpkFullscreenWithVideoPlayerState()
	}


	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<SuperVpkFullscreenWithVideoPlayerState>(size)
	}

	override fun equals(o: BaseValue, o1: Any): Boolean {
		val src = o as SuperVpkFullscreenWithVideoPlayerState
		val dst = o1 as SuperVpkFullscreenWithVideoPlayerState
		return src.isVideoFailed == dst.isVideoFailed && src.isVideoFinished == dst.isVideoFinished
	}

	/**
	 * With both flags false the result is 31*1+1237 = 1268, then 31*1268+1237 = 40545. With both
	 * flags true it is 1262, then 40353.
	 */
	override fun hashCode(o: BaseValue): Int {
		val obj = o as SuperVpkFullscreenWithVideoPlayerState
		var result = 1
		result = 31 * result + (if (obj.isVideoFailed) 1231 else 1237)
		result = 31 * result + (if (obj.isVideoFinished) 1231 else 1237)
		return result
	}

	override fun write(src: Any, parcel: Parcel) {
		val obj = src as SuperVpkFullscreenWithVideoPlayerState
		parcel.writeBoolean(obj.isVideoFailed)
		parcel.writeBoolean(obj.isVideoFinished)
	}
}
