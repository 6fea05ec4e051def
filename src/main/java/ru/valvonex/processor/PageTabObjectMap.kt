/*
 * Handles PageTab objects for parcels, JSON, cloning, equality and hashing over six fields,
 * including the nested groot_params and the request_params string map. The parcel form is
 * positional, so write and read must agree on the order groot_identifier, groot_params, is_active,
 * page_id, request_params, title. JSON reading sets one field per call by name and reports names
 * it does not match by returning false.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.GrootParams
import ru.valvonex.models.PageTab

/** @see PageTab */
class PageTabObjectMap : ObjectMap<PageTab> {
	/**
	 * Must stay in step with write field for field. Inserting a field on one side only shifts
	 * every later read.
	 */
	override fun read(obj: Any, parcel: Parcel) {
		val tab = obj as PageTab
		tab.groot_identifier = parcel.readString()
		tab.groot_params = Serializer.read(parcel, GrootParams::class.java)
		tab.is_active = parcel.readBoolean()
		tab.page_id = parcel.readInt()
		tab.request_params = Serializer.readStringMap(parcel)
		tab.title = parcel.readString()
	}

	/**
	 * is_active and page_id go through the tryParse helpers. groot_params and request_params are
	 * read as nested JSON through JacksonJsoner.
	 */
	override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
		val tab = obj as PageTab
		when (fieldName) {
			"request_params" -> tab.request_params = JacksonJsoner.readStringMap(parser)
			"is_active" -> tab.is_active = JacksonJsoner.tryParseBoolean(parser)
			"page_id" -> tab.page_id = JacksonJsoner.tryParseInteger(parser)
			"title" -> tab.title = parser.valueAsString
			"groot_params" -> tab.groot_params = JacksonJsoner.readObject(parser, node, GrootParams::class.java)
			"groot_identifier" -> tab.groot_identifier = parser.valueAsString
			else -> return false
		}
		return true
	}

	/**
	 * groot_params is passed through Copier with its class, while the strings, flag and int are
	 * assigned directly.
	 */
	override fun clone(obj: Any): Any {
		val tab = obj as PageTab
		val result = PageTab()
		result.groot_identifier = tab.groot_identifier
		result.groot_params = Copier.cloneObject(GrootParams::class.java, tab.groot_params)
		result.is_active = tab.is_active
		result.page_id = tab.page_id
		// A new HashMap with the same entries lets the clone's map be changed without touching the
		// original; a null map stays null.
		result.request_params = tab.request_params?.let { HashMap(it) }
		result.title = tab.title
		return result
	}

	override fun create() = PageTab()

	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PageTab>(size)

	override fun equals(value: BaseValue, obj: Any): Boolean {
		val tab = value as PageTab
		val other = obj as PageTab
		// request_params compares as a map, by its entries rather than by identity.
		return tab.groot_identifier == other.groot_identifier && tab.groot_params == other.groot_params && tab.is_active == other.is_active && tab.page_id == other.page_id && tab.request_params == other.request_params && tab.title == other.title
	}

	override fun getCurrentVersion(): Int = -1621941239

	override fun getFieldsParameter(): String? = "groot_identifier,is_active,page_id,request_params,title,groot_params.ui_id-ui_type"

	override fun hashCode(value: BaseValue): Int {
		val tab = value as PageTab
		var hash = 1
		hash = 31 * hash + (tab.groot_identifier ?: "").hashCode()
		hash = 31 * hash + (tab.groot_params?.hashCode() ?: 0)
		// 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false.
		hash = 31 * hash + (if (tab.is_active) 1231 else 1237)
		hash = 31 * hash + tab.page_id
		// A null map adds 0, and an empty map's hashCode is also 0 under the Map contract. Null
		// and empty maps therefore hash alike, though equals tells them apart.
		hash = 31 * hash + (tab.request_params?.hashCode() ?: 0)
		hash = 31 * hash + (tab.title ?: "").hashCode()
		return hash
	}

	override fun write(obj: Any, parcel: Parcel) {
		val tab = obj as PageTab
		parcel.writeString(tab.groot_identifier)
		Serializer.write(parcel, tab.groot_params, GrootParams::class.java)
		parcel.writeBoolean(tab.is_active)
		parcel.writeInt(tab.page_id)
		Serializer.writeStringMap(parcel, tab.request_params)
		parcel.writeString(tab.title)
	}
}
