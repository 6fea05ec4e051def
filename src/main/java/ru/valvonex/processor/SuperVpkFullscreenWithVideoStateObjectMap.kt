/*
 * Converts SuperVpkFullscreenWithVideoState, which has sixteen fields, to and from a Parcel and
 * JSON, and supplies cloning, equality, hashing and instance creation. write and read(dst, parcel)
 * process the fields in the same alphabetical order: arrays through the Serializer array helpers,
 * the SvpkFinishType through the enum helpers, and strings, booleans and subtitleSymbolLength
 * directly on the parcel. The JSON read matches one key per call by name, so key order does not
 * matter there. equals and hashCode visit the same sixteen fields, comparing the buttons, gradient
 * and subtitle arrays by content.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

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
import ru.valvonex.models.Control
import ru.valvonex.models.SvpkFinishType
import ru.valvonex.models.popupnotification.VpkText
import ru.valvonex.models.screen.state.supervpk.SuperVpkFullscreenWithVideoState

/**
 * Holds no state of its own; every method works only on the objects passed to it.
 */
@StabilityInferred(parameters = 0)
class SuperVpkFullscreenWithVideoStateObjectMap: ObjectMap<SuperVpkFullscreenWithVideoState> {
	/**
	 * dst must already be a SuperVpkFullscreenWithVideoState. Fields are consumed in write's exact
	 * order, so a change to one method without the same change to the other shifts every later
	 * field.
	 */
	override fun read(dst: Any, parcel: Parcel) {
		val obj = dst as SuperVpkFullscreenWithVideoState
		// buttons is read as an array of Control with nullable elements, so individual buttons may
		// come back as null.
		obj.buttons = Serializer.readArray(parcel, Control::class.java) as Array<Control?>?
		obj.canBeClosed = parcel.readBoolean()
		// gradient is a string array and pairs with writeStringArray, not with the generic array
		// helper.
		obj.gradient = Serializer.readStringArray(parcel)
		obj.hasVideoUrls = parcel.readBoolean()
		obj.horizontalImageUrl = parcel.readString()
		obj.horizontalVideoUrl = parcel.readString()
		obj.imageUrl = parcel.readString()
		obj.informerSubtitle = parcel.readString()
		obj.informerTitle = parcel.readString()
		obj.isWeakDevice = parcel.readBoolean()
		// Unlike title, subtitle is an array of VpkText objects rather than a single string, and
		// it is followed by its int length field.
		obj.subtitle = Serializer.readArray(parcel, VpkText::class.java) as Array<VpkText?>?
		obj.subtitleSymbolLength = parcel.readInt()
		obj.title = parcel.readString()
		// type is read with its enum class, while write passes only the value, and the result is
		// nullable.
		obj.type = Serializer.readEnum(parcel, SvpkFinishType::class.java) as SvpkFinishType?
		obj.verticalImageUrl = parcel.readString()
		obj.verticalVideoUrl = parcel.readString()
	}

