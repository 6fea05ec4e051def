/*
 * Maps a TogglesDialogState to and from a Parcel and Jackson JSON, and supplies its equality, hash
 * and copy logic over an opened flag, an option key, a title and an array of ToggleItem. The
 * parcel read and write methods must walk the fields in the same order. The ToggleItem array is
 * handed to Serializer, JacksonJsoner and Copier together with the item class.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.developer.ToggleItem
import ru.valvonex.models.screen.state.developer.TogglesDialogState

public class TogglesDialogStateObjectMap : ObjectMap<TogglesDialogState> {

	override fun getCurrentVersion(): Int {
		return -728914636
	}

	override fun getFieldsParameter(): String? {
		return null
	}

	override fun create(): TogglesDialogState {
		return TogglesDialogState()
	}

	override fun createArray(i: Int): Array<out Any?> {
		return arrayOfNulls<TogglesDialogState>(i)
	}

	override fun hashCode(obj: BaseValue): Int {
	    obj as TogglesDialogState
		// Seeds the hash with the boolean, using 1231 for true and 1237 for false, the same values
		// java.lang.Boolean.hashCode gives. Each later field is then folded in with the usual
		// multiply-by-31 step.
		var result = 31 + if (obj.isOpened) 1231 else 1237
		result = 31 * result + (obj.optionKey?.hashCode() ?: 0)
		result = 31 * result + (obj.title?.hashCode() ?: 0)
		// Hashes toggles by content, matching contentEquals in equals, so two states whose arrays
		// hold equal items at the same positions hash alike.
		result = 31 * result + obj.toggles.contentHashCode()
		return result
	}

	override fun equals(obj: BaseValue, obj2: Any): Boolean {
	    obj as TogglesDialogState
	    obj2 as TogglesDialogState
		var equals = true
		// The same instance short-circuits to true; otherwise the fields are compared in order and
		// the first mismatch returns false.
		if (obj === obj2) {
			return equals
		}
		if (obj.isOpened != obj2.isOpened) {
			return false
		}
		if (obj.optionKey != obj2.optionKey) {
			return false
		}
		if (obj.title != obj2.title) {
			return false
		}
		if (!obj.toggles.contentEquals(obj2.toggles)) {
			return false
		}
		return equals
	}

	override fun read(obj: Any, parcel: Parcel) {
	    obj as TogglesDialogState
		// Reads in exactly the order write emits: the boolean, the option key, the title, then the
		// toggles array.
		obj.isOpened = parcel.readBoolean()
		obj.optionKey = parcel.readString()
		obj.title = parcel.readString()
		@Suppress("UNCHECKED_CAST") obj.toggles = Serializer.readArray(parcel, ToggleItem::class.java) as Array<ToggleItem>
	}

	override fun read(field: String, obj: Any, p: JsonParser, ctxt: JsonNode): Boolean {
	    obj as TogglesDialogState
		// An unknown field name returns false, telling the caller the field was not consumed here;
		// each known name returns true.
		when (field) {
			"isOpened" -> obj.isOpened = JacksonJsoner.tryParseBoolean(p)
			"optionKey" -> obj.optionKey = p.valueAsString
			"title" -> obj.title = p.valueAsString
			"toggles" -> @Suppress("UNCHECKED_CAST") obj.toggles = JacksonJsoner.readArray(p, ctxt, ToggleItem::class.java) as Array<ToggleItem>
			else -> return false
		}
		return true
	}

	override fun write(obj: Any, parcel: Parcel) {
	    obj as TogglesDialogState
		parcel.writeBoolean(obj.isOpened)
		parcel.writeString(obj.optionKey)
		parcel.writeString(obj.title)
		Serializer.writeArray(parcel, obj.toggles, ToggleItem::class.java)
	}

	override fun clone(obj: Any): TogglesDialogState {
	    obj as TogglesDialogState
		val result = TogglesDialogState()
		result.isOpened = obj.isOpened
		result.optionKey = obj.optionKey
		result.title = obj.title
		// Only the toggles array goes through Copier.cloneArray; the flag and the immutable
		// strings are assigned directly to the new instance.
		result.toggles = Copier.cloneArray(obj.toggles, ToggleItem::class.java) as Array<ToggleItem>
		return result
	}
}
