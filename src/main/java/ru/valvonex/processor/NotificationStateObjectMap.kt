/*
 * Maps NotificationState objects to and from a positional Parcel stream and reads them from JSON
 * by key, with equality, hashing, copying and creation helpers. The parcel read and write walk the
 * fourteen properties in one shared alphabetical order, from badge through viewType. Because of
 * that order, the enum comes last here rather than first. Every JSON key is spelled exactly like
 * its property. No field list is supplied.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.models.puller.PullBadge
import ru.valvonex.models.puller.PullBottomCaption
import ru.valvonex.models.puller.PullButton
import ru.valvonex.models.puller.SuperPullNotificationTypeEnum
import ru.valvonex.models.screen.state.NotificationState

@StabilityInferred(parameters = 0)
@kotlin.Suppress("unused", "unchecked")
class NotificationStateObjectMap : ru.valvonex.mapping.ObjectMap<NotificationState> {
	/**
	 * Must mirror write step for step. The three nested objects come first, then strings, booleans
	 * and ints, and the viewType enum comes last.
	 */
	override fun read(o: Any, parcel: ru.valvonex.mapping.Parcel) {
		val m = o as NotificationState
		m.badge = ru.valvonex.mapping.Serializer.read(parcel, PullBadge::class.java)
		m.bottomBlock = ru.valvonex.mapping.Serializer.read(parcel, PullBottomCaption::class.java)
		m.button = ru.valvonex.mapping.Serializer.read(parcel, PullButton::class.java)
		m.date = parcel.readString()
		m.icon = parcel.readString()
		m.imageUrl = parcel.readString()
		// The two booleans are read back to back in the same order write puts them. If they were
		// swapped, isClickable and isRead would trade values without any error.
		m.isClickable = parcel.readBoolean()
		m.isRead = parcel.readBoolean()
		m.recomposeKey = parcel.readString()
		m.subtitleLineCountShift = parcel.readInt()
		m.text = parcel.readString()
		m.title = parcel.readString()
		m.uniqueId = parcel.readInt()
		m.viewType = ru.valvonex.mapping.Serializer.readEnum(parcel, SuperPullNotificationTypeEnum::class.java)
	}

	/**
	 * Field-by-field ==. The nested badge, bottomBlock and button rely on their own equals, and
	 * the enum compares by identity.
	 */
	override fun equals(value: ru.valvonex.mapping.value.BaseValue, o: Any?): Boolean {
		val e = value as NotificationState
		val a = o as NotificationState
		return e.badge == a.badge &&
		e.bottomBlock == a.bottomBlock &&
		e.button == a.button &&
		e.date == a.date &&
		e.icon == a.icon &&
		e.imageUrl == a.imageUrl &&
		e.isClickable == a.isClickable &&
		e.isRead == a.isRead &&
		e.recomposeKey == a.recomposeKey &&
		e.subtitleLineCountShift == a.subtitleLineCountShift &&
		e.text == a.text &&
		e.title == a.title &&
		e.uniqueId == a.uniqueId &&
		e.viewType == a.viewType
	}

	/**
	 * Returns true and sets the property when s names one of the fourteen fields. Any other key
	 * returns false and leaves m as it was.
	 */
	override fun read(s: String, o: Any, jp: JsonParser, node: JsonNode?): Boolean {
		val m = o as NotificationState
		when (s) {
			"button" -> {
				m.button = ru.valvonex.mapping.JacksonJsoner.readObject(jp, node, PullButton::class.java)
				return true
			}
			"bottomBlock" -> {
				m.bottomBlock = ru.valvonex.mapping.JacksonJsoner.readObject(jp, node, PullBottomCaption::class.java)
				return true
			}
			"icon" -> {
				m.icon = jp.valueAsString
				return true
			}
			"viewType" -> {
				// valueAsString gives the token's text, and readEnum turns that text into a
				// SuperPullNotificationTypeEnum constant.
				m.viewType = ru.valvonex.mapping.JacksonJsoner.readEnum(SuperPullNotificationTypeEnum::class.java, jp.valueAsString)
				return true
			}
			"isRead" -> {
				m.isRead = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(jp)
				return true
			}
			"imageUrl" -> {
				m.imageUrl = jp.valueAsString
				return true
			}
			"subtitleLineCountShift" -> {
				m.subtitleLineCountShift = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
				return true
			}
			"uniqueId" -> {
				m.uniqueId = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
				return true
			}
			"text" -> {
				m.text = jp.valueAsString
				return true
			}
			"badge" -> {
				m.badge = ru.valvonex.mapping.JacksonJsoner.readObject(jp, node, PullBadge::class.java)
				return true
			}
			"date" -> {
				m.date = jp.valueAsString
				return true
			}
			"title" -> {
				m.title = jp.valueAsString
				return true
			}
			"recomposeKey" -> {
				m.recomposeKey = jp.valueAsString
				return true
			}
			"isClickable" -> {
				m.isClickable = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(jp)
				return true
			}
		}
		return false
	}

	/**
	 * The order here is the wire format. Reordering, adding or removing a call without the same
	 * change in read corrupts every later field.
	 */
	override fun write(o: Any, parcel: ru.valvonex.mapping.Parcel) {
		val m = o as NotificationState
		ru.valvonex.mapping.Serializer.write(parcel, m.badge, PullBadge::class.java)
		ru.valvonex.mapping.Serializer.write(parcel, m.bottomBlock, PullBottomCaption::class.java)
		ru.valvonex.mapping.Serializer.write(parcel, m.button, PullButton::class.java)
		parcel.writeString(m.date)
		parcel.writeString(m.icon)
		parcel.writeString(m.imageUrl)
		parcel.writeBoolean(m.isClickable)
		parcel.writeBoolean(m.isRead)
		parcel.writeString(m.recomposeKey)
		parcel.writeInt(m.subtitleLineCountShift)
		parcel.writeString(m.text)
		parcel.writeString(m.title)
		parcel.writeInt(m.uniqueId)
		ru.valvonex.mapping.Serializer.writeEnum(parcel, m.viewType)
	}

	/**
	 * Only the three nested objects go through Copier.cloneObject. Strings, ints, booleans and the
	 * enum are assigned as they are.
	 */
	override fun clone(o: Any): Any {
		val s = o as NotificationState
		val a = NotificationState()
		a.badge = ru.valvonex.mapping.Copier.cloneObject(PullBadge::class.java, s.badge)
		a.bottomBlock = ru.valvonex.mapping.Copier.cloneObject(PullBottomCaption::class.java, s.bottomBlock)
		a.button = ru.valvonex.mapping.Copier.cloneObject(PullButton::class.java, s.button)
		a.date = s.date
		a.icon = s.icon
		a.imageUrl = s.imageUrl
		a.isClickable = s.isClickable
		a.isRead = s.isRead
		a.recomposeKey = s.recomposeKey
		a.subtitleLineCountShift = s.subtitleLineCountShift
		a.text = s.text
		a.title = s.title
		a.uniqueId = s.uniqueId
		a.viewType = s.viewType
		return a
	}

	/**
	 * Each term is multiplied by 31 before the next is added, and Int arithmetic wraps silently on
	 * overflow. For example, isClickable true and isRead false add 1231 and then 1237 at their
	 * steps.
	 */
	override fun hashCode(value: ru.valvonex.mapping.value.BaseValue): Int {
		val o = value as NotificationState
		val prime = 31
		var result = 1
		result = prime * result + (o.badge?.hashCode() ?: 0)
		result = prime * result + (o.bottomBlock?.hashCode() ?: 0)
		result = prime * result + (o.button?.hashCode() ?: 0)
		result = prime * result + (o.date?.hashCode() ?: 0)
		result = prime * result + (o.icon?.hashCode() ?: 0)
		result = prime * result + (o.imageUrl?.hashCode() ?: 0)
		result = prime * result + (if (o.isClickable) 1231 else 1237)
		result = prime * result + (if (o.isRead) 1231 else 1237)
		result = prime * result + (o.recomposeKey?.hashCode() ?: 0)
		// Added as a raw Int, so a negative shift lowers the running result.
		result = prime * result + o.subtitleLineCountShift
		result = prime * result + (o.text?.hashCode() ?: 0)
		result = prime * result + (o.title?.hashCode() ?: 0)
		result = prime * result + o.uniqueId
		// An enum's hashCode is the default identity hash, so the final value can differ from one
		// process run to the next.
		result = prime * result + (o.viewType?.hashCode() ?: 0)
		return result
	}

	override fun getCurrentVersion(): Int {
		return -1058381107
	}

	override fun createArray(length: Int): Array<out Any?> {
		return arrayOfNulls<NotificationState>(length)
	}

	/**
	 * Returns null, meaning this class supplies no JSON field list.
	 */
	override fun getFieldsParameter(): String? {
		return null
	}

	override fun create(): NotificationState {
		return NotificationState()
	}

}