	/**
	 * Returns true when key is one of the sixteen field names and the value has been stored.
	 * Booleans use tryParseBoolean, subtitleSymbolLength uses tryParseInteger, type is looked up
	 * from its string text by readEnum, and arrays are read with their element class. Any other
	 * key returns false and assigns nothing.
	 */
	override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
		val dst = obj as SuperVpkFullscreenWithVideoState
		when (key) {
			"isWeakDevice" -> dst.isWeakDevice = JacksonJsoner.tryParseBoolean(parser)
			"subtitle" -> dst.subtitle = JacksonJsoner.readArray(parser, node, VpkText::class.java) as Array<VpkText?>?
			"verticalImageUrl" -> dst.verticalImageUrl = parser.valueAsString
			"imageUrl" -> dst.imageUrl = parser.valueAsString
			"horizontalImageUrl" -> dst.horizontalImageUrl = parser.valueAsString
			"canBeClosed" -> dst.canBeClosed = JacksonJsoner.tryParseBoolean(parser)
			"type" -> dst.type = JacksonJsoner.readEnum(SvpkFinishType::class.java, parser.valueAsString) as SvpkFinishType?
			"subtitleSymbolLength" -> dst.subtitleSymbolLength = JacksonJsoner.tryParseInteger(parser)
			"gradient" -> dst.gradient = JacksonJsoner.readArray(parser, node, String::class.java) as Array<String?>?
			"title" -> dst.title = parser.valueAsString
			"buttons" -> dst.buttons = JacksonJsoner.readArray(parser, node, Control::class.java) as Array<Control?>?
			"hasVideoUrls" -> dst.hasVideoUrls = JacksonJsoner.tryParseBoolean(parser)
			"verticalVideoUrl" -> dst.verticalVideoUrl = parser.valueAsString
			"informerTitle" -> dst.informerTitle = parser.valueAsString
			"informerSubtitle" -> dst.informerSubtitle = parser.valueAsString
			"horizontalVideoUrl" -> dst.horizontalVideoUrl = parser.valueAsString
			else -> {
				return false
			}
		}
		return true
	}

	/**
	 * buttons, gradient and subtitle go through Copier, while strings, primitives and type are
	 * assigned directly.
	 */
	override fun clone(src_arg: Any): Any {
		val src = src_arg as SuperVpkFullscreenWithVideoState
		val dst = SuperVpkFullscreenWithVideoState()
		dst.buttons = Copier.cloneArray(src.buttons, Control::class.java) as Array<Control?>?
		dst.canBeClosed = src.canBeClosed
		dst.gradient = Copier.cloneArray(src.gradient, String::class.java) as Array<String?>?
		dst.hasVideoUrls = src.hasVideoUrls
		dst.horizontalImageUrl = src.horizontalImageUrl
		dst.horizontalVideoUrl = src.horizontalVideoUrl
		dst.imageUrl = src.imageUrl
		dst.informerSubtitle = src.informerSubtitle
		dst.informerTitle = src.informerTitle
		dst.isWeakDevice = src.isWeakDevice
		dst.subtitle = Copier.cloneArray(src.subtitle, VpkText::class.java) as Array<VpkText?>?
		dst.subtitleSymbolLength = src.subtitleSymbolLength
		dst.title = src.title
		// Enum constants are shared singletons, so assigning the same constant is enough.
		dst.type = src.type
		dst.verticalImageUrl = src.verticalImageUrl
		dst.verticalVideoUrl = src.verticalVideoUrl
		return dst
	}

	override fun getCurrentVersion(): Int {
		return -658568685
	}

	override fun getFieldsParameter(): String? {
		return null
	}

	override fun create(): Any {
		return SuperVpkFullscreenWithVideoState()
	}


	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<SuperVpkFullscreenWithVideoState>(size)
	}

	/**
	 * Booleans and the int are compared with ==, strings and type with Objects.equals, which
	 * treats two nulls as equal, and the three arrays element by element with Arrays.equals. This
	 * must list the same fields as hashCode.
	 */
	override fun equals(o: BaseValue, o1: Any): Boolean {
		val src = o as SuperVpkFullscreenWithVideoState
		val dst = o1 as SuperVpkFullscreenWithVideoState
		return Arrays.equals(src.buttons, dst.buttons) &&
			src.canBeClosed == dst.canBeClosed &&
			Arrays.equals(src.gradient, dst.gradient) &&
			src.hasVideoUrls == dst.hasVideoUrls &&
			Objects.equals(src.horizontalImageUrl, dst.horizontalImageUrl) &&
			Objects.equals(src.horizontalVideoUrl, dst.horizontalVideoUrl) &&
			Objects.equals(src.imageUrl, dst.imageUrl) &&
			Objects.equals(src.informerSubtitle, dst.informerSubtitle) &&
			Objects.equals(src.informerTitle, dst.informerTitle) &&
			src.isWeakDevice == dst.isWeakDevice &&
			Arrays.equals(src.subtitle, dst.subtitle) &&
			src.subtitleSymbolLength == dst.subtitleSymbolLength &&
			Objects.equals(src.title, dst.title) &&
			Objects.equals(src.type, dst.type) &&
			Objects.equals(src.verticalImageUrl, dst.verticalImageUrl) &&
			Objects.equals(src.verticalVideoUrl, dst.verticalVideoUrl)
	}

	override fun hashCode(o: BaseValue): Int {
		val obj = o as SuperVpkFullscreenWithVideoState
		// Folds the fields with multiplier 31 in equals order, and null fields and null arrays
		// contribute 0.
		var result = 1
		result = 31 * result + Arrays.hashCode(obj.buttons)
		result = 31 * result + (if (obj.canBeClosed) 1231 else 1237)
		result = 31 * result + Arrays.hashCode(obj.gradient)
		result = 31 * result + (if (obj.hasVideoUrls) 1231 else 1237)
		result = 31 * result + Objects.hashCode(obj.horizontalImageUrl)
		result = 31 * result + Objects.hashCode(obj.horizontalVideoUrl)
		result = 31 * result + Objects.hashCode(obj.imageUrl)
		result = 31 * result + Objects.hashCode(obj.informerSubtitle)
		result = 31 * result + Objects.hashCode(obj.informerTitle)
		result = 31 * result + (if (obj.isWeakDevice) 1231 else 1237)
		result = 31 * result + Arrays.hashCode(obj.subtitle)
		// The int is added as is. For example, with result r so far and a length of 40, this step
		// gives 31*r+40.
		result = 31 * result + obj.subtitleSymbolLength
		result = 31 * result + Objects.hashCode(obj.title)
		// An enum's hashCode is Object's identity hash, so this result is only consistent within
		// one running process.
		result = 31 * result + Objects.hashCode(obj.type)
		result = 31 * result + Objects.hashCode(obj.verticalImageUrl)
		result = 31 * result + Objects.hashCode(obj.verticalVideoUrl)
		return result
	}

	/**
	 * Writes the sixteen fields alphabetically in the order read(dst, parcel) expects.
	 */
	override fun write(src: Any, parcel: Parcel) {
		val obj = src as SuperVpkFullscreenWithVideoState
		Serializer.writeArray(parcel, obj.buttons, Control::class.java)
		parcel.writeBoolean(obj.canBeClosed)
		Serializer.writeStringArray(parcel, obj.gradient)
		parcel.writeBoolean(obj.hasVideoUrls)
		parcel.writeString(obj.horizontalImageUrl)
		parcel.writeString(obj.horizontalVideoUrl)
		parcel.writeString(obj.imageUrl)
		parcel.writeString(obj.informerSubtitle)
		parcel.writeString(obj.informerTitle)
		parcel.writeBoolean(obj.isWeakDevice)
		Serializer.writeArray(parcel, obj.subtitle, VpkText::class.java)
		parcel.writeInt(obj.subtitleSymbolLength)
		parcel.writeString(obj.title)
		// writeEnum takes only the value, and readEnum supplies the class on the way back.
		Serializer.writeEnum(parcel, obj.type)
		parcel.writeString(obj.verticalImageUrl)
		parcel.writeString(obj.verticalVideoUrl)
	}
}
