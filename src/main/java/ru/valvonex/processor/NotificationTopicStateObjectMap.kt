/*
 * Maps NotificationTopicState objects to and from a positional Parcel stream and reads them from
 * JSON by key. It also provides equality, hashing, copying and creation. Each topic holds an email
 * and an SMS channel of the same NotificationChannelState type, plus separate hasEmailChannel and
 * hasSmsChannel flags. The code stores these flags independently of whether the matching channel
 * is null. The parcel read and write share one alphabetical field order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.client.screensimpl.notificationssettings.state.NotificationChannelState
import ru.valvonex.models.screen.state.NotificationTopicState

@StabilityInferred(parameters = 0)
@kotlin.Suppress("unused", "unchecked")
class NotificationTopicStateObjectMap : ru.valvonex.mapping.ObjectMap<NotificationTopicState> {
	/**
	 * Reads in write's order: description, emailChannel, both flags, id, smsChannel, then title.
	 * Because both channels share a type, swapping them would go unnoticed at read time.
	 */
	override fun read(o: Any, parcel: ru.valvonex.mapping.Parcel) {
		val m = o as NotificationTopicState
		m.description = parcel.readString()
		m.emailChannel = ru.valvonex.mapping.Serializer.read(parcel, NotificationChannelState::class.java)
		m.hasEmailChannel = parcel.readBoolean()
		m.hasSmsChannel = parcel.readBoolean()
		m.id = parcel.readInt()
		m.smsChannel = ru.valvonex.mapping.Serializer.read(parcel, NotificationChannelState::class.java)
		m.title = parcel.readString()
	}

	/**
	 * Compares all seven fields with ==. The two channels rely on NotificationChannelState's own
	 * equals.
	 */
	override fun equals(value: ru.valvonex.mapping.value.BaseValue, o: Any?): Boolean {
		val e = value as NotificationTopicState
		val a = o as NotificationTopicState
		return e.description == a.description &&
		e.emailChannel == a.emailChannel &&
		e.hasEmailChannel == a.hasEmailChannel &&
		e.hasSmsChannel == a.hasSmsChannel &&
		e.id == a.id &&
		e.smsChannel == a.smsChannel &&
		e.title == a.title
	}

	/**
	 * Each JSON key matches its property name exactly. Unknown keys return false without touching
	 * m.
	 */
	override fun read(s: String, o: Any, jp: JsonParser, node: JsonNode?): Boolean {
		val m = o as NotificationTopicState
		when (s) {
			"hasEmailChannel" -> {
				m.hasEmailChannel = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(jp)
				return true
			}
			"description" -> {
				m.description = jp.valueAsString
				return true
			}
			"emailChannel" -> {
				m.emailChannel = ru.valvonex.mapping.JacksonJsoner.readObject(jp, node, NotificationChannelState::class.java)
				return true
			}
			"hasSmsChannel" -> {
				m.hasSmsChannel = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(jp)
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
			"smsChannel" -> {
				m.smsChannel = ru.valvonex.mapping.JacksonJsoner.readObject(jp, node, NotificationChannelState::class.java)
				return true
			}
		}
		return false
	}

	/**
	 * Must stay in step with the parcel read, because the stream holds only values in order.
	 */
	override fun write(o: Any, parcel: ru.valvonex.mapping.Parcel) {
		val m = o as NotificationTopicState
		parcel.writeString(m.description)
		ru.valvonex.mapping.Serializer.write(parcel, m.emailChannel, NotificationChannelState::class.java)
		parcel.writeBoolean(m.hasEmailChannel)
		parcel.writeBoolean(m.hasSmsChannel)
		parcel.writeInt(m.id)
		ru.valvonex.mapping.Serializer.write(parcel, m.smsChannel, NotificationChannelState::class.java)
		parcel.writeString(m.title)
	}

	/**
	 * Both channels go through Copier.cloneObject. The nullable cast lets a null result through
	 * without throwing.
	 */
	override fun clone(o: Any): Any {
		val s = o as NotificationTopicState
		val a = NotificationTopicState()
		a.description = s.description
		a.emailChannel = ru.valvonex.mapping.Copier.cloneObject(NotificationChannelState::class.java, s.emailChannel) as NotificationChannelState?
		a.hasEmailChannel = s.hasEmailChannel
		a.hasSmsChannel = s.hasSmsChannel
		a.id = s.id
		a.smsChannel = ru.valvonex.mapping.Copier.cloneObject(NotificationChannelState::class.java, s.smsChannel) as NotificationChannelState?
		a.title = s.title
		return a
	}

	/**
	 * Standard 31-prime accumulation. For example, with every field null or 0 and both flags
	 * false, the result is (((1*31+0)*31+1237)*31+1237)*31, and so on.
	 */
	override fun hashCode(value: ru.valvonex.mapping.value.BaseValue): Int {
		val o = value as NotificationTopicState
		val prime = 31
		var result = 1
		result = prime * result + (o.description?.hashCode() ?: 0)
		result = prime * result + (o.emailChannel?.hashCode() ?: 0)
		result = prime * result + (if (o.hasEmailChannel) 1231 else 1237)
		result = prime * result + (if (o.hasSmsChannel) 1231 else 1237)
		result = prime * result + o.id
		result = prime * result + (o.smsChannel?.hashCode() ?: 0)
		result = prime * result + (o.title?.hashCode() ?: 0)
		return result
	}

	override fun getCurrentVersion(): Int {
		return -1844217824
	}

	override fun createArray(length: Int): Array<out Any?> {
		return arrayOfNulls<NotificationTopicState>(length)
	}

	/**
	 * No JSON field list is supplied for this type.
	 */
	override fun getFieldsParameter(): String? {
		return null
	}

	override fun create(): NotificationTopicState {
		return NotificationTopicState()
	}

}
