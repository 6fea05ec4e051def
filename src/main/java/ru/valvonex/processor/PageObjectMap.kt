/*
 * Handles Page objects for parcels, JSON, cloning, equality and hashing across five fields: the
 * blocks and tabs arrays, the nested groot_params object, the int id and the title. Nested values
 * are not handled here. They are passed to Serializer, JacksonJsoner and Copier together with
 * their class (Block, PageTab, GrootParams). write and the parcel read must walk the fields in one
 * shared order, while JSON reading depends only on names.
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
import ru.valvonex.models.Page
import ru.valvonex.models.PageTab
import ru.valvonex.models.pages.Block

/** @see Page */
class PageObjectMap : ObjectMap<Page> {
	/**
	 * The order blocks, groot_params, id, tabs, title matches write exactly. The parcel carries no
	 * field names, so any mismatch misreads every value after it.
	 */
	override fun read(obj: Any, parcel: Parcel) {
		val page = obj as Page
		page.blocks = Serializer.readArray(parcel, Block::class.java)
		page.groot_params = Serializer.read(parcel, GrootParams::class.java)
		page.id = parcel.readInt()
		page.tabs = Serializer.readArray(parcel, PageTab::class.java)
		page.title = parcel.readString()
	}

	/**
	 * Matching is by exact name, so a JSON key spelled any other way falls to the else branch and
	 * returns false.
	 */
	override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
		val page = obj as Page
		when (fieldName) {
			"blocks" -> page.blocks = JacksonJsoner.readArray(parser, node, Block::class.java)
			"id" -> page.id = JacksonJsoner.tryParseInteger(parser)
			"tabs" -> page.tabs = JacksonJsoner.readArray(parser, node, PageTab::class.java)
			"title" -> page.title = parser.valueAsString
			"groot_params" -> page.groot_params = JacksonJsoner.readObject(parser, node, GrootParams::class.java)
			else -> return false
		}
		return true
	}

	/**
	 * The arrays and groot_params go through Copier with their class instead of being assigned. id
	 * and title are assigned directly as an int and a string.
	 */
	override fun clone(obj: Any): Any {
		val page = obj as Page
		val result = Page()
		result.blocks = Copier.cloneArray(page.blocks, Block::class.java)
		result.groot_params = Copier.cloneObject(GrootParams::class.java, page.groot_params)
		result.id = page.id
		result.tabs = Copier.cloneArray(page.tabs, PageTab::class.java)
		result.title = page.title
		return result
	}

	override fun create() = Page()

	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<Page>(size)

	/**
	 * contentEquals compares the arrays element by element. Two pages whose blocks arrays are
	 * distinct instances with equal elements still count as equal, and two null arrays also match.
	 */
	override fun equals(value: BaseValue, obj: Any): Boolean {
		val page = value as Page
		val other = obj as Page
		return page.blocks.contentEquals(other.blocks) && page.groot_params == other.groot_params && page.id == other.id && page.tabs.contentEquals(other.tabs) && page.title == other.title
	}

	override fun getCurrentVersion(): Int = 381997133

	/**
	 * A comma-separated list in which dotted entries such as groot_params.ui_id-ui_type name
	 * fields of nested objects. It covers more block and tab fields than this class reads itself.
	 */
	override fun getFieldsParameter(): String? = "blocks.explanation_image.path,id,title,blocks.branding.click_audit-id-link-px_audit,blocks.branding.files.content_format-url,blocks.groot_details-id-limit-logic_name-request_params-subtitle-subtitle_place_up-title-type-version,blocks.groot_params.ui_id-ui_type,blocks.items.action-id-request_params-subtitle-title-type-version,blocks.items.groot_params.ui_id-ui_type,blocks.items.image.content_format-id-path-type-url,groot_params.ui_id-ui_type,tabs.groot_identifier-is_active-page_id-request_params-title,tabs.groot_params.ui_id-ui_type"

	/**
	 * Uses contentHashCode so the hash agrees with the contentEquals checks in equals. A null
	 * array or null groot_params adds 0, and a null title hashes like "".
	 */
	override fun hashCode(value: BaseValue): Int {
		val page = value as Page
		var hash = 1
		hash = 31 * hash + (page.blocks?.contentHashCode() ?: 0)
		hash = 31 * hash + (page.groot_params?.hashCode() ?: 0)
		hash = 31 * hash + page.id
		hash = 31 * hash + (page.tabs?.contentHashCode() ?: 0)
		hash = 31 * hash + (page.title ?: "").hashCode()
		return hash
	}

	override fun write(obj: Any, parcel: Parcel) {
		val page = obj as Page
		Serializer.writeArray(parcel, page.blocks, Block::class.java)
		Serializer.write(parcel, page.groot_params, GrootParams::class.java)
		parcel.writeInt(page.id)
		Serializer.writeArray(parcel, page.tabs, PageTab::class.java)
		parcel.writeString(page.title)
	}
}
