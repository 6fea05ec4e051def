/*
 * Converts SuperVpkFullScreenState to and from a binary Parcel and JSON, and provides cloning,
 * equality, hashing and instance creation for it. write and read(dst, parcel) handle the same
 * twelve fields in the same alphabetical order. A parcel can therefore only be read back by a read
 * that repeats the write sequence exactly. The JSON read handles one key per call and matches it
 * by name, so the order of keys in the JSON does not matter. equals and hashCode cover the same
 * twelve fields and compare arrays element by element, which keeps equal states hashing alike.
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
import ru.valvonex.models.VpkBadge
import ru.valvonex.models.popupnotification.VpkBullet
import ru.valvonex.models.screen.state.supervpk.SuperVpkFullScreenState

/**
 * Holds no fields of its own, so every method depends only on the objects passed to it.
 */
@StabilityInferred(parameters = 0)
class SuperVpkFullScreenStateObjectMap: ObjectMap<SuperVpkFullScreenState> {
	/**
	 * dst must already be a SuperVpkFullScreenState, for example one made by create(), or the cast
	 * throws ClassCastException.
	 */
	override fun read(dst: Any, parcel: Parcel) {
		val obj = dst as SuperVpkFullScreenState
		// Fields are read in exactly the order write puts them. Adding, removing or reordering a
		// field here without the same change in write shifts every later value.
		obj.backgroundMobileUrl = parcel.readString()
		obj.backgroundTabletUrl = parcel.readString()
		// badge and bullets go through Serializer with their model class instead of readString,
		// and bullets must be read directly after badge to stay aligned with write.
		obj.badge = Serializer.read(parcel, VpkBadge::class.java) as VpkBadge?
		obj.bullets = Serializer.readArray(parcel, VpkBullet::class.java) as Array<VpkBullet>?
		obj.buttonsBlockText = parcel.readString()
		// hasCloseButton is the only primitive field, and it sits between buttonsBlockText and
		// linkText to match the write order.
		obj.hasCloseButton = parcel.readBoolean()
		obj.linkText = parcel.readString()
		obj.primaryButton = parcel.readString()
		obj.secondaryButton = parcel.readString()
		obj.subtitle = parcel.readString()
		// texts uses the dedicated string-array reader, which pairs with writeStringArray in
		// write.
		obj.texts = Serializer.readStringArray(parcel)
		obj.title = parcel.readString()
	}

