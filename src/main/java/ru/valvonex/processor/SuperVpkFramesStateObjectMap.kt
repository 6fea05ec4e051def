/*
 * Maps SuperVpkFramesState to and from Parcel and JSON and gives it hashing, equality and copying.
 * Seven properties are strings handled inline. bullets is an array of VpkBullet handled through
 * Serializer, Copier and JacksonJsoner helpers, each given VpkBullet::class.java.
 * getFieldsParameter returns null. The JSON keys are camelCase and identical to the property
 * names. Parcel write and read must keep the same eight-step order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.popupnotification.VpkBullet
import ru.valvonex.models.screen.state.SuperVpkFramesState

@StabilityInferred(parameters = 0)
class SuperVpkFramesStateObjectMap : ObjectMap<SuperVpkFramesState> {
	override fun getCurrentVersion(): Int = -587125373

	override fun getFieldsParameter(): String? = null

	/**
	 * bullets is hashed from its elements' hashes in array order. The other seven fields use
	 * Objects.hashCode, which gives 0 for null. Every field is folded in as 31 * result + hash
	 * from a seed of 1.
	 */
	override fun hashCode(value: BaseValue): Int {
	    value as SuperVpkFramesState
		var result = 1

		result = 31 * result + Objects.hashCode(value.backgroundUrl)
		result = 31 * result + value.bullets.contentHashCode()
		result = 31 * result + Objects.hashCode(value.button)
		result = 31 * result + Objects.hashCode(value.logoUrl)
		result = 31 * result + Objects.hashCode(value.subtitle)
		result = 31 * result + Objects.hashCode(value.subtitleBold)
		result = 31 * result + Objects.hashCode(value.title)
		result = 31 * result + Objects.hashCode(value.titleUrl)

		return result
	}

	override fun create(): SuperVpkFramesState = SuperVpkFramesState()

	override fun clone(o: Any): SuperVpkFramesState {
	    o as SuperVpkFramesState
		val destination = SuperVpkFramesState()

		destination.backgroundUrl = o.backgroundUrl
		// bullets is passed to Copier.cloneArray together with the element class. Every other
		// field is a plain reference assignment.
		destination.bullets = Copier.cloneArray(o.bullets, VpkBullet::class.java)
		destination.button = o.button
		destination.logoUrl = o.logoUrl
		destination.subtitle = o.subtitle
		destination.subtitleBold = o.subtitleBold
		destination.title = o.title
		destination.titleUrl = o.titleUrl

		return destination
	}

	override fun createArray(size: Int): Array<out Any?> {
		return arrayOfNulls<SuperVpkFramesState>(size)
	}

	/**
	 * o must be a non-null SuperVpkFramesState or the cast throws. bullets is compared element by
	 * element with contentEquals, so distinct arrays with equal elements in the same order still
	 * match.
	 */
	override fun equals(value: BaseValue, o: Any?): Boolean {
	    value as SuperVpkFramesState
		return with(value) {
			Objects.equals(backgroundUrl, (o as SuperVpkFramesState).backgroundUrl) &&
				bullets.contentEquals(o.bullets) &&
				Objects.equals(button, o.button) &&
				Objects.equals(logoUrl, o.logoUrl) &&
				Objects.equals(subtitle, o.subtitle) &&
				Objects.equals(subtitleBold, o.subtitleBold) &&
				Objects.equals(title, o.title) &&
				Objects.equals(titleUrl, o.titleUrl)
		}
	}

	/**
	 * bullets is second in the stream, between backgroundUrl and button. read(dest, source) must
	 * take it from the same position with the same element class, or the strings after it shift.
	 */
	override fun write(obj: Any, dest: Parcel) {
	    obj as SuperVpkFramesState
		dest.writeString(obj.backgroundUrl)
		Serializer.writeArray(dest, obj.bullets, VpkBullet::class.java)
		dest.writeString(obj.button)
		dest.writeString(obj.logoUrl)
		dest.writeString(obj.subtitle)
		dest.writeString(obj.subtitleBold)
		dest.writeString(obj.title)
		dest.writeString(obj.titleUrl)
	}

	override fun read(dest: Any, source: Parcel) {
	    dest as SuperVpkFramesState
		dest.backgroundUrl = source.readString()
		dest.bullets = Serializer.readArray(source, VpkBullet::class.java)
		dest.button = source.readString()
		dest.logoUrl = source.readString()
		dest.subtitle = source.readString()
		dest.subtitleBold = source.readString()
		dest.title = source.readString()
		dest.titleUrl = source.readString()
	}

	/**
	 * bullets is read by JacksonJsoner.readArray, which also receives node and the element class.
	 * The string keys take parser.valueAsString. Unknown names return false and leave obj
	 * unchanged.
	 */
	override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
	    obj as SuperVpkFramesState
		when (fieldName) {
			"backgroundUrl" -> {
				obj.backgroundUrl = parser.valueAsString
				return true
			}

			"bullets" -> {
				obj.bullets = JacksonJsoner.readArray(parser, node, VpkBullet::class.java)
				return true
			}

			"button" -> {
				obj.button = parser.valueAsString
				return true
			}

			"logoUrl" -> {
				obj.logoUrl = parser.valueAsString
				return true
			}

			"subtitle" -> {
				obj.subtitle = parser.valueAsString
				return true
			}

			"subtitleBold" -> {
				obj.subtitleBold = parser.valueAsString
				return true
			}

			"title" -> {
				obj.title = parser.valueAsString
				return true
			}

			"titleUrl" -> {
				obj.titleUrl = parser.valueAsString
				return true
			}

			else -> return false
		}
	}
}
