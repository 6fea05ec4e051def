/*
 * Maps NotificationsControlChannelData, which has an Int id and three strings, to and from a
 * positional Parcel stream and reads it from JSON by key. The parcel read and write share the
 * order id, state, title, type. equals and hashCode use the same four fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.models.notificationscontrol.NotificationsControlChannelData

@kotlin.Suppress("unused", "unchecked")
class NotificationsControlChannelDataObjectMap : ru.valvonex.mapping.ObjectMap<NotificationsControlChannelData> {
	/**
	 * The int comes first, then three strings in write's order. Swapping any two strings would
	 * silently swap their values.
	 */
	override fun read(o: Any, parcel: ru.valvonex.mapping.Parcel) {
		val m = o as NotificationsControlChannelData
		m.id = parcel.readInt()
		m.state = parcel.readString()
		m.title = parcel.readString()
		m.type = parcel.readString()
	}

	override fun equals(value: ru.valvonex.mapping.value.BaseValue, o: Any?): Boolean {
		val e = value as NotificationsControlChannelData
		val a = o as NotificationsControlChannelData
		return e.id == a.id &&
		e.state == a.state &&
		e.title == a.title &&
		e.type == a.type
	}

	/**
	 * Returns true for state, type, title or id, and returns false for any other key.
	 */
	override fun read(s: String, o: Any, jp: JsonParser, node: JsonNode?): Boolean {
		val m = o as NotificationsControlChannelData
		when (s) {
			"state" -> {
				m.state = jp.valueAsString
				return true
			}
			"type" -> {
				m.type = jp.valueAsString
				return true
			}
			"title" -> {
				m.title = jp.valueAsString
				return true
			}
			"id" -> {
				m.id = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
				return true
			}
		}
		return false
	}

	override fun write(o: Any, parcel: ru.valvonex.mapping.Parcel) {
		val m = o as NotificationsControlChannelData
		parcel.writeInt(m.id)
		parcel.writeString(m.state)
		parcel.writeString(m.title)
		parcel.writeString(m.type)
	}

	override fun clone(o: Any): Any {
		val s = o as NotificationsControlChannelData
		val a = NotificationsControlChannelData()
		a.id = s.id
		a.state = s.state
		a.title = s.title
		a.type = s.type
		return a
	}

	/**
	 * Example: with id 5 and all three strings null, the result is 31+5=36, then 1116, then 34596,
	 * then 1072476.
	 */
	override fun hashCode(value: ru.valvonex.mapping.value.BaseValue): Int {
		val o = value as NotificationsControlChannelData
		val prime = 31
		var result = 1
		result = prime * result + o.id
		result = prime * result + (o.state?.hashCode() ?: 0)
		result = prime * result + (o.title?.hashCode() ?: 0)
		result = prime * result + (o.type?.hashCode() ?: 0)
		return result
	}

	override fun getCurrentVersion(): Int {
		return -348057624
	}

	override fun createArray(length: Int): Array<out Any?> {
		return arrayOfNulls<NotificationsControlChannelData>(length)
	}

	/**
	 * Lists the same four JSON keys that read accepts.
	 */
	override fun getFieldsParameter(): String {
		return "id,state,title,type"
	}

	override fun create(): NotificationsControlChannelData {
		return NotificationsControlChannelData()
	}

}