	/**
	 * Returns true when key names one of the twelve fields and its value has been stored into dst.
	 * String fields take parser.valueAsString, hasCloseButton goes through tryParseBoolean, and
	 * badge, bullets and texts are read from the parser and node together with their element
	 * class.
	 */
	override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
		val dst = obj as SuperVpkFullScreenState
		when (key) {
			"subtitle" -> dst.subtitle = parser.valueAsString
			"buttonsBlockText" -> dst.buttonsBlockText = parser.valueAsString
			"backgroundTabletUrl" -> dst.backgroundTabletUrl = parser.valueAsString
			"primaryButton" -> dst.primaryButton = parser.valueAsString
			"hasCloseButton" -> dst.hasCloseButton = JacksonJsoner.tryParseBoolean(parser)
			"badge" -> dst.badge = JacksonJsoner.readObject(parser, node, VpkBadge::class.java) as VpkBadge?
			"texts" -> dst.texts = JacksonJsoner.readArray(parser, node, String::class.java) as Array<String?>?
			"title" -> dst.title = parser.valueAsString
			"bullets" -> dst.bullets = JacksonJsoner.readArray(parser, node, VpkBullet::class.java) as Array<VpkBullet>?
			"linkText" -> dst.linkText = parser.valueAsString
			"secondaryButton" -> dst.secondaryButton = parser.valueAsString
			"backgroundMobileUrl" -> dst.backgroundMobileUrl = parser.valueAsString
			else -> {
				// For an unrecognised key nothing is assigned to dst, and false is returned to the
				// caller.
				return false
			}
		}
		return true
	}

	/**
	 * Builds a fresh state through the no-argument constructor. Strings and the boolean are
	 * assigned directly, while badge, bullets and texts go through Copier instead of sharing src's
	 * references by plain assignment.
	 */
	override fun clone(src_arg: Any): Any {
		val src = src_arg as SuperVpkFullScreenState
		val dst = SuperVpkFullScreenState()
		dst.backgroundMobileUrl = src.backgroundMobileUrl
		dst.backgroundTabletUrl = src.backgroundTabletUrl
		dst.badge = Copier.cloneObject(VpkBadge::class.java, src.badge) as VpkBadge?
		dst.bullets = Copier.cloneArray(src.bullets, VpkBullet::class.java) as Array<VpkBullet>?
		dst.buttonsBlockText = src.buttonsBlockText
		dst.hasCloseButton = src.hasCloseButton
		dst.linkText = src.linkText
		dst.primaryButton = src.primaryButton
		dst.secondaryButton = src.secondaryButton
		dst.subtitle = src.subtitle
		dst.texts = Copier.cloneArray(src.texts, String::class.java) as Array<String?>?
		dst.title = src.title
		return dst
	}

	override fun getCurrentVersion(): Int {
		return -1212544431
	}

	override fun getFieldsParameter(): String? {
		return null
	}

	/**
	 * Returns an empty state with constructor defaults, ready for one of the read methods to fill.
	 */
	override fun create(): Any {
		return SuperVpkFullScreenState()
	}


	/**
	 * Every one of the size slots starts as null, not as a state.
	 */
	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<SuperVpkFullScreenState>(size)
	}

	/**
	 * Both arguments must be SuperVpkFullScreenState, or a cast throws. Objects.equals treats two
	 * nulls as equal. Arrays.equals compares bullets and texts element by element, so two distinct
	 * arrays with equal contents match. Any field added here must also be added to hashCode.
	 */
	override fun equals(o: BaseValue, o1: Any): Boolean {
		val src = o as SuperVpkFullScreenState
		val dst = o1 as SuperVpkFullScreenState
		return Objects.equals(src.backgroundMobileUrl, dst.backgroundMobileUrl) &&
			Objects.equals(src.backgroundTabletUrl, dst.backgroundTabletUrl) &&
			Objects.equals(src.badge, dst.badge) &&
			Arrays.equals(src.bullets, dst.bullets) &&
			Objects.equals(src.buttonsBlockText, dst.buttonsBlockText) &&
			src.hasCloseButton == dst.hasCloseButton &&
			Objects.equals(src.linkText, dst.linkText) &&
			Objects.equals(src.primaryButton, dst.primaryButton) &&
			Objects.equals(src.secondaryButton, dst.secondaryButton) &&
			Objects.equals(src.subtitle, dst.subtitle) &&
			Arrays.equals(src.texts, dst.texts) &&
			Objects.equals(src.title, dst.title)
	}

	override fun hashCode(o: BaseValue): Int {
		val obj = o as SuperVpkFullScreenState
		// Uses the usual 31-multiplier fold starting from 1, with fields in the same order as
		// equals. Null fields and null arrays contribute 0.
		var result = 1
		result = 31 * result + Objects.hashCode(obj.backgroundMobileUrl)
		result = 31 * result + Objects.hashCode(obj.backgroundTabletUrl)
		result = 31 * result + Objects.hashCode(obj.badge)
		result = 31 * result + Arrays.hashCode(obj.bullets)
		result = 31 * result + Objects.hashCode(obj.buttonsBlockText)
		// 1231 and 1237 are the values Boolean.hashCode returns for true and false.
		result = 31 * result + (if (obj.hasCloseButton) 1231 else 1237)
		result = 31 * result + Objects.hashCode(obj.linkText)
		result = 31 * result + Objects.hashCode(obj.primaryButton)
		result = 31 * result + Objects.hashCode(obj.secondaryButton)
		result = 31 * result + Objects.hashCode(obj.subtitle)
		result = 31 * result + Arrays.hashCode(obj.texts)
		result = 31 * result + Objects.hashCode(obj.title)
		return result
	}

	/**
	 * Writes the twelve fields alphabetically, and read(dst, parcel) consumes them in this same
	 * order, so the two methods must always change together.
	 */
	override fun write(src: Any, parcel: Parcel) {
		val obj = src as SuperVpkFullScreenState
		parcel.writeString(obj.backgroundMobileUrl)
		parcel.writeString(obj.backgroundTabletUrl)
		Serializer.write(parcel, obj.badge, VpkBadge::class.java)
		Serializer.writeArray(parcel, obj.bullets, VpkBullet::class.java)
		parcel.writeString(obj.buttonsBlockText)
		parcel.writeBoolean(obj.hasCloseButton)
		parcel.writeString(obj.linkText)
		parcel.writeString(obj.primaryButton)
		parcel.writeString(obj.secondaryButton)
		parcel.writeString(obj.subtitle)
		Serializer.writeStringArray(parcel, obj.texts)
		parcel.writeString(obj.title)
	}
}
