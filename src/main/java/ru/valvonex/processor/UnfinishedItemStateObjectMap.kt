/*
 * Maps UnfinishedItemState objects to and from a Parcel, reads them from JSON one field at a time,
 * copies them, and gives them value equality and hashing. write and read walk the same eleven
 * fields in the same order. textBadge is handed to Serializer as a nested TextBadge, so a parcel
 * written from one instance can be read back into another. equals and hashCode cover the same
 * eleven fields, so equal objects get equal hashes.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.UnfinishedItemState

@StabilityInferred(parameters = 0)
class UnfinishedItemStateObjectMap : ObjectMap<UnfinishedItemState?> {
	/**
	 * Writes the fields alphabetically by name, from contentId to viewType. read must consume them
	 * in exactly this order and with the same types, or every later field is taken from the wrong
	 * position. The object must be non-null because it is dereferenced with !!.
	 */
	override fun write(
		obj: Any?,
		parcel: Parcel) {
	    obj as UnfinishedItemState?
		parcel.writeInt(obj!!.contentId)
		parcel.writeString(obj.footer)
		parcel.writeInt(obj.id)
		parcel.writeString(obj.imageUrl)
		parcel.writeBoolean(obj.isCompilation)
		parcel.writeInt(obj.progress)
		parcel.writeString(obj.recomposeKey)
		parcel.writeString(obj.subtitle)
		// textBadge is a nested object, so it goes through Serializer with its class instead of a
		// primitive write; the matching Serializer.read in read restores it.
		Serializer.write(parcel, obj.textBadge, TextBadge::class.java)
		parcel.writeString(obj.title)
		parcel.writeInt(obj.viewType)
	}

	/**
	 * Fills an existing instance instead of creating one. It mirrors write, so adding or
	 * reordering a field needs the same change in both methods.
	 */
	override fun read(
		obj: Any?,
		parcel: Parcel) {
	    obj as UnfinishedItemState?
		obj!!.contentId = parcel.readInt()
		obj.footer = parcel.readString()
		obj.id = parcel.readInt()
		obj.imageUrl = parcel.readString()
		obj.isCompilation = parcel.readBoolean()
		obj.progress = parcel.readInt()
		obj.recomposeKey = parcel.readString()
		obj.subtitle = parcel.readString()
		obj.textBadge = Serializer.read(
			parcel,
			TextBadge::class.java,
		) as TextBadge?
		obj.title = parcel.readString()
		obj.viewType = parcel.readInt()
	}

	override fun getCurrentVersion(): Int = 56286240

	/**
	 * Compares all eleven fields with ==. Nullable fields match when both are null, and textBadge
	 * is compared with its own equals.
	 */
	override fun equals(
		first: BaseValue?,
		second: Any?): Boolean {
	    first as UnfinishedItemState?
	    return first!!.contentId == (second as UnfinishedItemState).contentId &&
			first.footer == second.footer &&
			first.id == second.id &&
			first.imageUrl == second.imageUrl &&
			first.isCompilation == second.isCompilation &&
			first.progress == second.progress &&
			first.recomposeKey == second.recomposeKey &&
			first.subtitle == second.subtitle &&
			first.textBadge == second.textBadge &&
			first.title == second.title &&
			first.viewType == second.viewType
	}

	/**
	 * Folds the same fields that equals checks, using the usual multiplier of 31. A null
	 * contributes 0, and Int fields are added as their own value. isCompilation adds 1231 when
	 * true and 1237 when false before the next multiplication.
	 */
	override fun hashCode(`object`: BaseValue?): Int {
	    `object` as UnfinishedItemState?
	    return 31 * (
			31 * (
				31 * (
					31 * (
						31 * (
							31 * (
								31 * (
									31 * (
										31 * (
											31 * (
												31 + (`object`!!.contentId?.hashCode() ?: 0)
											) +
												(`object`!!.footer?.hashCode() ?: 0)
										) +
											`object`!!.id
									) +
										(`object`!!.imageUrl?.hashCode() ?: 0)
								) +
									`object`!!.isCompilation.hashCode()
							) +
								`object`!!.progress
						) +
							(`object`!!.recomposeKey?.hashCode() ?: 0)
					) +
						(`object`!!.subtitle?.hashCode() ?: 0)
				) +
					(`object`!!.textBadge?.hashCode() ?: 0)
			) +
				(`object`!!.title?.hashCode() ?: 0)
		) +
			`object`!!.viewType
	}

	override fun create(): UnfinishedItemState = UnfinishedItemState()

	override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<UnfinishedItemState>(size) as Array<Any?>

	/**
	 * Builds a new instance. contentId and textBadge go through Copier.cloneObject, while the
	 * strings and primitives are assigned directly, so the clone shares those String references
	 * with the source.
	 */
	override fun clone(`object`: Any?): UnfinishedItemState? {
	    `object` as UnfinishedItemState?
		val result = UnfinishedItemState()
		result.contentId =
			Copier.cloneObject(
				Int::class.javaObjectType as Class<Int?>?,
				`object`!!.contentId,
			) as Int?
		result.footer = `object`!!.footer
		result.id = `object`!!.id
		result.imageUrl = `object`!!.imageUrl
		result.isCompilation = `object`!!.isCompilation
		result.progress = `object`!!.progress
		result.recomposeKey = `object`!!.recomposeKey
		result.subtitle = `object`!!.subtitle
		result.textBadge =
			Copier.cloneObject(
				TextBadge::class.java,
				`object`!!.textBadge,
			) as TextBadge?
		result.title = `object`!!.title
		result.viewType = `object`!!.viewType
		return result
	}

	override fun getFieldsParameter(): String? = null

	/**
	 * Sets the single field named by field and returns true; any other name, including null,
	 * leaves the object unchanged and returns false. Strings come from getValueAsString, numbers
	 * and booleans from JacksonJsoner helpers, and textBadge from JacksonJsoner.readObject, which
	 * also receives node.
	 */
	override fun read(
		field: String?,
		`object`: Any?,
		parser: JsonParser?,
		node: JsonNode?): Boolean {
	    `object` as UnfinishedItemState?
		when (field) {
			"subtitle" -> {
				`object`!!.subtitle = parser!!.getValueAsString()
				return true
			}

			"footer" -> {
				`object`!!.footer = parser!!.getValueAsString()
				return true
			}

			"textBadge" -> {
				`object`!!.textBadge =
					JacksonJsoner.readObject(
						parser,
						node,
						TextBadge::class.java,
					) as TextBadge?
				return true
			}

			"progress" -> {
				`object`!!.progress = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"imageUrl" -> {
				`object`!!.imageUrl = parser!!.getValueAsString()
				return true
			}

			"contentId" -> {
				`object`!!.contentId = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"id" -> {
				`object`!!.id = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			"title" -> {
				`object`!!.title = parser!!.getValueAsString()
				return true
			}

			"recomposeKey" -> {
				`object`!!.recomposeKey = parser!!.getValueAsString()
				return true
			}

			"isCompilation" -> {
				`object`!!.isCompilation = JacksonJsoner.tryParseBoolean(parser)
				return true
			}

			"viewType" -> {
				`object`!!.viewType = JacksonJsoner.tryParseInteger(parser)
				return true
			}

			else -> {}
		}
		return false
	}
}
