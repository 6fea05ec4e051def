/*
 * Maps DrmNotSupportedInitData between a Parcel stream, JSON and copies, and compares and hashes
 * it over three flags and a nested Video. The flags are handled directly. The Video is passed to
 * Serializer, JacksonJsoner and Copier with Video::class.java, and each of those three paths
 * asserts with !! that a Video came back. Parcel reads and writes follow alphabetical field order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.DrmNotSupportedInitData

@StabilityInferred(parameters = 0)
class DrmNotSupportedInitDataObjectMap : ObjectMap<DrmNotSupportedInitData> {
	override fun getCurrentVersion(): Int {
		return 135062194
	}

	override fun getFieldsParameter(): String? {
		return null
	}

	override fun read(obj: Any, input: Parcel) {
		val `state`: DrmNotSupportedInitData = obj as DrmNotSupportedInitData
		`state`.hideNavigation = input.readBoolean()
		`state`.isBuyButton = input.readBoolean()
		`state`.isPopup = input.readBoolean()
		// If Serializer.read returns null, !! throws NullPointerException. The three flags read
		// above are already set on the object at that point.
		`state`.video = (Serializer.read(input, Video::class.java) as Video?)!!
	}

	override fun read(field: String, obj: Any, jp: JsonParser, readToJsonElement: JsonNode?): Boolean {
		val `state`: DrmNotSupportedInitData = obj as DrmNotSupportedInitData
		when (field) {
			"hideNavigation" -> `state`.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
			"isBuyButton" -> `state`.isBuyButton = JacksonJsoner.tryParseBoolean(jp)
			"isPopup" -> `state`.isPopup = JacksonJsoner.tryParseBoolean(jp)
			"video" -> `state`.video = (JacksonJsoner.readObject(jp, readToJsonElement, Video::class.java) as Video?)!!
			else -> return false
		}
		return true
	}

	override fun write(obj: Any, out: Parcel) {
		val `state`: DrmNotSupportedInitData = obj as DrmNotSupportedInitData
		out.writeBoolean(`state`.hideNavigation)
		out.writeBoolean(`state`.isBuyButton)
		out.writeBoolean(`state`.isPopup)
		Serializer.write(out, `state`.video, Video::class.java)
	}

	override fun clone(obj: Any): Any {
		val `state`: DrmNotSupportedInitData = obj as DrmNotSupportedInitData
		val result: DrmNotSupportedInitData = DrmNotSupportedInitData()
		result.hideNavigation = `state`.hideNavigation
		result.isBuyButton = `state`.isBuyButton
		result.isPopup = `state`.isPopup
		// Video goes through Copier.cloneObject instead of plain assignment. A null result throws
		// NullPointerException.
		result.video = (Copier.cloneObject(Video::class.java, `state`.video) as Video?)!!
		return result
	}

	override fun equals(value: BaseValue, oo: Any): Boolean {
		val `state`: DrmNotSupportedInitData = value as DrmNotSupportedInitData
		val state2: DrmNotSupportedInitData = oo as DrmNotSupportedInitData
		// Video's own equals decides whether the video fields match.
		return (`state`.hideNavigation == state2.hideNavigation && `state`.isBuyButton == state2.isBuyButton && `state`.isPopup == state2.isPopup && `state`.video == state2.video)
	}

	override fun hashCode(value: BaseValue): Int {
		val `state`: DrmNotSupportedInitData = value as DrmNotSupportedInitData
		// Each flag adds 1231 for true or 1237 for false, and a null video adds 0. With all three
		// flags false and a null video, the result is 31*(31*(31*(31+1237)+1237)+1237) = 39002092.
		return (31 * (31 * (31 * (31 + (if (`state`.hideNavigation) 1231 else 1237)) + (if (`state`.isBuyButton) 1231 else 1237)) + (if (`state`.isPopup) 1231 else 1237)) + (`state`.video?.hashCode() ?: 0))
	}

	override fun create(): Any {
		return DrmNotSupportedInitData()
	}

	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<DrmNotSupportedInitData>(size)
	}

}
