/*
 * Maps Notification objects to and from a positional Parcel stream and reads them from JSON one
 * key at a time. It also gives them value equality, hashing, copying and instance and array
 * creation. write and the parcel read handle the fourteen fields in the same alphabetical order,
 * so the stream carries no field names and the two methods must change together. equals and
 * hashCode cover the same fields, so notifications that compare equal also hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.notifications.Button
import ru.valvonex.models.notifications.Notification

@kotlin.Suppress("unused", "unchecked")
class NotificationObjectMap : ru.valvonex.mapping.ObjectMap<Notification> {
	/**
	 * Reads fields in exactly the order write emits them. A field read out of place would take its
	 * neighbour's bytes and shift every field after it.
	 */
	override fun read(o: Any, parcel: ru.valvonex.mapping.Parcel) {
		val m = o as Notification
		// Enums go through readEnum and nested objects through Serializer with their class. Ints,
		// longs, booleans and strings are read straight from the parcel.
		m.action = ru.valvonex.mapping.Serializer.readEnum(parcel, Action::class.java)
		m.action_params = ru.valvonex.mapping.Serializer.read(parcel, ActionParams::class.java)
		m.button = ru.valvonex.mapping.Serializer.read(parcel, Button::class.java)
		m.delivery_type = parcel.readInt()
		m.id = parcel.readString()
		m.img = parcel.readString()
		m.message_type = parcel.readInt()
		m.notifyId = parcel.readInt()
		m.read = parcel.readBoolean()
		m.start_datetime = parcel.readLong()
		m.text = parcel.readString()
		m.title = parcel.readString()
		m.url = parcel.readString()
		m.valid_until = parcel.readLong()
	}

	/**
	 * Compares field by field with ==, which hands the nested action_params and button objects to
	 * their own equals, and stops at the first difference.
	 */
	override fun equals(value: ru.valvonex.mapping.value.BaseValue, o: Any?): Boolean {
		val e = value as Notification
		val a = o as Notification
		return e.action == a.action &&
		e.action_params == a.action_params &&
		e.button == a.button &&
		e.delivery_type == a.delivery_type &&
		e.id == a.id &&
		e.img == a.img &&
		e.message_type == a.message_type &&
		e.notifyId == a.notifyId &&
		e.read == a.read &&
		e.start_datetime == a.start_datetime &&
		e.text == a.text &&
		e.title == a.title &&
		e.url == a.url &&
		e.valid_until == a.valid_until
	}

	/**
	 * Called with one JSON key s while jp is on its value. A matched key stores the parsed value
	 * and returns true. An unknown key leaves the object unchanged and returns false.
	 */
	override fun read(s: String, o: Any, jp: JsonParser, node: JsonNode?): Boolean {
		val m = o as Notification
		when (s) {
			"notify_id" -> {
				m.notifyId = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
				return true
			}
			"action" -> {
				m.action = ru.valvonex.mapping.JacksonJsoner.readEnum(Action::class.java, jp.valueAsString)
				return true
			}
			"button" -> {
				// Nested objects pass both the parser and the optional node to readObject along
				// with the target class.
				m.button = ru.valvonex.mapping.JacksonJsoner.readObject(jp, node, Button::class.java)
				return true
			}
			"url" -> {
				m.url = jp.valueAsString
				return true
			}
			"read" -> {
				m.read = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(jp)
				return true
			}
			"message_type" -> {
				m.message_type = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
				return true
			}
			"img" -> {
				m.img = jp.valueAsString
				return true
			}
			"valid_until" -> {
				m.valid_until = ru.valvonex.mapping.JacksonJsoner.tryParseLong(jp)
				return true
			}
			"delivery_type" -> {
				m.delivery_type = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
				return true
			}
			"action_params" -> {
				m.action_params = ru.valvonex.mapping.JacksonJsoner.readObject(jp, node, ActionParams::class.java)
				return true
			}
			"start_datetime" -> {
				m.start_datetime = ru.valvonex.mapping.JacksonJsoner.tryParseLong(jp)
				return true
			}
			"title" -> {
				m.title = jp.valueAsString
				return true
			}
			"id" -> {
				m.id = jp.valueAsString
				return true
			}
			"text" -> {
				m.text = jp.valueAsString
				return true
			}
		}
		return false
	}

	/**
	 * Uses the same alphabetical order that read consumes. A new field must go in at the same
	 * position in both methods.
	 */
	override fun write(o: Any, parcel: ru.valvonex.mapping.Parcel) {
		val m = o as Notification
		ru.valvonex.mapping.Serializer.writeEnum(parcel, m.action)
		ru.valvonex.mapping.Serializer.write(parcel, m.action_params, ActionParams::class.java)
		ru.valvonex.mapping.Serializer.write(parcel, m.button, Button::class.java)
		parcel.writeInt(m.delivery_type)
		parcel.writeString(m.id)
		parcel.writeString(m.img)
		parcel.writeInt(m.message_type)
		parcel.writeInt(m.notifyId)
		parcel.writeBoolean(m.read)
		parcel.writeLong(m.start_datetime)
		parcel.writeString(m.text)
		parcel.writeString(m.title)
		parcel.writeString(m.url)
		parcel.writeLong(m.valid_until)
	}

	/**
	 * action_params and button go through Copier.cloneObject rather than being assigned. The enum,
	 * numbers, booleans and strings are assigned directly, and a string cannot change in place.
	 */
	override fun clone(o: Any): Any {
		val s = o as Notification
		val a = Notification()
		a.action = s.action
		a.action_params = ru.valvonex.mapping.Copier.cloneObject(ActionParams::class.java, s.action_params)
		a.button = ru.valvonex.mapping.Copier.cloneObject(Button::class.java, s.button)
		a.delivery_type = s.delivery_type
		a.id = s.id
		a.img = s.img
		a.message_type = s.message_type
		a.notifyId = s.notifyId
		a.read = s.read
		a.start_datetime = s.start_datetime
		a.text = s.text
		a.title = s.title
		a.url = s.url
		a.valid_until = s.valid_until
		return a
	}

	/**
	 * Accumulates with prime 31 over the same fields as equals. A null reference adds 0, and a
	 * boolean adds 1231 for true or 1237 for false.
	 */
	override fun hashCode(value: ru.valvonex.mapping.value.BaseValue): Int {
		val o = value as Notification
		val prime = 31
		var result = 1
		result = prime * result + (o.action?.hashCode() ?: 0)
		result = prime * result + (o.action_params?.hashCode() ?: 0)
		result = prime * result + (o.button?.hashCode() ?: 0)
		result = prime * result + o.delivery_type
		result = prime * result + (o.id?.hashCode() ?: 0)
		result = prime * result + (o.img?.hashCode() ?: 0)
		result = prime * result + o.message_type
		result = prime * result + o.notifyId
		result = prime * result + (if (o.read) 1231 else 1237)
		// toInt keeps only the low 32 bits of the long. For example, 4294967296L and 0L both add 0
		// here.
		result = prime * result + (o.start_datetime.toInt())
		result = prime * result + (o.text?.hashCode() ?: 0)
		result = prime * result + (o.title?.hashCode() ?: 0)
		result = prime * result + (o.url?.hashCode() ?: 0)
		result = prime * result + (o.valid_until.toInt())
		return result
	}

	override fun getCurrentVersion(): Int {
		return 1726672104
	}

	/**
	 * Every slot of the returned array starts as null.
	 */
	override fun createArray(length: Int): Array<out Any?> {
		return arrayOfNulls<Notification>(length)
	}

	/**
	 * A comma-separated list of JSON field names. A nested object's fields follow its name after a
	 * dot and are joined by hyphens, as for action_params.
	 */
	override fun getFieldsParameter(): String {
		return "action,button.caption,delivery_type,id,img,message_type,notify_id,read,start_datetime,text,title,url,valid_until,action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation"
	}

	override fun create(): Notification {
		return Notification()
	}

}
